/*
 * Drives the player's control overlay from player state callbacks. Each state picks which of the
 * buffering bar, the play button (`nextButton`), the replay button (`prevButton`) and the status
 * view is visible. Progress and buffer callbacks update a single ProgressBar. Tapping the play
 * area toggles the control bar, and showing it posts a delayed MSG_HIDE message so the bar fades
 * out after HIDE_DELAY_MS. The whole overlay is shown only in window mode.
 */
package app.player.view;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.iplayer.widget.R;

import anim.AnimationHelper;
import base.BaseControlView;
import manager.PlaybackManager;
import manager.PlayerSettings;
import state.PlayerState;

public class PlayerControlView extends BaseControlView implements View.OnClickListener {
	private ProgressBar progressBar;
	private View controlBar;

	private PlayerStatusView statusView;
	private View nextButton;
	private ImageView centerPlayIcon;
	private View prevButton;
	private ProgressBar bufferingBar;

	/**
	 * Bound to the main looper so MSG_HIDE is handled on the UI thread, where views may be
	 * changed.
	 */
	private BaseControlView.DelayHandler delayHandler = new DelayedHideHandler(this, Looper.getMainLooper());

	public static final int MSG_HIDE = 20;
	/**
	 * Applies to every delayed message, not only MSG_HIDE.
	 */
	private static final int HIDE_DELAY_MS = 3000;
	
	public PlayerControlView(Context context) {
		super(context);
	}

