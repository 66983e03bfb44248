/*
 * Exposes the views of the activity_route_book_map_preview layout as typed final fields, plus one
 * bindable Boolean, to the code that drives the route map preview. Every static bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with this layout's id. The overloads
 * without a component argument fill in DataBindingUtil's default component. The concrete subclass
 * finds each view, passes it to the protected constructor and supplies setHasTableData, so callers
 * hold this abstract type while working with the subclass instance.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvodex.lib.chart.line.RouteBookAltitudeChartView;
import com.lorvodex.lib.tableview.TableView;

public abstract class ActivityRouteBookMapPreviewBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setHasTableData and is null until a value has been set.
     */
    @Bindable
    protected Boolean mHasTableData;
    @NonNull
    public final FloatingActionButton fabMapBound;
    @NonNull
    public final FloatingActionButton fabMapClose;
    @NonNull
    public final FloatingActionButton fabMapTile;
    @NonNull
    public final FrameLayout flDragIndicator;
    @NonNull
    public final TextView llAltitude;
    @NonNull
    public final LinearLayout llBottomBehavior;
    @NonNull
    public final LinearLayout llClimbs;
    @NonNull
    public final FrameLayout mapContainerRoutePreview;
    @NonNull
    public final RouteBookAltitudeChartView routeAltitudeChartView;
    @NonNull
    public final TableView tableview;
    @NonNull
    public final TextView tvClimbsCat;

    /**
     * Expects a view that was already inflated from activity_route_book_map_preview, and uses the
     * default component.
     */
    public static ActivityRouteBookMapPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRouteBookMapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRouteBookMapPreviewBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityRouteBookMapPreviewBinding) bind(obj, view, R.layout.activity_route_book_map_preview);
    }

    /**
     * z is the attach-to-parent flag: when true the root is added to viewGroup; when false a
     * non-null viewGroup only lends layout params to the root.
     */
    @NonNull
    public static ActivityRouteBookMapPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRouteBookMapPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityRouteBookMapPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_map_preview, viewGroup, z, obj);
    }

    /**
     * Works like the other inflate overloads with a null parent and no attaching, so the root
     * takes no layout params from a container.
     */
    @Deprecated
    @NonNull
    public static ActivityRouteBookMapPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        return (ActivityRouteBookMapPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_book_map_preview, null, false, obj);
    }

    /**
     * The int i is handed to ViewDataBinding as the count of observable fields this binding
     * watches. Each view argument is stored once in a final field and cannot be swapped later.
     */
    protected ActivityRouteBookMapPreviewBinding(Object obj, View view, int i, FloatingActionButton fabMapBound, FloatingActionButton fabMapClose, FloatingActionButton fabMapTile, FrameLayout flDragIndicator, TextView llAltitude, LinearLayout llBottomBehavior, LinearLayout llClimbs, FrameLayout mapContainerRoutePreview, RouteBookAltitudeChartView routeAltitudeChartView, TableView tableview, TextView tvClimbsCat) {
        super(obj, view, i);
        this.fabMapBound = fabMapBound;
        this.fabMapClose = fabMapClose;
        this.fabMapTile = fabMapTile;
        this.flDragIndicator = flDragIndicator;
        this.llAltitude = llAltitude;
        this.llBottomBehavior = llBottomBehavior;
        this.llClimbs = llClimbs;
        this.mapContainerRoutePreview = mapContainerRoutePreview;
        this.routeAltitudeChartView = routeAltitudeChartView;
        this.tableview = tableview;
        this.tvClimbsCat = tvClimbsCat;
    }

    /**
     * Returns null until setHasTableData has been called.
     */
    @Nullable
    public Boolean getHasTableData() {
        return this.mHasTableData;
    }

    public abstract void setHasTableData(@Nullable Boolean bool);
}
