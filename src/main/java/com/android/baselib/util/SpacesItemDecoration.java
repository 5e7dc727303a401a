/*
 * Item decoration that gives RecyclerView items top and bottom spacing, plus left and right
 * spacing that differs at row edges. getItemOffsets gives leftEdge to the first item of a row and
 * rightEdge to the last, and innerLeft and innerRight to the others. The static helpers build a
 * decoration and attach it to the list.
 */
package com.android.baselib.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * @param spanCount 列数
     */
    public static void addSpacesWithSpan(RecyclerView recyclerView, int leftEdge, int rightEdge, int spanCount, int innerLeft, int top, int innerRight, int bottom) {
        recyclerView.addItemDecoration(new SpacesItemDecoration(leftEdge, rightEdge, spanCount, innerLeft, top, innerRight, bottom));
    }

    /**
     * 改方法可设置线性 或 适合 规格不同的 Grid Layout manager
     */
    public static void addSpaces(RecyclerView recyclerView, int leftEdge, int rightEdge, int innerLeft, int top, int innerRight, int bottom) {
        recyclerView.addItemDecoration(new SpacesItemDecoration(leftEdge, rightEdge, innerLeft, top, innerRight, bottom));
    }

    public int leftEdge;
    public int rightEdge;
    /**
     * Zero, as left by the six-argument constructor, turns off the column checks, so only adapter
     * position 0 and the last item count as edges.
     */
    public int spanCount;
    public int innerLeft;
    public int top;
    public int innerRight;
    public int bottom;

    public SpacesItemDecoration(int leftEdge, int rightEdge, int innerLeft, int top, int innerRight, int bottom) {
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.innerLeft = innerLeft;
        this.top = top;
        this.innerRight = innerRight;
        this.bottom = bottom;
    }

    /**
     * @param spanCount 列数
     */
    public SpacesItemDecoration(int leftEdge, int rightEdge, int spanCount, int innerLeft, int top, int innerRight, int bottom) {
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.spanCount = spanCount;
        this.innerLeft = innerLeft;
        this.top = top;
        this.innerRight = innerRight;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = bottom;
        outRect.top = top;
        int currentPosition = parent.getChildAdapterPosition(view);

        // With spanCount 3, positions 0, 3 and 6 take leftEdge, and positions 2, 5 and 8 take
        // rightEdge.
        if (currentPosition == 0 || (spanCount != 0 && currentPosition % spanCount == 0)) {
            outRect.left = leftEdge;
        } else {
            outRect.left = innerLeft;
        }

        // Without an adapter, outRect.right is left untouched. The last item always gets
        // rightEdge, so in a 3-column grid of 7 items, position 6 gets both edges.
        if (parent.getAdapter() != null) {
            if (currentPosition == parent.getAdapter().getItemCount() - 1
                    || (spanCount != 0 && currentPosition % spanCount == spanCount - 1)) {
                outRect.right = rightEdge;
            } else {
                outRect.right = innerRight;
            }
        }
    }
}
