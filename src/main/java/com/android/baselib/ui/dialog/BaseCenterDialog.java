/*
 * Base for dialogs shown full-width in the centre of the screen. The subclass supplies the content
 * view through createContentView during onCreate; the window is then centred, given the content's
 * height, and cleared of the flags that keep the soft keyboard from appearing. show and dismiss
 * skip the call when the dialog is already shown or hidden.
 */
package com.android.baselib.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.android.baselib.R;

/**
 * <p> * 屏幕中央弹出小窗口<p/>
 */

public abstract class BaseCenterDialog extends AlertDialog {

    public Context context;

    /**
     * Uses the library's default theme resource for centre dialogs.
     */
    public BaseCenterDialog(Context context) {
        this(context, R.style.a);
    }

    public BaseCenterDialog(Context context, int themeId) {
        super(context, themeId);
        this.context = context;
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());

        //设置显示类型及显示大小
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * 创建View
     */
    public abstract View createContentView();

}
