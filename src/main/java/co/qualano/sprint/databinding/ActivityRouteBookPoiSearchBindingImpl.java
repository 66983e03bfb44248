/*
 * Concrete POI search binding that finds the root LinearLayout and three views with ids in one
 * tree walk and passes them to the parent constructor. It has no variables and no observed fields,
 * so its binding pass only resets the dirty flag that invalidateAll sets. As a result
 * hasPendingBindings is true from construction until the first executeBindings.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

public class ActivityRouteBookPoiSearchBindingImpl extends ActivityRouteBookPoiSearchBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * slots 1 to 3 fit the size of 4 used in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.searchText, 2);
        sViewsWithIds.put(R.id.poi_result_list, 3);
    }

    public ActivityRouteBookPoiSearchBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityRouteBookPoiSearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The casts follow the parent's parameter order: views[3] is the results list, views[2]
        // the text field and views[1] the search container.
        super(dataBindingComponent, view, 0, (RecyclerView) views[3], (EditText) views[2], (LinearLayout) views[1]);
        this.mboundView0 = (LinearLayout) views[0];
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
        // Returns true for any id and stores nothing, since the class holds no bindable fields.
        return true;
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
            // Bit 1 is the only dirty bit, and executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
