package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for ViewBinderHelper of the com.chauthai.swipereveallayout library (not served here):
 * keeps which rows of a list are swiped open, by an id of the row's item, so that a recycled
 * {@link SwipeRevealLayout} shows the state of the item it is bound to; the states can be kept in
 * a Bundle across the screen's recreation.
 */
public class ViewBinderHelper {

    private static final String KEY_OPEN_IDS = "swipe_reveal_open_ids";

    private final Set<String> openIds = new HashSet<>();

    public void bind(SwipeRevealLayout layout, String id) {
        if (layout == null) {
            return;
        }
        layout.setOnOpenStateListener(null);
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setOnOpenStateListener((view, open) -> {
            if (open) {
                openIds.add(id);
            } else {
                openIds.remove(id);
            }
        });
    }

    public void saveStates(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList(KEY_OPEN_IDS, new ArrayList<>(openIds));
        }
    }

    public void restoreStates(Bundle inState) {
        if (inState == null) {
            return;
        }
        ArrayList<String> ids = inState.getStringArrayList(KEY_OPEN_IDS);
        openIds.clear();
        if (ids != null) {
            openIds.addAll(ids);
        }
    }
}
