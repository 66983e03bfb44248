/*
 * Binds the sign-in layout's variables to its views, using one bit per variable in mDirtyFlags.
 * Each setter stores its value, sets its bit under the lock, notifies observers of the property
 * and asks for a rebind. executeBindings later takes and clears the bits and reapplies only the
 * views whose mask shares a bit with them. Bit 0x40 stands for a full rebind: invalidateAll sets
 * it and every mask includes it, so the first pass after construction applies every view.
 * mapBindings fills seven slots: four views found by id, and the root plus two clickable TextViews
 * that have no id.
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
 * Binds the sign-in screen: the e-mail field, the keyboard listener (the logo hides while the keyboard shows) and the forgot-password and sign-up links.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_account_login_logo, 1);
        sViewsWithIds.put(R.id.et_account_email, 2);
        sViewsWithIds.put(R.id.et_account_password, 3);
        // Slots 0, 4 and 5 are missing from this map because those views have no id; they still
        // arrive in bindings[0], bindings[4] and bindings[5], and the constructor keeps them
        // privately.
        sViewsWithIds.put(R.id.ct_sns_list, 6);
    }
    // views
    @NonNull
    private final co.qualano.sprint.widget.ListenerKeyboardLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the base constructor in its parameter order rather than slot order, so
        // slot 6 (ct_sns_list) comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (co.qualano.sprint.widget.AccountInputLayout) bindings[2]
            , (co.qualano.sprint.widget.AccountInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (co.qualano.sprint.widget.ListenerKeyboardLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; the six variable bits can stay clear because
                // every mask already contains 0x40.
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
        // Each branch casts to the setter's type. For the three boolean setters a null variable
        // throws NullPointerException when the Boolean is unboxed, and a variable of the wrong
        // type throws ClassCastException. An unknown id returns false and changes nothing.
        if (BR.actionHandler == variableId) {
            setActionHandler((co.qualano.sprint.databinding.account.LoginActionHandler) variable);
        }
        else if (BR.email == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (BR.emailIsAvailable == variableId) {
            setEmailIsAvailable((Boolean) variable);
        }
        else if (BR.keyboardIsShow == variableId) {
            setKeyboardIsShow((Boolean) variable);
        }
        else if (BR.keyboardListener == variableId) {
            setKeyboardListener((co.qualano.sprint.widget.ListenerKeyboardLayout.OnKeyboardStateChangeListener) variable);
        }
        else if (BR.passwordIsAvailable == variableId) {
            setPasswordIsAvailable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.databinding.account.LoginActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself before the rebind is requested; the views
        // change only later, in executeBindings.
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }
    @Override
    public void setEmailIsAvailable(boolean EmailIsAvailable) {
        this.mEmailIsAvailable = EmailIsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.emailIsAvailable);
        super.requestRebind();
    }
    @Override
    public void setKeyboardIsShow(boolean KeyboardIsShow) {
        this.mKeyboardIsShow = KeyboardIsShow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.keyboardIsShow);
        super.requestRebind();
    }
    @Override
    public void setKeyboardListener(@Nullable co.qualano.sprint.widget.ListenerKeyboardLayout.OnKeyboardStateChangeListener KeyboardListener) {
        this.mKeyboardListener = KeyboardListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.keyboardListener);
        super.requestRebind();
    }
    @Override
    public void setPasswordIsAvailable(boolean PasswordIsAvailable) {
        this.mPasswordIsAvailable = PasswordIsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.passwordIsAvailable);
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
            // Reading and clearing under one lock means a setter running at the same time either
            // lands in this snapshot or sets its bit again afterwards and triggers another pass.
            mDirtyFlags = 0;
        }
        co.qualano.sprint.databinding.account.LoginActionHandler actionHandler = mActionHandler;
        java.lang.String email = mEmail;
        boolean emailIsAvailable = mEmailIsAvailable;
        boolean keyboardIsShow = mKeyboardIsShow;
        co.qualano.sprint.widget.ListenerKeyboardLayout.OnKeyboardStateChangeListener keyboardListener = mKeyboardListener;
        boolean passwordIsAvailable = mPasswordIsAvailable;

        // Each mask pairs a variable bit with 0x40; here 0x2 is email. After setEmail alone the
        // flags are 0x2, so 0x2 & 0x42 is nonzero and only this block runs, while the other masks
        // give 0.
        if ((dirtyFlags & 0x42L) != 0) {
            this.etAccountEmail.setText(email);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // The keyboard listener goes on the root ListenerKeyboardLayout; a null listener is
            // passed on as it is.
            this.mboundView0.setOnKeyboardStateChangeListener(keyboardListener);
        }

        if ((dirtyFlags & 0x48L) != 0) {
            // While the keyboard shows, the logo is GONE and takes no space; otherwise it is
            // VISIBLE.
            this.ivAccountLoginLogo.setVisibility(keyboardIsShow ? View.GONE : View.VISIBLE);
        }

        if ((dirtyFlags & 0x41L) != 0) {
            // Copied into a final local so both lambdas capture the handler read in this pass; a
            // null handler removes both click listeners, slot 4 leading to onForgetPassword and
            // slot 5 to onSignup.
            final co.qualano.sprint.databinding.account.LoginActionHandler handler = actionHandler;
            this.mboundView4.setOnClickListener(handler == null ? null : v -> handler.onForgetPassword());
            this.mboundView5.setOnClickListener(handler == null ? null : v -> handler.onSignup());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): email
        flag 2 (0x4L): emailIsAvailable
        flag 3 (0x8L): keyboardIsShow
        flag 4 (0x10L): keyboardListener
        flag 5 (0x20L): passwordIsAvailable
        flag 6 (0x40L): null
    flag mapping end*/
}
