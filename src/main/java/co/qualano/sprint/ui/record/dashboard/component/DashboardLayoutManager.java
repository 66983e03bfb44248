/*
 * Lays out dashboard item views in rows whose layout weights add up to 6, each weight unit taking
 * a sixth of the usable width. onLayoutChildren makes two passes over the items: the first
 * measures each row, sums the heights of rows without auto-height views and shares the remaining
 * height evenly among rows that have one; the second places the rows from the top padding down and
 * records each as a LineInfo. animateItem blends a view between its original rect and a slot in a
 * three-column strip, and getViewByIndex finds a placed view through the recorded rows.
 */
package co.qualano.sprint.ui.record.dashboard.component;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import co.qualano.sprint.App;
import co.qualano.sprint.utils.DensityUtil;
import co.qualano.sprint.utils.ui.ViewerUtils;
import co.qualano.sprint.widget.record.sport.AbsSportItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DashboardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Set to 12dp in the constructor; animateItem raises every target centre by this amount.
     */
    private int topMargin;
    /**
     * Rebuilt on each full layout pass, one entry per row in top-to-bottom order.
     */
    private LinkedList<LineInfo> lineInfos;
    private RecyclerView mRecyclerView;
    /**
     * Height given to each row that contains an auto-height view; 0 when the first pass finds no
     * such row.
     */
    private int autoLineHeight = 0;
    private int linesSum;
    private boolean animEnable = true;

    private boolean isSliding;

    public DashboardLayoutManager(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;

        topMargin = DensityUtil.dpToPx(App.get(), 12.0F);
    }

    public void destroy() {
        mRecyclerView = null;
    }

    void enableAnimation(boolean enable) {
        this.animEnable = enable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A pre-layout pass, or any pass while isSliding is set, leaves the current children where
        // they are.
        if (isSliding || state.isPreLayout()) return;

        //移除之前全部搜集的视图
        detachAndScrapAttachedViews(recycler);

        int itemCount = state.getItemCount();
        List<AbsSportItemView> lineViews = new ArrayList<>(itemCount);
        //第一步检查自动行高
        int autoLineSum = 0, pxLineHeight = 0;
        //非自动行高的行的高度总和
        int fixedHeightSum = 0;

        boolean hasAutoItem = false;

        int weightSum = 0;
        int lineSum = 0;
        for (int i = 0; i < itemCount; i++) {
            AbsSportItemView lineItemView;

            View view = recycler.getViewForPosition(i);
            // Every item view must be an AbsSportItemView; any other type aborts the layout with
            // IllegalArgumentException.
            if (!(view instanceof AbsSportItemView)) {
                throw new IllegalArgumentException("Dashboard data item view type[" + view.getClass()
                        + "] is illegal, must be instance of AbsSportItem");
            }
            lineItemView = (AbsSportItemView) view;

            if (lineItemView.isAutoHeight()) {
                hasAutoItem = true;
            } else {
                // Non-auto items are reset through restoreOriginalHeight before measureLinesHeight
                // measures them, so the row height comes from that reset state.
                lineItemView.restoreOriginalHeight();
            }

            int weight = lineItemView.getLayoutWeight();
            weightSum += weight;
            // Only items that keep the running weight at or below 6 are collected; with weights 3,
            // 2, 2 the sums run 3, 5, 7, so the row closes holding the first two.
            if (weightSum <= 6) {
                lineViews.add(lineItemView);
            }

            //一行的总权重是6,达到6则换行
            if (weightSum >= 6) {
                //测量并收集一行的高度
                pxLineHeight = measureLinesHeight(lineViews);
                lineViews.clear();
                weightSum = 0;
                lineSum++;
                // A row counts as auto if any item seen since the last break is auto-height; its
                // measured height then stays out of fixedHeightSum because it will be stretched
                // instead.
                if (hasAutoItem) {
                    //表示这一行有可以拉伸的行高
                    autoLineSum++;
                    hasAutoItem = false;
                } else {
                    fixedHeightSum += pxLineHeight;
                }
            }
        }
        //只有有了自动行高才需要计算高度
        int surplusHeight = getHeight() - getPaddingTop() - getPaddingBottom() - fixedHeightSum;
        // Example: 1000px of height with no padding, fixed rows totalling 400px and two auto rows
        // give round(600 / 2) = 300px per auto row.
        this.autoLineHeight = autoLineSum > 0 ? Math.round(surplusHeight * 1.0f / autoLineSum) : 0;
        this.linesSum = lineSum;

        int offsetY = getPaddingTop();

        lineViews.clear();
        //第二步获取所有view进行布局测量
        int totalWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        weightSum = 0;
        pxLineHeight = 0;
        lineInfos = new LinkedList<>();
        for (int i = 0; i < itemCount; i++) {
            // The cast relies on the first pass having already rejected other view types.
            AbsSportItemView lineItemView = (AbsSportItemView) recycler.getViewForPosition(i);

            weightSum += lineItemView.getLayoutWeight();

            if (weightSum <= 6) {
                lineViews.add(lineItemView);
            }

            //一行的总权重是6,达到6则换行
            if (weightSum >= 6) {

                pxLineHeight = layoutLines(totalWidth, offsetY, lineViews);
                // LineInfo copies the views into its own list of weak references, so clearing
                // lineViews right after leaves the recorded row intact.
                lineInfos.add(new LineInfo(pxLineHeight, offsetY, lineViews));

                offsetY += pxLineHeight;
                lineViews.clear();
                weightSum = 0;
            }
        }
    }

    /**
     * 按当前动画进度在原始位置与三列目标位置之间插值布局view
     */
    private void animateItem(AbsSportItemView view, float factor, float totalWidth, float targetHeight, int column, boolean updateParams) {
        // Factor 1 reproduces the view's original rect and factor 0 gives the target slot; values
        // between interpolate centre and size linearly.
        Rect originalRect = view.getOriginalRect();
        // Each slot is a third of totalWidth wide and column picks which third, counting from the
        // left padding.
        float targetWidth = totalWidth / 3.0F;
        float originalCenterX = (originalRect.left + originalRect.right) / 2;
        float targetCenterX = getPaddingLeft() + column * targetWidth + targetWidth / 2.0F;
        // Example: original centre 300, target centre 100 and factor 0.5 give (300 - 100) × 0.5 +
        // 100 = 200.
        float centerX = (originalCenterX - targetCenterX) * factor + targetCenterX;
        float originalCenterY = (originalRect.top + originalRect.bottom) / 2;
        // All slots share one vertical centre: half of targetHeight below the top padding, raised
        // by topMargin.
        float targetCenterY = getPaddingTop() + targetHeight / 2.0F - topMargin;
        float centerY = (originalCenterY - targetCenterY) * factor + targetCenterY;
        float originalWidth = originalRect.width();
        float originalHeight = originalRect.height();
        int width = Math.round((originalWidth - targetWidth) * factor + targetWidth);
        int height = Math.round((originalHeight - targetHeight) * factor + targetHeight);
        // The new size is written into the existing params even when updateParams is false; only
        // setLayoutParams is skipped then, and also while the view is mid-layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        if (updateParams && !ViewerUtils.isInLayout(view)) {
            view.setLayoutParams(params);
        }
        view.setAnimateFactor(factor);
        // width / 2 is integer division before widening, so a width of 101 gives a half of 50.
        float halfWidth = width / 2;
        int left = Math.round(centerX - halfWidth);
        int right = Math.round(centerX + halfWidth);
        float halfHeight = height / 2;
        int top = Math.round(centerY - halfHeight);
        int bottom = Math.round(centerY + halfHeight);
        measureChildWithMargins(view, left, top);
        layoutDecoratedWithMargins(view, left, top, right, bottom);
    }

    /**
     * 布局一行view，并把位置信息记录到view中，返回行高
     */
    private int layoutLines(int totalWidth, int offsetY, List<AbsSportItemView> lineViews) {
        //计算横向上的初始点
        float offsetX = getPaddingLeft();
        // pxHeight is overwritten by each view in turn, so the returned row height is that of the
        // row's last view.
        int lineColumnWidth, pxHeight = 0;
        for (int i = 0; i < lineViews.size(); i++) {
            AbsSportItemView view = lineViews.get(i);

            addView(view);

            // Example: 1080px of width and weight 2 give a 360px column.
            float columnWidth = totalWidth * 1.0f * view.getLayoutWeight() / 6;
            int left, top, right, bottom;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (view.isAutoHeight()) {
                // Both edges are rounded from the running float offset, so each left edge equals
                // the previous view's right edge and rounding leaves no gap between columns.
                left = Math.round(offsetX);
                right = Math.round(offsetX + columnWidth);
                top = offsetY;
                bottom = top + autoLineHeight;

                params.height = autoLineHeight - 0;
                params.width = right - left;

                if (!ViewerUtils.isInLayout(view)) {
                    view.setLayoutParams(params);
                }
                measureChildWithMargins(view, left, top);
                ///根据测量后的View的实际宽高 进行布局
                layoutDecoratedWithMargins(view, left, top, right, bottom);
                view.setupOriginalRect(left, top, right, bottom);
                pxHeight = autoLineHeight;

                offsetX = offsetX + columnWidth;
                if (offsetX > totalWidth) {
                    offsetX = totalWidth;
                }
            } else {
                left = Math.round(offsetX);
                right = Math.round(offsetX + columnWidth);
                //通过layoutParams重设宽度
                params.width = right - left;
                if (!ViewerUtils.isInLayout(view)) {
                    view.setLayoutParams(params);
                }
                measureChildWithMargins(view, left, offsetY);

                // Non-auto views keep the height they report after being measured at the column
                // width just set.
                lineColumnWidth = view.getMeasuredHeight();

                top = offsetY;
                bottom = top + lineColumnWidth;

                pxHeight = lineColumnWidth;
                layoutDecoratedWithMargins(view, left, top, right, bottom);
                view.setupOriginalRect(left, top, right, bottom);

                offsetX += columnWidth;
                if (offsetX > totalWidth) {
                    offsetX = totalWidth;
                }
            }

        }
        return pxHeight;
    }

    /**
     * 测量所有行的高度 跟随最高的一个
     */
    private int measureLinesHeight(List<AbsSportItemView> lineViews) {
        // Measures each view with no space used and keeps the largest measured height; an empty
        // list yields 0.
        int pxHeight = 0;
        for (int i = 0; i < lineViews.size(); i++) {
            AbsSportItemView view = lineViews.get(i);

            //计算itemView控件指定宽高所占的范围
            measureChild(view, 0, 0);
            //获取测量后的高度
            int lineColumnWidth = view.getMeasuredHeight();
            if (pxHeight < lineColumnWidth) {
                pxHeight = lineColumnWidth;
            }
        }
        return pxHeight;
    }

    /**
     * Computes 20dp only on the first call; the initial -1 marks the value as not yet set.
     */
    private void ensureHeightPadding() {
        if (minHeightPadding < 0)
            minHeightPadding = DensityUtil.dp2px(20);
    }

    private int minHeightPadding = -1;

    /**
     * Maps a flat index onto the recorded rows by subtracting each row's size in turn; with rows
     * of 3 and 2 views, index 4 lands on position 1 of the second row. Returns null when no rows
     * are recorded, the index is past the last row, or the view has been collected.
     */
    private AbsSportItemView getViewByIndex(int index) {
        if (lineInfos == null || lineInfos.isEmpty()) return null;
        AbsSportItemView view = null;
        int offLine = 0;
        for (int i = 0; i < lineInfos.size(); i++) {
            LineInfo lineInfo = lineInfos.get(i);
            if (lineInfo.lineSize() + offLine > index) {
                return lineInfo.lineViewsRef.get(index - offLine).get();
            }

            offLine += lineInfo.lineSize();
        }
        return view;
    }

    /**
     * One laid-out row: its height, its top offset and weak references to its views in
     * left-to-right order, so the record does not keep the views reachable.
     */
    private class LineInfo {
        private int lineHeight;
        private int top;

        private ArrayList<WeakReference<AbsSportItemView>> lineViewsRef;

        private LineInfo(int lineHeight, int top, List<AbsSportItemView> lineViews) {
            this.lineHeight = lineHeight;
            this.top = top;
            this.lineViewsRef = new ArrayList<>(lineViews.size());
            for (AbsSportItemView view : lineViews) {
                lineViewsRef.add(new WeakReference<>(view));
            }
        }

        private int lineSize() {
            return lineViewsRef == null ? 0 : lineViewsRef.size();
        }
    }

}
