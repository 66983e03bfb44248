/*
 * Binds seven values of a sprint map screen onto its views: two click listeners, a map-present
 * flag, a remaining-memory string, an initialized flag, a refresh listener and a refreshing flag.
 * Each setter stores its value in an inherited field, ORs its own bit into mDirtyFlags, notifies
 * observers and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose mask overlaps them. invalidateAll sets 0x80, which every
 * mask contains, so the pass after construction updates every view. Click listeners reach the
 * views through reusable wrapper objects.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;

public class FragmentSprintMapBindingImpl extends FragmentSprintMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only ct_map_items is found by id rather than by binding tag. It lands in slot 8 of the
        // nine-slot bindings array and becomes the first LinearLayout passed to the superclass.
        sViewsWithIds.put(R.id.ct_map_items, 8);
    }

    @NonNull
    private final TextView mRemainingMemoryText;
    @NonNull
    private final LinearLayout mHasMapLayout;
    @NonNull
    private final TextView mAddMapText;
    @NonNull
    private final LinearLayout mNoMapLayout;
    @NonNull
    private final TextView mAddMapButton;
    private OnClickListenerImpl1 mAddMapClickListener;
    private OnClickListenerImpl mMapHelpClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentSprintMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array from the views under root: slots 0 to 7 from binding
        // tags and slot 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The slot index decides which field each view fills: slot 0 is the SwipeRefreshLayout, slots
     * 1 and 2 go to the superclass, and slots 3 to 7 go to the private fields here.
     */
    private FragmentSprintMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.ctMapRoot.setTag(null);
        this.mRemainingMemoryText = (TextView) bindings[3];
        this.mRemainingMemoryText.setTag(null);
        this.mHasMapLayout = (LinearLayout) bindings[4];
        this.mHasMapLayout.setTag(null);
        this.mAddMapText = (TextView) bindings[5];
        this.mAddMapText.setTag(null);
        this.mNoMapLayout = (LinearLayout) bindings[6];
        this.mNoMapLayout.setTag(null);
        this.mAddMapButton = (TextView) bindings[7];
        this.mAddMapButton.setTag(null);
        this.mineBindMobileTips.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, is enough here because 0x80 alone already selects every
            // view update in executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside a bound object never triggers a
        // rebind; only the setters do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps a numeric variable id to its typed setter; each id is the same one that setter
        // passes to notifyPropertyChanged. An unknown id returns false. The casts throw
        // ClassCastException on a wrong type, and id 167 needs a non-null Boolean to unbox.
        boolean variableSet = true;
        if (2 == variableId) {
            setAddMapListener((View.OnClickListener) variable);
        }
        else if (77 == variableId) {
            setHasMapInDevice((Boolean) variable);
        }
        else if (125 == variableId) {
            setMapHelpListener((View.OnClickListener) variable);
        }
        else if (169 == variableId) {
            setRemainingMemory((String) variable);
        }
        else if (100 == variableId) {
            setIsInitialized((Boolean) variable);
        }
        else if (150 == variableId) {
            setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
        }
        else if (167 == variableId) {
            setRefreshing((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddMapListener(@Nullable View.OnClickListener AddMapListener) {
        // Every setter follows the same order: store the field, set its bit under the lock,
        // notify, then schedule a rebind. The bits are 0x1 add-map listener, 0x2 map-in-device,
        // 0x4 map-help listener, 0x8 remaining memory, 0x10 initialized, 0x20 refresh listener and
        // 0x40 refreshing.
        this.mAddMapListener = AddMapListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHasMapInDevice(@Nullable Boolean HasMapInDevice) {
        this.mHasMapInDevice = HasMapInDevice;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setMapHelpListener(@Nullable View.OnClickListener MapHelpListener) {
        this.mMapHelpListener = MapHelpListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setRemainingMemory(@Nullable String RemainingMemory) {
        this.mRemainingMemory = RemainingMemory;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setIsInitialized(@Nullable Boolean IsInitialized) {
        this.mIsInitialized = IsInitialized;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener OnRefreshListener) {
        this.mOnRefreshListener = OnRefreshListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied once, so the whole pass works from one consistent set of values.
        View.OnClickListener addMapListener = mAddMapListener;
        Boolean hasMapInDevice = mHasMapInDevice;
        View.OnClickListener mapHelpListener = mMapHelpListener;
        String remainingMemory = mRemainingMemory;
        Boolean isInitialized = mIsInitialized;
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = mOnRefreshListener;
        boolean refreshing = mRefreshing;
        boolean hasMapInDeviceBoolean = false;
        boolean isInitializedBoolean = false;
        int ctMapRootVisibility = 0;
        OnClickListenerImpl mapHelpClickListener = null;
        int noMapLayoutVisibility = 0;
        OnClickListenerImpl1 addMapClickListener = null;
        int hasMapLayoutVisibility = 0;

        // Each mask pairs one variable bit with 0x80. For example, after only setRemainingMemory,
        // dirtyFlags is 0x8, so only the 0x88 block runs and the listeners and visibilities stay
        // as they were.
        if ((dirtyFlags & 0x81L) != 0 && addMapListener != null) {
            // the wrapper is reused between rebinds
            if (mAddMapClickListener == null) {
                mAddMapClickListener = new OnClickListenerImpl1();
            }
            // Because a null listener is excluded by the condition, setValue always returns the
            // wrapper here.
            addMapClickListener = mAddMapClickListener.setValue(addMapListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {

                // A null Boolean counts as false, so an unknown map state shows the no-map layout
                // and hides the map layout.
                if (hasMapInDevice != null) {
                    hasMapInDeviceBoolean = hasMapInDevice;
                }
            if((dirtyFlags & 0x82L) != 0) {
                if(hasMapInDeviceBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // Exactly one of the two layouts is visible. The hidden one is GONE, so it takes
                // no space.
                noMapLayoutVisibility = ((hasMapInDeviceBoolean) ? (View.GONE) : (View.VISIBLE));
                hasMapLayoutVisibility = ((hasMapInDeviceBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x84L) != 0 && mapHelpListener != null) {
            if (mMapHelpClickListener == null) {
                mMapHelpClickListener = new OnClickListenerImpl();
            }
            mapHelpClickListener = mMapHelpClickListener.setValue(mapHelpListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                // A null isInitialized counts as false.
                if (isInitialized != null) {
                    isInitializedBoolean = isInitialized;
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(isInitializedBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // Uses INVISIBLE rather than GONE, so the uninitialized root keeps its layout
                // space.
                ctMapRootVisibility = ((isInitializedBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.ctMapRoot.setVisibility(ctMapRootVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.mRemainingMemoryText, remainingMemory);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.mHasMapLayout.setVisibility(hasMapLayoutVisibility);
            this.mNoMapLayout.setVisibility(noMapLayoutVisibility);
        }
        // When addMapListener is null, addMapClickListener stays null and both add-map views lose
        // their listener. Otherwise both views share one wrapper.
        if ((dirtyFlags & 0x81L) != 0) {
            this.mAddMapText.setOnClickListener(addMapClickListener);
            this.mAddMapButton.setOnClickListener(addMapClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mineBindMobileTips.setOnClickListener(mapHelpClickListener);
        }
        // The refresh listener and the refreshing state use separate masks, so changing one does
        // not re-apply the other.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.refreshLayout.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * Forwards each click to the listener held in value. setValue returns this so it can be used
     * in one expression, or returns null for a null listener so the view gets no listener at all.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl1 setValue(View.OnClickListener viewClickListener) {
            this.value = viewClickListener;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Same forwarding wrapper as OnClickListenerImpl1, used for the map-help listener attached to
     * mineBindMobileTips.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener viewClickListener) {
            this.value = viewClickListener;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
