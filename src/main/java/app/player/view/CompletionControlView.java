/*
 * Shows an overlay when playback completes, but only outside window and preview modes. Every other
 * player state hides it, and tapping it calls `togglePlay` on the attached player.
 */
package app.player.view;

import android.content.Context;
import android.view.View;

import com.android.iplayer.widget.R;

import base.BaseControlView;
import state.PlayerState;

public class CompletionControlView extends BaseControlView {
	public CompletionControlView(Context context) {
		super(context);
	}

	@Override
	public void onPercent(int percent) {

	}

	@Override
	public void onPlayerState(PlayerState state,String value) {
		// Both mode checks must fail before the overlay is shown. In window or preview mode a
		// completion leaves it in its current state.
		switch (state) {
			case STATE_COMPLETION:
				if (!isWindowMode()) {
					if (!isPreviewMode()) {
						show();
					}
				}
				break;
			default:
				hide();
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.c;
	}

	@Override
	public void initViews() {
		// Starts hidden until a completion state arrives.
		hide();
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(null != player){
					player.togglePlay();
				}
			}
		});
	}
}
