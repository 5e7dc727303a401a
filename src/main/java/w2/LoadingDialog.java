/*
 * Builds its content in code: a vertical, centred spinner above a text view. The message is kept
 * in a field, so setMessage works before the view exists, and createContentView replays it once
 * the view is built.
 */
package w2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.baselib.ui.dialog.BaseCenterDialog;

/**
 * A centred spinner with an optional message.
 */
public class LoadingDialog extends BaseCenterDialog {

    private TextView messageView;
    private String message;

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * create is never cancellable, createWithMessage lets the caller choose, and neither sets a
     * message.
     */
    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(false);
        return dialog;
    }

    public static LoadingDialog createWithMessage(Context context, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Override
    public View createContentView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(getContext()));
        messageView = new TextView(getContext());
        layout.addView(messageView);
        setMessage(message);
        return layout;
    }

    public void setMessage(String msg) {
        message = msg;
        if (messageView != null) {
            messageView.setText(msg);
            // A null or empty message hides the text view and leaves only the spinner.
            messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }
    }

    public void showMessage(String msg) {
        setMessage(msg);
        // The text is set before show, so the new message is in place when the dialog appears.
        show();
    }
}
