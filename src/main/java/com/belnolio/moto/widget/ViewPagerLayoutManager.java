/*
 * Makes a LinearLayoutManager page one item at a time like a ViewPager and reports page changes to
 * a PageChangeListener. When the RecyclerView attaches, a PagerSnapHelper is bound to it and this
 * manager registers itself for child attach and detach events. The first child attached after
 * construction or reset becomes the selected page. Later selections come from the snap view once
 * scrolling goes idle. A page release is reported when the current page's view detaches, with its
 * direction taken from the sign of the last delta recorded by scrollHorizontallyBy or
 * scrollVerticallyBy.
 */
package com.belnolio.moto.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LayoutManager：使RecyclerView具有ViewPager的功能
 */

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    public static final String TAG = "ViewPagerLayoutManager";
    /**
     * 辅助Snap对齐
     */
    public PagerSnapHelper snapHelper;
    /**
     * 监听器
     */
    public PageChangeListener listener;
    /**
     * 当前位置
     */
    public int currentPosition;
    /**
     * 是否填充了子View
     */
    public boolean isAttached;
    /**
     * 滚动的距离
     */
    public int scrollDelta;

    public ViewPagerLayoutManager(Context context) {
        this(context, LinearLayoutManager.VERTICAL);
    }


    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        snapHelper = new PagerSnapHelper();
    }


    /**
     * 重置position为0，并且没有填充子View，没有滚动
     */
    public void reset() {
        // Call before reloading data so that the next attached child is reported again as the
        // selected page.
        currentPosition = 0;
        scrollDelta = 0;
        isAttached = false;
    }

    public void setPageChangeListener(PageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 将RecyclerView附加到窗口时调用
     *
     * @param view 附加到窗口的RecyclerView
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // snapHelper is public and may be set to null; then nothing snaps and onScrollStateChanged
        // never selects a page.
        if (snapHelper != null) {
            //辅助attach
            snapHelper.attachToRecyclerView(view);
        }
        //设置RecyclerView填充子View时回调
        view.addOnChildAttachStateChangeListener(this);
    }

    /**
     * 当RecyclerView填充子View时回调
     * 将第一个View的position赋予给 currentPosition，并且回调onPageSelected
     *
     * @param child View参数
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View child) {
        if (!isAttached) {
            isAttached = true;
            currentPosition = getPosition(child);
            if (listener != null) {
                // isBottom is true on the second-to-last item, not the last; with 10 items it is
                // true at position 8.
                listener.onPageSelected(child, currentPosition, currentPosition == this.getItemCount() - 2);
            }
        }
    }

    /**
     * 当RecyclerView分离子View时回调
     *
     * @param childView 分离的子View
     */
    @Override
    public void onChildViewDetachedFromWindow(@NonNull View childView) {
        int position = getPosition(childView);
        // Only the current page's detachment is reported. A scrollDelta of 0 or more counts as
        // moving forward, so a detach with no recorded scroll reports isNext as true.
        if (currentPosition == position && listener != null) {
            // 回调 onPageReleased()
            listener.onPageReleased(childView, scrollDelta >= 0, position);
        }
    }

    /**
     * 当前RecyclerView滚动状态改变时回调
     *
     * @param state 改变之后的状态（滚动或者静止）
     */
    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && snapHelper != null) {
            //通过PagerSnapHelper计算出当前位置上的View
            View view = snapHelper.findSnapView(this);
            // With no view to snap to, the current position and listener are left untouched.
            if (view == null) {
                return;
            }
            //当前位置的position赋值给currentPosition
            int position = getPosition(view);
            // No callback fires when the snap lands on the same page, and without a listener
            // currentPosition is not updated either.
            if (listener != null && currentPosition != position) {
                currentPosition = position;
                //回调onPageSelected
                listener.onPageSelected(view, position, position == getItemCount() - 2);
            }
        }
    }

    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the requested delta rather than the distance the superclass actually consumes;
        // onChildViewDetachedFromWindow reads only its sign.
        this.scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }


    /**
     * ViewPager外部监听器
     */
    public interface PageChangeListener {
        void onPageSelected(View view, int position, boolean isBottom);

        /**
         * 当前页面的View被分离时调用此回调。
         *
         * @param isNext   true，手指向上方或向左推并过渡到下一页。false，手指向下或向右推过渡到上一页。
         * @param position 被释放的页面
         */
        void onPageReleased(@SuppressWarnings("unused") View view, boolean isNext, int position);

    }
}
