/*
 * Binds the route book import layout, whose only job here is click handling: two click callbacks,
 * source ids 1 and 2, are created once and attached to mboundView1 and txtLink on a full rebind.
 * Both lead to _internalCallbackOnClick, which reads mActionHandler at click time and calls
 * goRoutebookList on it, so changing the handler needs no new pass over the views. No observable
 * fields are tracked, so onFieldChange has nothing to handle.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.generated.callback.OnClickListener;

public class ActivityImportRouteBookBindingImpl extends ActivityImportRouteBookBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 and 4 hold views found by id; they reach the superclass as refreshLayout and
        // rvRoutebookList.
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.rv_routebook_list, 4);
    }
    // 0x1: actionHandler, 0x2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Each callback carries its source id, 1 for mCallback99 and 2 for mCallback100, which
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;

    public ActivityImportRouteBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root row (0), the inner row (1), txtLink (2) and the two id-only views
        // (3 and 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImportRouteBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 2);
        mCallback99 = new OnClickListener(this, 1);
        // The listeners exist before invalidateAll, so the first full pass has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.sg.routebook.ImportRoutebookAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.sg.routebook.ImportRoutebookAction ActionHandler) {
        // Clicks read this field when they arrive, so storing it is what makes a new handler take
        // effect.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the class registers no observables.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; they hold no handler reference, so a later
        // handler change needs no new pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback99);
            this.txtLink.setOnClickListener(mCallback100);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                co.qualano.sprint.ui.devices.xoss.sg.routebook.ImportRoutebookAction actionHandler = mActionHandler;
                boolean actionHandlerJavaLangObjectNull = false;

                // A click before any handler is set does nothing rather than throw.
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.goRoutebookList();
                }
                break;
            }
            // Source 2, from txtLink, makes the same call as source 1 from mboundView1.
            case 2: {
                co.qualano.sprint.ui.devices.xoss.sg.routebook.ImportRoutebookAction actionHandler = mActionHandler;
                boolean actionHandlerJavaLangObjectNull = false;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.goRoutebookList();
                }
                break;
            }
        }
    }
}
