// Stand-in for the iPlayer library's video controller (the library is not served here): holds the
// control widgets and hands them the player and its states.
package d3;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import base.BaseControlView;
import player.VideoPlayer;
import state.PlayerState;

public class VideoController extends FrameLayout {
    private final List<BaseControlView> widgets = new ArrayList<>();
    private VideoPlayer player;
    private boolean gestureEnabled = true;
    private boolean doubleTapTogglePlayEnabled = true;
    private final GestureDetector detector;

    public VideoController(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapTogglePlayEnabled || player == null) return false;
                player.togglePlay();
                return true;
            }
        });
    }

    public void attachPlayer(VideoPlayer player) {
        this.player = player;
        for (BaseControlView widget : widgets) widget.attachPlayer(player);
    }

    public void addControlWidgets(BaseControlView... controlWidgets) {
        for (BaseControlView widget : controlWidgets) {
            widget.attachPlayer(player);
            widgets.add(widget);
            addView(widget, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setGestureEnabled(boolean enabled) {
        gestureEnabled = enabled;
    }

    public void setDoubleTapTogglePlayEnabled(boolean enabled) {
        doubleTapTogglePlayEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureEnabled ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    public void onPlayerState(PlayerState state, String message) {
        for (BaseControlView widget : widgets) widget.onPlayerState(state, message);
    }

    public void onReset() {
        for (BaseControlView widget : widgets) widget.onReset();
    }

    public void onDestroy() {
        for (BaseControlView widget : widgets) widget.onDestroy();
    }
}
