// Stand-in for the iPlayer library's play/pause control widget (the library is not served here).
package widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import base.BaseControlView;
import state.PlayerState;

public class ControlWidget extends BaseControlView {
    private ImageView toggle;

    public ControlWidget(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        toggle = new ImageView(getContext());
        toggle.setOnClickListener(v -> {
            if (player != null) player.togglePlay();
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        hide();
    }

    @Override
    public void onPlayerState(PlayerState state, String message) {
        switch (state) {
            case STATE_START:
            case STATE_PLAY:
            case STATE_ON_PLAY:
                toggle.setImageResource(android.R.drawable.ic_media_pause);
                show();
                break;
            case STATE_PAUSE:
            case STATE_ON_PAUSE:
                toggle.setImageResource(android.R.drawable.ic_media_play);
                show();
                break;
            default:
                hide();
                break;
        }
    }

    @Override
    public void onPercent(int percent) {
    }
}
