/*
 * A horizontal range slider with two round thumbs that mark a start and an end value between 0 and
 * maxValue. onDraw turns both values into x positions on a track inset by padding plus three thumb
 * radii on each side. onTouchEvent turns the touch x back into a value with xToValue, so both must
 * keep the same inset. The first touch picks the nearer thumb and keeps that choice in activeThumb
 * until the finger lifts, while an ObjectAnimator drives setFactor to grow a translucent halo
 * around that thumb.
 */
package com.lorvodex.lib.common.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import co.qualano.sprint.utils.DensityUtil;

import com.lorvodex.lib.common.Styleable;

public class BothSeekBar extends View {

	private Paint linePaint, thumbPaint;
	private int centerY;
	private int padding          = 2;// dp
	private int thumbRadius      = 5;// dp
	private int lineHeight       = 3;// dp
	/**
	 * Which thumb is being dragged: negative for the start thumb, positive for the end thumb, zero
	 * when none; only the sign is read.
	 */
	private int activeThumb;
	/**
	 * Halo size from 0 to 1, set by the animator through setFactor; it rests at 0.2 between
	 * touches.
	 */
	private float factor;

	private int startValue; //起始滑块的值
	private int endValue;   //终止滑块的值
	private int maxValue;   //值范围上限

	// 整个view的各个颜色定义，从类型上分为:滑块颜色、滑动条背景颜色、滑动条前景颜色、滑块背景颜色
	private int thumbColor    = 0xFF0091EA;
	private int progressColor = 0xFF00B0FF;
	private int lineColor     = 0x33424242;
	private int haloColor     = 0x1A000000;

	public interface OnProgressChangedListener {
	}

	public BothSeekBar(Context context) {
		this(context, null);
	}

