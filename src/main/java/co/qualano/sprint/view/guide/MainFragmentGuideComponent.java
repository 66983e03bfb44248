/*
 * Supplies one guide overlay component, implementing Component with a constant anchor, fit
 * position and offsets, plus a view inflated from its own layout.
 */
package co.qualano.sprint.view.guide;

import android.view.LayoutInflater;
import android.view.View;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.guideview.Component;

public class MainFragmentGuideComponent implements Component {

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 10;
    }

    @Override
    public int getYOffset() {
        return 20;
    }

    @Override
    public View getView(LayoutInflater inflater, View customView) {
        // Inflating with a null root returns a new view, not attached to any parent, on each call.
        return inflater.inflate(R.layout.layout_guide_mainfragment, null);
    }
}
