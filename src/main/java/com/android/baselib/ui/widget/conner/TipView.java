/*
 * A BackgroundTextView that switches text size, text color and a bold or italic look between a
 * normal set and a selected set whenever the BackgroundView reports a checked-state change. The
 * parent constructor builds the background first, and initAttributes then reads both sets, with
 * -999 meaning unset. It hooks applyState as the state listener only when at least one value is
 * set, and applyState calls applyNormalStyle or applySelectedStyle.
 */
package com.android.baselib.ui.widget.conner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.android.baselib.R;

import background.BackgroundView;

public class TipView extends BackgroundTextView {
    /**
     * Sentinel for an attribute not given in XML; the float fields compare against it as -999f.
     */
    public final int noValue = -999;
    public int normalStyle = noValue;
    public int selectedStyle = noValue;
    public float normalTextSize = noValue;
    public float selectedTextSize = noValue;
    public int normalTextColor = noValue;
    public int selectedTextColor = noValue;

    public TipView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The parent constructor has already run its own initAttributes, so getBackgroundView
        // below returns the bound BackgroundView, or null when attrs is null.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TipView);
            normalStyle = array.getInt(R.styleable.TipView_normalStyle, normalStyle);
            selectedStyle = array.getInt(R.styleable.TipView_selectedStyle, selectedStyle);

            // getDimension yields pixels, which is why the apply methods set sizes with
            // COMPLEX_UNIT_PX.
            normalTextSize = array.getDimension(R.styleable.TipView_normalTextSize, normalTextSize);
            selectedTextSize = array.getDimension(R.styleable.TipView_selectedTextSize, selectedTextSize);

            normalTextColor = array.getColor(R.styleable.TipView_normalTextColor, normalTextColor);
            selectedTextColor = array.getColor(R.styleable.TipView_selectedTextColor, selectedTextColor);

            array.recycle();
        }

        // If nothing is set, the listener is never registered and the text look never follows the
        // checked state.
        if (normalStyle != noValue || selectedStyle != noValue || normalTextSize != noValue || selectedTextSize != noValue || normalTextColor != noValue || selectedTextColor != noValue) {
            BackgroundView backgroundView = getBackgroundView();
            if (backgroundView != null) {
                backgroundView.setOnStateChangeListener(this::applyState);
            }
        }
    }


    public final void applyState(Boolean isChecked) {
        if (isChecked) {
            applySelectedStyle();
        } else {
            applyNormalStyle();
        }
    }

    /**
     * Only fields that are set are applied, so an unset value leaves the current size, color or
     * paint flags unchanged.
     */
    public final void applyNormalStyle() {
        if (normalTextSize != noValue) {
            setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        }
        if (normalTextColor != noValue) {
            setTextColor(normalTextColor);
        }
        if (normalStyle != noValue) {
            Paint paint = getPaint();
            // NORMAL clears both fake bold and skew, while BOLD and ITALIC each change one flag
            // only. For example, BOLD applied after ITALIC keeps the skew. Any other style value
            // changes nothing.
            if (normalStyle == Typeface.NORMAL) {
                paint.setFakeBoldText(false);
                paint.setTextSkewX(0);
            } else if (normalStyle == Typeface.BOLD) {
                paint.setFakeBoldText(true);
            } else if (normalStyle == Typeface.ITALIC) {
                paint.setTextSkewX(-0.5f);
            }
        }
    }

    /**
     * Mirrors applyNormalStyle, using the selected values instead.
     */
    public final void applySelectedStyle() {
        if (selectedTextSize != noValue) {
            setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        }
        if (selectedTextColor != noValue) {
            setTextColor(selectedTextColor);
        }
        if (selectedStyle != noValue) {
            Paint paint = getPaint();
            if (selectedStyle == Typeface.NORMAL) {
                paint.setFakeBoldText(false);
                paint.setTextSkewX(0);
            } else if (selectedStyle == Typeface.BOLD) {
                paint.setFakeBoldText(true);
            } else if (selectedStyle == Typeface.ITALIC) {
                paint.setTextSkewX(-0.5f);
            }
        }
    }
}
