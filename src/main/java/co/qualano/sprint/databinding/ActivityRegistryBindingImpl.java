/*
 * Implements the registry binding. Each setter stores its value, ORs a bit into mDirtyFlags,
 * notifies the same property id that setVariable matches, and requests a rebind. executeBindings
 * then snapshots and clears the flags under the lock, works out the verify state and a chained
 * availability result, and pushes only the parts whose bits are set into the four
 * AccountInputLayouts and the TextView in slot 5. A click on that TextView goes through
 * mCallback140 to _internalCallbackOnClick, which calls register() on the handler held at that
 * moment. Bit 0x100 marks a full invalidation, and every mask tested before a view update includes
 * it.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRegistryBindingImpl extends ActivityRegistryBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null here means mapBindings finds every bound view through its tag rather than through
        // an id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view in slot 5 acts as the register trigger: it gets mCallback140 as its click listener,
     * and the availability chain enables or disables it.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    /**
     * Starts as -1 so every bit is dirty until the constructor's invalidateAll replaces it with
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegistryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, username at 1, email at 2, identify at 3, password at 4 and
        // the TextView at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRegistryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.qualano.sprint.widget.AccountInputLayout) bindings[2]
            , (co.qualano.sprint.widget.AccountInputLayout) bindings[3]
            , (co.qualano.sprint.widget.AccountInputLayout) bindings[4]
            , (co.qualano.sprint.widget.AccountInputLayout) bindings[1]
            );
        // The tags are cleared once mapBindings has used them to place the views.
        this.etAccountEmail.setTag(null);
        this.etAccountIdentify.setTag(null);
        this.etAccountPassword.setTag(null);
        this.etAccountUsername.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only 0x100 instead of ORing it in. Every mask in
                // executeBindings contains 0x100, so one rebind refreshes all the views.
                mDirtyFlags = 0x100L;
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
        // Each id here is the one its setter passes to notifyPropertyChanged. An id with no match
        // leaves variableSet false, and the cast throws if the value has the wrong type.
        if (155 == variableId) {
            setPasswordIsAvailable((boolean) variable);
        }
        else if (225 == variableId) {
            setVerificationCodeIsAvailable((boolean) variable);
        }
        else if (227 == variableId) {
            setVerifyEnabled((boolean) variable);
        }
        else if (57 == variableId) {
            setEmailIsAvailable((boolean) variable);
        }
        else if (38 == variableId) {
            setCountdown((int) variable);
        }
        else if (222 == variableId) {
            setUsernameIsAvailable((boolean) variable);
        }
        else if (228 == variableId) {
            setVerifyText((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.databinding.account.RegistryActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify,
     * then request a rebind. Password uses 0x1, verification code 0x2, verify enabled 0x4, email
     * 0x8, username 0x20, verify text 0x40 and the handler 0x80.
     */
    @Override
    public void setPasswordIsAvailable(boolean PasswordIsAvailable) {
        this.mPasswordIsAvailable = PasswordIsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setVerificationCodeIsAvailable(boolean VerificationCodeIsAvailable) {
        this.mVerificationCodeIsAvailable = VerificationCodeIsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Override
    public void setVerifyEnabled(boolean VerifyEnabled) {
        this.mVerifyEnabled = VerifyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setEmailIsAvailable(boolean EmailIsAvailable) {
        this.mEmailIsAvailable = EmailIsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setCountdown(int Countdown) {
        this.mCountdown = Countdown;
    }
    @Override
    public void setUsernameIsAvailable(boolean UsernameIsAvailable) {
        this.mUsernameIsAvailable = UsernameIsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setVerifyText(@Nullable String VerifyText) {
        this.mVerifyText = VerifyText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.databinding.account.RegistryActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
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
        // Taking the flags and zeroing them under one lock means a setter running during the
        // rebind sets a fresh bit, and that bit is picked up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean passwordIsAvailable = mPasswordIsAvailable;
        boolean verificationCodeIsAvailable = mVerificationCodeIsAvailable;
        boolean verifyEnabled = mVerifyEnabled;
        boolean emailIsAvailable = mEmailIsAvailable;
        boolean usernameIsAvailable = mUsernameIsAvailable;
        java.lang.String verifyText = mVerifyText;
        co.qualano.sprint.databinding.account.RegistryActionHandler actionHandler = mActionHandler;

        // 0x10c is 0x100 plus the email (0x8) and verify enabled (0x4) bits. These are the inputs
        // that decide verifyEnabledWithEmail.
        if ((dirtyFlags & 0x10cL) != 0) {
            dirtyFlags |= (verifyEnabled) ? 0x400L : 0x200L;
        }
        // 0x12b is 0x100 plus the password, verification code, email and username bits.
        if ((dirtyFlags & 0x12bL) != 0) {
            dirtyFlags |= (emailIsAvailable) ? 0x10000L : 0x8000L;
        }
        if ((dirtyFlags & 0x400L) != 0 && (dirtyFlags & 0x12bL) != 0) {
            dirtyFlags |= (emailIsAvailable) ? 0x10000L : 0x8000L;
        }
        // the verify button needs both the verify flag and a valid email
        boolean verifyEnabledWithEmail = (dirtyFlags & 0x10cL) != 0 && verifyEnabled ? emailIsAvailable : false;

        // each availability flag only counts when the one before it is set
        long availabilityFlags = dirtyFlags & 0x12bL;
        // Example: with email false and password true, password is forced to false here, which in
        // turn forces username and the verification code to false below.
        if (availabilityFlags != 0) {
            if (!emailIsAvailable) {
                passwordIsAvailable = false;
            }
            dirtyFlags |= (passwordIsAvailable) ? 0x4000L : 0x2000L;
        }
        else {
            passwordIsAvailable = false;
        }
        availabilityFlags = dirtyFlags & 0x12bL;
        // Recomputed after bits 0x2000 or 0x4000 were ORed in; these bits lie outside 0x12b, so
        // the result is unchanged.
        if (availabilityFlags != 0) {
            if (!passwordIsAvailable) {
                usernameIsAvailable = false;
            }
            dirtyFlags |= (usernameIsAvailable) ? 0x1000L : 0x800L;
        }
        else {
            usernameIsAvailable = false;
        }
        availabilityFlags = dirtyFlags & 0x12bL;
        // Once this line runs, the verification code stays true only when email, password,
        // username and verification code were all true and an availability bit was dirty.
        if (availabilityFlags == 0 || !usernameIsAvailable) {
            verificationCodeIsAvailable = false;
        }

        // Only a full invalidation sets the fixed input modes and the identify input's code type,
        // and attaches the click listener. None of these depend on the variables.
        if ((dirtyFlags & 0x100L) != 0) {
            this.etAccountEmail.setMode(1);
            this.etAccountIdentify.setMode(4);
            this.etAccountIdentify.setVerificationCodeType(2);
            this.etAccountPassword.setMode(3);
            this.etAccountUsername.setMode(2);
            this.mboundView5.setOnClickListener(mCallback140);
        }
        // 0x140 is 0x100 plus the verify text bit (0x40).
        if ((dirtyFlags & 0x140L) != 0) {
            this.etAccountIdentify.setVerifyText(verifyText);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            this.etAccountIdentify.setVerifyEnabled(verifyEnabledWithEmail);
        }
        // 0x180 is 0x100 plus the handler bit (0x80), so the identify input always receives the
        // current handler, including null.
        if ((dirtyFlags & 0x180L) != 0) {
            this.etAccountIdentify.setVerificationCodeHandler(actionHandler);
        }
        // Reuses availabilityFlags from just above, so when no availability bit or 0x100 was
        // dirty, the enabled state of slot 5 is left unchanged.
        if (availabilityFlags != 0) {
            this.mboundView5.setEnabled(verificationCodeIsAvailable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // actionHandler
        co.qualano.sprint.databinding.account.RegistryActionHandler actionHandler = mActionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;



        // Reads mActionHandler at click time, so a handler set after the last rebind still
        // receives the click. With no handler, the click does nothing.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {

            actionHandler.register();
        }
    }

}
