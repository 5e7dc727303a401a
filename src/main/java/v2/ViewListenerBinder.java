/*
 * Lets a screen attach click listeners to a view or to a resource id, and long-click listeners to
 * a view.
 */
package v2;

import android.view.View;

/**
 * Click and long-click listener setters of a screen.
 */
public interface ViewListenerBinder {

    void setClickListener(View view, View.OnClickListener listener);

    void setClickListener(int resId, View.OnClickListener listener);

    void setLongClickListener(View view, View.OnLongClickListener listener);
}
