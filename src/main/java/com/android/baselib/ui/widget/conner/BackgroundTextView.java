/*
 * A text view whose background is drawn by a BackgroundView built from XML attributes. The
 * attributes cover solid and stroke colors with their changed variants, stroke width, checked and
 * checkable flags, per-corner radii and gradient start and end colors. Each constructor passes its
 * attributes to initAttributes, which fills the BackgroundView, binds it to this view and centers
 * the default gravity. After that, every size change is forwarded to the BackgroundView so it can
 * follow the new bounds. Subclasses reach it through getBackgroundView.
 */
package com.android.baselib.ui.widget.conner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import com.android.baselib.R;

import java.util.ArrayList;
import java.util.List;

import background.BackgroundView;

public class BackgroundTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Stays null when the view is built from code without attributes, because initAttributes
     * returns early; getBackgroundView can therefore return null and callers must check it.
     */
    public BackgroundView backgroundView;

    public BackgroundTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public BackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public BackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        // Without attributes no BackgroundView is created or bound, so the plain TextView
        // background is kept.
        if (attrs == null) return;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BackgroundTextView);

        backgroundView = new BackgroundView();
        // Each read falls back to the value the fresh BackgroundView already holds, so an
        // attribute left out of the layout keeps that default.
        backgroundView.solidColor = array.getColor(R.styleable.BackgroundTextView_solidColor, backgroundView.solidColor);
        backgroundView.changeSolidColor = array.getColor(R.styleable.BackgroundTextView_changeSolidColor, backgroundView.changeSolidColor);

        backgroundView.strokeColor = array.getColor(R.styleable.BackgroundTextView_strokeColor, backgroundView.strokeColor);
        backgroundView.changeStrokeColor = array.getColor(R.styleable.BackgroundTextView_changeStrokeColor, backgroundView.changeStrokeColor);
        backgroundView.strokeWidth = array.getDimension(R.styleable.BackgroundTextView_strokeWidth, backgroundView.strokeWidth);

        backgroundView.checked = array.getBoolean(R.styleable.BackgroundTextView_checked, backgroundView.checked);
        backgroundView.checkable = array.getBoolean(R.styleable.BackgroundTextView_checkable, backgroundView.checkable);

        backgroundView.cornerRadius = array.getDimension(R.styleable.BackgroundTextView_cornerRadius, backgroundView.cornerRadius);
        backgroundView.topLeftRadius = array.getDimension(R.styleable.BackgroundTextView_topLeftRadius, backgroundView.topLeftRadius);
        backgroundView.topRightRadius = array.getDimension(R.styleable.BackgroundTextView_topRightRadius, backgroundView.topRightRadius);
        backgroundView.bottomLeftRadius = array.getDimension(R.styleable.BackgroundTextView_bottomLeftRadius, backgroundView.bottomLeftRadius);
        backgroundView.bottomRightRadius = array.getDimension(R.styleable.BackgroundTextView_bottomRightRadius, backgroundView.bottomRightRadius);

        backgroundView.gradientOrientation = array.getInt(R.styleable.BackgroundTextView_gradientOrientation, backgroundView.gradientOrientation);

        // -999 marks a color that is not set
        int change_color_start1 = array.getColor(R.styleable.BackgroundTextView_changeColorStart1, -999);
        int change_color_end1 = array.getColor(R.styleable.BackgroundTextView_changeColorEnd1, -999);
        int change_color_start2 = array.getColor(R.styleable.BackgroundTextView_changeColorStart2, -999);
        int change_color_end2 = array.getColor(R.styleable.BackgroundTextView_changeColorEnd2, -999);
        int change_color_start3 = array.getColor(R.styleable.BackgroundTextView_changeColorStart3, -999);
        int change_color_end3 = array.getColor(R.styleable.BackgroundTextView_changeColorEnd3, -999);

        // Start colors are gathered in slot order 1, 2, 3 and unset slots are skipped. For
        // example, start1 and start3 set gives a startColors array of length 2 holding start1 then
        // start3. If no slot is set, startColors keeps its default.
        List<Integer> colors = new ArrayList<>();

        if (change_color_start1 != -999) {
            colors.add(change_color_start1);
        }
        if (change_color_start2 != -999) {
            colors.add(change_color_start2);
        }
        if (change_color_start3 != -999) {
            colors.add(change_color_start3);
        }
        if (colors.size() > 0) {
            backgroundView.startColors = new int[colors.size()];
            for (int i = 0; i < colors.size(); i++) {
                int color = colors.get(i);
                backgroundView.startColors[i] = color;
            }

        }

        // The same list is reused for the end colors, so it must be cleared first or the start
        // colors would end up in endColors.
        colors.clear();
        if (change_color_end1 != -999) {
            colors.add(change_color_end1);
        }
        if (change_color_end2 != -999) {
            colors.add(change_color_end2);
        }
        if (change_color_end3 != -999) {
            colors.add(change_color_end3);
        }
        if (colors.size() > 0) {
            backgroundView.endColors = new int[colors.size()];
            for (int i = 0; i < colors.size(); i++) {
                int color = colors.get(i);
                backgroundView.endColors[i] = color;
            }
        }


        // The TypedArray is recycled only after every value has been read, and bind then runs with
        // the fully filled BackgroundView.
        array.recycle();
        backgroundView.bind(this);


        // the default top|start gravity becomes centered
        if (getGravity() == (Gravity.TOP | Gravity.START)) {
            // Only an exact TOP|START match is replaced, so any other gravity given in the layout
            // is kept as it is.
            setGravity(Gravity.CENTER);
        }
    }


    public BackgroundView getBackgroundView() {
        return backgroundView;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The null check covers views created without attributes, whose backgroundView was never
        // made.
        if (backgroundView != null) {
            backgroundView.onSizeChanged(this, w, h);
        }
    }
}
