/*
 * Binds measurementState, lastMeasurement and lastMeasurementTime to the heart-rate oximeter
 * layout. Each setter stores its value, ORs its bit (0x1, 0x2 or 0x4) into mDirtyFlags under the
 * lock, notifies its property id and requests a rebind. invalidateAll sets 0x8, which is part of
 * every mask in executeBindings, so the first pass writes all views. executeBindings passes true
 * to exactly one of three visibility calls when the state is 1, 2 or 3. It also derives the
 * last-measurement row's visibility from a null check and copies both texts into their TextViews.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.itangqi.waveloadingview.WaveLoadingView;

public class ActivityXossHeartRateBbpoxBindingImpl extends ActivityXossHeartRateBbpoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(co.qualano.sprint.R.id.waveLoadingView, 7);
        sViewsWithIds.put(co.qualano.sprint.R.id.txt_ox_value, 8);
        sViewsWithIds.put(co.qualano.sprint.R.id.img_info, 9);
        sViewsWithIds.put(co.qualano.sprint.R.id.txt_retry, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;

    /**
     * -1 sets all bits, so bindings count as pending until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1;

    public ActivityXossHeartRateBbpoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityXossHeartRateBbpoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers: btnRemeasure
        // is slot 2, imgInfo is slot 9 and waveLoadingView is slot 7. A wrong index would cast the
        // wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ImageView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (WaveLoadingView) bindings[7]
        );
        this.btnRemeasure.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.txtLastMeasureOx.setTag(null);
        this.txtLastMeasureTime.setTag(null);
        setRootTag(root);
        // Triggers the initial full bind, in which a null state becomes 0 and null texts are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 134, 119 and 120 are the ids for measurementState, lastMeasurement and
        // lastMeasurementTime. Any other id returns false.
        if (134 == variableId) {
            setMeasurementState((Integer) variable);
        }
        else if (119 == variableId) {
            setLastMeasurement((String) variable);
        }
        else if (120 == variableId) {
            setLastMeasurementTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeasurementState(@Nullable Integer measurementState) {
        this.mMeasurementState = measurementState;
        synchronized(this) {
            // Each setter ORs its own bit, so several changes made before a rebind are applied
            // together in one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setLastMeasurement(@Nullable String lastMeasurement) {
        this.mLastMeasurement = lastMeasurement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setLastMeasurementTime(@Nullable String lastMeasurementTime) {
        this.mLastMeasurementTime = lastMeasurementTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and reset under the lock, so setters running concurrently schedule
        // a fresh pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer measurementState = mMeasurementState;
        java.lang.String lastMeasurement = mLastMeasurement;
        java.lang.String lastMeasurementTime = mLastMeasurementTime;
        boolean measurementState3 = false;
        int androidxDatabindingViewDataBindingSafeUnboxMeasurementState = 0;
        boolean measurementState2 = false;
        boolean lastMeasurementNotNull = false;
        boolean measurementState1 = false;

        // 0x9 means the state changed or a full invalidation happened. The three comparisons are
        // mutually exclusive. For example, state 2 makes only measurementState2 true, while null
        // (unboxed to 0) or 5 leaves all three false.
        if ((dirtyFlags & 0x9L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(measurementState)
                androidxDatabindingViewDataBindingSafeUnboxMeasurementState = androidx.databinding.ViewDataBinding.safeUnbox(measurementState);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(measurementState)) == (2)
                measurementState2 = (androidxDatabindingViewDataBindingSafeUnboxMeasurementState) == (2);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(measurementState)) == (1)
                measurementState1 = (androidxDatabindingViewDataBindingSafeUnboxMeasurementState) == (1);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(measurementState)) == (3)
                measurementState3 = (androidxDatabindingViewDataBindingSafeUnboxMeasurementState) == (3);
        }
        // 0xa means lastMeasurement changed or a full invalidation happened.
        if ((dirtyFlags & 0xaL) != 0) {


                // read (lastMeasurement) != (null)
                lastMeasurementNotNull = (lastMeasurement) != (null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Each view gets its own boolean, so for any state at most one of these three calls
            // receives true.
            DataBindingAdapters.visibility(this.btnRemeasure, measurementState2);
            DataBindingAdapters.visibility(this.mboundView1, measurementState1);
            DataBindingAdapters.visibility(this.mboundView3, measurementState3);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The row's visibility and the text inside it are both derived from lastMeasurement,
            // so they are updated together under the same mask.
            DataBindingAdapters.visibility(this.mboundView4, lastMeasurementNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLastMeasureOx, lastMeasurement);
        }
        // 0xc: the time text changes only with lastMeasurementTime or a full invalidation,
        // independent of the measurement value.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLastMeasureTime, lastMeasurementTime);
        }
    }
}