	public BothSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BothSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle, 0);
	}

	@Override
	protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			centerY = (bottom - top) / 2;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final int W = getWidth();
		int start = padding + (thumbRadius * 3);
		int end = W - padding - (thumbRadius * 3);
		linePaint.setStrokeWidth(lineHeight / 2);
		linePaint.setColor(lineColor);
		canvas.drawLine(start, centerY, end, centerY, linePaint);

		// Value to x: with W = 300 and start = 34 px the track is 232 px, so value 50 of 100 lands
		// at 232 * 50 / 100 + 34 = 150; multiplying before dividing keeps integer precision.
		int startXpos = (W - 2 * start) * startValue / maxValue + start;
		if (startXpos < start) {
			startXpos = start;
		}
		int endXpos = (W - 2 * start) * endValue / maxValue + start;
		if (endXpos > end) {
			endXpos = end;
		}
		if (startXpos < endXpos) {
			linePaint.setStrokeWidth(lineHeight);
			linePaint.setColor(progressColor);
			canvas.drawLine(startXpos, centerY, endXpos, centerY, linePaint);
		}

		thumbPaint.setColor(thumbColor);
		canvas.drawCircle(startXpos, centerY,
				activeThumb < 0 ? thumbRadius * 1.6f : thumbRadius, thumbPaint);
		canvas.drawCircle(endXpos, centerY,
				activeThumb > 0 ? thumbRadius * 1.6f : thumbRadius, thumbPaint);

		// After a touch ends factor stays at 0.2 but activeThumb is 0, so no halo is drawn.
		if (factor > 0) {
			thumbPaint.setColor(haloColor);
			float r = thumbRadius * 3 * factor;
			if (activeThumb < 0) {
				canvas.drawCircle(startXpos, centerY, r, thumbPaint);
			}
			else if (activeThumb > 0) {
				canvas.drawCircle(endXpos, centerY, r, thumbPaint);
			}
		}

		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		if (modeHeight == MeasureSpec.AT_MOST) {
			// Under an AT_MOST height, wrap_content for instance, the height is six thumb radii
			// (the full halo diameter) or the line height if larger, plus both paddings and 10 px.
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), padding * 2
					+ Math.max(thumbRadius * 6, lineHeight) + 10);
		}
		else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE: {
				float touchX = event.getX();
				int active = activeThumb;
				int curValue = xToValue(touchX);
				if (active > 0) {
					// A dragged thumb cannot pass the other: the end value falls back to
					// startValue + 1 and the start value to endValue - 1, though an equal value is
					// kept.
					endValue = curValue < startValue ? startValue + 1 : curValue;
				}
				else if (active < 0) {
					startValue = curValue > endValue ? endValue - 1 : curValue;
				}
				else {
					// Pick the thumb nearest to the touch point
					int diff = Math.abs(curValue - startValue)
							 - Math.abs(curValue - endValue);
					// diff is negative when the start thumb is nearer; on a tie it is 0, the end
					// thumb moves but activeThumb stays 0, so the next move chooses again.
					activeThumb = diff;
					if (diff < 0) {
						startValue = curValue;
						startValue = curValue > endValue ? endValue - 1 : curValue;
					}
					else {
						endValue = curValue;
						endValue = curValue < startValue ? startValue + 1 : curValue;
					}

					// Grows the halo from its current size to full over 400 ms; the animator
					// reaches setFactor through the property name.
					ObjectAnimator animator = ObjectAnimator
							.ofFloat(this, "factor", factor, 1);
					animator.setDuration(400);
					animator.setInterpolator(new AccelerateDecelerateInterpolator());
					animator.start();
				}

				invalidate();
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				activeThumb = 0;
				factor = .2f;
				invalidate();
				break;
			}
		}
		return true;
	}

	public int getEnd() {
		return endValue;
	}

	public OnProgressChangedListener getOnProgressChangedListener() {
		return null;
	}

	public int getStart() {
		return startValue;
	}

	private void init(Context context, AttributeSet attrs, int defStyle, int style) {
		// The dp defaults become pixels before the attributes are read, and a bsb_line_height
		// attribute then replaces the converted line height.
		padding = DensityUtil.dpToPx(context, padding);
		thumbRadius = DensityUtil.dpToPx(context, thumbRadius);
		lineHeight = DensityUtil.dpToPx(context, lineHeight);
		factor = .2f;

		TypedArray a = context
				.obtainStyledAttributes(attrs, Styleable.BothSeekBar, defStyle, style);
		maxValue = a.getInt(Styleable.BothSeekBar_bsb_max, 100);
		startValue = a.getInt(Styleable.BothSeekBar_bsb_start, 0);
		endValue = a.getInt(Styleable.BothSeekBar_bsb_end, maxValue / 2);
		lineHeight = a.getDimensionPixelSize(Styleable.BothSeekBar_bsb_line_height, lineHeight);
		a.recycle();

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thumbPaint.setColor(thumbColor);
		thumbPaint.setStyle(Paint.Style.FILL);
	}

	public void setEnd(int end) {
		// Clamped to maxValue, then kept at or above startValue; postInvalidate allows calls from
		// any thread.
		endValue = end > maxValue ? maxValue : end;
		endValue = endValue < startValue ? startValue + 1 : endValue;
		postInvalidate();
	}

	@SuppressWarnings("unused")
	public void setFactor(float factor) {
		factor = factor < 0 ? 0 : factor;
		factor = factor > 1 ? 1 : factor;
		this.factor = factor;
		invalidate();
	}

	public void setOnProgressChangedListener(OnProgressChangedListener listener) {
	}

	public void setStart(int start) {
		startValue = start < 0 ? 0 : start;
		startValue = startValue > endValue ? endValue - 1 : startValue;
		postInvalidate();
	}

	private int xToValue(float xPos) {
		int unit = padding + thumbRadius * 3;
		if (xPos < unit) {
			return 0;
		}

		int w = getWidth();
		if (xPos > w - unit) {
			return maxValue;
		}

		// Inverse of the drawing map, rounded to nearest: with unit = 34 and width 300, x = 150
		// gives 100 * 116 / 232 + 0.5 = 50.5, truncated to 50; touches inside the insets snap to 0
		// or maxValue.
		return (int) (maxValue * (xPos - unit) / (w - unit * 2) + .5f);
	}

}
