/*
 * Draws a fixed column of index labels in equal cells and turns a finger on the column into a
 * label. dispatchTouchEvent maps the touch height to a cell, reports each new cell to the listener
 * and shows it in the optional dialog text. onDraw then paints that cell in the highlight colour.
 * choose is the state the two share, and it is -1 while no finger is down.
 */
package com.belnolio.moto.widget.citylist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The index bar beside the city list: "定位" (back to the located city), then A to Z and "#".
 * Touching a letter reports it and shows it in the dialog text until the finger lifts.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index into LETTERS of the cell under the finger, or -1 when no cell is held.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sets the text to 12 sp, scaled by the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        textDialog = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal slice of the height: with a height of 560 px and 28 labels, a
        // cell is 20 px.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3A8DFF") : Color.parseColor("#666666"));
            // The baseline sits half a text size below the cell centre, so the glyph roughly
            // centres in its cell; for i = 1 and a 20 px cell, that is 30 plus half the text size.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Scales the touch height to a cell: y = 30 on a 560 px bar gives 30 / 560 * 28 = 1.5,
        // truncated to 1, which is "A".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting or cancelling clears the choice, so touching the same label again reports it
        // again.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Claims every event, so the bar keeps getting the move and up events of a drag.
        return true;
    }
}
