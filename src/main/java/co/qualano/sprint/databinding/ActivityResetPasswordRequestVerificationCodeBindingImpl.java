/*
 * Connects a verification-code request screen to six variables: an email field, a code field and a
 * next-step TextView. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * listeners and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose inputs changed. A tap on tvNextStep reaches the action
 * handler through mCallback1 and _internalCallbackOnClick. invalidateAll sets bit 0x40, which also
 * runs the one-time setup of modes and the click listener.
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

import co.qualano.sprint.databinding.account.RequestVerificationCodeActionHandler;
import co.qualano.sprint.generated.callback.OnClickListener;
import co.qualano.sprint.widget.AccountInputLayout;

public class ActivityResetPasswordRequestVerificationCodeBindingImpl extends ActivityResetPasswordRequestVerificationCodeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetPasswordRequestVerificationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root LinearLayout and 1 to 3 are the two input layouts and
        // the TextView. Both lookup tables are null, so only views tagged in the layout are
        // collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordRequestVerificationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AccountInputLayout) bindings[1]
            , (AccountInputLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.etAccountEmail.setTag(null);
        this.etAccountIdentify.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNextStep.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. 0x40 alone is enough because every mask
                // tested in executeBindings (0x40, 0x42, 0x44, 0x48, 0x51, 0x61) contains it, so
                // one invalidate refreshes every view.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false. A null value for one of the three boolean ids throws
        // NullPointerException on unboxing, and a value of the wrong type throws
        // ClassCastException.
        if (57 == variableId) {
            setEmailIsAvailable((boolean) variable);
        }
        else if (56 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (228 == variableId) {
            setVerifyText((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setActionHandler((RequestVerificationCodeActionHandler) variable);
        }
        else if (227 == variableId) {
            setVerifyEnabled((boolean) variable);
        }
        else if (224 == variableId) {
            setVerificationCodeAvailable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailIsAvailable(boolean EmailIsAvailable) {
        // All six setters follow this order: field, then their own bit under the lock, then
        // notifyPropertyChanged, then requestRebind. No view changes until executeBindings runs.
        this.mEmailIsAvailable = EmailIsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setVerifyText(@Nullable java.lang.String VerifyText) {
        this.mVerifyText = VerifyText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable RequestVerificationCodeActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVerifyEnabled(boolean VerifyEnabled) {
        this.mVerifyEnabled = VerifyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setVerificationCodeAvailable(boolean VerificationCodeAvailable) {
        this.mVerificationCodeAvailable = VerificationCodeAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(224);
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
            // Copying and clearing happen in one locked step. A setter called while views are
            // updating then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean emailIsAvailable = mEmailIsAvailable;
        java.lang.String email = mEmail;
        java.lang.String verifyText = mVerifyText;
        RequestVerificationCodeActionHandler actionHandler = mActionHandler;
        boolean verifyEnabled = mVerifyEnabled;
        boolean verificationCodeAvailable = mVerificationCodeAvailable;
        boolean verifyEnabled__1 = false;
        boolean verificationCodeAvailable_emailIsAvailable = false;

        // 0x61 covers emailIsAvailable, verificationCodeAvailable and the invalidate bit. The
        // extra bits record which side of the condition applies.
        if ((dirtyFlags & 0x61L) != 0) {
            if (emailIsAvailable) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (verifyEnabled) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        if (((dirtyFlags & 0x100L) != 0)) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (emailIsAvailable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // read verifyEnabled ? emailIsAvailable : false
        if ((dirtyFlags & 0x51L) != 0) {
            // Verify is enabled only when both verifyEnabled and emailIsAvailable are true. For
            // example, true with false gives false, and verifyEnabled false keeps the default
            // false.
            if (verifyEnabled) {
                verifyEnabled__1 = emailIsAvailable;
            }
        }
        // read !emailIsAvailable ? false : verificationCodeAvailable
        if ((dirtyFlags & 0x61L) != 0) {
            // Next step is enabled only when both are available. emailIsAvailable true with
            // verificationCodeAvailable false gives false, and emailIsAvailable false gives false
            // whatever the code state.
            verificationCodeAvailable_emailIsAvailable = !emailIsAvailable ? false : verificationCodeAvailable;
        }
        // No setter sets 0x40, so modes, code type and click listener are applied only after
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.etAccountEmail.setMode(1);
            this.etAccountIdentify.setMode(4);
            this.etAccountIdentify.setVerificationCodeType(1);
            this.tvNextStep.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.etAccountEmail.setText(email);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.etAccountIdentify.setVerifyText(verifyText);
        }
        // Mask 0x51 includes the emailIsAvailable bit because the bound value depends on it as
        // well as on verifyEnabled.
        if ((dirtyFlags & 0x51L) != 0) {
            this.etAccountIdentify.setVerifyEnabled(verifyEnabled__1);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.etAccountIdentify.setVerificationCodeHandler(actionHandler);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.tvNextStep.setEnabled(verificationCodeAvailable_emailIsAvailable);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The handler is read at click time, so the latest setActionHandler value is used. With no
        // handler set, the click does nothing.
        RequestVerificationCodeActionHandler actionHandler = mActionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            actionHandler.checkVerificationCode(1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): emailIsAvailable
        flag 1 (0x2L): email
        flag 2 (0x4L): verifyText
        flag 3 (0x8L): actionHandler
        flag 4 (0x10L): verifyEnabled
        flag 5 (0x20L): verificationCodeAvailable
        flag 6 (0x40L): null
        flag 7 (0x80L): !verifyEnabled
        flag 8 (0x100L): verifyEnabled
        flag 9 (0x200L): !emailIsAvailable
        flag 10 (0x400L): emailIsAvailable
    flag mapping end*/
}
