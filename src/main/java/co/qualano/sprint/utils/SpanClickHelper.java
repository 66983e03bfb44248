/*
 * Replaces every URLSpan in a piece of text with a ClickableSpan that hands the link's URL to a
 * ClickSpanListener instead of opening it. The listener also supplies the link color and underline
 * choice each time the span is drawn. getClickableHtml copies the input text and rewrites each
 * link through setLinkClickable.
 */
package co.qualano.sprint.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class SpanClickHelper {

    /**
     * May be null; then clicks do nothing and links keep the default ClickableSpan look.
     */
    private ClickSpanListener clickSpanListener;
    private Context context;

    public SpanClickHelper(Context context, ClickSpanListener clickSpanListener) {
        this.clickSpanListener = clickSpanListener;
        this.context = context;
    }

    /**
     * Reuses the URLSpan's start, end and flags, so the new span covers exactly the same text and
     * behaves the same way at its edges.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {

                // The URL is read from the captured span at click time.
                String url = urlSpan.getURL();

                if (clickSpanListener != null) {
                    clickSpanListener.onClick(url);
                }

            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                if (clickSpanListener != null) {
                    // getColor's value is resolved as a color resource through the stored context
                    // on every draw.
                    textPaint.setColor(ContextCompat.getColor(context, clickSpanListener.getColor()));
                    textPaint.setUnderlineText(clickSpanListener.drawUnderLine());

                } else {
                    // Falls back to the default ClickableSpan styling of link color and underline.
                    super.updateDrawState(textPaint);
                }
            }
        };
        // The original URLSpan is removed, so only the clickable span stays on the text.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    public CharSequence getClickableHtml(CharSequence html) {
        // Copies the input into a new builder, so the caller's text is not modified.
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(html);
        // getSpans returns a separate array, so removing spans inside the loop does not disturb
        // the iteration.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, html.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }


    /**
     * Implementors supply the link color, the underline choice and the click handler for every
     * rewritten link.
     */
    public interface ClickSpanListener {
        @IdRes
        int getColor();

        boolean drawUnderLine();

        void onClick(String url);
    }


}
