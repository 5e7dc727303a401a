// Stand-in for the iPlayer library's preparing widget (the library is not served here): a
// loading indicator while the source prepares and, if shown, a play icon before playback.
package widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;

import base.BaseControlView;
import state.PlayerState;

public class PrepareWidget extends BaseControlView {
    private ProgressBar loading;
    private ImageView playIcon;
    private boolean showIcon = true;

    public PrepareWidget(Context context) {
        super(context);
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        playIcon.setVisibility(showIcon ? VISIBLE : GONE);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        loading = new ProgressBar(getContext());
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playIcon = new ImageView(getContext());
        playIcon.setImageResource(android.R.drawable.ic_media_play);
        playIcon.setOnClickListener(v -> {
            if (player != null) player.togglePlay();
        });
        addView(playIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayerState(PlayerState state, String message) {
        switch (state) {
            case STATE_PREPARE:
            case STATE_BUFFER:
                show();
                playIcon.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
                break;
            case STATE_RESET:
            case STATE_STOP:
                show();
                loading.setVisibility(GONE);
                playIcon.setVisibility(showIcon ? VISIBLE : GONE);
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
