/*
 * Superscript span that shrinks text to 0.75 of its size and raises the baseline, applying the
 * same change when measuring and when drawing so that layout matches rendering.
 */
package ui.text.script;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 上标
 */
public class SuperscriptSpan extends MetricAffectingSpan {

    @Override
    public void updateDrawState(TextPaint tp) {
        applySuperscriptStyle(tp);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applySuperscriptStyle(paint);
    }

    private void applySuperscriptStyle(TextPaint paint) {
        paint.setTextSize(paint.getTextSize() * 0.75f);// 字体缩小为原来的0.75倍
        // Ascent is negative, so adding half of it raises the text; it is read after the size
        // change, so the shift scales with the smaller font.
        paint.baselineShift += (int) (paint.ascent() / 2);// 整体上移对应字体的中心点
    }

}
