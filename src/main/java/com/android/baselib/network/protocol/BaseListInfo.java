/*
 * Gson fills items from the answer's data field; items stays null when the JSON has no items
 * field.
 */
package com.android.baselib.network.protocol;

import java.util.List;

/**
 * A list answered by the server: its items, in order.
 */
public class BaseListInfo<T> {

    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
