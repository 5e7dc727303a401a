/*
 * RxJava 2 forbids null items, so a detach is emitted as a state whose view is null.
 */
package t2;

import androidx.annotation.Nullable;

/**
 * The view a presenter currently has, or null after detach.
 */
public class ViewState<V> {

    @Nullable
    public final V view;

    public ViewState(@Nullable V view) {
        this.view = view;
    }
}
