/*
 * A text view that paints a shadow over its content by stacking rounded rectangles in the shadow
 * colour, each inset a little more than the last. Attributes from XML set the colour, depth, step
 * and corner style. onSizeChanged records the size; onDraw then draws after the text and fills one
 * rectangle per step until the inset reaches shadowSpread, so with a translucent colour the
 * overlap grows denser toward the inside.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.baselib.R;

public class Shadow extends AppCompatTextView {
	public int viewWidth;
	public int viewHeight;
	public int shadowColor = 0x1000000;
	public float shadowSpread = 30f;
	public float shadowStep = 2f;
	public boolean roundedWidth;
	public boolean roundedCircle;
	public RectF rect;
	public Paint shadowPaint;
	public float cornerRadius;

	public Shadow(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public Shadow(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public Shadow(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.n2);
			shadowColor = array.getColor(R.styleable.r2, shadowColor);
			shadowSpread = array.getDimension(R.styleable.t2, shadowSpread);
			shadowStep = array.getDimension(R.styleable.s2, shadowStep);
			roundedWidth = array.getBoolean(R.styleable.q2, roundedWidth);
			roundedCircle = array.getBoolean(R.styleable.p2, roundedCircle);
			cornerRadius = array.getDimension(R.styleable.o2, cornerRadius);
			array.recycle();
		}
		shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true); //消除锯齿
        shadowPaint.setStyle(Paint.Style.FILL);
        // The colour is copied into the paint once here, so later changes to shadowColor do not
        // reach drawing.
        shadowPaint.setColor(shadowColor);
		rect = new RectF();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewHeight <= 0) {
			return;
		}
		int height = viewHeight;
		int width = viewWidth;
		// With height 100, spread 30 and step 2, i runs 100, 98, ... 72: fifteen rectangles inset
		// by 0, 2, ... 28 px.
		for (int i = height; i > height - shadowSpread; i = (int) (i - shadowStep)){
			// Skips steps whose inset would reach the view's height, which happens when the spread
			// is deeper than the view.
			if (i > 0) {
				int radius = height - i;
				rect.left = 0 + radius;
				rect.right = width - radius;
				rect.top = 0 + radius;
				rect.bottom = height - radius;
				float corner;
				// roundedCircle wins over roundedWidth; roundedWidth uses half the rectangle's
				// width as the corner, and otherwise the fixed cornerRadius applies.
				if (roundedCircle) {
					corner = i / 2f;
				} else if (roundedWidth) {
					corner = (width - radius * 2) / 2f;
				} else {
					corner = cornerRadius;
				}
                canvas.drawRoundRect(rect, corner, corner, shadowPaint);
			}
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
	}
}
