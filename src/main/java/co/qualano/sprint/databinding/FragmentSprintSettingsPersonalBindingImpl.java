/*
 * Keeps a personal-settings form in step with a SprintSettingsViewModel, a map of supported
 * feature keys and an action handler. Each setter, and each observed view-model field change, ORs
 * one bit into a shared dirty mask and asks for a rebind. executeBindings then takes and clears
 * that mask and recomputes only the values whose bits are set. It pushes hints, gender text, unit
 * labels, visibility and per-row support flags into the views. Row clicks go through numbered
 * OnClickListener objects back into _internalCallbackOnClick, which reads the action handler at
 * click time. Bit 0x8000 forces a full refresh; invalidateAll sets it, including once from the
 * constructor.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintSettingsViewModel;
import co.qualano.sprint.widget.SprintSettingsEditTextView;

import java.util.Map;

/**
 * Implements the callback Listener so that each of the ten OnClickListener objects built in the
 * constructor can call back into this binding with its own source id.
 */
public class FragmentSprintSettingsPersonalBindingImpl extends FragmentSprintSettingsPersonalBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other layouts; mapBindings receives it unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, so mapBindings can still place them
     * in the bindings array by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once per class in the static initializer and shared by every instance.
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the FTP unit label at slot 34, the last of the 35 slots, which the private
        // constructor hands to the superclass.
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_sprint_settings_personal_ftp_unit, 34);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Plain view whose only binding is the gender support flag; it gets no click listener.
     */
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Spacer driven by heartRateAndFtpSupported, the combined LTHR, MHR and FTP condition worked
     * out in executeBindings.
     */
    @NonNull
    private final androidx.legacy.widget.Space mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    /**
     * Label shown only while the view model disables the heart-rate alert; clicking it runs
     * callback 8, which opens the heart-rate editor.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    /**
     * Label shown only while the speed alert is disabled; clicking it runs callback 10, which
     * opens the speed editor.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    /**
     * Height unit label, set to the centimetre or inch string from isMetric.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Weight unit label, set to the kilogram or pound string from isMetric.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    /**
     * For every callback field, the number minus 100 equals the source id given to its
     * OnClickListener; for example mCallback101 uses id 1 and mCallback110 uses id 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    /**
     * mapBindings walks the root view tree and fills a 35-slot array, indices 0 to 34, from
     * binding tags and sViewsWithIds. The private constructor then casts each slot to its view
     * type.
     */
    public FragmentSprintSettingsPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentSprintSettingsPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to keep one observable registration slot, the slot 0 that
        // setViewModel fills. The named views come from fixed indices, so a layout change that
        // moves an index would break these casts.
        super(bindingComponent, root, 1
            , (co.qualano.sprint.widget.SprintSettingsEditTextView) bindings[11]
            , (co.qualano.sprint.widget.SprintSettingsEditTextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (co.qualano.sprint.widget.SprintSettingsEditTextView) bindings[3]
            , (co.qualano.sprint.widget.SprintSettingsEditTextView) bindings[26]
            , (co.qualano.sprint.widget.SprintSettingsEditTextView) bindings[21]
            , (co.qualano.sprint.widget.SprintSettingsEditTextView) bindings[18]
            , (co.qualano.sprint.widget.SprintSettingsEditTextView) bindings[31]
            , (co.qualano.sprint.widget.SprintSettingsEditTextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the tags that mapBindings used to find each view, so none of them keeps a binding
        // tag once bound.
        this.etSprintSettingsPersonalAge.setTag(null);
        this.etSprintSettingsPersonalFtp.setTag(null);
        this.etSprintSettingsPersonalGender.setTag(null);
        this.etSprintSettingsPersonalHeight.setTag(null);
        this.etSprintSettingsPersonalHrThreshold.setTag(null);
        this.etSprintSettingsPersonalLthr.setTag(null);
        this.etSprintSettingsPersonalMhr.setTag(null);
        this.etSprintSettingsPersonalSpeedThreshold.setTag(null);
        this.etSprintSettingsPersonalWeight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (androidx.legacy.widget.Space) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.tvSprintSettingsPersonalHrThresholdUnit.setTag(null);
        this.tvSprintSettingsPersonalSpeedThresholdUnit.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback108 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        // The second argument is the source id that reaches _internalCallbackOnClick. Ids 1 to 10
        // are attached to rows in executeBindings on a full refresh.
        mCallback101 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback109 = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        mCallback106 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mCallback110 = new co.qualano.sprint.generated.callback.OnClickListener(this, 10);
        mCallback107 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mCallback104 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback105 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mCallback102 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback103 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        // Sets the full-refresh bit, so the first executeBindings fills every view and attaches
        // every click listener.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x8000 rather than OR-ing into it. Every mask tested in
     * executeBindings includes 0x8000, so this one bit also covers any bits it overwrites.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. This binding has no child bindings, so
     * nothing else needs checking.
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
     * Routes a variable by its id: 199 goes to the supports map, 1 to the action handler, 232 to
     * the view model. Any other id returns false so the caller knows this layout lacks the
     * variable. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (199 == variableId) {
            setSupportsMap((java.util.Map<java.lang.String, java.lang.Boolean>) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.databinding.sprint.SprintPersonalSettingsActionHandler) variable);
        }
        else if (232 == variableId) {
            setViewModel((co.qualano.sprint.databinding.sprint.SprintSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the map and sets bit 0x2, which together with 0x8000 forms the 0x8002 mask that gates
     * all support logic. The map itself is not observed, so entries changed inside it show only
     * after this setter runs again or invalidateAll is called.
     */
    @Override
    public void setSupportsMap(@Nullable java.util.Map<java.lang.String, java.lang.Boolean> SupportsMap) {
        this.mSupportsMap = SupportsMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which no mask in executeBindings tests. The handler is read only when a row is
     * clicked, so replacing it updates no view.
     */
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.databinding.sprint.SprintPersonalSettingsActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation slot 0 to the new model, which also detaches the old
     * one. Later property changes arrive through onFieldChange with localFieldId 0. Bit 0x1 is
     * part of every view-model mask, so swapping models refreshes every view-model value.
     */
    @Override
    public void setViewModel(@Nullable co.qualano.sprint.databinding.sprint.SprintSettingsViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class that a bit was set and a rebind is needed. Slot 0 is the
     * only registration, so every other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.qualano.sprint.databinding.sprint.SprintSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to a single dirty bit. The mask that bit joins in
     * executeBindings decides which views refresh. Field id 0 marks the whole model dirty with
     * 0x1, the same bit setViewModel uses. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(co.qualano.sprint.databinding.sprint.SprintSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 137) {
            // Bit 0x8 joins mask 0x8009: the metric flag for height and weight plus all three unit
            // labels.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 193) {
            // Bit 0x10 joins mask 0x8011, which refreshes only the height hint.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 234) {
            // Bit 0x20 joins mask 0x8021, which refreshes only the weight hint.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // Bit 0x40 joins mask 0x8041, which refreshes only the age hint.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // Bit 0x80 joins mask 0x8081, which refreshes the male or female gender text.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 138) {
            // Bit 0x100 joins mask 0x8101, which refreshes the MHR hint.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // Bit 0x200 joins mask 0x8201, which refreshes the LTHR hint.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 67) {
            // Bit 0x400 joins mask 0x8401, which refreshes the FTP hint.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // Bit 0x800 joins mask 0x8801, which refreshes the heart-rate threshold hint.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // Bit 0x1000 joins mask 0x9001, which switches the heart-rate edit field, its unit and
            // mboundView28 between visible and gone.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // Bit 0x2000 joins mask 0xa001, which refreshes the speed threshold hint.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // Bit 0x4000 joins mask 0xc001, which switches the speed edit field, its unit and
            // mboundView33 between visible and gone.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three stages. It reads the supports map and view model for the dirty bits, combines
     * the support flags, then writes only the views whose masks match. Local dirtyFlags also gains
     * branch bits above 0x8000 that never reach mDirtyFlags; some of them decide whether later map
     * entries are read at all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the same lock the setters use. A change that lands
        // during this pass sets a fresh bit and leads to another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both fields once, so the whole pass works from one map and one model even if a
        // setter runs meanwhile.
        Map<String, Boolean> supportsMap = mSupportsMap;
        SprintSettingsViewModel viewModel = mViewModel;
        java.lang.Boolean ftpSupport = null;
        java.lang.Boolean genderSupport = null;
        java.lang.Boolean alaHrSupport = null;
        java.lang.Boolean statureSupport = null;
        java.lang.Boolean ageSupport = null;
        java.lang.Boolean alaSpeedSupport = null;
        java.lang.Boolean weightSupport = null;
        java.lang.Boolean lthrSupport = null;
        java.lang.Boolean mhrSupport = null;
        boolean statureSupported = false;
        boolean alaSpeedSupported = false;
        boolean weightSupported = false;
        boolean lthrSupported = false;
        boolean mhrSupported = false;

        java.lang.String viewModelGenderString = null;
        java.lang.String viewModelAlaHrJavaLangStringEmpty = null;
        boolean viewModelIsMetric = false;
        java.lang.String viewModelIsMetricMboundView8AndroidRResColorStringLbUnitViewModelIsMetricMboundView8AndroidRResColorStringKgUnit = null;
        java.lang.String viewModelIsMetricMboundView4AndroidRResColorStringInUnitViewModelIsMetricMboundView4AndroidRResColorStringCmUnit = null;
        java.lang.String viewModelIsMetricTvSprintSettingsPersonalSpeedThresholdUnitAndroidRResColorStringMileUnitViewModelIsMetricTvSprintSettingsPersonalSpeedThresholdUnitAndroidRResColorStringKmUnit = null;
        java.lang.String viewModelFtpJavaLangStringEmpty = null;
        int viewModelDisableHeartRateAlertVISIBLEViewGONE = 0;
        int viewModelDisableHeartRateAlertViewModelDisableHeartRateAlertVISIBLEViewGONE = 0;
        java.lang.String viewModelAgeJavaLangStringEmpty = null;
        java.lang.String viewModelWeightJavaLangStringEmpty = null;
        int viewModelDisableSpeedAlertVISIBLEViewGONE = 0;
        int viewModelDisableSpeedAlertViewModelDisableSpeedAlertVISIBLEViewGONE = 0;
        java.lang.String viewModelLthrJavaLangStringEmpty = null;
        java.lang.String viewModelStature = null;
        java.lang.String viewModelMhrJavaLangStringEmpty = null;
        java.lang.String viewModelAlaSpeedJavaLangStringEmpty = null;

        // With a null map every Boolean stays null. safeUnbox then turns each one into false, so
        // every derived support flag is false.
        if ((dirtyFlags & 0x8002L) != 0) {
                if (supportsMap != null) {
                    // read supportsMap.get(FTP)
                    ftpSupport = supportsMap.get("FTP");
                    // read supportsMap.get(gender)
                    genderSupport = supportsMap.get("gender");
                    // read supportsMap.get(ALAHR)
                    alaHrSupport = supportsMap.get("ALAHR");
                    // read supportsMap.get(stature)
                    statureSupport = supportsMap.get("stature");
                    // read supportsMap.get(age)
                    ageSupport = supportsMap.get("age");
                    // read supportsMap.get(ALASPD)
                    alaSpeedSupport = supportsMap.get("ALASPD");
                    // read supportsMap.get(weight)
                    weightSupport = supportsMap.get("weight");
                    // read supportsMap.get(LTHR)
                    lthrSupport = supportsMap.get("LTHR");
                    // read supportsMap.get(MHR)
                    mhrSupport = supportsMap.get("MHR");
                }
                // A missing key and an explicit false both give false. Only the primitive copies
                // feed the combined conditions; the raw Booleans are still passed to some rows
                // later.
                statureSupported = ViewDataBinding.safeUnbox(statureSupport);
                alaSpeedSupported = ViewDataBinding.safeUnbox(alaSpeedSupport);
                weightSupported = ViewDataBinding.safeUnbox(weightSupport);
                lthrSupported = ViewDataBinding.safeUnbox(lthrSupport);
                mhrSupported = ViewDataBinding.safeUnbox(mhrSupport);
            // These branch bits are only local. The ALASPD pair 0x80020000 or 0x40010000 always
            // includes 0x20000 or 0x40000000, which the 0x40020000 test below checks, so
            // alaHrSupport is unboxed whichever way ALASPD goes.
            if((dirtyFlags & 0x8002L) != 0) {
                if(statureSupported) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if((dirtyFlags & 0x8002L) != 0) {
                if(alaSpeedSupported) {
                        dirtyFlags |= 0x80020000L;
                }
                else {
                        dirtyFlags |= 0x40010000L;
                }
            }
            if((dirtyFlags & 0x8002L) != 0) {
                if(weightSupported) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x8002L) != 0) {
                if(lthrSupported) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x8002L) != 0) {
                if(mhrSupported) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfff9L) != 0) {

                // A null view model or null gender unboxes to 0, so the field reads as male in
                // that case too.
                if ((dirtyFlags & 0x8081L) != 0) {
                        // read viewModel.gender; a value of 0 is shown as male
                        boolean viewModelIsGenderMale = ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.getGender() : null) == 0;
                    if((dirtyFlags & 0x8081L) != 0) {
                        if(viewModelIsGenderMale) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }

                        // Both strings come from the gender field's own resources, so they follow
                        // that view's configuration.
                        viewModelGenderString = viewModelIsGenderMale ? etSprintSettingsPersonalGender.getResources().getString(R.string.gender_male) : etSprintSettingsPersonalGender.getResources().getString(R.string.gender_female);
                }
                // safeUnbox turns a missing value into its type's zero, and String.valueOf makes
                // that the hint text.
                if ((dirtyFlags & 0x8801L) != 0) {
                        // read String.valueOf(viewModel.alaHr)
                        viewModelAlaHrJavaLangStringEmpty = String.valueOf(ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.getAlaHr() : null));
                }
                if ((dirtyFlags & 0x8009L) != 0) {
                        // read viewModel.isMetric
                        viewModelIsMetric = ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.getMetric() : null);
                    // Marks local branch bits for the metric and imperial cases; the three unit
                    // strings below are chosen directly from viewModelIsMetric.
                    if((dirtyFlags & 0x8009L) != 0) {
                        if(viewModelIsMetric) {
                                dirtyFlags |= 0x2880000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1440000000000L;
                        }
                    }

                        // A metric model gives the kilogram string; otherwise the pound string.
                        viewModelIsMetricMboundView8AndroidRResColorStringLbUnitViewModelIsMetricMboundView8AndroidRResColorStringKgUnit = mboundView8.getResources().getString(viewModelIsMetric ? R.string.device_sprint_settings_unit_kg : R.string.device_sprint_settings_unit_lb);
                        // A metric model gives the centimetre string; otherwise the inch string.
                        viewModelIsMetricMboundView4AndroidRResColorStringInUnitViewModelIsMetricMboundView4AndroidRResColorStringCmUnit = viewModelIsMetric ? mboundView4.getResources().getString(R.string.device_sprint_settings_unit_cm) : mboundView4.getResources().getString(R.string.device_sprint_settings_unit_in);
                        // A metric model gives the kilometres-per-hour string; otherwise the
                        // miles-per-hour string.
                        viewModelIsMetricTvSprintSettingsPersonalSpeedThresholdUnitAndroidRResColorStringMileUnitViewModelIsMetricTvSprintSettingsPersonalSpeedThresholdUnitAndroidRResColorStringKmUnit = viewModelIsMetric ? tvSprintSettingsPersonalSpeedThresholdUnit.getResources().getString(R.string.device_sprint_settings_unit_km_per_hour) : tvSprintSettingsPersonalSpeedThresholdUnit.getResources().getString(R.string.device_sprint_settings_unit_mile_per_hour);
                }
                if ((dirtyFlags & 0x8401L) != 0) {
                        // read String.valueOf(viewModel.ftp)
                        viewModelFtpJavaLangStringEmpty = String.valueOf(ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.getFtp() : null));
                }
                // A null view model counts as alerts enabled. The edit field and its unit then
                // stay visible and mboundView28 is gone.
                if ((dirtyFlags & 0x9001L) != 0) {
                        // read viewModel.disableHeartRateAlert
                        boolean viewModelDisableHeartRateAlert = ((viewModel != null) ? viewModel.getDisableHeartRateAlert() : false);
                    if((dirtyFlags & 0x9001L) != 0) {
                        if(viewModelDisableHeartRateAlert) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }

                        // read disableHeartRateAlert ? View.VISIBLE : View.GONE
                        viewModelDisableHeartRateAlertVISIBLEViewGONE = viewModelDisableHeartRateAlert ? View.VISIBLE : View.GONE;

                        // read !disableHeartRateAlert
                        boolean viewModelDisableHeartRateAlertViewModelDisableHeartRateAlert = !viewModelDisableHeartRateAlert;
                    // The two visibilities always differ. A disabled alert shows only the label;
                    // an enabled alert shows only the edit field and its unit.
                    if((dirtyFlags & 0x9001L) != 0) {
                        if(viewModelDisableHeartRateAlertViewModelDisableHeartRateAlert) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }

                        // read (!disableHeartRateAlert) ? View.VISIBLE : View.GONE
                        viewModelDisableHeartRateAlertViewModelDisableHeartRateAlertVISIBLEViewGONE = (viewModelDisableHeartRateAlertViewModelDisableHeartRateAlert) ? View.VISIBLE : View.GONE;
                }
                // Same pattern as the other numeric hints: a null model or value becomes zero
                // text.
                if ((dirtyFlags & 0x8041L) != 0) {
                        // read String.valueOf(viewModel.age)
                        viewModelAgeJavaLangStringEmpty = String.valueOf(ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.getAge() : null));
                }
                // Unlike most numeric fields, weight goes to String.valueOf without safeUnbox, so
                // its text comes from whatever the getter returns.
                if ((dirtyFlags & 0x8021L) != 0) {
                        // read String.valueOf(viewModel.weight)
                        viewModelWeightJavaLangStringEmpty = String.valueOf((viewModel != null) ? viewModel.getWeight() : null);
                }
                // Mirrors the heart-rate case: a true value shows mboundView33 and hides the speed
                // edit field and its unit.
                if ((dirtyFlags & 0xc001L) != 0) {
                        // read viewModel.disableSpeedAlert
                        boolean viewModelDisableSpeedAlert = ((viewModel != null) ? viewModel.getDisableSpeedAlert() : false);
                    if((dirtyFlags & 0xc001L) != 0) {
                        if(viewModelDisableSpeedAlert) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // read disableSpeedAlert ? View.VISIBLE : View.GONE
                        viewModelDisableSpeedAlertVISIBLEViewGONE = viewModelDisableSpeedAlert ? View.VISIBLE : View.GONE;

                        // read !disableSpeedAlert
                        boolean viewModelDisableSpeedAlertViewModelDisableSpeedAlert = !viewModelDisableSpeedAlert;
                    if((dirtyFlags & 0xc001L) != 0) {
                        if(viewModelDisableSpeedAlertViewModelDisableSpeedAlert) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }

                        // read (!disableSpeedAlert) ? View.VISIBLE : View.GONE
                        viewModelDisableSpeedAlertViewModelDisableSpeedAlertVISIBLEViewGONE = (viewModelDisableSpeedAlertViewModelDisableSpeedAlert) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x8201L) != 0) {
                        // read String.valueOf(viewModel.lthr)
                        viewModelLthrJavaLangStringEmpty = String.valueOf(ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.getLthr() : null));
                }
                // Stature is used as the height hint with no conversion, and stays null when there
                // is no view model.
                if ((dirtyFlags & 0x8011L) != 0) {
                        // read viewModel.stature
                        viewModelStature = ((viewModel != null) ? viewModel.getStature() : null);
                }
                if ((dirtyFlags & 0x8101L) != 0) {
                        // read String.valueOf(viewModel.mhr)
                        viewModelMhrJavaLangStringEmpty = String.valueOf(ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.getMhr() : null));
                }
                // Like weight, the speed value goes to String.valueOf without unboxing.
                if ((dirtyFlags & 0xa001L) != 0) {
                        // read String.valueOf(viewModel.alaSpeed)
                        viewModelAlaSpeedJavaLangStringEmpty = String.valueOf((viewModel != null) ? viewModel.getAlaSpeed() : null);
                }
        }
        // batch finished
        boolean alaSupported = false;
        // Starts as the ALAHR flag alone; it is widened to ALAHR or ALASPD further down.
        if ((dirtyFlags & 0x40020000L) != 0) {
            // read safeUnbox(alaHrSupport)
            alaSupported = ViewDataBinding.safeUnbox(alaHrSupport);
        }

        boolean heartRateZoneSupported = false;
        boolean weightOrStatureSupported = false;
        // Example: LTHR true and MHR false give heartRateZoneSupported true. lthrSupported then
        // drops to false, so bit 0x100000 is set rather than 0x200000 and FTP is never read at the
        // 0x200000 test.
        if ((dirtyFlags & 0x8002L) != 0) {
                // lthr || mhr
                heartRateZoneSupported = lthrSupported ? true : mhrSupported;
                // from here lthrSupported means lthr && mhr
                if (!mhrSupported) {
                    lthrSupported = false;
                }
                // weight || stature
                weightOrStatureSupported = weightSupported ? true : statureSupported;
                // from here weightSupported means weight && stature
                if (!statureSupported) {
                    weightSupported = false;
                }
            // 0x200000 is set only when both LTHR and MHR hold; the FTP read below depends on it.
            if((dirtyFlags & 0x8002L) != 0) {
                if(lthrSupported) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // 0x800000 is set only when both weight and stature hold; the age read below depends
            // on it.
            if((dirtyFlags & 0x8002L) != 0) {
                if(weightSupported) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            // Without supports bits the support bindings are skipped at the supportsDirtyFlags
            // test, so these defaults never reach a view.
            weightSupported = false;
            lthrSupported = false;
        }

        boolean alaHrAndAlaSpeedSupported = false;
        if ((dirtyFlags & 0x8002L) != 0) {
                // True only when both ALASPD and ALAHR are supported; that value feeds
                // mboundView24.
                alaHrAndAlaSpeedSupported = alaSpeedSupported ? alaSupported : false;
                // alaHr || alaSpeed
                if (alaSpeedSupported) {
                    alaSupported = true;
                }
        }
        else {
            alaSupported = false;
        }

        boolean bodyAndAgeSupported = false;
        // Age is read only when weight and stature are both supported. Otherwise
        // bodyAndAgeSupported stays false.
        if ((dirtyFlags & 0x800000L) != 0) {
            // read safeUnbox(ageSupport)
            bodyAndAgeSupported = ViewDataBinding.safeUnbox(ageSupport);
        }
        boolean heartRateAndFtpSupported = false;
        // FTP is read only when LTHR and MHR are both supported, so heartRateAndFtpSupported means
        // LTHR, MHR and FTP together.
        if ((dirtyFlags & 0x200000L) != 0) {
            // read safeUnbox(ftpSupport)
            heartRateAndFtpSupported = ViewDataBinding.safeUnbox(ftpSupport);
        }
        // Repeats the earlier conditions, so the results equal weight and stature and age, and
        // LTHR and MHR and FTP.
        if ((dirtyFlags & 0x8002L) != 0) {
                if (!lthrSupported) {
                    heartRateAndFtpSupported = false;
                }
                if (!weightSupported) {
                    bodyAndAgeSupported = false;
                }
            if((dirtyFlags & 0x8002L) != 0) {
                // Local bit 0x200000000 marks body-and-age support; the gender read just below
                // happens only when it is set.
                if(bodyAndAgeSupported) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        else {
            bodyAndAgeSupported = false;
            heartRateAndFtpSupported = false;
        }
        // read safeUnbox(genderSupport)
        boolean genderSupported = (dirtyFlags & 0x200000000L) != 0 ? ViewDataBinding.safeUnbox(genderSupport) : false;
        // Example: weight, stature, age and gender all true make personalSupported true. Any of
        // them missing or false makes it false.
        long supportsDirtyFlags = dirtyFlags & 0x8002L;
        // weight, stature, age and gender all supported
        boolean personalSupported = supportsDirtyFlags != 0 && bodyAndAgeSupported ? genderSupported : false;
        // batch finished
        if ((dirtyFlags & 0x8041L) != 0) {
            // Numeric view-model values go into hints, not the field text. Gender alone is written
            // as text.
            this.etSprintSettingsPersonalAge.setHint(viewModelAgeJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            this.etSprintSettingsPersonalFtp.setHint(viewModelFtpJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            TextViewBindingAdapter.setText(this.etSprintSettingsPersonalGender, viewModelGenderString);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // Passes the metric flag to SprintSettingsEditTextView's static isMetric for both the
            // height and weight fields.
            SprintSettingsEditTextView.isMetric(this.etSprintSettingsPersonalHeight, viewModelIsMetric);
            SprintSettingsEditTextView.isMetric(this.etSprintSettingsPersonalWeight, viewModelIsMetric);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelIsMetricMboundView4AndroidRResColorStringInUnitViewModelIsMetricMboundView4AndroidRResColorStringCmUnit);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelIsMetricMboundView8AndroidRResColorStringLbUnitViewModelIsMetricMboundView8AndroidRResColorStringKgUnit);
            TextViewBindingAdapter.setText(this.tvSprintSettingsPersonalSpeedThresholdUnit, viewModelIsMetricTvSprintSettingsPersonalSpeedThresholdUnitAndroidRResColorStringMileUnitViewModelIsMetricTvSprintSettingsPersonalSpeedThresholdUnitAndroidRResColorStringKmUnit);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            this.etSprintSettingsPersonalHeight.setHint(viewModelStature);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            this.etSprintSettingsPersonalHrThreshold.setHint(viewModelAlaHrJavaLangStringEmpty);
        }
        // Uses the visibility pair worked out above, so only one side shows at a time.
        if ((dirtyFlags & 0x9001L) != 0) {
            this.etSprintSettingsPersonalHrThreshold.setVisibility(viewModelDisableHeartRateAlertViewModelDisableHeartRateAlertVISIBLEViewGONE);
            this.mboundView28.setVisibility(viewModelDisableHeartRateAlertVISIBLEViewGONE);
            this.tvSprintSettingsPersonalHrThresholdUnit.setVisibility(viewModelDisableHeartRateAlertViewModelDisableHeartRateAlertVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            this.etSprintSettingsPersonalLthr.setHint(viewModelLthrJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.etSprintSettingsPersonalMhr.setHint(viewModelMhrJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            this.etSprintSettingsPersonalSpeedThreshold.setHint(viewModelAlaSpeedJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.etSprintSettingsPersonalSpeedThreshold.setVisibility(viewModelDisableSpeedAlertViewModelDisableSpeedAlertVISIBLEViewGONE);
            this.mboundView33.setVisibility(viewModelDisableSpeedAlertVISIBLEViewGONE);
            this.tvSprintSettingsPersonalSpeedThresholdUnit.setVisibility(viewModelDisableSpeedAlertViewModelDisableSpeedAlertVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            this.etSprintSettingsPersonalWeight.setHint(viewModelWeightJavaLangStringEmpty);
        }
        // True after setSupportsMap or a full refresh. Some rows get raw Booleans straight from
        // the map, which may be null, and others get the combined primitive flags.
        if (supportsDirtyFlags != 0) {
            DataBindingAdapters.bindIsSupport(this.mboundView1, personalSupported);
            DataBindingAdapters.bindIsSupport(this.mboundView10, ageSupport);
            DataBindingAdapters.bindIsSupport(this.mboundView12, genderSupport);
            DataBindingAdapters.bindIsSupport(this.mboundView13, genderSupport);
            DataBindingAdapters.bindIsSupport(this.mboundView15, heartRateAndFtpSupported);
            DataBindingAdapters.bindIsSupport(this.mboundView16, heartRateAndFtpSupported);
            DataBindingAdapters.bindIsSupport(this.mboundView17, mhrSupport);
            DataBindingAdapters.bindIsSupport(this.mboundView19, heartRateZoneSupported);
            DataBindingAdapters.bindIsSupport(this.mboundView2, statureSupport);
            DataBindingAdapters.bindIsSupport(this.mboundView20, lthrSupport);
            DataBindingAdapters.bindIsSupport(this.mboundView22, ftpSupport);
            DataBindingAdapters.bindIsSupport(this.mboundView24, alaHrAndAlaSpeedSupported);
            DataBindingAdapters.bindIsSupport(this.mboundView25, alaHrSupport);
            DataBindingAdapters.bindIsSupport(this.mboundView29, alaSupported);
            DataBindingAdapters.bindIsSupport(this.mboundView30, alaSpeedSupport);
            DataBindingAdapters.bindIsSupport(this.mboundView5, weightOrStatureSupported);
            DataBindingAdapters.bindIsSupport(this.mboundView6, weightSupport);
            DataBindingAdapters.bindIsSupport(this.mboundView9, ageSupport);
        }
        // The listener objects never change, so they are attached only on a full refresh.
        // setActionHandler does not need to reattach them.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.mboundView10.setOnClickListener(mCallback103);
            this.mboundView13.setOnClickListener(mCallback104);
            this.mboundView2.setOnClickListener(mCallback101);
            this.mboundView20.setOnClickListener(mCallback105);
            this.mboundView22.setOnClickListener(mCallback106);
            this.mboundView25.setOnClickListener(mCallback107);
            this.mboundView28.setOnClickListener(mCallback108);
            this.mboundView30.setOnClickListener(mCallback109);
            this.mboundView33.setOnClickListener(mCallback110);
            this.mboundView6.setOnClickListener(mCallback102);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // actionHandler.showGenderChooser(callbackArg_0)
        co.qualano.sprint.databinding.sprint.SprintPersonalSettingsActionHandler actionHandlerShowGenderChooserCallbackArg_0 = null;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler.showSpeedEditView()
        co.qualano.sprint.databinding.sprint.SprintPersonalSettingsActionHandler actionHandlerShowSpeedEditView = null;
        // actionHandler
        co.qualano.sprint.databinding.sprint.SprintPersonalSettingsActionHandler actionHandler = mActionHandler;
        // actionHandler.showHeartRateEditView()
        co.qualano.sprint.databinding.sprint.SprintPersonalSettingsActionHandler actionHandlerShowHeartRateEditView = null;

        // Ids 1, 2, 3, 5, 6, 7 and 9 pass the clicked view to requestFocus. Id 4 opens the gender
        // chooser with the view. Ids 8 and 10 open the heart-rate and speed editors without it.
        // With no handler set, a click does nothing.
        switch(sourceId) {
            // Case 1 reads mActionHandler a second time; the other cases use the value read when
            // the method began.
            case 1: {
                // localize variables for thread safety
                // actionHandler
                actionHandler = mActionHandler;
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.requestFocus(callbackArg_0);
                }
                break;
            }
            case 2: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.requestFocus(callbackArg_0);
                }
                break;
            }
            case 3: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.requestFocus(callbackArg_0);
                }
                break;
            }
            // Gender row mboundView13, the one row that opens a chooser instead of focusing a
            // field.
            case 4: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandlerShowGenderChooserCallbackArg_0 = actionHandler;
                    actionHandlerShowGenderChooserCallbackArg_0.showGenderChooser(callbackArg_0);
                }
                break;
            }
            case 5: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.requestFocus(callbackArg_0);
                }
                break;
            }
            case 6: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.requestFocus(callbackArg_0);
                }
                break;
            }
            case 7: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.requestFocus(callbackArg_0);
                }
                break;
            }
            // Reached from mboundView28, which is visible only while the heart-rate alert is
            // disabled.
            case 8: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandlerShowHeartRateEditView = actionHandler;
                    actionHandlerShowHeartRateEditView.showHeartRateEditView();
                }
                break;
            }
            case 9: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.requestFocus(callbackArg_0);
                }
                break;
            }
            // Reached from mboundView33, which is visible only while the speed alert is disabled.
            case 10: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandlerShowSpeedEditView = actionHandler;
                    actionHandlerShowSpeedEditView.showSpeedEditView();
                }
                break;
            }
        }
    }
}
