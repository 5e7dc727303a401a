/*
 * Keeps suppressed exceptions in a weak map from each cause to its list. a appends to the cause's
 * list and creates it on first use, and d hands back a copy. Both methods lock the map, because
 * WeakHashMap is not thread safe.
 */
package dc

import java.util.WeakHashMap

/**
 * Suppressed exceptions kept by the app itself, for platforms whose Throwable has no
 * addSuppressed/getSuppressed (Android below API 19); app.compat.JdkSuppressedHelper hands those
 * cases here and uses the platform methods otherwise.
 */
open class l_2 {
    /**
     * Weak keys let an entry go once its cause is no longer referenced; Throwable uses identity
     * equality, so each exception object gets its own list.
     */
    private val suppressed = WeakHashMap<Throwable, MutableList<Throwable>>()

    /** Adds exception to the suppressed exceptions of cause. */
    open fun a(cause: Throwable, exception: Throwable) {
        synchronized(suppressed) {
            suppressed.getOrPut(cause) { mutableListOf() }.add(exception)
        }
    }

    /** The exceptions added to exception through [a], oldest first. */
    open fun d(exception: Throwable): List<Throwable> {
        synchronized(suppressed) {
            // Returns a copy, so callers cannot change the stored list or see later changes to it;
            // an exception that was never added gives an empty list.
            return suppressed[exception]?.toList() ?: emptyList()
        }
    }
}
