/*
 * Supplies the route-book-creation guide overlay to the Component interface, returning constant
 * placement values and a view inflated from its layout.
 */
package co.qualano.sprint.view.guide;

import android.view.LayoutInflater;
import android.view.View;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.guideview.Component;

public class RouteBookCreateGuideComponent implements Component {

    @Override
    public int getAnchor()
    {
        return 5;
    }

    @Override
    public int getFitPosition()
    {
        return 32;
    }

    @Override
    public int getXOffset()
    {
        // Both offsets are zero, unlike the other guide components, which return positive offsets.
        return 0;
    }

    @Override
    public int getYOffset()
    {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater, View customView)
    {
        return inflater.inflate(R.layout.layout_guide_route_book_create, null);
    }
}
