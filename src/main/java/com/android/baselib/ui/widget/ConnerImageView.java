/*
 * An image view that draws its drawable clipped to a rectangle with rounded corners, with the
 * radius taken from an XML dimension attribute. onSizeChanged allocates a bitmap the size of the
 * view and bounds that cover the whole view. onDraw fills the rounded rectangle, draws the
 * centre-cropped image over it with SRC_IN, and copies the bitmap to the screen.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.baselib.R;

import util.BitmapUtils;

/**
 * <p>  圆角图片 <p/>
 */

public class ConnerImageView extends AppCompatImageView {
    public Paint bitmapPaint;
    public Canvas bitmapCanvas;
    public Bitmap bitmap;
    public float cornerRadius;
    public RectF bounds;

    public ConnerImageView(Context context) {
        this(context,null);
    }

    public ConnerImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ConnerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Reads the corner radius when the view is inflated from XML; with no attributes, or when that
     * attribute is absent, it stays 0 and the corners are square.
     */
    private void init(Context context, AttributeSet attrs){
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.K1);
            cornerRadius = array.getDimension(R.styleable.L1, cornerRadius);
            array.recycle();
        }

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        matrix = new Matrix();
    }

    public int width, height;
    public Matrix matrix;

    public Paint circlePaint;

    @Override
    public void onDraw(Canvas canvas) {
        // bounds, bitmapCanvas and bitmap exist only after onSizeChanged to a non-empty size.
        if (bitmap == null) {
            return;
        }
        // Fills the mask with circlePaint's default opaque colour; its alpha marks where the image
        // may show.
        bitmapCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, circlePaint);
        Drawable drawable = getDrawable();
        if (drawable != null){
            Bitmap src = BitmapUtils.drawableToBitmap(drawable);
            if (src == null){
                return;
            }
            matrix.reset();
            // The larger ratio wins so the image covers the view: a 200 x 200 image in a 100 x 300
            // view gets scale max(0.5, 1.5) = 1.5, grows to 300 x 300, and is shifted by (-100, 0)
            // to stay centred.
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
        // Bounds span the whole view, so the rounded rectangle touches all four edges.
        bounds = new RectF();
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = width;
        bounds.bottom = height;
    }


}
