/*
 * Implements the two flags of the sign-in layout with one dirty bit each, plus 0x4 for a full
 * rebind. A setter stores its value, sets its bit under the lock, notifies observers and requests
 * a rebind. executeBindings takes and clears the bits and updates only the views whose mask shares
 * a bit with them. The constructor ends with invalidateAll, so the first pass sets tvSubmit's
 * enabled state and the spinner's visibility from the stored values, which are false unless set
 * before that pass runs.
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
 * Binding for the sign-in screen; submitEnable enables the sign-in button and showServers shows the server list.
 */
public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.til_email, 2);
        sViewsWithIds.put(R.id.tv_email, 3);
        sViewsWithIds.put(R.id.til_password, 4);
        sViewsWithIds.put(R.id.tv_passWord, 5);
        sViewsWithIds.put(R.id.server_spinner, 6);
        sViewsWithIds.put(R.id.tv_forget_pwd, 7);
        // Slot 0 is the root LinearLayout, which has no id and so is not in this map.
        sViewsWithIds.put(R.id.tv_submit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, so slot 6 (the spinner)
        // comes second.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.Spinner) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; both masks include it, so every view is applied.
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
        // The Boolean is unboxed for the setters, so a null variable throws NullPointerException;
        // an unknown id returns false.
        if (BR.submitEnable == variableId) {
            setSubmitEnable((Boolean) variable);
        }
        else if (BR.showServers == variableId) {
            setShowServers((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubmitEnable(boolean SubmitEnable) {
        this.mSubmitEnable = SubmitEnable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.submitEnable);
        super.requestRebind();
    }
    @Override
    public void setShowServers(boolean ShowServers) {
        this.mShowServers = ShowServers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showServers);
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
            // The flags are read and cleared in one locked step, so a setter that runs during this
            // pass sets its bit again, and the rebind it requests picks that bit up.
            mDirtyFlags = 0;
        }
        boolean submitEnable = mSubmitEnable;
        boolean showServers = mShowServers;

        // Mask 0x5 is submitEnable plus the full-rebind bit. After setShowServers(true) alone the
        // flags are 0x2: 0x2 & 0x5 is 0, so tvSubmit is left alone, while 0x2 & 0x6 is 0x2 and the
        // spinner becomes VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvSubmit.setEnabled(submitEnable);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // false gives GONE, so the hidden spinner takes no space in the layout.
            this.serverSpinner.setVisibility(showServers ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): submitEnable
        flag 1 (0x2L): showServers
        flag 2 (0x4L): null
    flag mapping end*/
}
