/*
 * Keeps a copy of the current section's header drawn over the top of a vertical list, and pushes
 * it upward as the next section's header arrives. The scroll listener and the adapter observer
 * both look up the section of the first visible item and fetch its header through
 * obtainHeaderView, which lays it out with layoutHeaderView when needed. Each stores the header
 * with an offset that dispatchDraw applies when painting it over the children. The layout manager
 * must be a LinearLayoutManager and the adapter a SectionHeaderAdapter, as both are cast without
 * checks.
 */
package com.lorvodex.lib.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PinnedHeaderRecyclerView extends RecyclerView {

    /**
     * getItemCount and registerAdapterDataObserver match RecyclerView.Adapter's own methods, so an
     * adapter subclass meets them as is; the header view type decides whether an old header view
     * is offered back for reuse.
     */
    public interface SectionHeaderAdapter {

        int getSectionCount();

        int getItemCount();

        boolean isSectionHeaderPosition(int position);

        int getSectionHeaderViewType(int sectionIndex);

        View getSectionHeaderView(ViewGroup parent, View convertView, int sectionIndex, int viewType);


        int getSectionForPosition(int position);

        void registerAdapterDataObserver(AdapterDataObserver observer);
    }

    private SectionHeaderAdapter sectionAdapter;


    /**
     * Header drawn by dispatchDraw; null means nothing is pinned.
     */
    private View pinnedHeaderView;
    /**
     * Section the header was last laid out for; a change forces a new layout.
     */
    private int pinnedSection;
    /**
     * Vertical shift applied when drawing the header; zero keeps it at the top edge.
     */
    private float pinnedHeaderOffset;

    private int pinnedSectionType = 0;
    private boolean pinnable = true;

    /**
     * Modes from the last onMeasure; layoutHeaderView pairs widthMode with this view's measured
     * width.
     */
    private int heightMode;
    private int widthMode;

    /**
     * Section count when the header was last obtained; a different count forces a new layout.
     */
    private int sectionCount;

    public PinnedHeaderRecyclerView(Context context) {
        super(context);
        pinnedSection = 0;
        addOnScrollListener(scrollListener);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pinnedSection = 0;
        addOnScrollListener(scrollListener);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pinnedSection = 0;
        addOnScrollListener(scrollListener);
    }

    // Draws the pinned section header on top of the list content.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the header covers them. The shift and clip show only the
        // header's own height, so a header shifted by -15 shows only its lower part;
        // restoreToCount undoes both.
        super.dispatchDraw(canvas);
        if(sectionAdapter != null && pinnable && pinnedHeaderView != null) {
            int saveCount = canvas.save();
            canvas.translate(0, pinnedHeaderOffset);
            canvas.clipRect(0, 0, getWidth(), pinnedHeaderView.getMeasuredHeight());
            pinnedHeaderView.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        widthMode = MeasureSpec.getMode(widthSpec);
        heightMode = MeasureSpec.getMode(heightSpec);
    }

    private OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int visibleItemCount = lastVisibleItem - firstVisibleItem + 1;

            // Here the header is dropped and visible children are made visible again, because the
            // other branch may have hidden some.
            if (sectionAdapter == null || (sectionAdapter.getItemCount() == 0 || !pinnable || firstVisibleItem < 0)) {
                pinnedHeaderView = null;
                pinnedHeaderOffset = 0;

                for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
                    View child = PinnedHeaderRecyclerView.this.getChildAt(i - firstVisibleItem);
                    if (child != null) {
                        child.setVisibility(VISIBLE);
                    }
                }
            } else {
                int sectionPosition = sectionAdapter.getSectionForPosition(firstVisibleItem);
                int viewType = sectionAdapter.getSectionHeaderViewType(sectionPosition);
                pinnedHeaderView = obtainHeaderView(sectionPosition, viewType, pinnedSectionType == viewType ? pinnedHeaderView : null);
                pinnedSectionType = viewType;
                pinnedHeaderOffset = 0;
                // Positions become child indices by subtracting firstVisibleItem. A header whose
                // top lies in (0, pinned height] pushes the pinned one up by its top minus its
                // height: with both 40 pixels tall and a top of 25, the offset is -15, so the
                // pinned header ends where the next one begins. A header at or above the top edge
                // is hidden, as the pinned copy covers it.
                for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
                    if (sectionAdapter.isSectionHeaderPosition(i)) {
                        View nextSectionHeaderView = PinnedHeaderRecyclerView.this.getChildAt(i - firstVisibleItem);
                        float nextSectionHeaderViewOffset = nextSectionHeaderView.getTop();
                        float pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();
                        nextSectionHeaderView.setVisibility(VISIBLE);
                        if (pinnedHeaderHeight >= nextSectionHeaderViewOffset && nextSectionHeaderViewOffset > 0) {
                            pinnedHeaderOffset = nextSectionHeaderViewOffset - nextSectionHeaderView.getHeight();
                        } else {
                            if (nextSectionHeaderViewOffset <= 0) {
                                nextSectionHeaderView.setVisibility(INVISIBLE);
                            }
                        }
                    }
                }
                // postInvalidate makes dispatchDraw run again with the new header and offset.
                PinnedHeaderRecyclerView.this.postInvalidate();
            }
        }
    };

    // Re-measures the header only when the section, the convert view or the section count changed.
    private View obtainHeaderView(int position, int viewType, View convertView) {
        View view;
        int count = sectionAdapter.getSectionCount();
        boolean shouldLayout = position != pinnedSection || convertView == null || count != sectionCount;
        // The adapter always fills in convertView, but pinnedSection moves only when a layout
        // runs; sectionCount is updated either way.
        sectionCount = count;

        view = sectionAdapter.getSectionHeaderView(this, convertView, position, viewType);
        if (shouldLayout) {
            layoutHeaderView(view);
            pinnedSection = position;
        }
        return view;
    }

