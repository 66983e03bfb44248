/*
 * Shows a route waypoint's title, description and address in a white vertical panel that acts as
 * its own bottom sheet. The layout is inflated in the constructor, but the BottomSheetBehavior is
 * only created once the view is attached to a window. Until then show, hide and the drag handle do
 * nothing, and isShown reports false. show binds the fields through setData and moves the sheet to
 * collapsed, while the drag handle flips between collapsed and expanded. The state callback swaps
 * the handle icon and turns hideability off once the sheet rests, and hide turns it back on before
 * hiding.
 */
package co.qualano.sprint.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 显示地图上标记点的信息
 */
public class RouteWayPointMarkerInfo extends LinearLayout {

    private TextView wayPointTitle;
    private TextView wayPointDesc;
    private TextView wayPointAddress;
    /**
     * Last waypoint passed to setData; show compares it with equals to tell a new point from a
     * repeated one.
     */
    private RouteBookWayPoint wayPoint;
    private ImageView dragView;
    /**
     * Created in onAttachedToWindow and never reset, so it stays null until the first attach;
     * every user checks for null first.
     */
    private BottomSheetBehavior bottomTopSheetBehavior;


    public RouteWayPointMarkerInfo(Context context) {
        this(context, null);
    }

    public RouteWayPointMarkerInfo(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteWayPointMarkerInfo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void show(RouteBookWayPoint wayPoint) {
        if (wayPoint == null) {
            return;
        }

        // A first or different point always rebinds the texts; if the behavior does not exist yet,
        // the point is stored but the sheet is not moved.
        if (this.wayPoint == null || !this.wayPoint.equals(wayPoint)) {
            setData(wayPoint);
            if (bottomTopSheetBehavior == null) {
                return;
            }
        } else {
            // same point: only re-show it when the sheet is hidden (5)
            if (bottomTopSheetBehavior == null || bottomTopSheetBehavior.getState() != 5) {
                return;
            }
        }

        // 4 is collapsed: a new point collapses the sheet even if it was expanded, while a
        // repeated point gets here only from hidden.
        bottomTopSheetBehavior.setState(4);
    }

    public void hide() {
        // Hideability is switched back on first because the state callback clears it whenever the
        // sheet rests collapsed or expanded.
        if (bottomTopSheetBehavior != null && bottomTopSheetBehavior.getState() != 5) {
            bottomTopSheetBehavior.setHideable(true);
            bottomTopSheetBehavior.setState(5);
        }
    }

    /**
     * Inflates the layout directly into this view and looks up the three texts and the drag
     * handle, so these fields are set once construction finishes.
     */
    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_route_way_point_marker_info, this);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        wayPointTitle = rootView.findViewById(R.id.titleView);
        wayPointDesc = rootView.findViewById(R.id.descriptionView);
        wayPointAddress = rootView.findViewById(R.id.addressView);
        dragView = rootView.findViewById(R.id.dragView);
        dragView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before attachment taps do nothing; afterwards only the two resting states
                // toggle, and dragging or settling states ignore the tap.
                if (bottomTopSheetBehavior == null) {
                    return;
                }

                // toggle between collapsed (4) and expanded (3)
                if (bottomTopSheetBehavior.getState() == 4) {
                    bottomTopSheetBehavior.setState(3);
                } else if (bottomTopSheetBehavior.getState() == 3) {
                    bottomTopSheetBehavior.setState(4);
                }
            }
        });
    }

    @Override
    public boolean isShown() {
        // Replaces View.isShown with sheet visibility: true for any state but hidden (5),
        // including dragging and settling.
        return bottomTopSheetBehavior != null
                && bottomTopSheetBehavior.getState() != 5;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Keeps one behavior across detach and reattach, so the callback is registered once and
        // the sheet starts hidden only on the first attach; BottomSheetBehavior.from requires a
        // CoordinatorLayout parent.
        if (bottomTopSheetBehavior == null) {
            bottomTopSheetBehavior = BottomSheetBehavior.from(this);
            bottomTopSheetBehavior.setHideable(true);
            // Starts hidden, so nothing is visible until show is called.
            bottomTopSheetBehavior.setState(5);
            bottomTopSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Up arrow when collapsed (4), drop arrow when expanded (3); other states
                    // return early and leave hideability unchanged.
                    if (newState == 4) {
                        dragView.setImageResource(R.drawable.topic_plate_popup_up);
                    } else if (newState == 3) {
                        dragView.setImageResource(R.drawable.topic_plate_popup_drop);
                    } else {
                        return;
                    }

                    // Once resting, the sheet can no longer be swiped away; only hide enables
                    // hiding again.
                    bottomTopSheetBehavior.setHideable(false);
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    Log.i("marker", "onSlide: " + slideOffset);
                }
            });
        }
    }

    /**
     * Unlike show, this has no null check, so a null point throws here. Null or empty content
     * falls back to the no-description string.
     */
    public void setData(RouteBookWayPoint wayPoint) {
        this.wayPoint = wayPoint;
        wayPointTitle.setText(wayPoint.getTitle());
        String desc = wayPoint.getContent();
        if (!TextUtils.isEmpty(desc)) {
            wayPointDesc.setText(desc);
        } else {
            wayPointDesc.setText(R.string.route_book_detail_way_point_not_desc);
        }

        wayPointAddress.setText(wayPoint.getAddress());
    }
}
