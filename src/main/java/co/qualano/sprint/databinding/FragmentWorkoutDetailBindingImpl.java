/*
 * Binds a WorkoutDetailDataModel to a scrolling layout of 61 views. The model's string getters
 * fill the text views, and its hasSpeed, hasHeartRate, hasCadence and hasPower flags show or hide
 * four groups of rows. setViewModel registers the model at observer slot 0. Each later property
 * change reaches onFieldChange, which sets one bit in mDirtyFlags for that property.
 * executeBindings takes and clears that mask under the object lock, re-reads only the getters
 * whose bits are set, and writes the results to the views. The constructor ends with
 * invalidateAll, so the first pass fills every view even if no model has been set yet.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.history.WorkoutDetailDataModel;

/**
 * Holds a typed reference to every bound view so that executeBindings can update them without
 * searching by id; the workoutId TextView is inherited and comes from bindings[3].
 */
public class FragmentWorkoutDetailBindingImpl extends FragmentWorkoutDetailBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings collects only the views tagged for binding and resolves no extra views
     * by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are set once in the static initializer and shared by every instance of this
        // binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Each mboundViewN field holds bindings[N] from the private constructor, so the numeric suffix
     * is the array index the view was read from, not its order on screen.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Plain View with no text; executeBindings only changes its visibility, as one of the seven
     * views driven by hasSpeed.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Container in the hasSpeed group; hiding it also hides every child it holds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * First of the five views whose visibility follows hasHeartRate.
     */
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Plain View in the hasCadence group; like the other plain Views here it only ever receives a
     * visibility value.
     */
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * Start of the hasPower group, the largest group, with fifteen views that share a single
     * visibility value.
     */
    @NonNull
    private final android.view.View mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.view.View mboundView36;
    @NonNull
    private final android.widget.LinearLayout mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.view.View mboundView39;
    /**
     * Plain View in the hasSpeed group, together with views 5, 6, 8, 9, 11 and 12.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.view.View mboundView42;
    @NonNull
    private final android.widget.LinearLayout mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.view.View mboundView45;
    @NonNull
    private final android.widget.LinearLayout mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.view.View mboundView48;
    @NonNull
    private final android.widget.LinearLayout mboundView49;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView50;
    @NonNull
    private final android.view.View mboundView51;
    @NonNull
    private final android.widget.LinearLayout mboundView52;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView54;
    @NonNull
    private final android.widget.TextView mboundView55;
    @NonNull
    private final android.widget.TextView mboundView56;
    @NonNull
    private final android.widget.TextView mboundView57;
    @NonNull
    private final android.widget.TextView mboundView58;
    @NonNull
    private final android.widget.TextView mboundView59;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView60;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Public entry point: mapBindings walks the inflated tree under root and returns an array of
     * views indexed by their binding tag, which the private constructor then unpacks.
     */
    public FragmentWorkoutDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 61 must cover indices 0 to 60, because the private constructor reads each of
        // them; a smaller count would leave the highest casts reading missing entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings and casts each entry to the view type that
     * executeBindings expects; a layout whose view at an index has a different type would fail
     * here with a ClassCastException.
     */
    private FragmentWorkoutDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base binding to reserve one observer slot, which matches the single slot
        // 0 used by setViewModel and onFieldChange; bindings[3] becomes the inherited workoutId
        // view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        // Each cast is followed by clearing that view's tag, which removes the marker mapBindings
        // used to locate it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.view.View) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.view.View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.view.View) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.view.View) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.LinearLayout) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.view.View) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.LinearLayout) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (android.widget.TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (android.widget.TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // workoutId was assigned by the superclass constructor, so only its tag needs clearing
        // here.
        this.workoutId.setTag(null);
        // Ties the root view to this binding object so that library lookups from the root can find
        // it later.
        setRootTag(root);
        // Must run last, after every field is assigned, because the pass it requests touches all
        // of these views; without it nothing would bind until setViewModel is called.
        invalidateAll();
    }

    /**
     * Forces a full refresh: bit 33 (0x200000000) appears in every mask that executeBindings
     * tests, so this single bit causes every getter to be re-read and every view to be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since bit 33 already covers every other bit;
                // pending property bits add nothing once a full refresh is queued.
                mDirtyFlags = 0x200000000L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations in a
        // row collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set, including before the first pass; the read is
     * taken under the same lock the writers use.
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
     * Accepts only variable id 232 and routes it to setViewModel; any other id returns false so
     * the caller can tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (232 == variableId) {
            // A value that is neither null nor a WorkoutDetailDataModel throws ClassCastException
            // here rather than being ignored.
            setViewModel((WorkoutDetailDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters. First the observer moves to the new model, then the field is stored, then bit
     * 0 is set, and only then is a rebind requested, so the pass that follows sees the new model.
     */
    @Override
    public void setViewModel(@Nullable WorkoutDetailDataModel ViewModel) {
        // Attaches the change listener to the new model at slot 0 and detaches it from any
        // previous one; passing null leaves the slot with no model to observe.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of every read mask in executeBindings, so a new model re-reads all
            // thirty-three properties; for example, it recomputes the workoutId text from the new
            // serverId.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that its viewModel property changed, using the same
        // id 232 that setVariable accepts.
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    /**
     * Called by the base binding when an observed object reports a change; localFieldId is the
     * slot it was registered in, and only slot 0 exists, so every other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The returned boolean decides whether the base binding schedules a rebind for
                // this change.
                return onChangeViewModel((co.qualano.sprint.databinding.history.WorkoutDetailDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps one changed property id to one dirty bit. For example, fieldId 50 sets 0x2, and in the
     * next pass only the blocks whose mask contains 0x2 (mask 0x200000003) run, which re-read
     * getDistance and set mboundView1.
     */
    private boolean onChangeViewModel(co.qualano.sprint.databinding.history.WorkoutDetailDataModel ViewModel, int fieldId) {
        // fieldId 0 is the data binding library's "all properties" id, sent when the whole model
        // reports a change; it maps to bit 0, which refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // fieldId 29 sets 0x4, which selects the 0x200000005 blocks; those re-read getCalories
            // and write the result to mboundView2.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 175) {
            // fieldId 175 sets 0x8, which re-reads getServerId and rebuilds the workoutId text
            // through the serverId > 0 choice.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 80) {
            // fieldId 80 sets 0x10, which re-reads hasSpeed and re-applies its visibility to all
            // seven speed views at once.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 76) {
            // fieldId 76 sets 0x1000, which drives the visibility of the five heart-rate views;
            // the heart-rate values themselves have their own bits, 0x2000 and 0x4000.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            // fieldId 73 sets 0x8000, which controls the visibility of the cadence group, while
            // maxCadence and avgCadence are refreshed by their own bits.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // fieldId 78 sets 0x40000, the single bit behind the fifteen hasPower views.
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // fieldId 41 sets bit 32, the highest property bit. Bit 33 is reserved for
            // invalidateAll, and bits 34 to 43 are used inside executeBindings, so adding another
            // property would mean changing those masks.
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        // Property ids with no view in this layout return false, so the change triggers no rebind.
        return false;
    }

    /**
     * Runs on the rebind request. It copies and clears the dirty mask, reads the needed getters
     * into locals, and then writes only the views whose mask bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask inside one locked step means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvgSpeed = null;
        // The model is read once into a local, so every getter in this pass uses the same object
        // even if setViewModel swaps it; a swap sets bit 0 again and triggers another pass.
        co.qualano.sprint.databinding.history.WorkoutDetailDataModel viewModel = mViewModel;
        // These defaults matter when viewModel is null. Every getter call is then skipped, the
        // text views receive null, each has flag stays false so its group gets visibility 8, and
        // serverId stays 0.
        int viewModelHasSpeedInt0Visible8 = 0;
        boolean viewModelHasHeartRate = false;
        java.lang.String workoutIdAndroidStringWorkoutDetailSportServerIdNne = null;
        java.lang.String viewModelMaxTemperature = null;
        java.lang.String viewModelAvgHeartRate = null;
        int viewModelHasCadenceInt0Visible8 = 0;
        java.lang.String viewModelAvgTemperature = null;
        java.lang.String viewModelDesc = null;
        long viewModelServerId = 0;
        java.lang.String viewModelFTP = null;
        java.lang.String viewModelElevSection = null;
        java.lang.String viewModelDistance = null;
        java.lang.String viewModelEndTime = null;
        java.lang.String viewModelMaxCadence = null;
        java.lang.String viewModelMaxSpeed = null;
        java.lang.String viewModelCalories = null;
        java.lang.String viewModelMovingDuration = null;
        boolean viewModelHasCadence = false;
        java.lang.String viewModelAvgPower = null;
        java.lang.String viewModelPowerVI = null;
        java.lang.String viewModelStartTime = null;
        java.lang.String viewModelPowerNP = null;
        java.lang.String viewModelAvgSportingSpeed = null;
        java.lang.String viewModelPowerIF = null;
        boolean viewModelHasPower = false;
        java.lang.String viewModelMaxHeartRate = null;
        java.lang.String viewModelElevLoss = null;
        int viewModelHasHeartRateInt0Visible8 = 0;
        java.lang.String viewModelAvgCadence = null;
        java.lang.String viewModelElevGain = null;
        int viewModelHasPowerInt0Visible8 = 0;
        java.lang.String viewModelTotalDuration = null;
        boolean viewModelHasServerIdViewModelServerIdLong0 = false;
        java.lang.String viewModelGradientSection = null;
        boolean viewModelHasSpeed = false;
        java.lang.String workoutIdAndroidStringWorkoutDetailSportServerIdTemplateViewModelServerId = null;
        java.lang.String viewModelMaxPower = null;
        java.lang.String viewModelPowerTSS = null;

        // 0x3ffffffff covers bits 0 to 33, every bit that can ask for a read; the later local bits
        // 34 to 43 do not count here.
        if ((dirtyFlags & 0x3ffffffffL) != 0) {


            // Each read block tests its own property bit together with bit 0 (new model) and bit
            // 33 (full refresh); here the property bit is 0x80, for maxSpeed.
            if ((dirtyFlags & 0x200000081L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.maxSpeed
                        viewModelMaxSpeed = viewModel.getMaxSpeed();
                    }
            }
            // safeUnbox turns a null Boolean from getHasCadence into false, and the ternary below
            // turns false into 8, the platform value for GONE, and true into 0, the value for
            // VISIBLE.
            if ((dirtyFlags & 0x200008001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasCadence
                            viewModelHasCadence = ViewDataBinding.safeUnbox(viewModel.getHasCadence());
                        }

                // Records the branch taken as local bit 37 (shown) or bit 36 (hidden); these bits
                // affect only this pass's local copy of the mask.
                if((dirtyFlags & 0x200008001L) != 0) {
                    if(viewModelHasCadence) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModelHasCadence ? 0 : 8
                    viewModelHasCadenceInt0Visible8 = ((viewModelHasCadence) ? (0) : (8));
            }
            if ((dirtyFlags & 0x200010001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.maxCadence
                        viewModelMaxCadence = viewModel.getMaxCadence();
                    }
            }
            // The same pattern as hasCadence: a null Boolean from getHasPower counts as false and
            // hides all fifteen power views.
            if ((dirtyFlags & 0x200040001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasPower
                            viewModelHasPower = ViewDataBinding.safeUnbox(viewModel.getHasPower());
                        }

                if((dirtyFlags & 0x200040001L) != 0) {
                    if(viewModelHasPower) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read viewModelHasPower ? 0 : 8
                    viewModelHasPowerInt0Visible8 = ((viewModelHasPower) ? (0) : (8));
            }
            if ((dirtyFlags & 0x200000201L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.elevLoss
                        viewModelElevLoss = viewModel.getElevLoss();
                    }
            }
            // Bit 25 (0x2000000) guards getPowerTSS, and the same mask later gates mboundView53.
            if ((dirtyFlags & 0x202000001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.powerTSS
                        viewModelPowerTSS = viewModel.getPowerTSS();
                    }
            }
            // Mask 0x200000003 is the distance bit 0x2 plus bits 0 and 33; the identical mask at
            // the write step keeps the read and the setText in step.
            if ((dirtyFlags & 0x200000003L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.getDistance();
                    }
            }
            if ((dirtyFlags & 0x200000801L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.gradientSection
                        viewModelGradientSection = viewModel.getGradientSection();
                    }
            }
            if ((dirtyFlags & 0x200800001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.powerIF
                        viewModelPowerIF = viewModel.getPowerIF();
                    }
            }
            if ((dirtyFlags & 0x200002001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.maxHeartRate
                        viewModelMaxHeartRate = viewModel.getMaxHeartRate();
                    }
            }
            if ((dirtyFlags & 0x200000041L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.avgSpeed
                        viewModelAvgSpeed = viewModel.getAvgSpeed();
                    }
            }
            if ((dirtyFlags & 0x200004001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.avgHeartRate
                        viewModelAvgHeartRate = viewModel.getAvgHeartRate();
                    }
            }
            // Mask 0x300000001 combines bit 32 (desc) with bit 33 and bit 0; the leading 3 is just
            // those two high bits side by side.
            if ((dirtyFlags & 0x300000001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }
            }
            if ((dirtyFlags & 0x200000021L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.avgSportingSpeed
                        viewModelAvgSportingSpeed = viewModel.getAvgSportingSpeed();
                    }
            }
            if ((dirtyFlags & 0x200400001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.powerNP
                        viewModelPowerNP = viewModel.getPowerNP();
                    }
            }
            // serverId is a primitive long, so a null model leaves it at 0; the > 0 test then
            // routes 0 and any negative id to the fallback string.
            if ((dirtyFlags & 0x200000009L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.serverId
                            viewModelServerId = viewModel.getServerId();
                        }


                        // read viewModel.serverId > 0
                        viewModelHasServerIdViewModelServerIdLong0 = (viewModelServerId) > (0);
                // Bit 35 marks a positive id and bit 34 a non-positive one. Only bit 35 is tested
                // afterwards, to decide whether to build the "#" text.
                if((dirtyFlags & 0x200000009L) != 0) {
                    if(viewModelHasServerIdViewModelServerIdLong0) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // Bit 30 (0x40000000) combined with bits 0 and 33 gives 0x240000001 for
            // avgTemperature.
            if ((dirtyFlags & 0x240000001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.avgTemperature
                        viewModelAvgTemperature = viewModel.getAvgTemperature();
                    }
            }
            if ((dirtyFlags & 0x200200001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.FTP
                        viewModelFTP = viewModel.getFTP();
                    }
            }
            if ((dirtyFlags & 0x210000001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.getStartTime();
                    }
            }
            if ((dirtyFlags & 0x200100001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.avgPower
                        viewModelAvgPower = viewModel.getAvgPower();
                    }
            }
            if ((dirtyFlags & 0x208000001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.totalDuration
                        viewModelTotalDuration = viewModel.getTotalDuration();
                    }
            }
            if ((dirtyFlags & 0x200000401L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.elevSection
                        viewModelElevSection = viewModel.getElevSection();
                    }
            }
            if ((dirtyFlags & 0x200020001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.avgCadence
                        viewModelAvgCadence = viewModel.getAvgCadence();
                    }
            }
            if ((dirtyFlags & 0x200000101L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.elevGain
                        viewModelElevGain = viewModel.getElevGain();
                    }
            }
            // hasSpeed follows the same null-safe unboxing, so a missing value hides the speed
            // group instead of throwing.
            if ((dirtyFlags & 0x200000011L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasSpeed
                            viewModelHasSpeed = ViewDataBinding.safeUnbox(viewModel.getHasSpeed());
                        }

                if((dirtyFlags & 0x200000011L) != 0) {
                    if(viewModelHasSpeed) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read viewModelHasSpeed ? 0 : 8
                    viewModelHasSpeedInt0Visible8 = ((viewModelHasSpeed) ? (0) : (8));
            }
            if ((dirtyFlags & 0x220000001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.endTime
                        viewModelEndTime = viewModel.getEndTime();
                    }
            }
            if ((dirtyFlags & 0x200000005L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.calories
                        viewModelCalories = viewModel.getCalories();
                    }
            }
            // The result feeds five heart-rate views; a null value from getHasHeartRate hides them
            // just like false.
            if ((dirtyFlags & 0x200001001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasHeartRate
                            viewModelHasHeartRate = ViewDataBinding.safeUnbox(viewModel.getHasHeartRate());
                        }

                if((dirtyFlags & 0x200001001L) != 0) {
                    if(viewModelHasHeartRate) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read viewModelHasHeartRate ? 0 : 8
                    viewModelHasHeartRateInt0Visible8 = ((viewModelHasHeartRate) ? (0) : (8));
            }
            if ((dirtyFlags & 0x204000001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.movingDuration
                        viewModelMovingDuration = viewModel.getMovingDuration();
                    }
            }
            if ((dirtyFlags & 0x200080001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.maxPower
                        viewModelMaxPower = viewModel.getMaxPower();
                    }
            }
            if ((dirtyFlags & 0x201000001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.powerVI
                        viewModelPowerVI = viewModel.getPowerVI();
                    }
            }
            // Bit 31 (0x80000000) plus bits 0 and 33 gives 0x280000001, the last property read in
            // the pass.
            if ((dirtyFlags & 0x280000001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.maxTemperature
                        viewModelMaxTemperature = viewModel.getMaxTemperature();
                    }
            }
        }
        // Runs only when the serverId block in this pass found a positive id. For example,
        // serverId 42 gives "#42"; in any other pass this local stays null and is not used.
        if ((dirtyFlags & 0x800000000L) != 0) {

                // read "#" + viewModel.serverId
                workoutIdAndroidStringWorkoutDetailSportServerIdTemplateViewModelServerId = ("#") + (viewModelServerId);
        }
        // The ternary evaluates just one branch, so the string resource is looked up through
        // workoutId's resources only when the id is 0 or below.
        if ((dirtyFlags & 0x200000009L) != 0) {

                // read viewModel.serverId > 0 ? "#" + viewModel.serverId : @string/workout_detail_sport_server_id_none
                workoutIdAndroidStringWorkoutDetailSportServerIdNne = ((viewModelHasServerIdViewModelServerIdLong0) ? (workoutIdAndroidStringWorkoutDetailSportServerIdTemplateViewModelServerId) : (workoutId.getResources().getString(R.string.workout_detail_sport_server_id_none)));
        }
        // The write phase tests the same masks as the read phase, so a view is only touched in a
        // pass that refreshed its value.
        if ((dirtyFlags & 0x200000003L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelDistance);
        }
        if ((dirtyFlags & 0x200000041L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelAvgSpeed);
        }
        // All seven speed views share one computed value, so they always appear or disappear
        // together.
        if ((dirtyFlags & 0x200000011L) != 0) {

            this.mboundView11.setVisibility(viewModelHasSpeedInt0Visible8);
            this.mboundView12.setVisibility(viewModelHasSpeedInt0Visible8);
            this.mboundView4.setVisibility(viewModelHasSpeedInt0Visible8);
            this.mboundView5.setVisibility(viewModelHasSpeedInt0Visible8);
            this.mboundView6.setVisibility(viewModelHasSpeedInt0Visible8);
            this.mboundView8.setVisibility(viewModelHasSpeedInt0Visible8);
            this.mboundView9.setVisibility(viewModelHasSpeedInt0Visible8);
        }
        if ((dirtyFlags & 0x200000081L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewModelMaxSpeed);
        }
        if ((dirtyFlags & 0x200000101L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, viewModelElevGain);
        }
        if ((dirtyFlags & 0x200000201L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, viewModelElevLoss);
        }
        if ((dirtyFlags & 0x200000401L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, viewModelElevSection);
        }
        if ((dirtyFlags & 0x200000801L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView17, viewModelGradientSection);
        }
        // Heart-rate group: views 18, 19, 20, 22 and 23 follow hasHeartRate, while the texts of 21
        // and 24 are set by their own bits.
        if ((dirtyFlags & 0x200001001L) != 0) {

            this.mboundView18.setVisibility(viewModelHasHeartRateInt0Visible8);
            this.mboundView19.setVisibility(viewModelHasHeartRateInt0Visible8);
            this.mboundView20.setVisibility(viewModelHasHeartRateInt0Visible8);
            this.mboundView22.setVisibility(viewModelHasHeartRateInt0Visible8);
            this.mboundView23.setVisibility(viewModelHasHeartRateInt0Visible8);
        }
        // Calories goes to mboundView2 whenever bit 2, bit 0 or bit 33 is set.
        if ((dirtyFlags & 0x200000005L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelCalories);
        }
        if ((dirtyFlags & 0x200002001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView21, viewModelMaxHeartRate);
        }
        if ((dirtyFlags & 0x200004001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView24, viewModelAvgHeartRate);
        }
        // Cadence group: views 25, 26, 27, 29 and 30 follow hasCadence, while the texts of 28 and
        // 31 come from maxCadence and avgCadence.
        if ((dirtyFlags & 0x200008001L) != 0) {

            this.mboundView25.setVisibility(viewModelHasCadenceInt0Visible8);
            this.mboundView26.setVisibility(viewModelHasCadenceInt0Visible8);
            this.mboundView27.setVisibility(viewModelHasCadenceInt0Visible8);
            this.mboundView29.setVisibility(viewModelHasCadenceInt0Visible8);
            this.mboundView30.setVisibility(viewModelHasCadenceInt0Visible8);
        }
        if ((dirtyFlags & 0x200010001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView28, viewModelMaxCadence);
        }
        if ((dirtyFlags & 0x200020001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView31, viewModelAvgCadence);
        }
        // Power group: fifteen views follow hasPower. The six value texts (35, 38, 41, 44, 47,
        // 50), plus mboundView53 for TSS, are filled by their own bits.
        if ((dirtyFlags & 0x200040001L) != 0) {

            this.mboundView32.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView33.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView34.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView36.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView37.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView39.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView40.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView42.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView43.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView45.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView46.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView48.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView49.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView51.setVisibility(viewModelHasPowerInt0Visible8);
            this.mboundView52.setVisibility(viewModelHasPowerInt0Visible8);
        }
        // Max power writes to mboundView35, inside the hasPower group, so its text still updates
        // while the group is hidden.
        if ((dirtyFlags & 0x200080001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView35, viewModelMaxPower);
        }
        if ((dirtyFlags & 0x200100001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView38, viewModelAvgPower);
        }
        if ((dirtyFlags & 0x200200001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView41, viewModelFTP);
        }
        if ((dirtyFlags & 0x200400001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView44, viewModelPowerNP);
        }
        if ((dirtyFlags & 0x200800001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView47, viewModelPowerIF);
        }
        if ((dirtyFlags & 0x201000001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView50, viewModelPowerVI);
        }
        // TSS goes to mboundView53, outside the views toggled by hasPower, under bit 25.
        if ((dirtyFlags & 0x202000001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView53, viewModelPowerTSS);
        }
        // Moving and total duration, start and end times, and both temperatures fill views 54 to
        // 59 in bit order 26 to 31.
        if ((dirtyFlags & 0x204000001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView54, viewModelMovingDuration);
        }
        if ((dirtyFlags & 0x208000001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView55, viewModelTotalDuration);
        }
        if ((dirtyFlags & 0x210000001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView56, viewModelStartTime);
        }
        if ((dirtyFlags & 0x220000001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView57, viewModelEndTime);
        }
        if ((dirtyFlags & 0x240000001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView58, viewModelAvgTemperature);
        }
        if ((dirtyFlags & 0x280000001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView59, viewModelMaxTemperature);
        }
        // desc fills mboundView60, the last index in the bindings array.
        if ((dirtyFlags & 0x300000001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView60, viewModelDesc);
        }
        // avgSportingSpeed writes to mboundView7, which sits between the hasSpeed-driven views 6
        // and 8 but has no visibility of its own.
        if ((dirtyFlags & 0x200000021L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelAvgSportingSpeed);
        }
        // Uses the same mask as the serverId read, so the workoutId text is rewritten whenever the
        // id, the model or the whole binding changes.
        if ((dirtyFlags & 0x200000009L) != 0) {

            TextViewBindingAdapter.setText(this.workoutId, workoutIdAndroidStringWorkoutDetailSportServerIdNne);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.distance
        flag 2 (0x4L): viewModel.calories
        flag 3 (0x8L): viewModel.serverId
        flag 4 (0x10L): viewModel.hasSpeed
        flag 5 (0x20L): viewModel.avgSportingSpeed
        flag 6 (0x40L): viewModel.avgSpeed
        flag 7 (0x80L): viewModel.maxSpeed
        flag 8 (0x100L): viewModel.elevGain
        flag 9 (0x200L): viewModel.elevLoss
        flag 10 (0x400L): viewModel.elevSection
        flag 11 (0x800L): viewModel.gradientSection
        flag 12 (0x1000L): viewModel.hasHeartRate
        flag 13 (0x2000L): viewModel.maxHeartRate
        flag 14 (0x4000L): viewModel.avgHeartRate
        flag 15 (0x8000L): viewModel.hasCadence
        flag 16 (0x10000L): viewModel.maxCadence
        flag 17 (0x20000L): viewModel.avgCadence
        flag 18 (0x40000L): viewModel.hasPower
        flag 19 (0x80000L): viewModel.maxPower
        flag 20 (0x100000L): viewModel.avgPower
        flag 21 (0x200000L): viewModel.FTP
        flag 22 (0x400000L): viewModel.powerNP
        flag 23 (0x800000L): viewModel.powerIF
        flag 24 (0x1000000L): viewModel.powerVI
        flag 25 (0x2000000L): viewModel.powerTSS
        flag 26 (0x4000000L): viewModel.movingDuration
        flag 27 (0x8000000L): viewModel.totalDuration
        flag 28 (0x10000000L): viewModel.startTime
        flag 29 (0x20000000L): viewModel.endTime
        flag 30 (0x40000000L): viewModel.avgTemperature
        flag 31 (0x80000000L): viewModel.maxTemperature
        flag 32 (0x100000000L): viewModel.desc
        flag 33 (0x200000000L): null
        flag 34 (0x400000000L): viewModel.serverId > 0 ? "#" + viewModel.serverId : @string/workout_detail_sport_server_id_none
        flag 35 (0x800000000L): viewModel.serverId > 0 ? "#" + viewModel.serverId : @string/workout_detail_sport_server_id_none
        flag 36 (0x1000000000L): viewModel.hasCadence ? 0 : 8
        flag 37 (0x2000000000L): viewModel.hasCadence ? 0 : 8
        flag 38 (0x4000000000L): viewModel.hasHeartRate ? 0 : 8
        flag 39 (0x8000000000L): viewModel.hasHeartRate ? 0 : 8
        flag 40 (0x10000000000L): viewModel.hasSpeed ? 0 : 8
        flag 41 (0x20000000000L): viewModel.hasSpeed ? 0 : 8
        flag 42 (0x40000000000L): viewModel.hasPower ? 0 : 8
        flag 43 (0x80000000000L): viewModel.hasPower ? 0 : 8
    flag mapping end*/
}
