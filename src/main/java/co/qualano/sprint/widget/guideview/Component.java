/*
 * The constants and accessors that Guide.placeComponents reads to place each component's view. The
 * anchor picks the side of the padded target bounds, the fit value aligns the view along that
 * side, and the offsets are added to the resulting margins.
 */
package co.qualano.sprint.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view a guide shows beside its highlighted target: on which side ({@link #getAnchor()}), how it
 * lines up with the target along that side ({@link #getFitPosition()}) and how far it is moved.
 */
public interface Component {

    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;
    /**
     * Aligns the view's top with the top of the target, drawing it over the target. Anchors
     * outside 1..5 are placed as ANCHOR_BOTTOM, and fit values other than FIT_END and FIT_CENTER
     * align to the start.
     */
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater, View customView);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
