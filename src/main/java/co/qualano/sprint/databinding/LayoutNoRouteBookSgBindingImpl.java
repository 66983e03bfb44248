/*
 * Binds a layout whose only interactive view is a Button, routing its clicks to an
 * SGDeviceRoutebookActionHandler. The constructor maps the root LinearLayout and the button and
 * then invalidates everything, so the first executeBindings sets one shared click listener on
 * tvBtn. A click goes to _internalCallbackOnClick, which takes whatever handler mActionHandler
 * holds at that moment and calls importBtnClick. Pending work lives in mDirtyFlags under
 * synchronized(this), and a new handler never requires the listener to be set again.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.generated.callback.OnClickListener;
import co.qualano.sprint.ui.devices.xoss.sg.routebook.SGDeviceRoutebookActionHandler;

public class LayoutNoRouteBookSgBindingImpl extends LayoutNoRouteBookSgBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * 0x1 is raised by setActionHandler and 0x2 by invalidateAll. Initialising to -1 turns on all
     * bits, so hasPendingBindings reports true right after creation.
     */
    private long mDirtyFlags = -1;

    public LayoutNoRouteBookSgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two mapped slots are 0 for the root LinearLayout and 1 for the Button passed up as
        // tvBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutNoRouteBookSgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBtn.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this listener, and its clicks are delivered back to
        // _internalCallbackOnClick.
        mCallback = new OnClickListener(this, 1);
        // Invalidate all binding expressions after class creation to ensure that they are evaluated.
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so after an invalidate only the 0x2 bit is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if any bindings are still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 matches the id sent to notifyPropertyChanged. Other ids leave the handler untouched
        // and return false.
        if (1 == variableId) {
            setActionHandler((SGDeviceRoutebookActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable SGDeviceRoutebookActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
            // Taking and resetting the flags in one locked step keeps a flag set during binding
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x2, so the listener is attached. After only
        // setActionHandler the flags are 0x1, and no view changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvBtn.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SGDeviceRoutebookActionHandler actionHandler = mActionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;

        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        // With no handler set the click is ignored. The local copy guards against the field
        // changing between the test and the call.
        if (actionHandlerJavaLangObjectNull) {
            actionHandler.importBtnClick();
        }
    }
}
