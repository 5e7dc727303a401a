// Stand-in for the iPlayer library's status widget (the library is not served here): shows the
// error message; a tap tries again.
package widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import base.BaseControlView;
import state.PlayerState;

public class StatusWidget extends BaseControlView {
    private TextView message;

    public StatusWidget(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        message = new TextView(getContext());
        message.setTextColor(Color.WHITE);
        message.setOnClickListener(v -> {
            if (player != null) player.togglePlay();
        });
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hide();
    }

    @Override
    public void onPlayerState(PlayerState state, String text) {
        if (state == PlayerState.STATE_ERROR) {
            message.setText("播放失败，点击重试" + (text == null || text.isEmpty() ? "" : "（" + text + "）"));
            show();
        } else {
            hide();
        }
    }

    @Override
    public void onPercent(int percent) {
    }
}
