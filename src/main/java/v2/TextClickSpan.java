/*
 * Subclasses implement onSpanClick. updateDrawState does not call ClickableSpan's own styling,
 * which would apply the link colour, and only clears the underline.
 */
package v2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable stretch of text that keeps the text's own look (no underline, colour left to other
 * spans) and hands the click to onSpanClick.
 */
public abstract class TextClickSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
        onSpanClick(widget);
    }

    public abstract void onSpanClick(View widget);

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
