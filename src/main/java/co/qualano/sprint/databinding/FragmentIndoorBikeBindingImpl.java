/*
 * Keeps the indoor ride screen's views in the FragmentIndoorBikeBinding fields and drives them
 * from five values: two Booleans set through setVariable or their own setters, plus cadence,
 * heart-rate and power data. Each setter stores its value, ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the mask under the lock and updates
 * only the views whose bit, or the invalidate-all bit 0x4, is set. The Booleans decide whether
 * start, exit and the start count-down are visible, and the readings are passed to text lambdas
 * built on this binding.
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
 * Binds the indoor ride screen: start shows before the engine runs and exit while it runs; the start count-down shows while it counts.
 */
public class FragmentIndoorBikeBindingImpl extends FragmentIndoorBikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.tv_rank, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.line_chart, 4);
        sViewsWithIds.put(R.id.ll_power, 5);
        sViewsWithIds.put(R.id.tvPower, 6);
        sViewsWithIds.put(R.id.ll_hr, 7);
        sViewsWithIds.put(R.id.tv_hr, 8);
        sViewsWithIds.put(R.id.ll_cadence, 9);
        sViewsWithIds.put(R.id.tvCadence, 10);
        sViewsWithIds.put(R.id.tvSpeed, 11);
        sViewsWithIds.put(R.id.tv_distance, 12);
        sViewsWithIds.put(R.id.progress, 13);
        sViewsWithIds.put(R.id.tv_count_down, 14);
        sViewsWithIds.put(R.id.tv_start_count_down, 15);
        sViewsWithIds.put(R.id.tv_start, 16);
        // Seventeen ids take slots 1 to 17 and slot 0 is the root, so mapBindings receives a size
        // of 18.
        sViewsWithIds.put(R.id.tv_exit, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIndoorBikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentIndoorBikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, and
        // each cast must match the view type the layout gives that id.
        super(bindingComponent, root, 0
            , (co.qualano.sprint.ui.record.indoor.IndoorBikeLiveChart) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and every mask tested in executeBindings includes 0x4, so
                // one pass refreshes every bound view.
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
        // Only isEnginStart and startCountDown can be set by id. cd, hr and power have no branch
        // here, so setting them this way returns false, and they must go through their own
        // setters.
        if (BR.isEnginStart == variableId) {
            // A value that is not a Boolean fails the cast here, while null passes through and
            // later reads as false.
            setIsEnginStart((java.lang.Boolean) variable);
        }
        else if (BR.startCountDown == variableId) {
            setStartCountDown((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEnginStart(@Nullable java.lang.Boolean IsEnginStart) {
        this.mIsEnginStart = IsEnginStart;
        synchronized(this) {
            // Bit 0x1 marks isEnginStart. OR-ing keeps the bits other setters have already set
            // since the last pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEnginStart);
        super.requestRebind();
    }
    @Override
    public void setStartCountDown(@Nullable java.lang.Boolean StartCountDown) {
        this.mStartCountDown = StartCountDown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.startCountDown);
        super.requestRebind();
    }

    /**
     * Unlike the two Boolean setters, this one only marks bit 0x8 and requests a rebind; it sends
     * no property change.
     */
    @Override
    public void setCd(@Nullable ble.data.CadenceData Cd) {
        this.mCd = Cd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Override
    public void setHr(@Nullable ble.data.HeartRateData Hr) {
        this.mHr = Hr;
        synchronized(this) {
            // Bit 0x10 marks the heart-rate data.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Override
    public void setPower(@Nullable ble.data.IndoorBikeData2 Power) {
        this.mPower = Power;
        synchronized(this) {
            // Bit 0x20 marks the power data.
            mDirtyFlags |= 0x20L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two Booleans are read once, so the visibility checks below use the values as they
        // stood when the mask was taken.
        java.lang.Boolean isEnginStart = mIsEnginStart;
        java.lang.Boolean startCountDown = mStartCountDown;

        // 0x5 is isEnginStart (0x1) plus invalidate-all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false. With isEnginStart never set, start is visible and
            // exit is gone; after setIsEnginStart(true), start becomes GONE and exit VISIBLE.
            boolean started = androidx.databinding.ViewDataBinding.safeUnbox(isEnginStart);
            this.tvStart.setVisibility(started ? View.GONE : View.VISIBLE);
            this.tvExit.setVisibility(started ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is startCountDown (0x2) plus 0x4. Null or false hides the count-down, and true
            // shows it.
            this.tvStartCountDown.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(startCountDown) ? View.VISIBLE : View.GONE);
        }
        // The readings go through the screen's text lambdas ("- -" for no reading).
        if ((dirtyFlags & 0xcL) != 0 && mCd != null) {
            // 0xc is cd (0x8) plus 0x4. A null cadence skips the lambda, so the text stays as the
            // last pass left it.
            new co.qualano.sprint.ui.record.indoor.CadenceTextLambda(this).invoke(mCd);
        }
        if ((dirtyFlags & 0x14L) != 0 && mHr != null) {
            // 0x14 is hr (0x10) plus 0x4, with the same null rule as cadence.
            new co.qualano.sprint.ui.record.indoor.HeartRateTextLambda(this).invoke(mHr);
        }
        if ((dirtyFlags & 0x24L) != 0 && mPower != null) {
            // 0x24 is power (0x20) plus 0x4, with the same null rule.
            new co.qualano.sprint.ui.record.indoor.PowerTextLambda(this).invoke(mPower);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEnginStart
        flag 1 (0x2L): startCountDown
        flag 2 (0x4L): null
        flag 3 (0x8L): cd
        flag 4 (0x10L): hr
        flag 5 (0x20L): power
    flag mapping end*/
}
