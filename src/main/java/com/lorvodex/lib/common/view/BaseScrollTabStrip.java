package com.lorvodex.lib.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontally scrolling row of title tabs with an indicator under the selected one. Subclasses
 * fill titles (and optionally subTitles), call updateTitles, and move their content in selectTab.
 */
public abstract class BaseScrollTabStrip extends HorizontalScrollView {

    protected String[] titles;
    protected String[] subTitles;
    protected int selectedPosition = 0;
    protected float positionOffset = 0f;
    protected final LinearLayout tabContainer;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;

    public BaseScrollTabStrip(Context context) {
        this(context, null);
    }

    public BaseScrollTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseScrollTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        tabPadding = dp(16);
        indicatorPaint.setColor(Color.WHITE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Rebuilds one tab per title; a tap on a tab calls selectTab with its position.
     */
    public void updateTitles() {
        tabContainer.removeAllViews();
        if (titles == null) {
            invalidate();
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            String subTitle = subTitles != null && i < subTitles.length ? subTitles[i] : null;
            tab.setText(subTitle == null ? titles[i] : titles[i] + "\n" + subTitle);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setSelected(i == selectedPosition);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int last = selectedPosition;
                    selectedPosition = position;
                    positionOffset = 0f;
                    selectTab(position);
                    onPositionChanged(last, position);
                    scrollToTab(position, 0);
                    invalidate();
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        invalidate();
    }

    /**
     * Scrolls so the tab at position, moved on by offset pixels, sits at the start of the strip.
     */
    protected void scrollToTab(int position, int offset) {
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        scrollTo(tabContainer.getChildAt(position).getLeft() + offset, 0);
    }

    /**
     * Marks the tab at newPosition as the selected one.
     */
    protected void onPositionChanged(int lastPosition, int newPosition) {
        View last = tabContainer.getChildAt(lastPosition);
        if (last != null) {
            last.setSelected(false);
        }
        View current = tabContainer.getChildAt(newPosition);
        if (current != null) {
            current.setSelected(true);
        }
    }

    protected abstract void selectTab(int position);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabContainer.getChildAt(selectedPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabContainer.getChildAt(selectedPosition + 1);
        if (positionOffset > 0f && next != null) {
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
