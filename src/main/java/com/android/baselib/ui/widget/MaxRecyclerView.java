/*
 * A RecyclerView that measures tall enough to show every item and leaves scrolling to its parent,
 * for lists placed inside another scrolling container.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(@NonNull @io.reactivex.annotations.NonNull Context context) {
        super(context);
        // Disabled in every constructor so the list does not take part in nested scrolling with
        // its parent.
        this.setNestedScrollingEnabled(false);
    }

    public MaxRecyclerView(@NonNull @io.reactivex.annotations.NonNull Context context, @Nullable @io.reactivex.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setNestedScrollingEnabled(false);
    }

    public MaxRecyclerView(@NonNull @io.reactivex.annotations.NonNull Context context, @Nullable @io.reactivex.annotations.Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.setNestedScrollingEnabled(false);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 高度不受限制，使列表完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting by 2 keeps the size within the 30 bits a MeasureSpec leaves beside its two mode
        // bits; 2^29 - 1 px acts as no limit.
        super.onMeasure(widthSpec, expandSpec);
    }
}
