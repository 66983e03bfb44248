/*
 * Applies an ISyncItem to the banner: a background color on the root, an icon on the ImageView,
 * and the tip text and its color on the TextView. Either setter marks its bit and requests a
 * rebind. The scheduled executeBindings then reapplies all four properties, but only once both the
 * Context and the sync state are non-null.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.BR;
import co.qualano.sprint.R;

/**
 * Binding for the sync banner: the icon and tip of the current sync state.
 */
public class LayoutSyncIndicatorBindingImpl extends LayoutSyncIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are reserved, so the root, icon and text take slots 0 to 2 through their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutSyncIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has size 3, one slot for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSyncIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x4 passes the 0x7 mask, so the first pass runs. It changes nothing
                // until both variables have been set.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false, and a wrong type throws a ClassCastException at the cast.
        if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (BR.syncState == variableId) {
            setSyncState((co.qualano.sprint.ui.tool.SyncIndicatorView.ISyncItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Every bit passes the single 0x7 mask, so changing either variable reapplies all four
            // view properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setSyncState(@Nullable co.qualano.sprint.ui.tool.SyncIndicatorView.ISyncItem SyncState) {
        this.mSyncState = SyncState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.syncState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the setters' lock, so a change made meanwhile
            // stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.Context context = mContext;
        co.qualano.sprint.ui.tool.SyncIndicatorView.ISyncItem syncState = mSyncState;

        if ((dirtyFlags & 0x7L) != 0) {
            // If either value is null the block is skipped and the views keep their last look.
            // Setting syncState to null therefore does not clear the banner.
            if (syncState != null && context != null) {
                this.mboundView0.setBackgroundColor(syncState.getBackgroundColor(context));
                // getIcon must return a drawable resource id, since setImageResource resolves it
                // as one.
                this.mboundView1.setImageResource(syncState.getIcon());
                this.mboundView2.setText(syncState.getTipString(context));
                // The text color comes from the same item and Context as the background, so the
                // two change together.
                this.mboundView2.setTextColor(syncState.getTextColor(context));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): syncState
        flag 2 (0x4L): null
    flag mapping end*/
}
