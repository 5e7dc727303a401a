// Stand-in for the iPlayer library's video player view (the library is not served here).
// Drives a media-player core through its states and reports them to the controller's widgets
// and the action listener; it renders no video.
package player;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.AbstractMediaPlayer;
import d3.VideoController;
import factory.MediaPlayerFactory;
import listener.OnPlayerActionListener;
import state.PlayerState;

public class VideoPlayer extends FrameLayout implements AbstractMediaPlayer.Listener {
    private VideoController controller;
    private OnPlayerActionListener actionListener;
    private AbstractMediaPlayer mediaPlayer;
    private PlayerState state = PlayerState.STATE_RESET;
    private String dataSource;
    private boolean loop, continuityPlay, mobileNetwork, soundMute;
    private int zoomModel;
    private long pendingSeek = -1;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoController initController() {
        if (controller == null) {
            controller = new VideoController(getContext());
            controller.attachPlayer(this);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return controller;
    }

    public void setOnPlayerActionListener(OnPlayerActionListener listener) {
        actionListener = listener;
    }

    public void setDataSource(String url) {
        dataSource = url;
    }

    public String getDataSource() {
        return dataSource;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) mediaPlayer.setLooping(loop);
    }

    public void setZoomModel(int zoomModel) {
        // Only stored: no picture is drawn, so nothing is scaled, while a rendering player fits
        // its video to the view by this mode.
        this.zoomModel = zoomModel;
    }

    public void setContinuityPlay(boolean continuityPlay) {
        this.continuityPlay = continuityPlay;
    }

    public void setMobileNetwork(boolean mobileNetwork) {
        this.mobileNetwork = mobileNetwork;
    }

    public void prepareAsync() {
        if (mediaPlayer == null) {
            mediaPlayer = actionListener != null ? actionListener.createMediaPlayer() : null;
            if (mediaPlayer == null) mediaPlayer = MediaPlayerFactory.create().createPlayer(getContext());
        }
        mediaPlayer.setListener(this);
        mediaPlayer.setLooping(loop);
        mediaPlayer.setVolume(soundMute ? 0f : 1f);
        mediaPlayer.setDataSource(dataSource);
        setState(PlayerState.STATE_PREPARE, "");
        mediaPlayer.prepareAsync();
    }

    @Override
    public void onPrepared() {
        if (pendingSeek >= 0) mediaPlayer.seekTo(pendingSeek);
        pendingSeek = -1;
        mediaPlayer.start();
        setState(PlayerState.STATE_START, "");
        setState(PlayerState.STATE_PLAY, "");
    }

    @Override
    public void onCompletion() {
        setState(PlayerState.STATE_COMPLETION, "");
    }

    @Override
    public void onError(int what, String message) {
        setState(PlayerState.STATE_ERROR, message);
    }

    public void seekTo(long msec) {
        if (mediaPlayer != null && state != PlayerState.STATE_PREPARE) {
            mediaPlayer.seekTo(msec);
        } else {
            pendingSeek = msec;
        }
    }

    /** Position in ms, or the pending seek before the core is prepared. */
    public long getCurrentPosition() {
        if (mediaPlayer == null || state == PlayerState.STATE_PREPARE) return Math.max(pendingSeek, 0);
        return mediaPlayer.getCurrentPosition();
    }

    public void setSoundMute(boolean mute) {
        soundMute = mute;
        if (mediaPlayer != null) mediaPlayer.setVolume(mute ? 0f : 1f);
    }

    public boolean isSoundMute() {
        return soundMute;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Play after a pause, pause while playing, start again after a reset, an error or the end. */
    public void togglePlay() {
        switch (state) {
            case STATE_START:
            case STATE_PLAY:
            case STATE_ON_PLAY:
                mediaPlayer.pause();
                setState(PlayerState.STATE_PAUSE, "");
                break;
            case STATE_PAUSE:
            case STATE_ON_PAUSE:
                mediaPlayer.start();
                setState(PlayerState.STATE_PLAY, "");
                break;
            case STATE_PREPARE:
            case STATE_BUFFER:
                break;
            default:
                if (dataSource != null) prepareAsync();
                break;
        }
    }

    /** No preview limit in this stand-in. */
    public long getPreviewDuration() {
        return 0;
    }

    public void onPause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            setState(PlayerState.STATE_ON_PAUSE, "");
        }
    }

    public void onResume() {
        if (state == PlayerState.STATE_ON_PAUSE) {
            mediaPlayer.start();
            setState(PlayerState.STATE_ON_PLAY, "");
        }
    }

    public void onReset() {
        releaseCore();
        dataSource = null;
        if (controller != null) controller.onReset();
        setState(PlayerState.STATE_RESET, "");
    }

    public void onDestroy() {
        releaseCore();
        setState(PlayerState.STATE_DESTROY, "");
        if (controller != null) controller.onDestroy();
    }

    private void releaseCore() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        pendingSeek = -1;
    }

    private void setState(PlayerState newState, String message) {
        state = newState;
        if (controller != null) controller.onPlayerState(newState, message);
        if (actionListener != null) actionListener.onPlayerState(newState, message == null ? "" : message);
    }
}
