/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * A pie (or ring) chart: one slice a value, in the colors of its data set; a tap selects the slice under it,
 * which is drawn standing out, and dragging around the center turns the pie.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private float mRotationAngle = 270f;
    private final RectF mCircleBox = new RectF();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private float mLastTouchAngle;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHolePaint.setColor(Color.WHITE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(Utils.convertDpToPixel(12f));
        // Only a drag turns the pie here, and the turn stops when the finger lifts; the library by
        // default keeps a flung pie spinning and slowing down (drag deceleration).
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mLastTouchAngle = angleFor(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mHighLightPerTapEnabled) {
                    selectAt(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mRotationEnabled) {
                    float angle = angleFor(e2.getX(), e2.getY());
                    mRotationAngle = (mRotationAngle + angle - mLastTouchAngle + 360f) % 360f;
                    mLastTouchAngle = angle;
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    @Override
    protected void calculateOffsets() {
        float diameter = Math.min(getWidth(), getHeight()) - Utils.convertDpToPixel(16f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mCircleBox.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
    }

    private float angleFor(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - mCircleBox.centerY(), x - mCircleBox.centerX()));
        return (float) ((angle + 360) % 360);
    }

    /** The index of the slice at the touch, or -1 outside the ring. */
    private int sliceAt(float x, float y) {
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = mCircleBox.width() / 2f;
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) {
            return -1;
        }
        float angle = (angleFor(x, y) - mRotationAngle + 720f) % 360f;
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0 ? 0 : set.getEntryForIndex(i).getY() / sum * 360f;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    private void selectAt(float x, float y) {
        int index = sliceAt(x, y);
        if (index < 0) {
            highlightFromTouch(null, null);
            return;
        }
        PieEntry entry = mData.getDataSet().getEntryForIndex(index);
        highlightFromTouch(new Highlight(index, entry.getY(), 0), entry);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) {
            return;
        }
        calculateOffsets();
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float radius = mCircleBox.width() / 2f;
        float shift = Utils.convertDpToPixel(6f);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = (sum == 0 ? 0 : entry.getY() / sum * 360f) * phaseX;
            if (sweep <= 0) {
                continue;
            }
            RectF box = new RectF(mCircleBox);
            // A selected slice is moved outwards by a fixed 6dp here; the library instead draws it
            // with a larger radius, grown by the data set's selection shift.
            if (isHighlighted(i)) {
                double middle = Math.toRadians(angle + sweep / 2f);
                box.offset((float) (Math.cos(middle) * shift), (float) (Math.sin(middle) * shift));
            }
            float inset = radius * (1f - phaseY);
            box.inset(inset, inset);
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, mSlicePaint);
            if (mDrawEntryLabels || set.isDrawValuesEnabled()) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float labelRadius = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.7f;
                float lx = mCircleBox.centerX() + (float) Math.cos(middle) * labelRadius;
                float ly = mCircleBox.centerY() + (float) Math.sin(middle) * labelRadius;
                // Entry labels share the value text color here; the library draws them with a
                // separate entry-label paint, white by default.
                mLabelPaint.setColor(set.getValueTextColor());
                if (set.isDrawValuesEnabled()) {
                    float value = mUsePercentValues && sum != 0 ? entry.getY() / sum * 100f : entry.getY();
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(value, entry, 0, mViewPortHandler)
                            : (mUsePercentValues ? String.format(java.util.Locale.US, "%.1f %%", value) : String.valueOf(value));
                    canvas.drawText(text, lx, ly, mLabelPaint);
                    ly += mLabelPaint.getTextSize();
                }
                if (mDrawEntryLabels && entry.getLabel() != null) {
                    canvas.drawText(entry.getLabel(), lx, ly, mLabelPaint);
                }
            }
            angle += sweep;
        }
        // Only the solid hole is drawn; the library by default also draws a translucent circle at
        // 55 percent of the radius around it.
        if (mDrawHole) {
            canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mLabelPaint.setColor(Color.BLACK);
            canvas.drawText(mCenterText.toString(), mCircleBox.centerX(), mCircleBox.centerY(), mLabelPaint);
        }
        drawDescription(canvas);
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }
}
