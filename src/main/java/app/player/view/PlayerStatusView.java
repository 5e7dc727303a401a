/*
 * Builds its layout in code: a centred vertical panel on a translucent dark background holding a
 * white message line and a blue action button. updateStatus sets the texts for a mode and
 * remembers that mode, so a later tap on the action hands back exactly the mode last shown.
 */
package app.player.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Status panel of the player controls: a message and an action for mode 1 (mobile network) and
 * mode 3 (error). Tapping the action reports the mode to the listener.
 */
public class PlayerStatusView extends LinearLayout {
	private final TextView messageView;
	private final TextView actionView;
	private StatusListener statusListener;
	/**
	 * Zero until updateStatus first runs, so a tap before then reports mode 0.
	 */
	private int mode;
	private int sceneType;

	public interface StatusListener {
		void onStatus(int mode);
	}

	public PlayerStatusView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.parseColor("#99000000"));
		messageView = new TextView(context);
		messageView.setTextColor(Color.WHITE);
		addView(messageView);
		actionView = new TextView(context);
		actionView.setTextColor(Color.WHITE);
		actionView.setBackgroundColor(Color.parseColor("#0067F2"));
		actionView.setPadding(24, 12, 24, 12);
		actionView.setOnClickListener(v -> {
			if (statusListener != null) {
				statusListener.onStatus(mode);
			}
		});
		addView(actionView);
	}

	public void setSceneType(int sceneType) {
		this.sceneType = sceneType;
	}

	public void setOnStatusListener(StatusListener listener) {
		statusListener = listener;
	}

	public void updateStatus(int mode, String message) {
		this.mode = mode;
		// Any mode other than 1 gets the failure texts, and a null message falls back to the
		// default text of its branch.
		if (1 == mode) {
			messageView.setText(message != null ? message : "正在使用移动网络播放");
			actionView.setText("继续播放");
		} else {
			messageView.setText(message != null ? message : "播放失败");
			actionView.setText("重试");
		}
	}
}