	@Override
	public void onReset() {
		resetState();
		// Leaves only the play button visible, the idle look after a reset.
		setControlVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, 0, null);
	}

	@Override
	public void onProgress(long curpos, long duration) {
		if (null != progressBar) {
			// The max is set only while it is still 0. `resetState` sets it back to 0, so each new
			// session takes its length from the first progress callback. In preview mode the bar
			// spans the preview length: with a preview duration of 10000 and a full duration of
			// 60000, it fills at position 10000.
			if (progressBar.getMax() == 0) {
				progressBar.setMax((int) (isPreviewMode() ? player.getPreviewDuration() : duration));
			}
			progressBar.setProgress((int) curpos);
		}
	}

	@Override
	public void onPercent(int percent) {
	}

	@Override
	public void onBuffer(int bufferedProgress) {
		if (null != progressBar) {
			// Skips redundant updates when the buffered value has not changed.
			if (progressBar.getSecondaryProgress() != bufferedProgress) {
				progressBar.setSecondaryProgress(bufferedProgress);
			}
		}
	}

	@Override
	public void onDestroy() {
		resetState();
		setControlVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, 0, null);
	}
    
	@Override
	public void onPlayerState(PlayerState state,String value) {
		switch (state) {
			case STATE_RESET:
			case STATE_STOP:
				if (null != centerPlayIcon) {
					centerPlayIcon.setImageResource(R.mipmap.z);
				}
				onReset();
				break;
			case STATE_PREPARE:
			case STATE_BUFFER:
				setControlVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, 0, null);
				break;
			case STATE_PLAY:
			case STATE_ON_PLAY:
				if (null != centerPlayIcon) {
					centerPlayIcon.setImageResource(R.mipmap.y);
				}
				setControlVisibility(View.GONE, View.GONE, View.GONE, View.GONE, 0, null);
				break;
			case STATE_PAUSE:
			case STATE_ON_PAUSE:
				// Cancels any pending auto-hide so the control bar stays visible while paused.
				cancelHide();
				if (null != centerPlayIcon) {
					centerPlayIcon.setImageResource(R.mipmap.z);
				}
				setControlVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, 0, null);
				break;
			case STATE_ERROR:
				if (null != centerPlayIcon) {
					centerPlayIcon.setImageResource(R.mipmap.z);
				}
				// status mode 3: error
				setControlVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, 3, null);
				break;
			case STATE_COMPLETION:
				if (null != centerPlayIcon) {
					centerPlayIcon.setImageResource(R.mipmap.z);
				}
				if (null != progressBar) {
					// Rewinds the bar so the completion screen shows no leftover progress.
					progressBar.setProgress(0);
				}
				setControlVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, 0, null);
				break;
			case STATE_START:
				if (null != centerPlayIcon) {
					centerPlayIcon.setImageResource(R.mipmap.y);
				}
				// Shows the bar at once, without a fade, and schedules no hide.
				showControls(false);
				setControlVisibility(View.GONE, View.GONE, View.GONE, View.GONE, 0, null);
				break;
			case STATE_DESTROY:
				onDestroy();
				break;
			case STATE_MOBILE:
				// status mode 1: mobile network
				setControlVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, 1, null);
				break;
			default:
				break;
		}
	}

	@Override
	public void onScreenChanged(int screen) {
		// The close button (R.id.R) shows only when the screen is a window screen.
		if(isWindowMode()){
			show();
			findViewById(R.id.R).setVisibility(isWindowScreen(screen)? View.VISIBLE:View.GONE);
		}else {
			hide();
		}
		
	}
	
	/**
	 * Arguments are positional visibilities for buffering, play, replay and status. A mode of 0
	 * changes only visibility and keeps the status view's current content.
	 */
	private void setControlVisibility(int buffer, int play, int replay, int error, int mode, String value) {
		if (null !=  bufferingBar) {
			bufferingBar.setVisibility(buffer);
		}
		if (null != nextButton) {
			nextButton.setVisibility(play);
		}

		if (null != prevButton) {
			prevButton.setVisibility(replay);
		}
		
		if (null !=  statusView) {
			statusView.setVisibility(error);
			if(mode>0){
				statusView.updateStatus(mode, value);
			}
		}
	}

	/**
	 * Setting max to 0 here is what lets the next `onProgress` install the new duration.
	 */
	private void resetState() {
		cancelHide();
		if (null != progressBar) {
			progressBar.setProgress(0);
			progressBar.setSecondaryProgress(0);
			progressBar.setMax(0);
		}
		if (null != delayHandler) {
			delayHandler.removeCallbacksAndMessages(null);
		}
		if (null != centerPlayIcon) {
			centerPlayIcon.setImageResource(R.mipmap.z);
		}
	}

	private void scheduleHide() {
		sendDelayedMessage(MSG_HIDE);
	}

	/**
	 * Clears all pending messages first, so at most one is pending. Calling it again restarts the
	 * full 3000 delay.
	 */
	private void sendDelayedMessage(int msg) {
		if (null != delayHandler) {
			cancelHide();
			Message message = delayHandler.obtainMessage();
			message.what = msg;
			delayHandler.sendMessageDelayed(message, HIDE_DELAY_MS);
		}
	}

	private void cancelHide() {
		cancelMessages(0);
	}

	@Override
	public int getLayoutId() {
		return R.layout.i;
	}

    // 0 removes all pending messages, otherwise only the given message
    private void cancelMessages(int flag) {
		if (null != delayHandler) {
			if (flag == 0) {
				delayHandler.removeCallbacksAndMessages(null);
			} else {
				delayHandler.removeMessages(flag);
			}
		}
	}

    /**
     * A visible bar fades out at once. A hidden bar is shown and then fades out after
     * HIDE_DELAY_MS.
     */
    private void toggleControls() {
		cancelHide();
		if (null == controlBar) {
			return;
		}
		if (controlBar.getVisibility() == View.VISIBLE) {
			hideControls(true);
		} else {
			showControls(true);
			scheduleHide();
		}
	}
    
    @Override
    public void initViews() {
		hide();
    	controlBar = findViewById(R.id.Q);
    	findViewById(R.id.R).setOnClickListener(this);
    	FrameLayout playButton = (FrameLayout) findViewById(R.id.W);
    	playButton.setOnClickListener(this);
    	nextButton = findViewById(R.id.T);
    	nextButton.setOnClickListener(this);

        bufferingBar = (ProgressBar) findViewById(R.id.S);
    	progressBar = (ProgressBar) findViewById(R.id.U);

    	// The status view is built in code and placed inside the play-area frame, so it covers
    	// that area when visible.
    	statusView = new PlayerStatusView(getContext());
    	playButton.addView(statusView);
    	statusView.setVisibility(View.GONE);
    	statusView.setSceneType(1);
    	statusView.setOnStatusListener(new PlayerStatusView.StatusListener() {

			@Override
			public void onStatus(int mode) {
				if (player != null) {
					if (1 == mode) {
						PlayerSettings.getInstance().setMobilePlayAllowed(true);
						if (null != player) {
							player.togglePlay();
						}
					} else if (3 == mode) {
						if (null != player) {
							player.togglePlay();
						}
					}
				}
			}
		});
    	
    	prevButton = findViewById(R.id.V);
    	prevButton.setOnClickListener(this);

        centerPlayIcon = (ImageView) findViewById(R.id.X);
        centerPlayIcon.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
        int id = v.getId();
        // The close button closes the window through PlaybackManager. The three icon buttons
        // toggle play, and the play-area frame toggles the control bar.
        if (id == R.id.R) {
			PlaybackManager.getInstance().closeWindow();
		} else if (id == R.id.X || id == R.id.V || id == R.id.T) {
			if (null != player) {
                player.togglePlay();
			}
		} else if (id == R.id.W) {
			toggleControls();
		}
	}

	// animation helper methods
	@Override
	public void showControls(boolean fade) {
		// Acts only when controls are enabled and the bar is not already visible, so repeated
		// calls do not restart the fade.
		if (isControlsEnabled()) {
			if (null != controlBar && controlBar.getVisibility() != View.VISIBLE) {
				if (fade) {
					AnimationHelper.getInstance().fadeIn(controlBar, getAnimationDuration(), false, null);
				} else {
					controlBar.setVisibility(VISIBLE);
				}
			}
		}
	}

	@Override
	public void hideControls(boolean fade) {
		if (isControlsEnabled()) {
			if (null != controlBar && controlBar.getVisibility() != View.GONE) {
				if (fade) {
					// The bar is set to GONE only when the fade animation ends, so it stays laid
					// out while fading.
					AnimationHelper.getInstance().fadeOut(controlBar, getAnimationDuration(), false, new AnimationHelper.AnimationAdapter() {
						@Override
						public void onAnimationEnd(Animation animation) {
							controlBar.setVisibility(GONE);
						}
					});
				} else {
					controlBar.setVisibility(GONE);
				}
			}
		}
	}

	/**
	 * DelayHandler is an inner class of BaseControlView, so its constructor needs an enclosing
	 * instance. That is why the call is written `playerControlView.super(looper)`.
	 */
	private static class DelayedHideHandler extends BaseControlView.DelayHandler {
		private final PlayerControlView playerControlView;

		public DelayedHideHandler(PlayerControlView playerControlView, Looper looper) {
			playerControlView.super(looper);
			this.playerControlView = playerControlView;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (null != msg) {
				switch (msg.what) {
					case MSG_HIDE:
						// Fades the control bar out once the delay set in `sendDelayedMessage` has
						// passed.
						playerControlView.hideControls(true);
						break;
					default:
						break;
				}
			}
		}
	}
}
