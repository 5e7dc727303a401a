/*
 * Fills a spinner with string options, one row of the given layout each, in the closed spinner and
 * in the drop-down alike.
 */
package sa

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The refund form's spinner adapter: one row of the given layout (a TextView) per option.
 */
class SpinnerAdapter(context: Context, layout: Int, items: Array<String>) :
    ArrayAdapter<String>(context, layout, items) {
    init {
        setDropDownViewResource(layout)
    }
}
