/*
 * A ViewPager whose swiping can be switched off with setScrollable, the same way as
 * LockableScrollView, and whose touch handling absorbs IllegalArgumentException from the base
 * class.
 */
package com.lorvodex.lib.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    private boolean scrollable = true;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any IllegalArgumentException from ViewPager's handling is printed and the event reported
        // as unhandled, here and in onTouchEvent, instead of reaching the caller.
        try {
            return scrollable && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Non-down events skip the lock, so a swipe begun before locking can finish; a locked down
        // event returns false and the pager gets no further events of that gesture.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        try {
            if (scrollable) {
                return super.onTouchEvent(ev);
            } else {
                return false;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
