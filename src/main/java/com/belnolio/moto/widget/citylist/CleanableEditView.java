/*
 * Takes the end compound drawable set in XML at construction and keeps it in a field. It then adds
 * or removes it from the end slot whenever the text changes, and onTouchEvent treats a lift inside
 * the end padding as a tap on it.
 */
package com.belnolio.moto.widget.citylist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The city search box: its end drawable (the clear mark) shows while there is text, and a tap on
 * it empties the box.
 */
public class CleanableEditView extends AppCompatEditText {
    private Drawable clearDrawable;

    public CleanableEditView(Context context) {
        this(context, null);
    }

    public CleanableEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 of the relative drawables is the end slot; with none set in XML the field is
        // null and the box never clears.
        clearDrawable = getCompoundDrawablesRelative()[2];
        updateClearMark();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearMark();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClearMark() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Start, top and bottom drawables are kept; only the end slot flips between the stored
        // drawable and null.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1],
                length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the end padding, e.g. width 600 with a total end padding of 80 accepts x
        // above 520.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && clearDrawable != null && length() > 0
                && event.getX() > getWidth() - getTotalPaddingEnd()) {
            // Emptying the text fires onTextChanged, which hides the mark, and returning true
            // consumes the lift.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
