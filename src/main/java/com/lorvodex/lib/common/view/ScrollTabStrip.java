/*
 * Drives a tab strip from a ViewPager. setViewPager reads each page title from the pager's adapter
 * and listens for adapter data changes, which rebuild the titles through updateTitles. Page
 * scrolling moves the strip and reports the tab nearest the current swipe position. selectTab goes
 * the other way, moving the pager when a tab is chosen.
 */
package com.lorvodex.lib.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ScrollTabStrip extends BaseScrollTabStrip {


    private ViewPager viewPager;
    /**
     * Adapter holding dataSetObserver; null when none is registered.
     */
    private PagerAdapter registeredAdapter;
    private final TabPageListener pageListener = new TabPageListener();

    private class TabPageListener implements ViewPager.OnPageChangeListener {

        /**
         * Last tab reported to onPositionChanged, starting from selectedPosition when the strip is
         * constructed.
         */
        private int lastPosition;

        {
            lastPosition = selectedPosition;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The offset is rounded so the reported tab switches halfway through a swipe: page 2
            // at offset 0.6 gives 3, at 0.4 gives 2. onPositionChanged fires only when that value
            // changes.
            int curPosition = position + Math.round(positionOffset);
            if(lastPosition != curPosition) {
                onPositionChanged(lastPosition, curPosition);
                lastPosition = curPosition;
            }

            selectedPosition = position;
            ScrollTabStrip.this.positionOffset = positionOffset;
            // The strip scrolls by the same fraction of the current tab's width, so 0.5 of a
            // 200-pixel tab gives 100 pixels; the tab container must have a child at position.
            ScrollTabStrip.this.scrollToTab(position, (int)(positionOffset * tabContainer.getChildAt(position).getWidth()));

            ScrollTabStrip.this.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private DataSetObserver dataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            super.onChanged();

            ScrollTabStrip.this.updateTitles();
        }
    };

    public ScrollTabStrip(Context context) {
        super(context);

    }

    public ScrollTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        if(this.viewPager != null) {
            // Unregister from the adapter the observer was registered with, even if the pager's adapter changed since.
            if (registeredAdapter != null) {
                registeredAdapter.unregisterDataSetObserver(dataSetObserver);
                registeredAdapter = null;
            }
            this.viewPager.removeOnPageChangeListener(pageListener);
        }

        this.viewPager = viewPager;
        // The pager must already have an adapter, and each page title must be non-null because
        // toString is called on it.
        this.selectedPosition = viewPager.getCurrentItem();

        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null) {
            throw new IllegalStateException("ViewPager not set PagerAdapter yet !");
        }
        int tabCount = pagerAdapter.getCount();
        titles = new String[tabCount];
        for (int i = 0; i < tabCount; i++) {
            titles[i] = pagerAdapter.getPageTitle(i).toString();
        }
        updateTitles();
        pagerAdapter.registerDataSetObserver(dataSetObserver);
        registeredAdapter = pagerAdapter;
        viewPager.addOnPageChangeListener(pageListener);
    }

    @Override
    public void updateTitles() {
        // Reads viewPager, so it only works after setViewPager; without an adapter the old titles
        // are kept before the base class runs.
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter != null) {
            int tabCount = pagerAdapter.getCount();
            titles = new String[tabCount];
            for (int i = 0; i < tabCount; i++) {
                titles[i] = pagerAdapter.getPageTitle(i).toString();
            }
        }

        super.updateTitles();
    }

    @Override
    protected void selectTab(int position) {
        if(viewPager != null) {
            // Smooth-scrolls the pager; the page listener then moves the strip as the page moves.
            viewPager.setCurrentItem(position, true);
        }
    }
}
