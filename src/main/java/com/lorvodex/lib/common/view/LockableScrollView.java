/*
 * A ScrollView whose finger scrolling can be switched off with setScrollable; while locked it
 * neither steals touches from its children nor starts its own gesture, and scrolling from code is
 * unaffected.
 */
package com.lorvodex.lib.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Lockable scroll view
 */

public class LockableScrollView extends ScrollView {

    private boolean scrollable = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the down event is checked: returning false there leaves the rest of the gesture to
        // other views, while a gesture already under way still reaches the scroll view.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(ev);
        }
        if (scrollable) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
