/*
 * Makes a ListView measure all of its rows at once, so it can sit inside a scroll view that does
 * the scrolling; the two constructors only pass their arguments to ListView.
 */
package com.belnolio.moto.widget.citylist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A list laid out at its full height, for use inside a scroll view: every row is a child, so the
 * caller can scroll the outer view to any row's top.
 */
public class MyListView extends ListView {
    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size makes ListView add up every row's height. The shift by
        // two keeps the size inside the bits a MeasureSpec has for it, since its top two bits hold
        // the mode.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
