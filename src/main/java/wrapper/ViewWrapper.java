/*
 * Puts one existing view inside a FrameLayout built from that view's context; the view must have
 * no parent yet, or addView throws.
 */
package wrapper;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout built around an existing view: the wrapped view is its only child.
 */
@SuppressLint("ViewConstructor")
public class ViewWrapper extends FrameLayout {
    public ViewWrapper(View itemView) {
        super(itemView.getContext());
        addView(itemView);
    }
}
