/*
 * Gives an AppCompatEditText a BackgroundView helper, created in every constructor once the
 * superclass has finished. Each later size change of the field is passed on to that helper.
 */
package com.android.baselib.ui.widget.conner;

import android.content.Context;
import android.util.AttributeSet;

import background.BackgroundView;

/**
 * A EditText with the rounded, stroked background of BackgroundTextView.
 */
public class BackgroundEditText extends androidx.appcompat.widget.AppCompatEditText {

    public BackgroundView backgroundView;

    public BackgroundEditText(Context context) {
        super(context);
        // The code-only constructor has no attribute set to pass, so the helper receives null.
        backgroundView = BackgroundView.create(this, context, null);
    }

    public BackgroundEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundView = BackgroundView.create(this, context, attrs);
    }

    public BackgroundEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundView = BackgroundView.create(this, context, attrs);
    }

    public BackgroundView getBackgroundView() {
        return backgroundView;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The field is public and can be reassigned, so a null helper is skipped rather than
        // dereferenced. The superclass always handles the size change first.
        if (backgroundView != null) {
            backgroundView.onSizeChanged(this, w, h);
        }
    }
}
