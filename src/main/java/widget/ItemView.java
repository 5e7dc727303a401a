/*
 * Wraps an item View in ViewWrapper and tags it as an ItemComponent, adding no behaviour.
 */
package widget;

import android.annotation.SuppressLint;
import android.view.View;

import contract.ItemComponent;
import wrapper.ViewWrapper;

@SuppressLint("ViewConstructor")
public class ItemView extends ViewWrapper implements ItemComponent {
    public ItemView(View itemView) {
        super(itemView);
    }
}
