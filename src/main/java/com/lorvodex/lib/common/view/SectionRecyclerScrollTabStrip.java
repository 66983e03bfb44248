/*
 * Links a tab strip to a RecyclerView whose adapter groups items into sections, one tab per
 * section. When reversed, tab i shows section count-1-i, so with 4 sections tab 0 is section 3. A
 * scroll listener maps the first visible item to its section and moves the selected tab, selectTab
 * scrolls the list to a section's first item, and an adapter observer rebuilds titles after data
 * changes. setUpRecyclerView must be called first, as the other paths use the adapter and list it
 * stores.
 */
package com.lorvodex.lib.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SectionRecyclerScrollTabStrip extends BaseScrollTabStrip {
    private SectionedRecyclerViewAdapter sectionAdapter;
    private RecyclerView recyclerView;
    /**
     * True puts the last section on the first tab; setUpRecyclerView overwrites it.
     */
    private boolean reversed = true;

    /**
     * Guards the scroll listener and observer so they are added only on the first
     * setUpRecyclerView call.
     */
    private boolean observerRegistered = false;
    /**
     * Section index, not tab position, last synced with the list; setUpCurrentTab compares against
     * it to skip repeated updates.
     */
    private int currentSection = 0;

    private RecyclerView.AdapterDataObserver sectionDataObserver = new RecyclerView.AdapterDataObserver() {

        // Rebuilds titles from the adapter. selectedPosition is clamped to the last tab, so 5
        // becomes 2 for 3 sections. currentSection is derived from it (section 0 when reversed)
        // before syncing with the list. With no sections, titles and subtitles are cleared.
        private Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                int sectionCount = sectionAdapter.getSectionCount();
                if(sectionCount > 0) {
                    titles = new String[sectionCount];
                    for (int i = 0; i < sectionCount; i++) {
                        titles[i] = sectionAdapter.getSectionTitle(reversed ? sectionCount - 1 - i : i).toString();
                    }
                    selectedPosition = (selectedPosition >= sectionCount ? sectionCount - 1 : selectedPosition);
                    currentSection = reversed ? sectionCount - 1 - selectedPosition : selectedPosition;
                    updateTitles();
                    setUpCurrentTab(recyclerView);
                } else {
                    titles = null;
                    subTitles = null;
                    updateTitles();
                }
            }
        };

        @Override
        public void onChanged() {
            super.onChanged();
            // Any pending refresh is dropped and a new one is queued 100 ms out, so a burst of
            // changes produces one refresh; only full changes, insertions and removals schedule
            // it. The handler is null while the list is detached, and then only the post is made.
            if(recyclerView.getHandler() != null) {
                recyclerView.getHandler().removeCallbacks(refreshTask);
            }
            recyclerView.postDelayed(refreshTask, 100L);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            if(recyclerView.getHandler() != null) {
                recyclerView.getHandler().removeCallbacks(refreshTask);
            }
            recyclerView.postDelayed(refreshTask, 100L);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            if(recyclerView.getHandler() != null) {
                recyclerView.getHandler().removeCallbacks(refreshTask);
            }
            recyclerView.postDelayed(refreshTask, 100L);
        }

    };

    public SectionRecyclerScrollTabStrip(Context context) {
        super(context);
    }

    public SectionRecyclerScrollTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionRecyclerScrollTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // When reversed, tab positions run opposite to section indices.
    @Override
    protected void selectTab(int position) {
        // The section's first item is scrolled to the top of the list, and currentSection is set
        // so scroll syncing treats that section as already current.
        int sectionIndex = reversed ? sectionAdapter.getSectionCount() - position - 1 : position;

        int pos = sectionAdapter.getItemPosition(sectionIndex);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(pos, 0);
        currentSection = sectionIndex;
    }

    /**
     * Rebuilds titles and resets the selection to section 0's tab, which is the last tab when
     * reversed, without scrolling the list. Nothing happens when there are no sections.
     */
    public void refreshSections() {
        int sectionCount = sectionAdapter.getSectionCount();
        if(sectionCount > 0) {
            titles = new String[sectionCount];
            for (int i = 0; i < sectionCount; i++) {
                titles[i] = sectionAdapter.getSectionTitle(reversed ? sectionCount - 1 - i : i).toString();
            }
            int oldSelectedPosition = selectedPosition;
            selectedPosition = reversed ? sectionCount - 1 : 0;
            updateTitles();

            // The strip scroll is posted so it runs after this method returns rather than during
            // it.
            post(new Runnable() {
                @Override
                public void run() {

                    scrollToTab(selectedPosition, 0);
                }
            });

            onPositionChanged(oldSelectedPosition, selectedPosition);
            invalidate();
            currentSection = 0;
        }
    }


    private void setUpCurrentTab(RecyclerView recyclerView)  {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Returns early when nothing is visible, the item has no section, or the section is
        // unchanged. Otherwise both sections become tab positions: reversed with 5 sections,
        // moving from section 1 to section 2 reports tab 3 to tab 2.
        if(firstVisibleItemPosition < 0) { return; }

        int sectionPosition = sectionAdapter.getSectionForPosition(firstVisibleItemPosition);
        if(sectionPosition < 0) { return; }

        if (currentSection == sectionPosition) {
                return;
        } else {
            final int TabPosition = reversed ? sectionAdapter.getSectionCount() - sectionPosition - 1 : sectionPosition;
            final int lastPosition = reversed ? sectionAdapter.getSectionCount() - currentSection - 1 : currentSection;
            post(new Runnable() {
                @Override
                public void run() {
                    scrollToTab(TabPosition, 0);
                }
            });
            onPositionChanged(lastPosition, TabPosition);
            invalidate();
            currentSection = sectionPosition;
        }
    }

    public void setUpRecyclerView(RecyclerView recyclerView, SectionedRecyclerViewAdapter<? extends RecyclerView.ViewHolder, ? extends RecyclerView.ViewHolder, ? extends RecyclerView.ViewHolder> sectionedRecyclerViewAdapter, boolean reversed) {
        this.recyclerView = recyclerView;
        this.reversed = reversed;
        sectionAdapter = sectionedRecyclerViewAdapter;
        int sectionCount = sectionAdapter.getSectionCount();
        if(sectionCount > 0) {
            titles = new String[sectionCount];
            for (int i = 0; i < sectionCount; i++) {
                titles[i] = sectionAdapter.getSectionTitle(reversed ? sectionCount - 1 - i : i).toString();
            }
            currentSection = 0;
            // Selects section 0's tab; the strip scroll is posted as in refreshSections.
            selectedPosition = reversed ? sectionCount - 1 : 0;
            updateTitles();

            post(new Runnable() {
                @Override
                public void run() {

                    scrollToTab(selectedPosition, 0);
                }
            });
        }

        if(!observerRegistered) {
            recyclerView.addOnScrollListener(new ScrollSyncListener());
            sectionAdapter.registerAdapterDataObserver(sectionDataObserver);
            observerRegistered = true;
        }
    }

    private class ScrollSyncListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            setUpCurrentTab(recyclerView);

        }

    }
}
