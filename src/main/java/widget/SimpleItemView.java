/*
 * Wraps an item View in ViewWrapper and tags it as a SimpleItemComponent, adding no behaviour of
 * its own.
 */
package widget;

import android.annotation.SuppressLint;
import android.view.View;

import contract.SimpleItemComponent;
import wrapper.ViewWrapper;

@SuppressLint("ViewConstructor")
public class SimpleItemView extends ViewWrapper implements SimpleItemComponent {

    public SimpleItemView(View itemView) {
        super(itemView);
    }

}
