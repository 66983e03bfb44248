/*
 * Draws a gauge made of a 270-degree arc, labelled ticks over a 240-degree sweep, a needle
 * pointing at a value, and the value with its unit text near the bottom. The constructor reads the
 * styled attributes once. onLayout then derives the radius, center and arc bounds from the view
 * size, and updateBounds fits the value text size into the padded area. onDraw paints the scale,
 * the needle and the text in that order from this shared geometry. setCurrentValue clamps a new
 * value and either redraws at once or runs a ValueAnimator that moves only the needle through
 * displayValue; a listener resets displayValue below startValue when the animation ends.
 */
package com.lorvodex.lib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import app.font.RectSizeCalculator;
import app.font.StyleableAttrs;
import co.qualano.sprint.utils.DensityUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class AutoDashboardView extends View {

    // Height of the 270-degree arc divided by its radius.
    private static final float ARC_HEIGHT_RATIO = (float) (1 + Math.cos(Math.PI / 4));

    /**
     * Target value, clamped to startValue..endValue by setCurrentValue; the value text and the
     * text-size fitting both use it, never the animated value.
     */
    private float currentValue;

    /**
     * Value at the start of the 240-degree tick sweep; valueToAngle divides by endValue minus
     * this, so the two ends must differ.
     */
    private float startValue;

    private float endValue;

    // Value shown by the pointer while animating; below startValue when no animation runs.
    private float displayValue;

    /**
     * Number of labelled major ticks; drawScale puts four minor ticks between neighbours, so 5
     * gives 21 ticks in all.
     */
    private int scaleCount;

    /**
     * Animation length in milliseconds; 0 makes setCurrentValue apply values without animating.
     */
    private int animDuration;

    private int pointerColor;

    private int pointerCircleColor;

    private int scaleColor;

    /**
     * Base thickness in pixels (2dp); it sizes the arc stroke and the tick widths, and it is the
     * inset of radius from the view edge.
     */
    private int strokeSize;

    /**
     * Arc radius set in onLayout and already reduced by strokeSize; needle length, tick heights
     * and hub size are fractions of it.
     */
    private float radius;

    private float valueTextSize;

    /**
     * Extra vertical gap added to the height reserved for the value and unit text.
     */
    private float unitPadding;

    private String unitText;

    private DecimalFormat valueFormat;

    private DecimalFormat scaleFormat;

    /**
     * At 0 or below, the scale and needle are skipped; between 0 and 1 it also moves the value
     * text toward the board's vertical center.
     */
    private float boardAlpha = 1;

    private ValueAnimator valueAnimator;

    private Paint valuePaint;

    /**
     * Copy of valuePaint used only by textSizeFitter, so trial sizes during the search never
     * change the paint that draws the text.
     */
    private Paint valueMeasurePaint;

    private Paint unitPaint;

    private Paint scalePaint;

    private Paint centerCirclePaint;

    private PointF center;

    private RectF arcRect;

    private RectF pointerRect;

    /**
     * Scratch rectangle reused for each tick label and then for each tick mark in drawScale.
     */
    private RectF scaleTextRect;

    private RectF valueTextRect;

    /**
     * Padded content area of the view; the value text size is fitted against it.
     */
    private RectF boardRect;

    private Path pointerPath;

    private RectSizeCalculator textSizeFitter;

    /**
     * Lower bound of the text-size search, 30% of the attribute value size, computed once in
     * parseAttributes.
     */
    private float minTextSize;

    /**
     * ValueAnimator calls onAnimationEnd after onAnimationCancel too, so this runs on cancel as
     * well as on finish. Putting displayValue below startValue makes drawPointer fall back to
     * currentValue.
     */
    private AnimatorListenerAdapter animationEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            displayValue = startValue - 1;
        }
    };


    public AutoDashboardView(Context context) {
        this(context, null, 0);
    }

    public AutoDashboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors pass defStyleAttr 0 here; parseAttributes creates all
     * paints, rectangles, formats and the path, so it has to run before any layout or drawing.
     */
    public AutoDashboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the needle outline inside pointerRect from its width w. Straight sides taper from
     * full width at 0.6w above the bottom to 0.4w at 2w below the top. A quadratic curve through
     * the top center forms a rounded tip, and a second curve through the bottom center rounds the
     * tail. reset drops the previous frame's outline first.
     */
    private void buildPointerPath() {
        pointerPath.reset();
        float l1 = pointerRect.width() * 2;
        float l2 = pointerRect.width() * 0.4f;
        float l3 = pointerRect.width() * 0.6f;
        float v = pointerRect.width();

        pointerPath.moveTo(pointerRect.centerX() - v / 2, pointerRect.bottom - l3);
        pointerPath.lineTo(pointerRect.centerX() - l2 / 2, pointerRect.top + l1);

        pointerPath.quadTo(pointerRect.centerX(), pointerRect.top, pointerRect.centerX() + l2 / 2, pointerRect.top + l1);

        pointerPath.lineTo(pointerRect.centerX() + v / 2, pointerRect.bottom - l3);
        pointerPath.quadTo(pointerRect.centerX(), pointerRect.bottom, pointerRect.centerX() - v / 2, pointerRect.bottom - l3);
    }

    // Binary search for a text size that fits into targetRect.
    private int searchTextSize(int low, int high, RectSizeCalculator fitter, RectF targetRect) {
        // Trace with low 4 and high 16, where sizes up to 10 fit with room: mid 10 fits, so low
        // becomes 11; mid 13 is too big, giving high and best 12; mid 11 is too big, giving high
        // and best 10; the loop ends and 10 is returned. A tight fit (0) returns mid at once. If
        // every size fails, best ends as low minus 1.
        int best = low;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low plus high overflows int.
            int mid = (low + high) >>> 1;
            int c = fitter.measure(mid, targetRect);
            if (c < 0) {
                best = low;
                low = mid + 1;
            } else if (c > 0) {
                high = mid - 1;
                best = high;
            } else {
                best = mid;
                break;
            }
        }

        return best;
    }

    /**
     * Maps a value onto the 240-degree sweep. With start 0 and end 200, value 50 gives 50 * 240 /
     * 200 = 60 degrees. drawPointer subtracts 120, so startValue points lower left and endValue
     * points lower right.
     */
    private float valueToAngle(float value) {
        return (value - startValue) * 240 / (endValue - startValue);
    }

    /**
     * Inverse of valueToAngle, used for tick labels: angle 60 with start 0 and end 200 gives 50.
     */
    private float scaleToValue(float angle) {
        return (endValue - startValue) * angle / 240 + startValue;
    }

    /**
     * Sets boardRect to the padded view area, then refits the value text into it, searching from
     * the configured valueTextSize downward. The text setters call this before invalidate so the
     * fitted size follows their change.
     */
    private void updateBounds() {
        int tsize = (int) valueTextSize;
        int rightBoundry = getWidth() - getPaddingRight();
        float bottomBoundry = getHeight() - getPaddingBottom();
        boardRect.set(
                getPaddingLeft(), getPaddingTop(),
                rightBoundry,
                bottomBoundry);
        setTextSize(tsize);
    }

    /**
     * Ticks are placed by rotating the canvas around the center rather than by computing
     * positions. Each tick is drawn as an upright rounded rect just inside the top of the arc, and
     * then the canvas turns by one step.
     */
    private void drawScale(Canvas canvas) {
        if (boardAlpha <= 0) {
            return;
        }

        scalePaint.setStyle(Paint.Style.STROKE);
        scalePaint.setStrokeWidth(strokeSize * 1.6f);

        scalePaint.setColor(scaleColor);
        scalePaint.setAlpha((int) (boardAlpha * 255));

        canvas.drawArc(arcRect, 135, 270, false, scalePaint);

        scalePaint.setStyle(Paint.Style.FILL);
        canvas.save();
        // Turning 120 degrees counter-clockwise from the top puts the first tick where the needle
        // points for startValue.
        canvas.rotate(-120, center.x, center.y);

        float scaleLineLength;
        float padding = strokeSize * 2;
        int divider = 5;
        // With scaleCount 5, 4 * 5 = 20 steps of 12 degrees give 21 ticks, and every fifth one is
        // labelled. With scaleCount 1 the float division by zero gives an infinite step, and the
        // loop draws a single tick.
        int dividedScaleCount = (scaleCount - 1) * divider;
        float scaleAngle = 240f / dividedScaleCount;
        float angle = 0;

        for (int i = 0; i <= dividedScaleCount; i++) {
            float height;
            // A major tick is longer and wider, and its value label sits further toward the
            // center, below the tick.
            if (i % divider == 0) {
                scaleLineLength = strokeSize;
                height = radius * 0.07f;
                float value = scaleToValue(angle);
                String text = scaleFormat.format(value);
                float textWidth = scalePaint.measureText(text);
                float textPadding = height * 2 + padding;
                float textHeight = scalePaint.getTextSize();
                scaleTextRect.set(center.x - textWidth / 2, center.y - radius + textPadding, center.x + textWidth / 2, center.y - radius + textHeight + textPadding);
                canvas.save();
                // By now the canvas has turned by angle minus 120; rotating by 120 minus angle
                // around the label's center keeps the text upright.
                canvas.rotate(120 - angle, scaleTextRect.centerX(), scaleTextRect.centerY());
                canvas.drawText(text, scaleTextRect.left, scaleTextRect.bottom, scalePaint);
                canvas.restore();
            } else {
                scaleLineLength = strokeSize * 0.8f;
                height = radius * 0.05f;
            }

            // The tick starts padding inside the radius; a corner radius of half its width rounds
            // both ends.
            scaleTextRect.set(center.x - scaleLineLength / 2, center.y - radius + padding, center.x + scaleLineLength / 2, center.y - radius + height + padding);
            canvas.drawRoundRect(scaleTextRect, scaleLineLength / 2, scaleLineLength / 2, scalePaint);
            angle += scaleAngle;
            canvas.rotate(scaleAngle, center.x, center.y);
        }
        canvas.restore();
    }

    private void drawPointer(Canvas canvas) {
        if (boardAlpha <= 0) {
            return;
        }
        
        // Drawing into a separate layer confines centerCirclePaint's DST_OUT to the needle and
        // hub. The hole therefore clears only their pixels, and the scale and background show
        // through it after restoreToCount.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), scalePaint); 
        // While an animation runs, displayValue is at least startValue and is used; otherwise it
        // sits below startValue and the needle shows currentValue.
        canvas.rotate(valueToAngle(displayValue >= startValue ? displayValue : currentValue) - 120, center.x, center.y);

        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setColor(pointerColor);
        // The needle is 0.9 radius long and 0.05 radius wide, reaching 0.72 radius above the
        // center and 0.18 below it. The hub circle is 0.09 radius, with a hole three quarters of
        // that.
        float height = radius * 0.45f * 2;
        float width = radius * 0.05f;
        float circleRadius = width * 1.8f;
        pointerRect.left = center.x - width / 2;
        pointerRect.right = center.x + width / 2;
        pointerRect.top = center.y - height * 0.8f;
        pointerRect.bottom = pointerRect.top + height;
        buildPointerPath();
        canvas.drawPath(pointerPath, scalePaint);
        scalePaint.setColor(pointerCircleColor);
        canvas.drawCircle(center.x, center.y, circleRadius, scalePaint);
        canvas.drawCircle(center.x, center.y, circleRadius * 0.75f, centerCirclePaint);
        
        canvas.restoreToCount(save); 
    }

    /**
     * Places the unit under the value inside a box as wide as the wider of the two texts and
     * anchored to the padded bottom. The box height is 60% of the value font spacing, plus the
     * unit font spacing and unitPadding.
     */
    private void drawValueText(Canvas canvas) {
        float unitWidth = unitPaint.measureText(unitText);
        // Formats currentValue, the target, so the number changes at once while the needle is
        // still animating.
        String vt = valueFormat.format(currentValue);
        float valueWidth = valuePaint.measureText(vt);
        float width = Math.max(unitWidth, valueWidth);
        float left = boardRect.centerX() - width / 2;
        float right = boardRect.centerX() + width / 2;
        float bottom = getHeight() - getPaddingBottom();
        float siderPadding = valuePaint.getFontSpacing() * 0.2f;
        float top = bottom - (valuePaint.getFontSpacing() - siderPadding * 2) - unitPaint.getFontSpacing() - unitPadding;
        valueTextRect.set(left, top, right, bottom);
        // Blends the box center with the board center by boardAlpha: at 1 the box stays at the
        // bottom, at 0 it is centered vertically, and at 0.5 it sits halfway.
        float centerY = valueTextRect.centerY() * (boardAlpha) + boardRect.centerY() * (1 - boardAlpha);
        valueTextRect.offset(0, centerY - valueTextRect.centerY());
        
        float unitTextLeft = valueTextRect.centerX() - unitWidth / 2;
        float unitTextY = valueTextRect.bottom - unitPaint.descent();

        canvas.drawText(unitText, unitTextLeft, unitTextY, unitPaint);

        // The baseline is the box top plus the font ascent, raised by siderPadding to absorb the
        // spacing trimmed from the box height.
        canvas.drawText(vt, valueTextRect.centerX() - valueWidth / 2, valueTextRect.top - valuePaint.ascent() - siderPadding, valuePaint);
    }

    private void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        // Forcing '.' as the decimal separator keeps formatted numbers the same in every locale;
        // both formats share this symbols object.
        decimalFormatSymbols.setDecimalSeparator('.');

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.AutoDashboardView, defStyleAttr, 0);
        // Both ends default to 0; unless an attribute or setter changes one, valueToAngle divides
        // by a zero range.
        startValue = ta.getFloat(StyleableAttrs.AutoDashboardView_startValue, 0);
        endValue = ta.getFloat(StyleableAttrs.AutoDashboardView_endValue, 0);

        scaleCount = ta.getInteger(StyleableAttrs.AutoDashboardView_scaleCount, 5);
        animDuration = ta.getInt(StyleableAttrs.AutoDashboardView_animDuration, 0);
        
        pointerColor = ta.getColor(StyleableAttrs.AutoDashboardView_pointerColor, Color.BLACK);
        // The hub takes the needle color when no separate color is given.
        pointerCircleColor = ta.getColor(StyleableAttrs.AutoDashboardView_pointerCircleColor, pointerColor);
        scaleColor = ta.getColor(StyleableAttrs.AutoDashboardView_scaleColor, Color.BLACK);

        String textScaleFormat = ta.getString(StyleableAttrs.AutoDashboardView_textScaleFormat);
        if (TextUtils.isEmpty(textScaleFormat)) {
            // Pattern "0" prints whole numbers, rounded half-even as DecimalFormat does by
            // default, so 3.7 prints as 4.
            textScaleFormat = "0";
        }
        scaleFormat = new DecimalFormat(textScaleFormat);
        scaleFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        String valueFormatStr = ta.getString(StyleableAttrs.AutoDashboardView_textValueFormat);
        if (TextUtils.isEmpty(valueFormatStr)) {
            valueFormatStr = "0";
        }
        valueFormat = new DecimalFormat(valueFormatStr);
        valueFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        int textMarkSize = ta.getDimensionPixelSize(StyleableAttrs.AutoDashboardView_textMarkSize, DensityUtil.dpToPx(context, 10f));
        valueTextSize = ta.getDimensionPixelSize(StyleableAttrs.AutoDashboardView_textValueSize, DensityUtil.dpToPx(context, 16f));

        int textValueColor = ta.getColor(StyleableAttrs.AutoDashboardView_textValueColor, Color.BLACK);

        int unitTextSize = ta.getDimensionPixelSize(StyleableAttrs.AutoDashboardView_textValueUnitSize, DensityUtil.dpToPx(context, 12f));
        int unitTextColor = ta.getColor(StyleableAttrs.AutoDashboardView_textValueUnitColor, Color.BLACK);
        unitText = ta.getString(StyleableAttrs.AutoDashboardView_textValueUnit);
        if (unitText == null) {
            unitText = "";
        }
        unitPadding = ta.getDimensionPixelSize(StyleableAttrs.AutoDashboardView_textUnitPadding, 0);

        // Recycled only after the last attribute read, because the TypedArray must not be used
        // afterwards.
        ta.recycle();

        strokeSize = DensityUtil.dpToPx(context, 2f);

        center = new PointF();
        arcRect = new RectF();
        pointerRect = new RectF();
        scaleTextRect = new RectF();
        valueTextRect = new RectF();
        boardRect = new RectF();

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setTextSize(textMarkSize);
        scalePaint.setDither(true);
        scalePaint.setAlpha((int) (boardAlpha * 255));

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(textValueColor);

        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setTextSize(unitTextSize);
        unitPaint.setColor(unitTextColor);

        centerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerCirclePaint.setColor(Color.BLACK);

        valueMeasurePaint = new Paint(valuePaint);
        // DST_OUT clears destination pixels where the source is opaque, so the hub's inner circle
        // cuts a hole; the black color only supplies full alpha.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        centerCirclePaint.setXfermode(xfermode);

        pointerPath = new Path();

        // A value below startValue marks that no animation is in progress.
        displayValue = startValue - 1;

        minTextSize = valueTextSize * 0.3f;

        // Returns -1 if the value text fits with room to spare, 0 if it fits tightly, 1 if it does not fit.
        textSizeFitter = new RectSizeCalculator() {
            // Reused across calls so the search allocates nothing; its top-left is moved onto the
            // target before each containment test.
            final RectF measureBounds = new RectF();

            @Override
            public int measure(int textSize, RectF targetRectF) {
                valueMeasurePaint.setTextSize(textSize);
                String valueText = valueFormat.format(currentValue);
                measureBounds.bottom = valueMeasurePaint.getTextSize();
                measureBounds.right = valueMeasurePaint.measureText(valueText);
                measureBounds.offsetTo(targetRectF.left, targetRectF.top);
                if (targetRectF.contains(measureBounds)) {
                    // More than one pixel of slack in both directions counts as room to grow; any
                    // other contained box is a tight fit.
                    if (targetRectF.height() - measureBounds.height() > 1 && targetRectF.width() - measureBounds.width() > 1) {
                        return -1;
                    }
                    return 0;
                }
                return 1;
            }
        };
    }

    /**
     * The fraction is scaled by 255 for paint alpha, so 0.5 gives 127. drawScale applies it to the
     * arc, ticks and labels; drawScale and drawPointer skip drawing at 0 or below; drawValueText
     * uses it to place the text.
     */
    public void setBoardAlpha(float alpa) {
        boardAlpha = alpa;
        scalePaint.setAlpha((int) (boardAlpha * 255));
        invalidate();
    }

    public void setCurrentValue(float value) {

        // Clamps to startValue..endValue: with a range of 0..200, 250 becomes 200. An unchanged
        // value returns without redrawing.
        if (value < startValue) {
            value = startValue;
        } else if (value > endValue) {
            value = endValue;
        }

        if (value == currentValue) {
            return;
        }


        if (animDuration > 0) {
            // Cancelling fires animationEndListener, which resets displayValue; the assignment
            // made just before start() sets it again afterwards.
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
                valueAnimator = null;
            }

            // Runs from the previous target currentValue, not from the spot where an interrupted
            // needle was last drawn.
            ValueAnimator va = ValueAnimator.ofFloat(currentValue, value);
            va.setDuration(animDuration);
            va.setInterpolator(new AccelerateDecelerateInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    displayValue = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            va.addListener(animationEndListener);

            valueAnimator = va;
            // Set before currentValue changes, so frames before the first update still show the
            // old position. This branch does not call updateBounds, so the value text keeps its
            // previously fitted size.
            displayValue = currentValue;
            currentValue = value;

            valueAnimator.start();
        } else {
            setCurrentValueInternal(value);
        }
    }

    /**
     * Used when animDuration is 0: the text is refitted for the new number before redrawing, since
     * a longer number may need a smaller size.
     */
    private void setCurrentValueInternal(float value) {
        currentValue = value;
        updateBounds();
        invalidate();
    }

    /**
     * Changes only the range; currentValue is not clamped again and the text is not refitted.
     */
    public void setEndValue(float value) {
        endValue = value;
        invalidate();
    }

    /**
     * Keeps displayValue's meaning relative to the new start. An animation sitting exactly at the
     * old start moves to the new one, and the no-animation marker stays one below. Example: start
     * 10 with marker 9 and new start 0; without the reset, 9 would count as an animated value and
     * hold the needle there.
     */
    public void setStartValue(float value) {
        if (displayValue == startValue) {
            displayValue = value;
        } else if (displayValue < startValue) {
            displayValue = value - 1;
        }
        startValue = value;
        invalidate();
    }

    private void setTextSize(int default_size) {
        int defaultMaxSize = (int) minTextSize;
        // Searches from minTextSize up to the requested size for a size at which the formatted
        // currentValue fits boardRect, and applies that size to valuePaint.
        int size = searchTextSize(defaultMaxSize, default_size, textSizeFitter, boardRect);     
        valuePaint.setTextSize(size);
    }

    public void setTextUnit(String textUnit) {
        this.unitText = textUnit;
        updateBounds();
        invalidate();
    }

    public void setTextUnitPadding(float textUnitPadding) {
        unitPadding = textUnitPadding;
        updateBounds();
        invalidate();
    }

    public void setTextUnitSize(float textUnitSize) {
        unitPaint.setTextSize(textUnitSize);
        updateBounds();
        invalidate();
    }

    public void setTextValueSize(float textValueSize) {
        valueTextSize = textValueSize;
        updateBounds();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        valuePaint.setTypeface(typeface);
        updateBounds();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: the needle is painted over the scale, and the text over both.
        drawScale(canvas);
        drawPointer(canvas);
        drawValueText(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Geometry is recomputed only when the bounds change.
        if (changed) {
            float width = right - left;
            float height = bottom - top;

            // Fits the whole arc into the height. Height 300 gives radius 300 / 1.707 ≈ 175.7, and
            // if the width is at least 351 the circle center sits that far below the top.
            radius = (height / ARC_HEIGHT_RATIO);
            // When the circle is too wide, use half the padded width and center it in the padded
            // height. It then shifts down by (2 - ratio) * radius / 2, because the open bottom of
            // the circle holds no arc. Width 200, height 300, no padding: radius 100, center y 150
            // + 14.6 = 164.6.
            if (radius * 2 > width) {
                radius = width - getPaddingLeft() - getPaddingRight();
                radius = radius / 2;
                center.x = (width + getPaddingLeft() - getPaddingRight()) / 2;
                center.y = (height + getPaddingTop() - getPaddingBottom()) / 2;
                center.y += (2 - ARC_HEIGHT_RATIO) * radius / 2;
            } else {
                center.x = (width + getPaddingLeft() - getPaddingRight()) / 2;
                center.y = radius;
            }
            // Insetting by the stroke keeps the thick arc stroke from being clipped at the edge.
            radius = radius - strokeSize;

            arcRect.set(
                    center.x - radius,
                    center.y - radius,
                    center.x + radius,
                    center.y + radius);
            
            // The board and the text size depend on the new width and height.
            updateBounds();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // The smaller spec size plus horizontal padding is the preferred size used under AT_MOST
        // in both directions.
        int childWidthSize = Math.min(widthSize, heightSize);
        childWidthSize = childWidthSize + paddingLeft + paddingRight;

        int measuredWidth = widthSize;
        int measuredHeight = heightSize;

        // Under EXACTLY, resolveSizeAndState yields the spec size itself.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize + paddingLeft + paddingRight;
            measuredWidth = Math.max(measuredWidth, getSuggestedMinimumWidth());
            measuredWidth = resolveSizeAndState(measuredWidth, widthMeasureSpec, 0);
        } else {
            // AT_MOST takes the preferred size capped by the limit; UNSPECIFIED keeps the spec
            // size as given.
            if (widthMode == MeasureSpec.AT_MOST) {
                measuredWidth = Math.min(childWidthSize, widthSize);
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize + paddingTop + paddingBottom;
            measuredHeight = Math.max(measuredHeight, getSuggestedMinimumHeight());
            measuredHeight = resolveSizeAndState(measuredHeight, heightMeasureSpec, 0);
        } else {
            if (heightMode == MeasureSpec.AT_MOST) {
                // Height uses the same preferred size, which counts only horizontal padding.
                measuredHeight = Math.min(childWidthSize, heightSize);
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
