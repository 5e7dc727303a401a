/*
 * Carries one materialized notification and its target view; deliver sends a value to onNext and
 * an error to onError.
 */
package s2;

import androidx.annotation.Nullable;

import io.reactivex.Notification;
import io.reactivex.functions.BiConsumer;

/**
 * A value or an error of a request, paired with the view it goes to.
 */
public class RequestEvent<V, T> {

    public final V view;
    public final Notification<T> notification;

    public RequestEvent(V view, Notification<T> notification) {
        this.view = view;
        this.notification = notification;
    }

    /**
     * With no onError, an error is dropped without notice, and a completion is never delivered;
     * anything the consumers throw passes to the caller.
     */
    public void deliver(BiConsumer<V, T> onNext, @Nullable BiConsumer<V, Throwable> onError) throws Exception {
        if (notification.isOnNext()) {
            onNext.accept(view, notification.getValue());
        } else if (onError != null && notification.isOnError()) {
            onError.accept(view, notification.getError());
        }
    }
}
