/*
 * Concrete binding for the map preview layout: it finds the eleven views that carry ids, plus the
 * root, in one walk of the view tree and hands them to the abstract parent. The static table maps
 * each view id to its slot in the array that mapBindings fills, and slot 0 is the root
 * CoordinatorLayout. The binding observes no fields and binds no expressions, so executeBindings
 * only clears the dirty flags that invalidateAll sets.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import co.qualano.sprint.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvodex.lib.chart.line.RouteBookAltitudeChartView;
import com.lorvodex.lib.tableview.TableView;

public class ActivityRouteBookMapPreviewBindingImpl extends ActivityRouteBookMapPreviewBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay below the 12 passed to mapBindings and must match the indexes read in
     * the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll overwrites it with 2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.map_container_route_preview, 1);
        sViewsWithIds.put(R.id.fab_map_close, 2);
        sViewsWithIds.put(R.id.fab_map_tile, 3);
        sViewsWithIds.put(R.id.fab_map_bound, 4);
        sViewsWithIds.put(R.id.fl_drag_indicator, 5);
        sViewsWithIds.put(R.id.ll_bottom_behavior, 6);
        sViewsWithIds.put(R.id.ll_altitude, 7);
        sViewsWithIds.put(R.id.ll_climbs, 8);
        sViewsWithIds.put(R.id.tv_climbs_cat, 9);
        sViewsWithIds.put(R.id.route_altitude_chart_view, 10);
        sViewsWithIds.put(R.id.tableview, 11);
    }

    public ActivityRouteBookMapPreviewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 12 is the slot count: the root plus the eleven ids in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ActivityRouteBookMapPreviewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The casts follow the superclass parameter order, not slot order: views[4]
        // (fab_map_bound) comes first because fabMapBound is the first view parameter. The 0 means
        // no observable fields are tracked, which is why onFieldChange always returns false.
        super(dataBindingComponent, view, 0, (FloatingActionButton) views[4], (FloatingActionButton) views[2], (FloatingActionButton) views[3], (FrameLayout) views[5], (TextView) views[7], (LinearLayout) views[6], (LinearLayout) views[8], (FrameLayout) views[1], (RouteBookAltitudeChartView) views[10], (TableView) views[11], (TextView) views[9]);
        this.mboundView0 = (CoordinatorLayout) views[0];
        // Clears the root's tag once lookup is done; setRootTag then ties the root view to this
        // binding instance.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 81 is accepted; any other id returns false, so the caller knows the
        // variable was not set here.
        if (81 != i) {
            return false;
        }
        setHasTableData((Boolean) obj);
        return true;
    }

    @Override
    public void setHasTableData(@Nullable Boolean hasTableData) {
        // Only stores the value for getHasTableData; executeBindings reads no variables, so no
        // view changes.
        this.mHasTableData = hasTableData;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings run, and true again after
            // each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
