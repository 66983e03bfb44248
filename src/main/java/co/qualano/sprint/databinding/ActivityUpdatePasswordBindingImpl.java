/*
 * Binds the change-password screen: three AccountInputLayout fields for the current, new and
 * confirm passwords, a TextView at index 4 that acts as submit, and a ViewStub proxy. Each setter
 * stores its value, sets its bit in mDirtyFlags, announces the property and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, derives the submit view's
 * enabled state from three booleans and writes it. A click on the submit view runs through
 * mCallback220 into _internalCallbackOnClick, which reads the action handler only at click time.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

public class ActivityUpdatePasswordBindingImpl extends ActivityUpdatePasswordBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 5 is the only view listed here by id; the size of 6 passed to mapBindings covers
        // indices 0 to 5, with the root at 0.
        sViewsWithIds.put(R.id.view_stub, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback220;

    public ActivityUpdatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.qualano.sprint.widget.AccountInputLayout) bindings[2]
            , (co.qualano.sprint.widget.AccountInputLayout) bindings[3]
            , (co.qualano.sprint.widget.AccountInputLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        // The three field tags are cleared once each view has been captured, as are the root's and
        // the submit view's just below.
        this.etAccountNewPassword1.setTag(null);
        this.etAccountNewPassword2.setTag(null);
        this.etAccountPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties the stub's binding, once inflated, to this binding, which lets executeBindings
        // flush it in the same pass.
        this.viewStub.setContainingBinding(this);

        setRootTag(root);
        // listeners
        mCallback220 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x20 set, so the first pass runs the one-time setup and, since 0x20 is
        // inside the 0x33 mask, also computes the enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone triggers both the setup block and the
                // 0x33-masked enabled computation, so every bound view is rewritten on the next
                // pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including bits that executeBindings does not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched against fixed integers, and an unknown id changes nothing and returns
        // false. A wrong type makes the cast throw ClassCastException, and passing null for a
        // boolean setter throws NullPointerException on unboxing.
        if (149 == variableId) {
            setOldAvailable((boolean) variable);
        }
        else if (146 == variableId) {
            setNewEqualsToConfirm((boolean) variable);
        }
        else if (33 == variableId) {
            setConfirmAvailable((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.databinding.account.ChangePasswordAction) variable);
        }
        else if (145 == variableId) {
            setNewAvailable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOldAvailable(boolean OldAvailable) {
        this.mOldAvailable = OldAvailable;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x33 mask, so the next pass recomputes the submit view's
            // enabled state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setNewEqualsToConfirm(boolean NewEqualsToConfirm) {
        this.mNewEqualsToConfirm = NewEqualsToConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setConfirmAvailable(@Nullable java.lang.String ConfirmAvailable) {
        this.mConfirmAvailable = ConfirmAvailable;
    }
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.databinding.account.ChangePasswordAction ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x8 lies outside every mask tested in executeBindings; a new handler takes
            // effect because the click callback reads mActionHandler when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setNewAvailable(boolean NewAvailable) {
        this.mNewAvailable = NewAvailable;
        synchronized(this) {
            // Bit 0x10 lies inside the 0x33 mask, so the enabled state is recomputed on the next
            // pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (a local field count of 0 is passed to super), so
        // nothing can reach this method to mark the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under one lock means a setter that runs during the pass
            // adds its bit to the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from a single snapshot of the
        // values.
        boolean oldAvailable = mOldAvailable;
        boolean newEqualsToConfirm = mNewEqualsToConfirm;
        boolean newAvailable = mNewAvailable;
        boolean newAvailable1 = false;
        boolean oldAvailable1 = false;

        if ((dirtyFlags & 0x33L) != 0) {



                if ((dirtyFlags & 0x33L) != 0) {
                    if (oldAvailable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                if ((dirtyFlags & 0x33L) != 0) {
                        // Worked case: old=true and new=true give oldAvailable1=true; old=false
                        // gives false whatever new is.
                        oldAvailable1 = oldAvailable ? newAvailable : false;
                }
                if ((dirtyFlags & 0x33L) != 0) {
                    if (oldAvailable1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // the submit button is enabled only when all three checks pass
                if ((dirtyFlags & 0x33L) != 0) {
                        // Continuing the case: oldAvailable1=true with newEqualsToConfirm=false
                        // gives false, so the submit view is disabled.
                        newAvailable1 = oldAvailable1 ? newEqualsToConfirm : false;
                }
        }
        // This setup depends only on resources and runs only when 0x20 is set, which happens on
        // the first pass and after each invalidateAll; every field receives mode 3.
        if ((dirtyFlags & 0x20L) != 0) {
            this.etAccountNewPassword1.setMode(3);
            this.etAccountNewPassword1.setHint(this.etAccountNewPassword1.getResources().getString(R.string.account_label_password_new));
            this.etAccountNewPassword2.setMode(3);
            this.etAccountNewPassword2.setHint(this.etAccountNewPassword2.getResources().getString(R.string.account_label_password_confirm));
            this.etAccountPassword.setMode(3);
            this.etAccountPassword.setHint(this.etAccountPassword.getResources().getString(R.string.account_label_password_current));

            this.mboundView4.setOnClickListener(mCallback220);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.mboundView4.setEnabled(newAvailable1);
        }
        // The stub has a binding only after it is inflated; when it has one, that binding is
        // flushed in this same pass so both show current values.
        if ((viewStub.getBinding()) != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(viewStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionHandler
        co.qualano.sprint.databinding.account.ChangePasswordAction actionHandler = mActionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;



        // A null handler makes the click do nothing, and neither sourceId nor the clicked view is
        // used.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {



            actionHandler.setupPassword();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): oldAvailable
        flag 1 (0x2L): newEqualsToConfirm
        flag 2 (0x4L): confirmAvailable
        flag 3 (0x8L): actionHandler
        flag 4 (0x10L): newAvailable
        flag 5 (0x20L): null
        flag 6 (0x40L): oldAvailable && newAvailable is false
        flag 7 (0x80L): oldAvailable && newAvailable is true
        flag 8 (0x100L): oldAvailable is false
        flag 9 (0x200L): oldAvailable is true
    flag mapping end*/
}
