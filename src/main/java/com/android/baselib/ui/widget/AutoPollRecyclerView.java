/*
 * A RecyclerView that scrolls itself a few pixels every frame while polling is on, pausing when a
 * finger goes down and resuming when it lifts. startPolling posts an AutoPollTask that reposts
 * itself every frameDelay until stopPolling clears the polling flag and removes the pending post.
 * The mode and step size are static, so every instance shares them.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Integer division: 1000 / 60 gives 16 ms, about one frame at 60 Hz.
     */
    public static final long frameDelay = 1000 / 60;
    public AutoPollTask pollTask;
    public boolean polling;
    public boolean autoPlay;


    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pollTask = new AutoPollTask(this);
    }

    public static int TYPE_SCROLL = 1;      //RecyclerView滚动
    public static int TYPE_BOUNCE = 2;       //RecyclerView反弹
    /** 轮播的方式，有轮播、反弹 */
    public static int circulationType = 1;

    public void startPolling() {
        if (polling) {
            // Removing the queued task first keeps just one repost chain running.
            stopPolling();
        }
        autoPlay = true;
        polling = true;
        postDelayed(pollTask, frameDelay);
    }

    public void stopPolling() {
        polling = false;
        removeCallbacks(pollTask);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (polling) {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Restarts only if startPolling has been called before, so a list that was never
                // started stays still after a touch.
                if (autoPlay) {
                    startPolling();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 设置轮播方式
     *
     *  @param type TYPE_SCROLL | TYPE_BOUNCE
     */
    public void setCirculationType(int type) {
        circulationType = type;
    }

    /** 自动滑动方式，有平滑滑动和弹回 */
    public static class AutoPollTask implements Runnable {

        /**
         * Weak so that a queued task does not keep a detached view alive; a cleared reference ends
         * the chain.
         */
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public int direction = 1;

        public AutoPollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            if (circulationType == TYPE_SCROLL) {
                AutoPollRecyclerView recyclerView = viewRef.get();
                if (recyclerView != null && isPolling(recyclerView) && isAutoPlay(recyclerView)) {
                    // Scrolls by scrollStep on both axes; with the default of 2 that is 2 px per
                    // 16 ms frame, about 125 px a second.
                    recyclerView.scrollBy(scrollStep, scrollStep);
                    recyclerView.postDelayed(recyclerView.pollTask, frameDelay);
                }
            } else if (circulationType == TYPE_BOUNCE) {
                AutoPollRecyclerView recyclerView = viewRef.get();
                if (recyclerView != null && isPolling(recyclerView) && isAutoPlay(recyclerView)) {
                    if (recyclerView.canScrollHorizontally(direction)) {
                        recyclerView.scrollBy(direction * scrollStep, direction * scrollStep);
                    } else {
                        // At an edge this frame only flips direction, so the next frame scrolls
                        // back; the check looks at horizontal scrolling only.
                        direction *= -1;
                    }
                    recyclerView.postDelayed(recyclerView.pollTask, frameDelay);
                }
            }
        }
    }

    public static boolean isPolling(AutoPollRecyclerView view) {
        return view.polling;
    }

    public static boolean isAutoPlay(AutoPollRecyclerView view) {
        return view.autoPlay;
    }

    /** 一次滚动几个像素 */
    public static int scrollStep = 2;

}
