/*
 * Binds a Lap setting and an SGAutoLapActionHandler to the auto-lap settings screen. The lap mode
 * and value decide which rows show, what two labels read and whether the switch is checked, and
 * three rows send their clicks to the handler. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the views tied to them. A full rebind, which the constructor
 * requests, also attaches the three click listeners, and their callback looks up the current
 * handler only when a click arrives.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Lap;

/**
 * Acts as the listener for its own OnClickListener instances, so each clicked row comes back into
 * _internalCallbackOnClick with the source id that listener was created with.
 */
public class FragmentAutoLapSettingBindingImpl extends FragmentAutoLapSettingBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scRoot;
    @NonNull
    private final android.widget.TextView tvLapTitle;
    @NonNull
    private final android.widget.LinearLayout llLapType;
    @NonNull
    private final android.widget.TextView tvLapMode;
    @NonNull
    private final android.widget.TextView tvLapType;
    @NonNull
    private final android.widget.LinearLayout llLapValue;
    @NonNull
    private final android.widget.TextView tvLapValue;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSwitchLapValueListener;
    @Nullable
    private final android.view.View.OnClickListener mSwitchLapModeListener;
    @Nullable
    private final android.view.View.OnClickListener mSwitchLapTypeListener;
    // runtime flags
    private long mDirtyFlags = -1L;

    static {
        // Both lookup tables stay null, so mapBindings has no included layouts and no id-only
        // views to resolve for this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Collects the nine views of the layout into an array, indexed the way the private constructor
     * below expects, and hands it on.
     */
    public FragmentAutoLapSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the scroll root, slots 1 and 2 are the row and switch kept by the superclass, and
     * slots 3 to 8 are the title, type row, mode text, type text, value row and value text, in
     * that order.
     */
    private FragmentAutoLapSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (co.qualano.sprint.widget.NoItemClickLinearLayout) bindings[1]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
        );
        this.llHeartrateAlert.setTag(null);
        this.scRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scRoot.setTag(null);
        this.tvLapTitle = (android.widget.TextView) bindings[3];
        this.tvLapTitle.setTag(null);
        this.llLapType = (android.widget.LinearLayout) bindings[4];
        this.llLapType.setTag(null);
        this.tvLapMode = (android.widget.TextView) bindings[5];
        this.tvLapMode.setTag(null);
        this.tvLapType = (android.widget.TextView) bindings[6];
        this.tvLapType.setTag(null);
        this.llLapValue = (android.widget.LinearLayout) bindings[7];
        this.llLapValue.setTag(null);
        this.tvLapValue = (android.widget.TextView) bindings[8];
        this.tvLapValue.setTag(null);
        this.swHeartrateAlert.setTag(null);
        setRootTag(root);
        // listeners
        mSwitchLapValueListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mSwitchLapModeListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mSwitchLapTypeListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and draws
        // the views from whatever lap is set by then, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 alone makes executeBindings run its listener block
            // and, through the 0x5 mask, its lap block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set counts as pending work, including the -1 that stays until the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 117 = lap, 1 = actionHandler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 117 or 1, which tells the caller that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (117 == variableId) {
            setLap((Lap) variable);
        } else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGAutoLapActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLap(@Nullable Lap Lap) {
        // Bit 0x1 redraws the views driven by the lap but does not reattach the listeners.
        this.mLap = Lap;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGAutoLapActionHandler ActionHandler) {
        // Sets bit 0x2, but executeBindings tests only 0x4 and 0x5, so a new handler changes no
        // view. Clicks still reach it because the callback reads mActionHandler when it fires.
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are tracked
        // and there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Lap lap = mLap;
        java.lang.Integer lapValue = null;
        java.lang.Integer lapMode = null;
        int lapValueUnboxed = 0;
        int lapModeUnboxed = 0;
        boolean swHeartrateAlertChecked = false;
        boolean lapModeIsOne = false;
        boolean lapModeIsZero = false;
        boolean lapModeIsZeroOrOne = false;
        int tvLapTypeVisibility = 0;
        int lapTypeVisibility = 0;
        int llLapValueVisibility = 0;

        // Mask 0x5 means the lap changed or a full rebind is due. A null lap, or a null value or
        // mode, unboxes to 0 through safeUnbox and is treated as mode 0 with value 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (lap != null) {
                // read lap.value
                lapValue = lap.getValue();
                // read lap.mode
                lapMode = lap.getMode();
            }

            lapValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(lapValue);
            lapModeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(lapMode);
            // Mode 0 leaves the switch unchecked and hides the title, type row, type text and
            // value row. Mode 1 checks the switch, shows the title, type row and type text, and
            // hides the value row. Mode 2 checks the switch, shows the title, type row and value
            // row, and hides the type text.
            swHeartrateAlertChecked = lapModeUnboxed != 0;
            lapModeIsOne = lapModeUnboxed == 1;
            lapModeIsZero = lapModeUnboxed == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (lapModeIsOne) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (lapModeIsZero) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }

            // lap.mode == 1 ? View.VISIBLE : View.GONE
            tvLapTypeVisibility = ((lapModeIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // lap.mode == 0 ? View.GONE : View.VISIBLE
            lapTypeVisibility = ((lapModeIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            lapModeIsZeroOrOne = lapModeIsZero || lapModeIsOne;
            if ((dirtyFlags & 0x5L) != 0) {
                if (lapModeIsZeroOrOne) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // lap.mode == 0 || lap.mode == 1 ? View.GONE : View.VISIBLE
            llLapValueVisibility = ((lapModeIsZeroOrOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full rebind. Later lap or handler changes never reach
        // this block, so the listeners stay as they were attached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llHeartrateAlert.setOnClickListener(mSwitchLapModeListener);
            this.llLapType.setOnClickListener(mSwitchLapTypeListener);
            this.llLapValue.setOnClickListener(mSwitchLapValueListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvLapTitle.setVisibility(lapTypeVisibility);
            this.llLapType.setVisibility(lapTypeVisibility);
            // The mode and value texts come from DataBindingAdapters using the unboxed ints, so a
            // missing lap is drawn as mode 0 with value 0.
            DataBindingAdapters.setLapMode(this.tvLapMode, lapModeUnboxed);
            this.tvLapType.setVisibility(tvLapTypeVisibility);
            this.llLapValue.setVisibility(llLapValueVisibility);
            DataBindingAdapters.setLapValue(this.tvLapValue, lapModeUnboxed, lapValueUnboxed);
            CompoundButtonBindingAdapter.setChecked(this.swHeartrateAlert, swHeartrateAlertChecked);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads the handler once into a local, so the null check and the call use the same
        // handler.
        co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGAutoLapActionHandler mActionHandler = this.mActionHandler;
        // ActionHandler != null
        boolean mActionHandlerJavaLangObjectNull = false;

        mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
        // With no handler set, the click is dropped without any call.
        if (mActionHandlerJavaLangObjectNull) {

            switch(sourceId) {
                case 3: {
                    mActionHandler.switchLapValueClick();
                    break;
                }
                case 1: {
                    mActionHandler.switchLapModeClick();
                    break;
                }
                case 2: {
                    mActionHandler.switchLapTypeClick();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): lap
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
