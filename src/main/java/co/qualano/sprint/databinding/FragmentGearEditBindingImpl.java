/*
 * Binds a gear-editing screen to five variables: a Gear, an edit-or-create state, an action
 * handler, a unit string and an only-one flag. Each setter stores its value, marks a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, derives
 * display values only for the parts whose inputs changed, and pushes them into the cached views.
 * Ten click listeners are attached on the first full pass. Each one leads into
 * _internalCallbackOnClick, which reads the current action handler at click time and calls the
 * matching edit, save or delete method.
 */
package co.qualano.sprint.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditState;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear;

public class FragmentGearEditBindingImpl extends FragmentGearEditBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only dataContainer is found by id. It fills slot 17 of the bindings array, after slots
        // 0–16 that hold the tagged views.
        sViewsWithIds.put(co.qualano.sprint.R.id.dataContainer, 17);
    }

    /**
     * Bit map: 0x1 gear, 0x2 state, 0x4 action handler, 0x8 unit type, 0x10 only-one flag, 0x20
     * full rebind. The initial -1 sets every bit until the constructor's invalidateAll narrows it
     * to 0x20.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.Button mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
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
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public FragmentGearEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 18-slot array. The tagged views land at their
        // indices 0–16 and dataContainer at 17, as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentGearEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding tracks no observable fields, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the binding lookup used to find this view; the same
        // is done for every cached view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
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
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding as the root's tag so the root view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback67 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback74 = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        mCallback70 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mCallback68 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback75 = new co.qualano.sprint.generated.callback.OnClickListener(this, 10);
        mCallback71 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mCallback69 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback72 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mCallback66 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback73 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        // Forces one full pass so every view gets its initial value and its click listener.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x20 alone. Every mask tested in executeBindings includes
     * 0x20, so the next pass recomputes and rewrites every view and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true after any setter call until executeBindings clears the flags, even for
     * setActionHandler, whose bit 0x4 drives no view update.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; the ids are the same ones each setter passes to
     * notifyPropertyChanged. An unknown id returns false and stores nothing, and a value of the
     * wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setGear((im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear) variable);
        }
        else if (192 == variableId) {
            setState((co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditState) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler) variable);
        }
        else if (215 == variableId) {
            setUnitType((java.lang.String) variable);
        }
        else if (105 == variableId) {
            setIsOnlyOne((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value first, then sets its bit under the lock, notifies the property
     * id and requests a rebind; views change only in the later executeBindings pass. The gear bit
     * 0x1 refreshes every gear-derived view plus the weight.
     */
    @Override
    public void setGear(@Nullable im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear Gear) {
        this.mGear = Gear;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * State bit 0x2 reaches the save-button text (mask 0x22) and the delete-button visibility
     * (mask 0x32).
     */
    @Override
    public void setState(@Nullable co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    /**
     * The handler is read only when a click happens, so bit 0x4 appears in no executeBindings
     * mask, and a new handler takes effect on the next click without any view change.
     */
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Unit bit 0x8 falls only under mask 0x29, so a new unit rewrites just the weight text.
     */
    @Override
    public void setUnitType(@Nullable java.lang.String UnitType) {
        this.mUnitType = UnitType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds mask 0x32. A null flag unboxes to false, which counts as not the only gear
     * when deciding whether delete is shown.
     */
    @Override
    public void setIsOnlyOne(@Nullable java.lang.Boolean IsOnlyOne) {
        this.mIsOnlyOne = IsOnlyOne;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass rather than being lost. Extra bits added to the local copy
     * (0x40 and up) record null, empty and state outcomes that gate later steps; they are never
     * written back.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once so the whole pass works from one snapshot, even if a setter
        // replaces a field meanwhile.
        Gear gear = mGear;
        GearEditState state = mState;
        String unitType = mUnitType;
        Boolean isOnlyOne = mIsOnlyOne;
        boolean deleteVisible = false;
        String gearName = null;
        String gearModel = null;
        String gearManufacturer = null;
        String gearBrand = null;
        boolean gearModelNull = false;
        boolean gearManufacturerNull = false;
        boolean gearBrandNull = false;
        int gearWheelSize = 0;
        int gearWeight = 0;
        int nameVisibility = 0;
        Drawable usingIconDrawable = null;

        // Mask 0x29 (gear, unit type or full pass) covers everything read from the gear, including
        // the weight used with the unit type.
        if ((dirtyFlags & 0x29L) != 0) {
            // Mask 0x21 skips the string and icon work when only the unit type changed.
            if ((dirtyFlags & 0x21L) != 0) {
                Integer gearWheel_size = null;
                Boolean gearActivated = null;
                if (gear != null) {
                    gearWheel_size = gear.getWheel_size();
                    gearActivated = gear.getActivated();
                    gearName = gear.getName();
                    gearModel = gear.getModel();
                    gearManufacturer = gear.getManufacturer();
                    gearBrand = gear.getBrand();
                }
                // safeUnbox turns a null gear or null wheel size into 0, and a null activated flag
                // into false.
                gearWheelSize = ViewDataBinding.safeUnbox(gearWheel_size);
                boolean gearActivatedValue = ViewDataBinding.safeUnbox(gearActivated);
                boolean gearNameNull = gearName == null;
                gearModelNull = gearModel == null;
                gearManufacturerNull = gearManufacturer == null;
                gearBrandNull = gearBrand == null;

                if((dirtyFlags & 0x21L) != 0) {
                    // The 0x200/0x100 pair records whether the name is null. The pairs below do
                    // the same for model (0x800/0x400), manufacturer (0x80000/0x40000) and brand
                    // (0x80/0x40), and only the non-null bits let the isEmpty checks run later.
                    if(gearNameNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(gearModelNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(gearManufacturerNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(gearBrandNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // the name row is hidden while the gear has no name
                nameVisibility = gearNameNull ? View.GONE : View.VISIBLE;
                // Bits 0x800000/0x400000 record the activated outcome. The drawable is then picked
                // from it, so a false or missing flag gives ic_bike_using_false.
                if((dirtyFlags & 0x21L) != 0) {
                    if(gearActivatedValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                usingIconDrawable = gearActivatedValue
                        ? AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.ic_bike_using_true)
                        : AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.ic_bike_using_false);
            }
            // A null gear or null weight gives 0, which is still passed along with the current
            // unit type.
            gearWeight = ViewDataBinding.safeUnbox(gear != null ? gear.getWeight() : null);
        }

        boolean stateEQUALSSTATE_EDIT = false;
        String saveButtonText = null;
        // Mask 0x32 covers state, only-one flag or full pass. A null state is not STATE_EDIT, so
        // it is treated like creating.
        if ((dirtyFlags & 0x32L) != 0) {
            stateEQUALSSTATE_EDIT = state == GearEditState.STATE_EDIT;
            if((dirtyFlags & 0x32L) != 0) {
                // 0x8000 marks edit mode and is what lets the only-one flag be read below; 0x4000
                // marks any other state.
                if(stateEQUALSSTATE_EDIT) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                    if(stateEQUALSSTATE_EDIT) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
            }
            // Only a state change or full pass (0x22) rewrites the button text: the save string in
            // edit mode, otherwise the create string. A change of the only-one flag alone leaves
            // the text as it was.
            if ((dirtyFlags & 0x22L) != 0) {
                saveButtonText = stateEQUALSSTATE_EDIT
                        ? mboundView15.getResources().getString(R.string.save)
                        : mboundView15.getResources().getString(R.string.st_create);
            }
        }

        boolean gearModelEmpty = false;
        // isEmpty runs only when 0x400 says the model is non-null; otherwise gearModelEmpty stays
        // false and the null check decides.
        if ((dirtyFlags & 0x400L) != 0) {
            gearModelEmpty = TextUtils.isEmpty(gearModel);
        }
        boolean notOnlyOne = false;
        // Read only in edit mode (0x8000). With isOnlyOne null, safeUnbox gives false, so
        // notOnlyOne is true.
        if ((dirtyFlags & 0x8000L) != 0) {
            notOnlyOne = !ViewDataBinding.safeUnbox(isOnlyOne);
        }
        boolean gearBrandEmpty = false;
        if ((dirtyFlags & 0x40L) != 0) {
            gearBrandEmpty = TextUtils.isEmpty(gearBrand);
        }
        boolean gearManufacturerEmpty = false;
        if ((dirtyFlags & 0x40000L) != 0) {
            gearManufacturerEmpty = TextUtils.isEmpty(gearManufacturer);
        }

        // a missing or empty value shows the hint text instead
        boolean brandShowsHint = false;
        boolean modelShowsHint = false;
        boolean manufacturerShowsHint = false;
        if ((dirtyFlags & 0x21L) != 0) {
            // Example: brand "" is non-null, so 0x40 let isEmpty run, gearBrandEmpty is true and
            // the hint shows. Brand "X1" shows itself. A null brand shows the hint without isEmpty
            // being called.
            brandShowsHint = gearBrandNull ? true : gearBrandEmpty;
            modelShowsHint = gearModelNull ? true : gearModelEmpty;
            manufacturerShowsHint = gearManufacturerNull ? true : gearManufacturerEmpty;
            if((dirtyFlags & 0x21L) != 0) {
                // These three pairs (0x2000/0x1000, 0x200000/0x100000, 0x20000/0x10000) record
                // whether each row will show the hint or the value.
                if(brandShowsHint) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(modelShowsHint) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(manufacturerShowsHint) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // delete is offered only when editing and this is not the only gear
        if ((dirtyFlags & 0x32L) != 0 && stateEQUALSSTATE_EDIT) {
            // Worked cases: in edit mode, isOnlyOne false or null shows delete and true hides it.
            // Any other state leaves deleteVisible false, so delete is hidden.
            deleteVisible = notOnlyOne;
        }

        String brandText = null;
        String manufacturerText = null;
        String modelText = null;
        if ((dirtyFlags & 0x21L) != 0) {
            // All three rows use the same hint string resource, looked up through the view that
            // will show it.
            brandText = brandShowsHint ? mboundView8.getResources().getString(R.string.workout_edit_hint_desc) : gearBrand;
            manufacturerText = manufacturerShowsHint ? mboundView12.getResources().getString(R.string.workout_edit_hint_desc) : gearManufacturer;
            modelText = modelShowsHint ? mboundView10.getResources().getString(R.string.workout_edit_hint_desc) : gearModel;
        }

        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full pass (0x20), which the constructor's
            // invalidateAll guarantees; ordinary setter calls never reattach them.
            this.mboundView1.setOnClickListener(mCallback66);
            this.mboundView11.setOnClickListener(mCallback71);
            this.mboundView13.setOnClickListener(mCallback72);
            this.mboundView14.setOnClickListener(mCallback73);
            this.mboundView15.setOnClickListener(mCallback74);
            this.mboundView16.setOnClickListener(mCallback75);
            this.mboundView3.setOnClickListener(mCallback67);
            this.mboundView5.setOnClickListener(mCallback68);
            this.mboundView7.setOnClickListener(mCallback69);
            this.mboundView9.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Mask 0x21 pushes every gear-derived value together, so a gear change always rewrites
            // name row visibility, name, wheel size, brand, model, manufacturer and icon.
            this.mboundView1.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, modelText);
            TextViewBindingAdapter.setText(this.mboundView12, manufacturerText);
            DataBindingAdapters.setImageDrawable(this.mboundView14, usingIconDrawable);
            TextViewBindingAdapter.setText(this.mboundView2, gearName);
            DataBindingAdapters.setWheelSize(this.mboundView4, gearWheelSize);
            TextViewBindingAdapter.setText(this.mboundView8, brandText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, saveButtonText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Delete visibility is rewritten whenever the state, the only-one flag or a full pass
            // is pending.
            DataBindingAdapters.visibility(this.mboundView16, deleteVisible);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Weight depends on both the gear and the unit type, so it alone uses mask 0x29.
            DataBindingAdapters.setGearWeight(this.mboundView6, gearWeight, unitType);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mActionHandler into a local and calls it only if non-null, so a click
        // before a handler is set does nothing. Sources map as: 1 name row, 2 wheel, 3 weight, 4
        // brand, 5 model, 6 manufacturer, 7 and 8 using, 9 save button, 10 delete button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.editName();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.editWheel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.editWeight();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.editBrand();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.editModel();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.editManufacturer();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    // Sources 7 and 8 come from two views, mboundView13 and the icon mboundView14,
                    // and both call the same editUsing.
                    actionHandler.editUsing();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.editUsing();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    // Source 9 is the button whose text reads save or create depending on the
                    // state.
                    actionHandler.saveGear();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    // Source 10 is the delete button, visible only in edit mode when this is not
                    // the only gear.
                    actionHandler.deleteGear();
                }
                break;
            }
        }
    }
}
