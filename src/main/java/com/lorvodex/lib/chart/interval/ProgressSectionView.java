/*
 * Draws one filled, rounded, anti-aliased bar from the left edge across the full view height, with
 * its width taken from the progress value.
 */
package com.lorvodex.lib.chart.interval;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import co.qualano.sprint.utils.DensityUtil;

public class ProgressSectionView extends View {

    int color = Color.BLACK;
    /**
     * Bar length in dp. At 0 the drawn rectangle has no width.
     */
    float progress = 0;
    float radius = 4;
    Context context;
    private Paint paint;

    public ProgressSectionView(Context context) {
        super(context);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public ProgressSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public ProgressSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Invalidates so that the new width is drawn on the next pass.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Does not invalidate, so a new radius shows only at the next redraw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setColor(@ColorRes int resId) {
        color = resId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        // progress is given in dp and converted to pixels for the bar width
        RectF rect = new RectF(0, 0, DensityUtil.dpToPx(getContext(), progress), getHeight());
        // The corner radius is applied in pixels as stored, without the dp conversion used for the
        // width.
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
