/*
 * A single-method callback, generic in what it hands over; CitySortAdapter passes Integer
 * positions.
 */
package callback

/**
 * Called with the item (or its position) that the user selected in a list.
 */
interface OnItemSelectListener<T> {
    fun onItemSelected(item: T)
}
