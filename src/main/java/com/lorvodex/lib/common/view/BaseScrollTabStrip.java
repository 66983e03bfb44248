package com.lorvodex.lib.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontally scrolling row of tabs (one per title, with an optional subtitle line) with an
 * indicator under the selected tab. Subclasses fill titles/subTitles from what they follow (a
 * ViewPager, a sectioned list), call updateTitles(), move selectedPosition and positionOffset as
 * it scrolls, and select their own page or section in selectTab when a tab is tapped.
 */
public abstract class BaseScrollTabStrip extends HorizontalScrollView {

    protected String[] titles;
    protected String[] subTitles;
    protected int selectedPosition;
    protected float positionOffset;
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
        tabPadding = dp(12);
        TypedValue accent = new TypedValue();
        indicatorPaint.setColor(context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : 0xFF3F51B5);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Rebuilds the tabs from titles (and subTitles where given); no titles leaves the strip empty.
     */
    public void updateTitles() {
        tabContainer.removeAllViews();
        if (titles == null) {
            invalidate();
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            String subTitle = subTitles != null && i < subTitles.length ? subTitles[i] : null;
            tab.setText(subTitle == null ? titles[i] : titles[i] + "\n" + subTitle);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, tabPadding / 2, tabPadding, tabPadding / 2);
            tab.setSelected(i == selectedPosition);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != selectedPosition) {
                        int last = selectedPosition;
                        selectedPosition = position;
                        positionOffset = 0;
                        onPositionChanged(last, position);
                    }
                    selectTab(position);
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        invalidate();
    }

    /**
     * Scrolls so that the tab at position, moved on by offset pixels, stands at the start.
     */
    protected void scrollToTab(int position, int offset) {
        View tab = tabContainer.getChildAt(position);
        if (tab != null) {
            scrollTo(tab.getLeft() + offset, 0);
        }
    }

    /**
     * The selected tab moved from lastPosition to position: the tabs show the new selection.
     */
    protected void onPositionChanged(int lastPosition, int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * A tab was tapped: show its page or section.
     */
    protected abstract void selectTab(int position);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabContainer.getChildAt(selectedPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabContainer.getChildAt(selectedPosition + 1);
        if (next != null && positionOffset > 0) {
            // Between two pages the indicator slides towards the next tab.
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