/**
 * Lays the header out directly because dispatchDraw draws it itself. A view with no pending layout
 * request is left as is. Height is exact for a positive layout-params height, else unspecified so
 * the header takes its natural height. The view sits at (0, 0), and dispatchDraw positions it by
 * translating the canvas.
 */
private void layoutHeaderView(View view) {
    if (!view.isLayoutRequested()) return;

    int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), widthMode);
    int heightSpec;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

    if(layoutParams != null && layoutParams.height > 0) {
        heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
    } else {
        heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    view.measure(widthSpec, heightSpec);

    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
}

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException for an adapter that does not implement
        // SectionHeaderAdapter. A null adapter only clears the pinned header.
        sectionAdapter = (SectionHeaderAdapter) adapter;
        pinnedHeaderView = null;
        if (sectionAdapter == null) return;
        sectionCount = sectionAdapter.getSectionCount();
        // The observer refreshes the header after data changes that happen without a scroll,
        // keeping the current offset. Each range callback funnels into onChanged, which stops when
        // no item is visible or the item has no section.
        sectionAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (sectionAdapter != null && sectionAdapter.getItemCount() > 0 && pinnable) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) PinnedHeaderRecyclerView.this.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if(firstVisibleItem == NO_POSITION) { return; }

                    int sectionPosition = sectionAdapter.getSectionForPosition(firstVisibleItem);
                    if(sectionPosition < 0) { return; }
                    int viewType = sectionAdapter.getSectionHeaderViewType(sectionPosition);
                    pinnedHeaderView = obtainHeaderView(sectionPosition, viewType, pinnedSectionType == viewType ? pinnedHeaderView : null);
                    pinnedSectionType = viewType;

                    PinnedHeaderRecyclerView.this.invalidate();
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    /**
     * Only stores the flag: dispatchDraw checks it on its next pass, and the scroll listener drops
     * or rebuilds the header on the next scroll.
     */
    public void setPinnable(boolean pinnable) {
        this.pinnable = pinnable;
    }
}
