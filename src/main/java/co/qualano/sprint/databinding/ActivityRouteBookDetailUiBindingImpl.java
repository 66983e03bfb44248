/*
 * Keeps the route book detail UI in step with an observable RouteDetailDataModel. setViewModel
 * registers the model in observable slot 0, so its property notifications come back through
 * onFieldChange. There, whole-object, title and description changes become separate dirty bits.
 * executeBindings snapshots and clears those bits, calls only the getters whose bits are set and
 * copies the strings into text views unchanged. mDirtyFlags is shared by the listener, the setters
 * and the binding pass, and is guarded by synchronizing on this.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public class ActivityRouteBookDetailUiBindingImpl extends ActivityRouteBookDetailUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 16 come from ids; slots 0 to 7 are views found by their binding tags, which
        // the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sportStyle, 8);
        sViewsWithIds.put(R.id.mapContent, 9);
        sViewsWithIds.put(R.id.map_tile_choose_btn, 10);
        sViewsWithIds.put(R.id.route_book_detail, 11);
        sViewsWithIds.put(R.id.route_book_detail_arrow, 12);
        sViewsWithIds.put(R.id.altitudeLayout, 13);
        sViewsWithIds.put(R.id.tv_station_name, 14);
        sViewsWithIds.put(R.id.altitudeChartView, 15);
        sViewsWithIds.put(R.id.wayPointMarkInfo, 16);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityRouteBookDetailUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots hold indices 0 to 16, as cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRouteBookDetailUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which setViewModel uses for
        // the model.
        super(bindingComponent, root, 1
            , (com.lorvodex.lib.chart.line.AltitudeChartView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (co.qualano.sprint.widget.VerticalTextView) bindings[14]
            , (co.qualano.sprint.widget.RouteWayPointMarkerInfo) bindings[16]
            );
        this.avgGain.setTag(null);
        this.distance.setTag(null);
        this.elevationGain.setTag(null);
        this.elevationLoss.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.routeBookDetailText.setTag(null);
        this.routeServiceId.setTag(null);
        this.routeTitle.setTag(null);
        setRootTag(root);
        // Runs last so the first pass finds every view field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask that executeBindings tests (0x9, 0xd, 0xb), so all text
                // views refresh without any model property being marked as changed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 232 is the only variable accepted. Any other id returns false and leaves the binding
        // unchanged, and a non-model object throws ClassCastException.
        if (232 == variableId) {
            setViewModel((co.qualano.sprint.databinding.routebook.RouteDetailDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.qualano.sprint.databinding.routebook.RouteDetailDataModel ViewModel) {
        // Moves the slot-0 listener to the new model before storing it, so a previous model's
        // changes no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.qualano.sprint.databinding.routebook.RouteDetailDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.qualano.sprint.databinding.routebook.RouteDetailDataModel ViewModel, int fieldId) {
        // fieldId 0 means all of the model's properties changed and is handled like a new model.
        // Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 208) {
            // marks the title binding dirty
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // marks the description binding dirty
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids, the stats getters included, are not observed; those views only
        // refresh through bit 0x1 or 0x8.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a notification that arrives during this pass sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvgGain = null;
        co.qualano.sprint.databinding.routebook.RouteDetailDataModel viewModel = mViewModel;
        java.lang.String viewModelDesc = null;
        java.lang.String viewModelDistance = null;
        java.lang.String viewModelServerId = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelEleLoss = null;
        java.lang.String viewModelEleGain = null;

        // Mask 0x9 covers a new model or a full refresh. Example: a notification for property 208
        // gives flags 0x2, so only 0xb matches; just the title is read and set, and the five stats
        // and the description keep their text.
        if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avgGain
                    viewModelAvgGain = viewModel.getAvgGain();
                    // read viewModel.distance
                    viewModelDistance = viewModel.getDistance();
                    // read viewModel.eleLoss
                    viewModelEleLoss = viewModel.getEleLoss();
                    // read viewModel.eleGain
                    viewModelEleGain = viewModel.getEleGain();
                    // read viewModel.serverId
                    viewModelServerId = viewModel.getServerId();
                }
        }
        // Mask 0xd adds the description bit 0x4 to the model and full-refresh bits.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                }
        }
        // Mask 0xb adds the title bit 0x2 to the model and full-refresh bits.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // With a null model these strings stay null, so the text views are cleared rather than
        // kept.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgGain, viewModelAvgGain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, viewModelDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevationGain, viewModelEleGain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevationLoss, viewModelEleLoss);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeServiceId, viewModelServerId);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeBookDetailText, viewModelDesc);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.desc
        flag 3 (0x8L): null
    flag mapping end*/
}
