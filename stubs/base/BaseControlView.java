// Stand-in for the iPlayer library's base control widget (the library is not served here): a view
// that inflates its layout, is handed the player and receives the player's states.
package base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import player.VideoPlayer;
import state.PlayerState;

public abstract class BaseControlView extends FrameLayout {
    protected VideoPlayer player;

    public BaseControlView(Context context) {
        super(context);
        int layoutId = getLayoutId();
        if (layoutId != 0) View.inflate(context, layoutId, this);
        initViews();
    }

    public void attachPlayer(VideoPlayer player) {
        this.player = player;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void onPlayerState(PlayerState state, String message);

    public abstract void onPercent(int percent);

    public void onReset() {
    }

    public void onProgress(long currentPosition, long duration) {
    }

    public void onBuffer(int bufferedProgress) {
    }

    public void onDestroy() {
    }

    public void onScreenChanged(int screen) {
    }

    public void showControls(boolean fade) {
    }

    public void hideControls(boolean fade) {
    }

    protected void show() {
        setVisibility(VISIBLE);
    }

    protected void hide() {
        setVisibility(GONE);
    }

    /** This stand-in has no floating-window mode. */
    protected boolean isWindowMode() {
        return false;
    }

    /** This stand-in has no preview (trial) mode. */
    protected boolean isPreviewMode() {
        return false;
    }

    protected boolean isWindowScreen(int screen) {
        return false;
    }

    protected boolean isControlsEnabled() {
        return true;
    }

    protected long getAnimationDuration() {
        return 300;
    }

    public class DelayHandler extends Handler {
        public DelayHandler(Looper looper) {
            super(looper);
        }
    }
}
