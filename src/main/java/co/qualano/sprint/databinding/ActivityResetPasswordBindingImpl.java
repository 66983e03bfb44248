/*
 * Concrete reset-password binding that turns two boolean flags into the submit view's enabled
 * state and routes submit clicks to the current action handler. Each setter stores a value, sets
 * its dirty bit, notifies listeners and requests a rebind, and executeBindings takes and clears
 * the bits under the lock. The pass flagged by 0x8 from invalidateAll also sets both password
 * fields' mode and hints and installs the click listener. That listener reads mActionHandler at
 * click time, so a new handler takes effect without a rebind.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.account.ResetPasswordActionHandler;
import co.qualano.sprint.generated.callback.OnClickListener;
import co.qualano.sprint.widget.AccountInputLayout;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table or include list. All four slots are filled during mapping without
        // looking views up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvSubmit;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two password fields at 1 and 2, and submit at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AccountInputLayout) bindings[1]
            , (AccountInputLayout) bindings[2]
            );
        this.etAccountNewPassword1.setTag(null);
        this.etAccountNewPassword2.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Unlike the superclass's public fields, submit is held privately and is reached only
        // through this binding.
        this.tvSubmit = (TextView) bindings[3];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. That method ignores it
        // because only one callback exists.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, which lies in the 0xd mask, so the first pass
                // runs both the one-time setup and the submit-enabled update.
                mDirtyFlags = 0x8L;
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
        // 154, 1 and 34 match the ids the setters pass to notifyPropertyChanged. A null for either
        // boolean id is cast to Boolean and then auto-unboxed, which throws NullPointerException.
        if (154 == variableId) {
            setPasswordAvailable((Boolean) variable);
        }
        else if (1 == variableId) {
            setActionHandler((ResetPasswordActionHandler) variable);
        }
        else if (34 == variableId) {
            setConfirmPasswordAvailable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPasswordAvailable(boolean PasswordAvailable) {
        this.mPasswordAvailable = PasswordAvailable;
        synchronized(this) {
            // Bit 0x1 here; 0x2 belongs to actionHandler and 0x4 to confirmPasswordAvailable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setConfirmPasswordAvailable(boolean ConfirmPasswordAvailable) {
        this.mConfirmPasswordAvailable = ConfirmPasswordAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setActionHandler(@Nullable ResetPasswordActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x2 is in no update mask in executeBindings, so a new handler causes only a
            // notification. Clicks read the field directly.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean passwordAvailable = mPasswordAvailable;
        boolean confirmPasswordAvailable = mConfirmPasswordAvailable;
        String etAccountNewPassword2EtAccountNewPassword1ResourcesGetStringAccountLabelPassword = null;
        String etAccountNewPassword1EtAccountNewPassword1ResourcesGetStringAccountLabelPasswordNew = null;
        boolean tvSubmitEnabled = false;

        // 0xd is 0x1 | 0x4 | 0x8, meaning either flag changed or the first pass is running. The
        // ternary equals passwordAvailable && confirmPasswordAvailable. For example, true/false
        // gives false, false with anything gives false, and true/true gives true.
        if ((dirtyFlags & 0xdL) != 0) {
                // read passwordAvailable ? confirmPasswordAvailable : passwordAvailable
            tvSubmitEnabled = ((passwordAvailable) ? (confirmPasswordAvailable) : (passwordAvailable));
        }
        // Only the 0x8 bit triggers this block, since setMode(3), the resource hints and the
        // listener depend on no property.
        if ((dirtyFlags & 0x8L) != 0) {
            this.etAccountNewPassword1.setMode(3);
            // Each hint is read through that field's own resources every time this block runs.
            etAccountNewPassword1EtAccountNewPassword1ResourcesGetStringAccountLabelPasswordNew = this.etAccountNewPassword1.getResources().getString(R.string.account_label_password_new);
            this.etAccountNewPassword1.setHint(etAccountNewPassword1EtAccountNewPassword1ResourcesGetStringAccountLabelPasswordNew);
            this.etAccountNewPassword2.setMode(3);
            etAccountNewPassword2EtAccountNewPassword1ResourcesGetStringAccountLabelPassword = this.etAccountNewPassword2.getResources().getString(R.string.account_label_password_confirm);
            this.etAccountNewPassword2.setHint(etAccountNewPassword2EtAccountNewPassword1ResourcesGetStringAccountLabelPassword);
            // The listener is set once. Handler changes do not need it set again, because the
            // callback looks up mActionHandler when clicked.
            this.tvSubmit.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the value computed above, which stays false when neither flag nor the
            // first-pass bit is set. That case can't reach this line, since the same mask guards
            // both.
            this.tvSubmit.setEnabled(tvSubmitEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ResetPasswordActionHandler actionHandler = mActionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;

        // Copies the handler into a local once, so the null check and the call use the same
        // reference. A click with no handler does nothing.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            actionHandler.resetPassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passwordAvailable
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): confirmPasswordAvailable
        flag 3 (0x8L): null
    flag mapping end*/
}
