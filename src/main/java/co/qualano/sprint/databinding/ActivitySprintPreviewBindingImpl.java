/*
 * Binds the preview screen: the layout style string is shown in a text view, and two image buttons
 * pass clicks to the action handler as decrement and increment. Setters set bits in mDirtyFlags
 * and request a rebind. executeBindings attaches the click wrappers only on a full invalidation
 * and rewrites the text when the style bit or the invalidation bit is set. The wrappers carry
 * source ids 1 and 2, which _internalCallbackOnClick uses to choose the handler method.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.generated.callback.OnClickListener;

public class ActivitySprintPreviewBindingImpl extends ActivitySprintPreviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the grid container is found by id, into slot 4; the root, the first image button,
        // the text view and the second image button fill slots 0, 1, 2 and 3.
        sViewsWithIds.put(R.id.ct_grid_layout_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback173;
    @Nullable
    private final View.OnClickListener mCallback174;

    public ActivitySprintPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySprintPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the views that were found by tag; the grid container was
        // found by id and is left as it is.
        this.imageButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLayoutStyle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new OnClickListener(this, 1);
        mCallback174 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit the listener block tests, and the text mask 0x6 includes it
                // too, so one full invalidation binds both listeners and the text.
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
        // Unknown ids return false; a handler of the wrong type throws a ClassCastException, while
        // null is accepted and clears the handler.
        if (1 == variableId) {
            setActionHandler((co.qualano.sprint.databinding.sprint.SprintPreviewActionHandler) variable);
        }
        else if (121 == variableId) {
            setLayoutStyle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.databinding.sprint.SprintPreviewActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // No block in executeBindings tests bit 0x1; clicks read mActionHandler when they happen,
        // so a new handler takes effect without redrawing any view.
        super.requestRebind();
    }
    @Override
    public void setLayoutStyle(@Nullable java.lang.String LayoutStyle) {
        this.mLayoutStyle = LayoutStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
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
            // Reading and clearing the flags under the lock lets a setter that runs mid-pass set
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String layoutStyle = mLayoutStyle;

        if ((dirtyFlags & 0x4L) != 0) {
            this.imageButton.setOnClickListener(mCallback174);
            this.mboundView1.setOnClickListener(mCallback173);
        }
        // Example: setLayoutStyle("A") leaves flags 0x2, which matches 0x6, so only the text is
        // rewritten and the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLayoutStyle, layoutStyle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the handler field into a local once and skips the call when it is null,
        // so clicks before setActionHandler do nothing; any other source id matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.databinding.sprint.SprintPreviewActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.decrement();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.databinding.sprint.SprintPreviewActionHandler actionHandler = mActionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.increment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): layoutStyle
        flag 2 (0x4L): null
    flag mapping end*/
}
