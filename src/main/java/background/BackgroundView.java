/*
 * Holds the attributes of a shaped background and turns them into a fresh GradientDrawable that is
 * set on a view each time refresh runs. create reads the BackgroundTextView styleable once,
 * recycles the TypedArray and draws at once. bind, onSizeChanged, applyTo and applyBackground all
 * just redraw, while checkSelectedStatus first copies the view's selected flag into checked. The
 * fields are public and shared with the owning view, which may change them and then call refresh
 * to see the change. Only checkable views ever show the checked look.
 */
package background;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.android.baselib.R;

/**
 * The rounded, stroked and optionally gradient background of the Background* views. The
 * "change" colours apply while checked; a colour of 0 falls back to the normal one. startColors
 * fill the normal state, endColors the checked state.
 */
public class BackgroundView {

    /**
     * The fill used when neither start nor end colours apply; the three getter and setter pairs
     * below all read and write this one field.
     */
    public int solidColor;
    public int changeSolidColor;
    public int strokeColor;
    public int changeStrokeColor;
    /**
     * An index into GradientDrawable.Orientation, taken modulo 8 in refresh, so e.g. 9 picks
     * values()[1]. It must not be negative.
     */
    public int gradientOrientation;
    public float strokeWidth;
    public float cornerRadius;
    /**
     * Once any of these four is above zero, cornerRadius is ignored and the unset corners stay
     * square.
     */
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public boolean checked;
    public boolean checkable;
    /**
     * Up to three colours each, or null when none of the three attributes is set.
     */
    public int[] startColors;
    public int[] endColors;

    private OnStateChangeListener onStateChangeListener;

    public interface OnStateChangeListener {
        void onStateChange(Boolean checked);
    }

    /** Reads the BackgroundTextView attributes, as BackgroundTextView does, and draws on the view. */
    public static BackgroundView create(View view, Context context, AttributeSet attrs) {
        // Without attrs every field keeps its Java default: transparent colours, no stroke, square
        // corners, unchecked and no gradient colours.
        BackgroundView b = new BackgroundView();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BackgroundTextView);
            b.solidColor = a.getColor(R.styleable.BackgroundTextView_solidColor, b.solidColor);
            b.changeSolidColor = a.getColor(R.styleable.BackgroundTextView_changeSolidColor, b.changeSolidColor);
            b.strokeColor = a.getColor(R.styleable.BackgroundTextView_strokeColor, b.strokeColor);
            b.changeStrokeColor = a.getColor(R.styleable.BackgroundTextView_changeStrokeColor, b.changeStrokeColor);
            b.strokeWidth = a.getDimension(R.styleable.BackgroundTextView_strokeWidth, b.strokeWidth);
            b.checked = a.getBoolean(R.styleable.BackgroundTextView_checked, b.checked);
            b.checkable = a.getBoolean(R.styleable.BackgroundTextView_checkable, b.checkable);
            b.cornerRadius = a.getDimension(R.styleable.BackgroundTextView_cornerRadius, b.cornerRadius);
            b.topLeftRadius = a.getDimension(R.styleable.BackgroundTextView_topLeftRadius, b.topLeftRadius);
            b.topRightRadius = a.getDimension(R.styleable.BackgroundTextView_topRightRadius, b.topRightRadius);
            b.bottomLeftRadius = a.getDimension(R.styleable.BackgroundTextView_bottomLeftRadius, b.bottomLeftRadius);
            b.bottomRightRadius = a.getDimension(R.styleable.BackgroundTextView_bottomRightRadius, b.bottomRightRadius);
            b.gradientOrientation = a.getInt(R.styleable.BackgroundTextView_gradientOrientation, b.gradientOrientation);
            b.startColors = colors(a, R.styleable.BackgroundTextView_changeColorStart1,
                    R.styleable.BackgroundTextView_changeColorStart2, R.styleable.BackgroundTextView_changeColorStart3);
            b.endColors = colors(a, R.styleable.BackgroundTextView_changeColorEnd1,
                    R.styleable.BackgroundTextView_changeColorEnd2, R.styleable.BackgroundTextView_changeColorEnd3);
            a.recycle();
        }
        b.bind(view);
        return b;
    }

    /**
     * Keeps only the attributes that are present, in order and packed without gaps. If just Start1
     * and Start3 are set, the result has two colours; if none is set, it is null.
     */
    private static int[] colors(TypedArray a, int... indexes) {
        int[] found = new int[indexes.length];
        int n = 0;
        for (int index : indexes) {
            if (a.hasValue(index)) {
                found[n++] = a.getColor(index, 0);
            }
        }
        return n == 0 ? null : java.util.Arrays.copyOf(found, n);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
        if (listener != null) {
            // Fires at once with the current state, so a new listener starts in step without
            // waiting for a change.
            listener.onStateChange(checked);
        }
    }

    public int getColor() {
        return solidColor;
    }

    public void setColor(int color) {
        solidColor = color;
    }

    public int getFillColor() {
        return solidColor;
    }

    public void setFillColor(int color) {
        solidColor = color;
    }

    public int getBackgroundColor() {
        return solidColor;
    }

    public void setBackgroundColor(int color) {
        solidColor = color;
    }

    public void bind(View view) {
        refresh(view);
    }

    public void onSizeChanged(View view, int width, int height) {
        refresh(view);
    }

    /** Takes the view's selected state as the checked state and redraws. */
    public void checkSelectedStatus(View view) {
        boolean selected = view.isSelected();
        // Non-checkable views ignore selection. The listener fires only on a real change, but the
        // view is redrawn either way.
        if (checkable && selected != checked) {
            checked = selected;
            if (onStateChangeListener != null) {
                onStateChangeListener.onStateChange(checked);
            }
        }
        refresh(view);
    }

    public void applyTo(View view) {
        refresh(view);
    }

    public void applyBackground(View view) {
        refresh(view);
    }

    public void refresh(View view) {
        boolean on = checkable && checked;
        GradientDrawable drawable = new GradientDrawable();
        // When checked and endColors are set, those are used; otherwise startColors, so a checked
        // view with only startColors keeps its normal colours.
        int[] colors = on && endColors != null ? endColors : startColors;
        // Two or more colours make a gradient and one makes a plain fill; none falls back to the
        // solid colours.
        if (colors != null && colors.length > 1) {
            drawable.setOrientation(GradientDrawable.Orientation.values()[gradientOrientation % 8]);
            drawable.setColors(colors);
        } else if (colors != null && colors.length == 1) {
            drawable.setColor(colors[0]);
        } else {
            // E.g. a checked view with changeSolidColor 0 keeps solidColor.
            drawable.setColor(on && changeSolidColor != 0 ? changeSolidColor : solidColor);
        }
        // The width is truncated to whole pixels, and a zero or negative width draws no stroke.
        if (strokeWidth > 0) {
            drawable.setStroke((int) strokeWidth, on && changeStrokeColor != 0 ? changeStrokeColor : strokeColor);
        }
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            // Corner pairs follow GradientDrawable's clockwise order from top-left, each given as
            // an x and a y radius.
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        view.setBackground(drawable);
    }
}
