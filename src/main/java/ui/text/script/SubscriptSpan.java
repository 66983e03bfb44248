/*
 * Subscript span that shrinks text to 0.75 of its size and lowers the baseline, applying the same
 * change when measuring and when drawing so that layout matches rendering.
 */
package ui.text.script;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 下标
 */
public class SubscriptSpan extends MetricAffectingSpan {

    @Override
    public void updateDrawState(TextPaint tp) {
        applySubscriptStyle(tp);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applySubscriptStyle(paint);
    }

    private void applySubscriptStyle(TextPaint paint) {
        paint.setTextSize(paint.getTextSize() * 0.75f);// 字体缩小为原来的0.75倍
        // Ascent is negative, so subtracting half of it lowers the text.
        paint.baselineShift -= (int) (paint.ascent() / 2);// 整体下移对应字体的中心点
    }

}
