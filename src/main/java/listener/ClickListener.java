/*
 * Debounces clicks for each listener instance and then calls three empty hooks in a fixed order.
 */
package listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click coming within 500 ms of the last one it passed on. A
 * screen overrides one of the hooks it calls: onViewClick, onSingleClick or onClicked.
 */
public abstract class ClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500;

    /**
     * Starts 500 ms in the past, so the very first click always passes, even right after boot.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // Measured from the last click passed on, not the last one seen: clicks at 1000, 1300 and
        // 1600 ms pass, drop and pass. One instance shared by several views debounces them
        // together.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
        onSingleClick(v);
        onClicked(v);
    }

    public void onViewClick(View v) {
    }

    public void onSingleClick(View v) {
    }

    public void onClicked(View v) {
    }
}
