/*
 * Implements the account input field binding. Each setter stores its value, sets one bit in a
 * dirty mask, fires a property change and requests a rebind. Later, executeBindings reads and
 * clears the mask and updates only the views whose bits are set. The verify button shows only in
 * verification code mode, and the clear button only when the validator is enabled outside that
 * mode, with its icon switching between an error and a success drawable. Verify clicks go through
 * a shared listener to _internalCallbackOnClick, which forwards the current code type to the
 * request handler. Dirty state is guarded by synchronizing on the instance.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.generated.callback.OnClickListener;

public class LayoutAccountInputFieldBindingImpl extends LayoutAccountInputFieldBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of properties changed since the last binding pass. The bits are 0x1 input type, 0x2
     * validator, 0x4 verification mode, 0x8 handler, 0x10 verify enabled, 0x20 hint, 0x40 text,
     * 0x80 code type, 0x100 icon, 0x200 max length, 0x400 verify text and 0x800 error. The bit
     * 0x1000 means everything must be rebound.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback154;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutAccountInputFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the four tagged views of the layout into a bindings array: index 0 is the root
        // LinearLayout, 1 the edit text, 2 the verify button and 3 the clear button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAccountInputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.btnClear.setTag(null);
        this.btnVerify.setTag(null);
        this.etEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback154 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first binding pass pushes every property, including the
        // click listener, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. The 0x1000 bit alone makes every
                // check in executeBindings pass, because each mask there includes it.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since executeBindings last cleared
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a generic variable, by its binding id, to the typed setter, and returns false for
        // ids this layout does not use. The ids match the ones each setter passes to
        // notifyPropertyChanged. A value of the wrong type fails the cast with ClassCastException,
        // and a null for an int or boolean id fails on unboxing.
        boolean variableSet = true;
        if (92 == variableId) {
            setInputType((int) variable);
        }
        else if (223 == variableId) {
            setValidatorEnabled((boolean) variable);
        }
        else if (110 == variableId) {
            setIsVerificationCodeMode((boolean) variable);
        }
        else if (170 == variableId) {
            setRequestVerificationHandler((co.qualano.sprint.databinding.account.RequestVerificationCodeActionHandler) variable);
        }
        else if (227 == variableId) {
            setVerifyEnabled((boolean) variable);
        }
        else if (82 == variableId) {
            setHint((java.lang.CharSequence) variable);
        }
        else if (206 == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (226 == variableId) {
            setVerificationCodeType((int) variable);
        }
        else if (83 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (130 == variableId) {
            setMaxLength((int) variable);
        }
        else if (228 == variableId) {
            setVerifyText((java.lang.String) variable);
        }
        else if (62 == variableId) {
            setError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputType(int InputType) {
        this.mInputType = InputType;
        synchronized(this) {
            // Marks only the input type as changed, so the next pass touches the edit text's input
            // type and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setValidatorEnabled(boolean ValidatorEnabled) {
        this.mValidatorEnabled = ValidatorEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Override
    public void setIsVerificationCodeMode(boolean IsVerificationCodeMode) {
        this.mIsVerificationCodeMode = IsVerificationCodeMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setRequestVerificationHandler(@Nullable co.qualano.sprint.databinding.account.RequestVerificationCodeActionHandler RequestVerificationHandler) {
        this.mRequestVerificationHandler = RequestVerificationHandler;
        synchronized(this) {
            // The handler bit has no view to update in executeBindings. The new handler is simply
            // read when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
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
    public void setHint(@Nullable java.lang.CharSequence Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setVerificationCodeType(int VerificationCodeType) {
        this.mVerificationCodeType = VerificationCodeType;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(int MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setVerifyText(@Nullable java.lang.String VerifyText) {
        this.mVerifyText = VerifyText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Override
    public void setError(boolean Error) {
        this.mError = Error;
        synchronized(this) {
            // The error bit makes the next pass reload the clear button's drawable.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs while binding is in
        // progress leaves its bit set for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each property is read once into a local, so every view in this pass sees one consistent
        // set of values.
        int inputType = mInputType;
        boolean validatorEnabled = mValidatorEnabled;
        boolean isVerificationCodeMode = mIsVerificationCodeMode;
        boolean verifyEnabled = mVerifyEnabled;
        java.lang.CharSequence hint = mHint;
        java.lang.CharSequence text = mText;
        android.graphics.drawable.Drawable icon = mIcon;
        int maxLength = mMaxLength;
        java.lang.String verifyText = mVerifyText;
        boolean error = mError;
        boolean notVerificationCodeMode = false;
        int btnVerifyVisibility = 0;
        android.graphics.drawable.Drawable clearIcon = null;
        int btnClearVisibility = 0;

        // 0x1006 covers the validator, verification mode and full-rebind bits, which are the
        // inputs that decide both buttons' visibility.
        if ((dirtyFlags & 0x1006L) != 0) {
            if ((dirtyFlags & 0x1004L) != 0) {
                if (isVerificationCodeMode) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            notVerificationCodeMode = !isVerificationCodeMode;
            if ((dirtyFlags & 0x1006L) != 0) {
                if (notVerificationCodeMode) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Verify button visibility depends only on the mode: true gives VISIBLE and false
            // gives GONE.
            if ((dirtyFlags & 0x1004L) != 0) {
                // isVerificationCodeMode ? View.VISIBLE : View.GONE
                btnVerifyVisibility = ((isVerificationCodeMode) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // error ? @drawable/ic_account_field_error : @drawable/ic_account_field_yes
        if ((dirtyFlags & 0x1800L) != 0) {
            // The drawable is loaded from the root view's context whenever error or a full rebind
            // is marked. Error true selects ic_account_field_error and false selects
            // ic_account_field_yes.
            if (error) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            clearIcon = ((error) ? (ContextCompat.getDrawable(getRoot().getContext(), R.drawable.ic_account_field_error)) : (ContextCompat.getDrawable(getRoot().getContext(), R.drawable.ic_account_field_yes)));
        }
        if ((dirtyFlags & 0x1006L) != 0) {
            // the clear button is only shown outside verification code mode
            if (!notVerificationCodeMode) {
                // Clearing the local hides the clear button in verification code mode whatever the
                // validator flag says, while the field keeps its value. For example, mode true and
                // validator true gives GONE, and mode false and validator true gives VISIBLE.
                validatorEnabled = false;
            }
            if (validatorEnabled) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            // validatorEnabled ? View.VISIBLE : View.GONE
            btnClearVisibility = ((validatorEnabled) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are updated only after all values are computed. Each guard repeats the mask used
        // to compute its value, so a view changes only when one of its inputs or the full-rebind
        // bit is set.
        if ((dirtyFlags & 0x1006L) != 0) {
            btnClear.setVisibility(btnClearVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            co.qualano.sprint.databinding.DataBindingAdapters.setImageDrawable(this.btnClear, clearIcon);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnVerify, verifyText);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            this.btnVerify.setVisibility(btnVerifyVisibility);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            btnVerify.setEnabled(verifyEnabled);
        }
        // The listener is set only on a full rebind, because the same instance is used for the
        // binding's whole life.
        if ((dirtyFlags & 0x1000L) != 0) {
            btnVerify.setOnClickListener(mCallback154);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // The icon is set as both the left and the start drawable so it appears on the leading
            // side. A null icon clears both.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.etEditText, icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.etEditText, icon);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.etEditText.setHint(hint);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // The adapter skips the update when the new text matches what the edit text already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEditText, text);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // The adapter applies the limit as a length input filter on the edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etEditText, maxLength);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            if (getBuildSdkInt() >= 3) {
                // api target 3
                this.etEditText.setInputType(inputType);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        int verificationCodeType = mVerificationCodeType;
        co.qualano.sprint.databinding.account.RequestVerificationCodeActionHandler requestVerificationHandler = mRequestVerificationHandler;
        // With no handler set, the click does nothing. Otherwise it passes the code type stored at
        // click time, so changing the type later affects only later clicks.
        if (requestVerificationHandler != null) {
            requestVerificationHandler.requestVerificationCode(verificationCodeType);
        }
    }
}
