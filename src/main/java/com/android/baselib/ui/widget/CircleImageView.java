/*
 * An image view that draws its drawable clipped to a circle. onSizeChanged allocates an offscreen
 * bitmap the size of the view. onDraw paints an opaque circle into it, then draws the drawable's
 * bitmap with SRC_IN so only the pixels over the circle remain, and finally copies the result to
 * the screen canvas.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import util.BitmapUtils;

public class CircleImageView extends AppCompatImageView {
    public Paint bitmapPaint;
    public Canvas bitmapCanvas;
    public Bitmap bitmap;
    public int width, height;

    public CircleImageView(Context context) {
        this(context,null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public Matrix matrix;

    public Paint circlePaint;

    public final void initPaints() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps source pixels only where the destination already has alpha, which is inside
        // the circle drawn first.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        matrix = new Matrix();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }

        // Radius is half the shorter side, so a 200 x 100 view gets a circle of radius 50 centred
        // at (100, 50).
        int radius = Math.min(width, height) / 2;
        bitmapCanvas.drawCircle(width / 2f, height / 2f, radius, circlePaint);
        Drawable drawable = getDrawable();
        if (drawable != null){
            Bitmap src = BitmapUtils.drawableToBitmap(drawable);
            if (src == null){
                return;
            }
            matrix.reset();
            // Centre-crop scaling: the larger ratio makes the image cover the view. A 50 x 50
            // image in a 200 x 100 view gets scale max(4, 2) = 4, becomes 200 x 200, and is
            // shifted by (0, -50) to stay centred.
            float scale = Math.max(width * 1f / src.getWidth(), height * 1f / src.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate(width / 2f - scale * src.getWidth() / 2f, height / 2f - scale * src.getHeight() / 2f);
            bitmapCanvas.drawBitmap(src, matrix, bitmapPaint);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // createBitmap fails for a zero width or height, so no offscreen bitmap is kept for an
        // empty size.
        if (w <= 0 || h <= 0) {
            bitmap = null;
            bitmapCanvas = null;
            return;
        }
        bitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
    }
}
