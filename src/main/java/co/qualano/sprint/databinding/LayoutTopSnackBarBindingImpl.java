/*
 * Applies the two snack bar colours to its root TextView and redraws only the colour that changed.
 * Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, then sets the background, the
 * text colour, or both. Bit 0x4 means "everything", and invalidateAll sets it, so the first pass
 * after construction writes both colours. The setters and the rebind share the flags, which is why
 * every read and write of them is synchronized on the binding.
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
 * Binding for the top snack bar, a single text view (tv) that is the root: background and text
 * colours.
 */
public class LayoutTopSnackBarBindingImpl extends LayoutTopSnackBarBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because only the root is bound, so mapBindings has no extra ids to look up.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views

    public LayoutTopSnackBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 holds the root, which is tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutTopSnackBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag the view carried from inflation, now that mapBindings has read it.
        this.tv.setTag(null);
        // Stores this binding on the root so that a later bind call on that view can find it.
        setRootTag(root);
        // Queues the first pass, so both colours are applied even if no setter is ever called; a
        // null colour then gives 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, because bit 0x4 on its own already matches
                // both masks in executeBindings.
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
        // A null passes the cast and is stored. A value of any other type fails here with a
        // ClassCastException.
        if (BR.bgColor == variableId) {
            setBgColor((Integer) variable);
        }
        else if (BR.tvColor == variableId) {
            setTvColor((Integer) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBgColor(@Nullable Integer BgColor) {
        // There is no equality check, so setting the same colour again still marks it dirty and
        // rebinds.
        this.mBgColor = BgColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding that bgColor changed; the view itself is
        // updated only when the rebind runs.
        notifyPropertyChanged(BR.bgColor);
        super.requestRebind();
    }
    @Override
    public void setTvColor(@Nullable Integer TvColor) {
        // Uses bit 0x2, which only the text colour mask 0x6 tests.
        this.mTvColor = TvColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tvColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the bind sets a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer bgColor = mBgColor;
        java.lang.Integer tvColor = mTvColor;
        // A null colour stays at 0, because safeUnbox turns null into 0. Colour 0 is fully
        // transparent.
        int androidxDatabindingViewDataBindingSafeUnboxBgColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTvColor = 0;

        // Mask 0x5 is the bgColor bit plus the invalidate-all bit. Example: after only setBgColor,
        // dirtyFlags is 0x1; 0x1 & 0x5 is 1, so the background is set, and 0x1 & 0x6 is 0, so the
        // text colour is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(bgColor)
                androidxDatabindingViewDataBindingSafeUnboxBgColor = androidx.databinding.ViewDataBinding.safeUnbox(bgColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(tvColor)
                androidxDatabindingViewDataBindingSafeUnboxTvColor = androidx.databinding.ViewDataBinding.safeUnbox(tvColor);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.tv.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxBgColor);
        }
        // Mask 0x6 is the tvColor bit plus the invalidate-all bit. After invalidateAll, 0x4
        // matches both masks, so both colours are written.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.tv.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTvColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bgColor
        flag 1 (0x2L): tvColor
        flag 2 (0x4L): null
    flag mapping end*/
}
