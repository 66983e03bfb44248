/*
 * Binds a gear-editing screen: three tappable rows show a gear's name, wheel size and weight, and
 * a button below them shows save or create text depending on the edit state. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later copies and clears those bits and refreshes only the views whose mask
 * matches. Clicks go through four OnClickListener instances that call back into
 * _internalCallbackOnClick with a fixed id, which forwards to the current action handler.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

/**
 * Implements the callback Listener so the four click listeners can route back into this binding by
 * source id.
 */
public class FragmentFgGearEditBindingImpl extends FragmentFgGearEditBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The data container is the only view found by resource id; it lands in slot 8 of the
        // nine-slot array and is handed to the parent constructor, while slots 0 to 7 are the
        // bound views below.
        sViewsWithIds.put(co.qualano.sprint.R.id.dataContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback201;
    @Nullable
    private final View.OnClickListener mCallback202;
    @Nullable
    private final View.OnClickListener mCallback199;
    @Nullable
    private final View.OnClickListener mCallback200;

    public FragmentFgGearEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-entry array, one slot per view index 0 to 8, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFgGearEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root view before the listeners are built and the first full
        // invalidation is queued.
        setRootTag(root);
        // listeners
        mCallback201 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback202 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback199 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback200 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        // Makes sure the first pass attaches listeners and fills every view even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x10 is part of every mask tested in
                // executeBindings, so it alone forces every view update, including the listener
                // assignment that no other bit triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether by a setter or by invalidateAll, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type for a known id fails at the cast.
        if (215 == variableId) {
            setUnitType((java.lang.String) variable);
        }
        else if (68 == variableId) {
            setGear((im.evrolio.lib.devices.sprint.entity.BikeSettings) variable);
        }
        else if (192 == variableId) {
            setState((co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditState) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitType(@Nullable java.lang.String UnitType) {
        this.mUnitType = UnitType;
        // The lock keeps this update from racing with executeBindings taking and zeroing
        // mDirtyFlags; the field itself is assigned outside the lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setGear(@Nullable im.evrolio.lib.devices.sprint.entity.BikeSettings Gear) {
        this.mGear = Gear;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings, so changing the handler updates no view;
            // clicks read mActionHandler at the moment they happen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String unitType = mUnitType;
        im.evrolio.lib.devices.sprint.entity.BikeSettings gear = mGear;
        co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditState state = mState;
        java.lang.String stateButtonTextValue = null;
        java.lang.String gearNameValue = null;
        im.evrolio.lib.devices.sprint.entity.SprintDecimal gearWeight = null;
        int gearWheelsize = 0;
        boolean gearNameValueNull = false;
        int gearNameVisibility = 0;
        boolean stateEdit = false;

        // Mask 0x12 is gear or invalidateAll; for example setGear alone gives 0x2, which passes
        // this check and 0x13 but not 0x14 or 0x10, so the button text and listeners stay as they
        // were.
        if ((dirtyFlags & 0x12L) != 0) {


                // With a null gear the name stays null and the wheel size 0, so the name row is
                // hidden and the wheel adapter receives 0.
                if (gear != null) {
                    // read gear.name
                    gearNameValue = gear.getName();
                    // read gear.wheelsize
                    gearWheelsize = gear.getWheelsize();
                }


                // read (gearNameValue == null)
                gearNameValueNull = (gearNameValue) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(gearNameValueNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read gearNameValueNull ? View.GONE : View.VISIBLE
                gearNameVisibility = gearNameValueNull ? View.GONE : View.VISIBLE;
        }
        // Weight also depends on unitType (0x13 is unitType, gear and invalidateAll) because the
        // weight adapter is given that unit string alongside the value.
        if ((dirtyFlags & 0x13L) != 0) {

                if (gear != null) {
                    // read gear.weight
                    gearWeight = gear.getWeight();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {


                // read (state) == (GearEditState.STATE_EDIT)
                stateEdit = (state) == (co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditState.STATE_EDIT);
            if((dirtyFlags & 0x14L) != 0) {
                if(stateEdit) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read stateEdit ? @string/save : @string/st_create
                stateButtonTextValue = this.mboundView7.getResources().getString(stateEdit ? R.string.save : R.string.st_create);
        }
        // Only invalidateAll sets 0x10, so listeners are attached after construction or a full
        // invalidation, not on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback199);
            this.mboundView3.setOnClickListener(mCallback200);
            this.mboundView5.setOnClickListener(mCallback201);
            this.mboundView7.setOnClickListener(mCallback202);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            co.qualano.sprint.databinding.DataBindingAdapters.setFGDeviceUserWeight(this.mboundView6, gearWeight, unitType);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The whole name row is hidden when the gear has no name, so its click listener cannot
            // be reached then.
            this.mboundView1.setVisibility(gearNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gearNameValue);
            co.qualano.sprint.databinding.DataBindingAdapters.setWheelSize(this.mboundView4, gearWheelsize);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stateButtonTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mActionHandler into a local once so the null check and the call use the
        // same reference; with no handler set the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.editName();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.editWheel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.editWeight();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.saveGear();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitType
        flag 1 (0x2L): gear
        flag 2 (0x4L): state
        flag 3 (0x8L): actionHandler
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): gear.name != null
        flag 6 (0x40L): gear.name == null
        flag 7 (0x80L): state != GearEditState.STATE_EDIT
        flag 8 (0x100L): state == GearEditState.STATE_EDIT
      flag mapping end*/
}
