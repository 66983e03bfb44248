/*
 * Concrete binding for the registry-with-email layout that pushes two Boolean properties onto
 * views: submitEnable controls whether the submit text view is enabled, and showServers is handed
 * to DataBindingAdapters.visibility for the server spinner. Each setter stores its value, sets a
 * bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose bits are set. invalidateAll sets
 * bit 0x4, which both update masks contain, so the first pass applies every property.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityRegistryWithEmailBindingImpl extends ActivityRegistryWithEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slots 0 to 2 are not listed; those
        // are the root, the spinner and the submit view picked up in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.til_email, 4);
        sViewsWithIds.put(R.id.tv_email, 5);
        sViewsWithIds.put(R.id.til_password, 6);
        sViewsWithIds.put(R.id.tv_passWord, 7);
        sViewsWithIds.put(R.id.cb_user_agreement, 8);
        sViewsWithIds.put(R.id.tv_user_agreement, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityRegistryWithEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 10 views into an array indexed by slot, then passes it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegistryWithEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no bound property is observable, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[8]
            , (ScrollView) bindings[3]
            , (Spinner) bindings[1]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags the bound views carried so they could be located while mapping.
        this.rootLayout.setTag(null);
        this.serverSpinner.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the current values, which
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Pending bits are replaced by 0x4, which
                // already covers both properties.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 197 and 185 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false. A non-Boolean value for a known id throws ClassCastException.
        if (197 == variableId) {
            setSubmitEnable((Boolean) variable);
        }
        else if (185 == variableId) {
            setShowServers((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubmitEnable(@Nullable Boolean SubmitEnable) {
        this.mSubmitEnable = SubmitEnable;
        synchronized(this) {
            // Bit 0x1 marks submitEnable dirty. It is set under the same lock executeBindings
            // uses, so a change can't slip between that method's read and its clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    public void setShowServers(@Nullable Boolean ShowServers) {
        this.mShowServers = ShowServers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no bound value is observable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setter that runs during this pass
            // sets its bit again and requests another rebind, so the change is not dropped.
            mDirtyFlags = 0;
        }
        Boolean submitEnable = mSubmitEnable;
        Boolean showServers = mShowServers;
        boolean dataBindingUtilSafeUnboxSubmitEnable = false;

        // Example: after only setSubmitEnable, the flags are 0x1. Since 0x1 & 0x5 is nonzero,
        // submit is updated; since 0x1 & 0x6 is zero, the spinner is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null submitEnable into false, so submit stays disabled until a
                // true value is set.
                dataBindingUtilSafeUnboxSubmitEnable = ViewDataBinding.safeUnbox(submitEnable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // showServers is passed boxed and may be null; what null means is decided inside
            // DataBindingAdapters.visibility.
            DataBindingAdapters.visibility(this.serverSpinner, showServers);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvSubmit.setEnabled(dataBindingUtilSafeUnboxSubmitEnable);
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
