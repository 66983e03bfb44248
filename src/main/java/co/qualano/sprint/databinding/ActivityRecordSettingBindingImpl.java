/*
 * Binds a record-settings layout to a view model that exposes five setting items as LiveData, plus
 * a click handler and a Resources object. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Each item's active flag picks its on/off
 * text and whether its icon and texts use the item's resolved color. Six click listeners are
 * attached once after invalidateAll and route the five rows and the right toolbar title through
 * _internalCallbackOnClick to the handler.
 */
package co.qualano.sprint.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.record.setting.RecordSettingViewModel;

import util.ColorUtils;

/**
 * The class implements the callback Listener interface so the six OnClickListener objects built in
 * the constructor can report clicks back here by their numeric source id.
 */
public class ActivityRecordSettingBindingImpl extends ActivityRecordSettingBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three toolbar view ids to binding slots 21, 22 and 23, so mapBindings can place
        // those views by id; the constructor hands exactly these slots to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.toolbar_title_left, 22);
        sViewsWithIds.put(R.id.toolbar_title, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The views form five rows of container, icon, description and status text: 2 with 3 and 4
     * (sensor, which has no status text), 5 with 6, 7 and 8 (auto pause), 9 with 10, 11 and 12
     * (keep screen on), 13 with 14, 15 and 16 (auto cues), and 17 with 18, 19 and 20 (lock
     * screen).
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    /**
     * Each listener field holds a callback object built with a fixed source id from 1 to 6; the
     * id, not the field name, decides which handler method a click reaches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;

    /**
     * mapBindings walks the inflated root and fills a 24-slot array, indexes 0 to 23, from the
     * view tags and sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public ActivityRecordSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityRecordSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 passed up matches the five LiveData slots, 0 to 4, used by
        // updateLiveDataRegistration and onFieldChange. Slot 1 becomes toolbarTitleRight, which
        // later gets the close callback.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the binding marker that mapBindings used to find it, so
        // the tag is free once the view has been stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbarTitleRight.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback160 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        // Source ids map to handler calls in _internalCallbackOnClick: 1 close, 2 sensor, 3 auto
        // pause, 4 keep screen on, 5 auto cues and 6 lock screen.
        mCallback157 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback161 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mCallback158 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback162 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mCallback159 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings fills every view and also attaches
        // the click listeners, which happens only when the 0x100 bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 replaces any pending bits instead of adding to them. Every mask
                // tested in executeBindings includes 0x100, so a full invalidation refreshes every
                // view and reattaches the listeners.
                mDirtyFlags = 0x100L;
        }
        // Only schedules the rebind; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from this binding's own flags only; there are no child bindings
            // to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 139 goes to setModel, 71 to setHandle and 171 to setResource. A wrong object
        // type for a matching id fails at the cast.
        if (139 == variableId) {
            setModel((co.qualano.sprint.ui.record.setting.RecordSettingViewModel) variable);
        }
        else if (71 == variableId) {
            setHandle((co.qualano.sprint.ui.record.setting.RecordSettingActivity.SettingActionHandler) variable);
        }
        else if (171 == variableId) {
            setResource((android.content.res.Resources) variable);
        }
        else {
            // An unknown id changes nothing and is reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable co.qualano.sprint.ui.record.setting.RecordSettingViewModel Model) {
        // Bit 0x20 appears in every row's mask, so a new model makes the next pass reread all five
        // LiveData objects and move their registrations to the new instances.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setHandle(@Nullable co.qualano.sprint.ui.record.setting.RecordSettingActivity.SettingActionHandler Handle) {
        // Bit 0x40 is left out of the 0x1bf mask, so a new handle does not rebind any view. The
        // click callbacks read mHandle at the moment of the click instead.
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable android.content.res.Resources Resource) {
        // Bit 0x80 appears only in the color masks, such as 0x1a1, and not in the text and icon
        // masks, such as 0x121. A new Resources object therefore recolors views but leaves their
        // texts and icons alone.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 keep screen on, 1
        // sensor, 2 lock screen, 3 auto pause and 4 auto cues. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelKeepScreenOnLiveData((androidx.lifecycle.MutableLiveData<co.qualano.sprint.ui.record.setting.RecordSettingViewModel.SettingItem>) object, fieldId);
            case 1 :
                return onChangeModelSensorLiveData((androidx.lifecycle.MutableLiveData<co.qualano.sprint.ui.record.setting.RecordSettingViewModel.SettingItem>) object, fieldId);
            case 2 :
                return onChangeModelShowLockScreenLiveData((androidx.lifecycle.MutableLiveData<co.qualano.sprint.ui.record.setting.RecordSettingViewModel.SettingItem>) object, fieldId);
            case 3 :
                return onChangeModelAutoPauseLiveData((androidx.lifecycle.MutableLiveData<co.qualano.sprint.ui.record.setting.RecordSettingViewModel.SettingItem>) object, fieldId);
            case 4 :
                return onChangeModelAutoCuesLiveData((androidx.lifecycle.MutableLiveData<co.qualano.sprint.ui.record.setting.RecordSettingViewModel.SettingItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelKeepScreenOnLiveData(androidx.lifecycle.MutableLiveData<co.qualano.sprint.ui.record.setting.RecordSettingViewModel.SettingItem> ModelKeepScreenOnLiveData, int fieldId) {
        // Only field id 0, the id reported when the observed LiveData emits a new value, sets bit
        // 0x1. Returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the sensor slot, marking bit 0x2.
     */
    private boolean onChangeModelSensorLiveData(androidx.lifecycle.MutableLiveData<co.qualano.sprint.ui.record.setting.RecordSettingViewModel.SettingItem> ModelSensorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the lock-screen slot, marking bit 0x4.
     */
    private boolean onChangeModelShowLockScreenLiveData(androidx.lifecycle.MutableLiveData<co.qualano.sprint.ui.record.setting.RecordSettingViewModel.SettingItem> ModelShowLockScreenLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the auto-pause slot, marking bit 0x8.
     */
    private boolean onChangeModelAutoPauseLiveData(androidx.lifecycle.MutableLiveData<co.qualano.sprint.ui.record.setting.RecordSettingViewModel.SettingItem> ModelAutoPauseLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the auto-cues slot, marking bit 0x10.
     */
    private boolean onChangeModelAutoCuesLiveData(androidx.lifecycle.MutableLiveData<co.qualano.sprint.ui.record.setting.RecordSettingViewModel.SettingItem> ModelAutoCuesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in a single locked step, so any change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on one consistent model
        // and Resources even if a setter runs meanwhile.
        RecordSettingViewModel model = mModel;
        Resources resource = mResource;
        RecordSettingViewModel.SettingItem modelKeepScreenOnLiveDataValue = null;
        RecordSettingViewModel.SettingItem modelSensorLiveDataValue = null;
        RecordSettingViewModel.SettingItem modelShowLockScreenLiveDataValue = null;
        RecordSettingViewModel.SettingItem modelAutoPauseLiveDataValue = null;
        RecordSettingViewModel.SettingItem modelAutoCuesLiveDataValue = null;
        // These defaults, 0, false and null, are what the views receive when the model, a LiveData
        // or its current value is null. A missing item therefore renders as inactive.
        int modelKeepScreenOnLiveDataIcon = 0;
        int modelKeepScreenOnLiveDataDes = 0;
        int modelSensorLiveDataIcon = 0;
        int modelSensorLiveDataDes = 0;
        int modelShowLockScreenLiveDataIcon = 0;
        int modelShowLockScreenLiveDataDes = 0;
        int modelAutoPauseLiveDataIcon = 0;
        int modelAutoPauseLiveDataDes = 0;
        int modelAutoCuesLiveDataIcon = 0;
        int modelAutoCuesLiveDataDes = 0;
        boolean modelKeepScreenOnLiveDataActive = false;
        boolean modelSensorLiveDataActive = false;
        boolean modelShowLockScreenLiveDataActive = false;
        boolean modelAutoPauseLiveDataActive = false;
        boolean modelAutoCuesLiveDataActive = false;
        java.lang.String modelKeepScreenOnLiveDataActiveText = null;
        java.lang.String modelShowLockScreenLiveDataActiveText = null;
        java.lang.String modelAutoPauseLiveDataActiveText = null;
        java.lang.String modelAutoCuesLiveDataActiveText = null;

        // 0x1bf combines every input bit except the handle bit 0x40, so a pass caused only by
        // setHandle skips all model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {

            // 0x1a1 is 0x100, 0x80, 0x20 and 0x1 together. For example, if only the resource
            // changed (0x80), this block runs and the colors are recomputed, but the 0x121 checks
            // below fail, so the icon, description and text are left unchanged.
            if ((dirtyFlags & 0x1a1L) != 0) {
                LiveData<RecordSettingViewModel.SettingItem> modelKeepScreenOnLiveData = null;
                    if (model != null) {
                        // read model.keepScreenOnLiveData
                        modelKeepScreenOnLiveData = model.getKeepScreenOnLiveData();
                    }
                // Moves the slot 0 observer to the current LiveData, dropping the one on any
                // earlier instance; passing null just removes the observer.
                updateLiveDataRegistration(0, modelKeepScreenOnLiveData);

                if (modelKeepScreenOnLiveData != null) {
                    // read model.keepScreenOnLiveData.getValue()
                    modelKeepScreenOnLiveDataValue = modelKeepScreenOnLiveData.getValue();
                }

                // Icon and description are read only for the model, value or full-rebind bits,
                // since a Resources change cannot affect them.
                if ((dirtyFlags & 0x121L) != 0) {
                    if (modelKeepScreenOnLiveDataValue != null) {
                        modelKeepScreenOnLiveDataIcon = modelKeepScreenOnLiveDataValue.getIcon();
                        modelKeepScreenOnLiveDataDes = modelKeepScreenOnLiveDataValue.getDes();
                    }
                }

                if (modelKeepScreenOnLiveDataValue != null) {
                    modelKeepScreenOnLiveDataActive = modelKeepScreenOnLiveDataValue.isActive();
                }
            // The active flag sets one of two groups of extra bits. Only the active group,
            // 0x15000, later causes the item's color to be resolved, so an inactive item's color
            // is never read.
            if((dirtyFlags & 0x1a1L) != 0) {
                if(modelKeepScreenOnLiveDataActive) {
                        dirtyFlags |= 0x15000L;
                }
                else {
                        dirtyFlags |= 0xa800L;
                }
            }
            if((dirtyFlags & 0x121L) != 0) {
                if(modelKeepScreenOnLiveDataActive) {
                        // This pair of bits records the active branch for the status text; they
                        // are not tested again after being set.
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x121L) != 0) {
                // Both states read their string through the status view's own Resources rather
                // than the bound mResource.
                modelKeepScreenOnLiveDataActiveText = ((modelKeepScreenOnLiveDataActive) ? mboundView12.getResources().getString(R.string.device_sprint_settings_backlight_turn_on) : mboundView12.getResources().getString(R.string.device_sprint_settings_turn_off));
            }
            }

            if ((dirtyFlags & 0x1a2L) != 0) {
                LiveData<RecordSettingViewModel.SettingItem> modelSensorLiveData = null;
                    if (model != null) {
                        // read model.sensorLiveData
                        modelSensorLiveData = model.getSensorLiveData();
                    }
                // The sensor LiveData lives in slot 1, which matches case 1 in onFieldChange.
                updateLiveDataRegistration(1, modelSensorLiveData);

                if (modelSensorLiveData != null) {
                    // read model.sensorLiveData.getValue()
                    modelSensorLiveDataValue = modelSensorLiveData.getValue();
                }

                if (modelSensorLiveDataValue != null) {
                    modelSensorLiveDataActive = modelSensorLiveDataValue.isActive();
                }
            // 0x40000400 is set only when the sensor item is active, so the sensor color is read
            // and resolved only in that case.
            if((dirtyFlags & 0x1a2L) != 0) {
                if(modelSensorLiveDataActive) {
                        dirtyFlags |= 0x40000400L;
                }
                else {
                        dirtyFlags |= 0x20000200L;
                }
            }
            // The sensor row has no status text, so only its description and icon are read here.
            if((dirtyFlags & 0x122L) != 0) {
                    if (modelSensorLiveDataValue != null) {
                        modelSensorLiveDataDes = modelSensorLiveDataValue.getDes();
                        modelSensorLiveDataIcon = modelSensorLiveDataValue.getIcon();
                    }
            }
            }

            if ((dirtyFlags & 0x1a4L) != 0) {
                LiveData<RecordSettingViewModel.SettingItem> modelShowLockScreenLiveData = null;
                    if (model != null) {
                        // read model.showLockScreenLiveData
                        modelShowLockScreenLiveData = model.getShowLockScreenLiveData();
                    }
                // The lock-screen LiveData lives in slot 2.
                updateLiveDataRegistration(2, modelShowLockScreenLiveData);

                if (modelShowLockScreenLiveData != null) {
                    // read model.showLockScreenLiveData.getValue()
                    modelShowLockScreenLiveDataValue = modelShowLockScreenLiveData.getValue();
                }

                if ((dirtyFlags & 0x124L) != 0) {
                    if (modelShowLockScreenLiveDataValue != null) {
                        modelShowLockScreenLiveDataIcon = modelShowLockScreenLiveDataValue.getIcon();
                        modelShowLockScreenLiveDataDes = modelShowLockScreenLiveDataValue.getDes();
                    }
                }

                if (modelShowLockScreenLiveDataValue != null) {
                    modelShowLockScreenLiveDataActive = modelShowLockScreenLiveDataValue.isActive();
                }
            // The active group, 0x14010000000, is the mask later used to resolve the lock-screen
            // color.
            if((dirtyFlags & 0x1a4L) != 0) {
                if(modelShowLockScreenLiveDataActive) {
                        dirtyFlags |= 0x14010000000L;
                }
                else {
                        dirtyFlags |= 0xa008000000L;
                }
            }
            if((dirtyFlags & 0x124L) != 0) {
                if(modelShowLockScreenLiveDataActive) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // Picks the on or off string according to the item's active flag.
            if((dirtyFlags & 0x124L) != 0) {
                modelShowLockScreenLiveDataActiveText = ((modelShowLockScreenLiveDataActive) ? mboundView20.getResources().getString(R.string.device_sprint_settings_backlight_turn_on) : mboundView20.getResources().getString(R.string.device_sprint_settings_turn_off));
            }
            }

            if ((dirtyFlags & 0x1a8L) != 0) {
                LiveData<RecordSettingViewModel.SettingItem> modelAutoPauseLiveData = null;
                    if (model != null) {
                        // read model.autoPauseLiveData
                        modelAutoPauseLiveData = model.getAutoPauseLiveData();
                    }
                // The auto-pause LiveData lives in slot 3.
                updateLiveDataRegistration(3, modelAutoPauseLiveData);

                if (modelAutoPauseLiveData != null) {
                    // read model.autoPauseLiveData.getValue()
                    modelAutoPauseLiveDataValue = modelAutoPauseLiveData.getValue();
                }

                if ((dirtyFlags & 0x128L) != 0) {
                    if (modelAutoPauseLiveDataValue != null) {
                        modelAutoPauseLiveDataDes = modelAutoPauseLiveDataValue.getDes();
                        modelAutoPauseLiveDataIcon = modelAutoPauseLiveDataValue.getIcon();
                    }
                }

                if (modelAutoPauseLiveDataValue != null) {
                    modelAutoPauseLiveDataActive = modelAutoPauseLiveDataValue.isActive();
                }
            // This pair of bits follows the text mask 0x128 and is not tested again later.
            if((dirtyFlags & 0x128L) != 0) {
                if(modelAutoPauseLiveDataActive) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // The active group, 0x41400000000, gates the auto-pause color read and its resolve
            // call below.
            if((dirtyFlags & 0x1a8L) != 0) {
                if(modelAutoPauseLiveDataActive) {
                        dirtyFlags |= 0x41400000000L;
                }
                else {
                        dirtyFlags |= 0x20a00000000L;
                }
            }
            if((dirtyFlags & 0x128L) != 0) {
                // Unlike the other rows, the string id is chosen first and fetched once; the text
                // it produces is the same.
                modelAutoPauseLiveDataActiveText = mboundView8.getResources().getString((modelAutoPauseLiveDataActive) ? R.string.device_sprint_settings_backlight_turn_on : R.string.device_sprint_settings_turn_off);
            }
            }

            if ((dirtyFlags & 0x1b0L) != 0) {
                LiveData<RecordSettingViewModel.SettingItem> modelAutoCuesLiveData = null;
                    if (model != null) {
                        // read model.autoCuesLiveData
                        modelAutoCuesLiveData = model.getAutoCuesLiveData();
                    }
                // The auto-cues LiveData lives in slot 4.
                updateLiveDataRegistration(4, modelAutoCuesLiveData);

                if (modelAutoCuesLiveData != null) {
                    // read model.autoCuesLiveData.getValue()
                    modelAutoCuesLiveDataValue = modelAutoCuesLiveData.getValue();
                }

                if ((dirtyFlags & 0x130L) != 0) {
                    if (modelAutoCuesLiveDataValue != null) {
                        modelAutoCuesLiveDataIcon = modelAutoCuesLiveDataValue.getIcon();
                        modelAutoCuesLiveDataDes = modelAutoCuesLiveDataValue.getDes();
                    }
                }

                if (modelAutoCuesLiveDataValue != null) {
                    modelAutoCuesLiveDataActive = modelAutoCuesLiveDataValue.isActive();
                }
            // The active group, 0x1500000, gates the auto-cues color read and resolve below.
            if((dirtyFlags & 0x1b0L) != 0) {
                if(modelAutoCuesLiveDataActive) {
                        dirtyFlags |= 0x1500000L;
                }
                else {
                        dirtyFlags |= 0xa80000L;
                }
            }
            if((dirtyFlags & 0x130L) != 0) {
                if(modelAutoCuesLiveDataActive) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x130L) != 0) {
                // Picks the on or off string according to the item's active flag.
                modelAutoCuesLiveDataActiveText = ((modelAutoCuesLiveDataActive) ? mboundView16.getResources().getString(R.string.device_sprint_settings_backlight_turn_on) : mboundView16.getResources().getString(R.string.device_sprint_settings_turn_off));
            }
            }
        }

        // item colors are only read for active items
        int modelSensorLiveDataColor = 0;
        // A null item value leaves the color at 0 even when the active bits are set.
        if ((dirtyFlags & 0x40000400L) != 0 && modelSensorLiveDataValue != null) {
            modelSensorLiveDataColor = modelSensorLiveDataValue.getColor();
        }
        int modelAutoCuesLiveDataColor = 0;
        if ((dirtyFlags & 0x1500000L) != 0 && modelAutoCuesLiveDataValue != null) {
            modelAutoCuesLiveDataColor = modelAutoCuesLiveDataValue.getColor();
        }
        int modelAutoPauseLiveDataColor = 0;
        if ((dirtyFlags & 0x41400000000L) != 0 && modelAutoPauseLiveDataValue != null) {
            modelAutoPauseLiveDataColor = modelAutoPauseLiveDataValue.getColor();
        }
        int resourceResolveModelSensorLiveDataColor = 0;
        int resourceResolveModelAutoCuesLiveDataColor = 0;
        int resourceResolveModelAutoPauseLiveDataColor = 0;
        // This mask is the union of the active-branch groups, so resolving is skipped entirely
        // when no item is active.
        if ((dirtyFlags & 0x55451515400L) != 0) {
            if ((dirtyFlags & 0x40000400L) != 0) {
                // The item's raw color value is passed through ColorUtils.resolve together with
                // the bound Resources, which may be null if setResource was never called.
                resourceResolveModelSensorLiveDataColor = ColorUtils.resolve(resource, modelSensorLiveDataColor);
            }
            if ((dirtyFlags & 0x1500000L) != 0) {
                resourceResolveModelAutoCuesLiveDataColor = ColorUtils.resolve(resource, modelAutoCuesLiveDataColor);
            }
            if ((dirtyFlags & 0x41400000000L) != 0) {
                resourceResolveModelAutoPauseLiveDataColor = ColorUtils.resolve(resource, modelAutoPauseLiveDataColor);
            }
        }
        int resourceResolveModelKeepScreenOnLiveDataColor = 0;
        if ((dirtyFlags & 0x15000L) != 0) {
            // A null item value passes 0 to the resolve call instead of reading a color.
            resourceResolveModelKeepScreenOnLiveDataColor = ColorUtils.resolve(resource, modelKeepScreenOnLiveDataValue != null ? modelKeepScreenOnLiveDataValue.getColor() : 0);
        }
        int resourceResolveModelShowLockScreenLiveDataColor = 0;
        if ((dirtyFlags & 0x14010000000L) != 0) {
            resourceResolveModelShowLockScreenLiveDataColor = ColorUtils.resolve(resource, modelShowLockScreenLiveDataValue != null ? modelShowLockScreenLiveDataValue.getColor() : 0);
        }

        // active items use the resolved item color, inactive ones fall back to black
        int colorBlack4 = 0;
        int colorBlack5 = 0;
        if ((dirtyFlags & 0x1a2L) != 0) {
                // For example, with the sensor item active, both the icon tint and the description
                // color take the resolved item color. When the item is inactive, each view reads
                // the black color resource from its own context.
                colorBlack4 = ((modelSensorLiveDataActive) ? resourceResolveModelSensorLiveDataColor : getColorFromResource(mboundView4, R.color.global_black_color));
                colorBlack5 = ((modelSensorLiveDataActive) ? resourceResolveModelSensorLiveDataColor : getColorFromResource(mboundView3, R.color.global_black_color));
        }
        int colorBlack = 0;
        int colorBlack2 = 0;
        int colorBlack3 = 0;
        if ((dirtyFlags & 0x1a1L) != 0) {
                colorBlack3 = ((modelKeepScreenOnLiveDataActive) ? resourceResolveModelKeepScreenOnLiveDataColor : getColorFromResource(mboundView10, R.color.global_black_color));
                colorBlack = ((modelKeepScreenOnLiveDataActive) ? resourceResolveModelKeepScreenOnLiveDataColor : getColorFromResource(mboundView12, R.color.global_black_color));
                colorBlack2 = ((modelKeepScreenOnLiveDataActive) ? resourceResolveModelKeepScreenOnLiveDataColor : getColorFromResource(mboundView11, R.color.global_black_color));
        }
        int colorBlack12 = 0;
        int colorBlack13 = 0;
        int colorBlack14 = 0;
        if ((dirtyFlags & 0x1b0L) != 0) {
                colorBlack13 = ((modelAutoCuesLiveDataActive) ? resourceResolveModelAutoCuesLiveDataColor : getColorFromResource(mboundView14, R.color.global_black_color));
                colorBlack12 = ((modelAutoCuesLiveDataActive) ? resourceResolveModelAutoCuesLiveDataColor : getColorFromResource(mboundView15, R.color.global_black_color));
                colorBlack14 = ((modelAutoCuesLiveDataActive) ? resourceResolveModelAutoCuesLiveDataColor : getColorFromResource(mboundView16, R.color.global_black_color));
        }
        int colorBlack6 = 0;
        int colorBlack7 = 0;
        int colorBlack8 = 0;
        if ((dirtyFlags & 0x1a4L) != 0) {
                colorBlack6 = ((modelShowLockScreenLiveDataActive) ? resourceResolveModelShowLockScreenLiveDataColor : getColorFromResource(mboundView20, R.color.global_black_color));
                colorBlack7 = ((modelShowLockScreenLiveDataActive) ? resourceResolveModelShowLockScreenLiveDataColor : getColorFromResource(mboundView18, R.color.global_black_color));
                colorBlack8 = ((modelShowLockScreenLiveDataActive) ? resourceResolveModelShowLockScreenLiveDataColor : getColorFromResource(mboundView19, R.color.global_black_color));
        }
        int colorBlack9 = 0;
        int colorBlack10 = 0;
        int colorBlack11 = 0;
        if ((dirtyFlags & 0x1a8L) != 0) {
                colorBlack9 = ((modelAutoPauseLiveDataActive) ? resourceResolveModelAutoPauseLiveDataColor : getColorFromResource(mboundView7, R.color.global_black_color));
                colorBlack10 = ((modelAutoPauseLiveDataActive) ? resourceResolveModelAutoPauseLiveDataColor : getColorFromResource(mboundView6, R.color.global_black_color));
                colorBlack11 = ((modelAutoPauseLiveDataActive) ? resourceResolveModelAutoPauseLiveDataColor : getColorFromResource(mboundView8, R.color.global_black_color));
        }

        // Runs for model, value or full-rebind changes and sets the keep-screen-on icon,
        // description resource and status text.
        if ((dirtyFlags & 0x121L) != 0) {
            DataBindingAdapters.setImageResource(this.mboundView10, modelKeepScreenOnLiveDataIcon);
            this.mboundView11.setText(modelKeepScreenOnLiveDataDes);
            TextViewBindingAdapter.setText(this.mboundView12, modelKeepScreenOnLiveDataActiveText);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {
            // The tint and text colors use the 0x1a1 mask because they also depend on the bound
            // Resources.
            DataBindingAdapters.setColorTint(this.mboundView10, colorBlack3);
            this.mboundView11.setTextColor(colorBlack2);
            this.mboundView12.setTextColor(colorBlack);
        }
        // Only a full invalidation sets bit 0x100, so the listeners are attached on the first pass
        // after the constructor and again after each invalidateAll call, never from setModel or
        // setHandle.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView13.setOnClickListener(mCallback161);
            this.mboundView17.setOnClickListener(mCallback162);
            this.mboundView2.setOnClickListener(mCallback158);
            this.mboundView5.setOnClickListener(mCallback159);
            this.mboundView9.setOnClickListener(mCallback160);
            this.toolbarTitleRight.setOnClickListener(mCallback157);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            DataBindingAdapters.setImageResource(this.mboundView14, modelAutoCuesLiveDataIcon);
            this.mboundView15.setText(modelAutoCuesLiveDataDes);
            TextViewBindingAdapter.setText(this.mboundView16, modelAutoCuesLiveDataActiveText);
        }
        if ((dirtyFlags & 0x1b0L) != 0) {
            DataBindingAdapters.setColorTint(this.mboundView14, colorBlack13);
            this.mboundView15.setTextColor(colorBlack12);
            this.mboundView16.setTextColor(colorBlack14);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            DataBindingAdapters.setImageResource(this.mboundView18, modelShowLockScreenLiveDataIcon);
            this.mboundView19.setText(modelShowLockScreenLiveDataDes);
            TextViewBindingAdapter.setText(this.mboundView20, modelShowLockScreenLiveDataActiveText);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {
            DataBindingAdapters.setColorTint(this.mboundView18, colorBlack7);
            this.mboundView19.setTextColor(colorBlack8);
            this.mboundView20.setTextColor(colorBlack6);
        }
        // The sensor row updates only its icon and description, since it has no status view.
        if ((dirtyFlags & 0x122L) != 0) {
            DataBindingAdapters.setImageResource(this.mboundView3, modelSensorLiveDataIcon);
            this.mboundView4.setText(modelSensorLiveDataDes);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            DataBindingAdapters.setColorTint(this.mboundView3, colorBlack5);
            this.mboundView4.setTextColor(colorBlack4);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            DataBindingAdapters.setImageResource(this.mboundView6, modelAutoPauseLiveDataIcon);
            this.mboundView7.setText(modelAutoPauseLiveDataDes);
            TextViewBindingAdapter.setText(this.mboundView8, modelAutoPauseLiveDataActiveText);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {
            DataBindingAdapters.setColorTint(this.mboundView6, colorBlack10);
            this.mboundView7.setTextColor(colorBlack9);
            this.mboundView8.setTextColor(colorBlack11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback object in the constructor; an id outside 1 to 6
        // matches no case and does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // Handle != null
                boolean handleJavaLangObjectNull = false;
                // Handle
                co.qualano.sprint.ui.record.setting.RecordSettingActivity.SettingActionHandler handle = mHandle;

                // mHandle is copied to a local before the check, so the handle that was tested for
                // null is the one that gets called. A click made while no handle is set is
                // dropped.
                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {
                    handle.onKeepScreenOnClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Handle != null
                boolean handleJavaLangObjectNull1 = false;
                // Handle
                co.qualano.sprint.ui.record.setting.RecordSettingActivity.SettingActionHandler handle1 = mHandle;

                handleJavaLangObjectNull1 = (handle1) != (null);
                if (handleJavaLangObjectNull1) {
                    // Source id 1 comes only from toolbarTitleRight.
                    handle1.onClose();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Handle != null
                boolean handleJavaLangObjectNull2 = false;
                // Handle
                co.qualano.sprint.ui.record.setting.RecordSettingActivity.SettingActionHandler handle2 = mHandle;

                handleJavaLangObjectNull2 = (handle2) != (null);
                if (handleJavaLangObjectNull2) {
                    handle2.onAutoCuesClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Handle != null
                boolean handleJavaLangObjectNull3 = false;
                // Handle
                co.qualano.sprint.ui.record.setting.RecordSettingActivity.SettingActionHandler handle3 = mHandle;

                handleJavaLangObjectNull3 = (handle3) != (null);
                if (handleJavaLangObjectNull3) {
                    // Source id 2 comes from the sensor row container.
                    handle3.onSensorSettingClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Handle != null
                boolean handleJavaLangObjectNull4 = false;
                // Handle
                co.qualano.sprint.ui.record.setting.RecordSettingActivity.SettingActionHandler handle4 = mHandle;

                handleJavaLangObjectNull4 = (handle4) != (null);
                if (handleJavaLangObjectNull4) {
                    handle4.onShowLockScreen();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Handle != null
                boolean handleJavaLangObjectNull5 = false;
                // Handle
                co.qualano.sprint.ui.record.setting.RecordSettingActivity.SettingActionHandler handle5 = mHandle;

                handleJavaLangObjectNull5 = (handle5) != (null);
                if (handleJavaLangObjectNull5) {
                    // Source id 3 comes from the auto-pause row container.
                    handle5.onAutoPauseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
