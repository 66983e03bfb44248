/*
 * Concrete binding for layout_no_route_book that shows a label on tvBtn and forwards taps on it to
 * the bound SprintNavHandler. The constructor maps the three views, creates one click callback
 * with source id 1, and calls invalidateAll. That sets bit 0x4, which makes the first
 * executeBindings both set the label and attach the listener. Later, setBtnText sets 0x2, which
 * refreshes only the label. setActionHandler sets 0x1, which no view depends on, because the
 * handler is read when a click arrives.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.generated.callback.OnClickListener;

public class LayoutNoRouteBookBindingImpl extends LayoutNoRouteBookBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only textNoBook is found by id. The root and tvBtn are found by their binding tags
        // instead.
        sViewsWithIds.put(R.id.text_no_book, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public LayoutNoRouteBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root LinearLayout, 1 is tvBtn, and 2 is textNoBook.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutNoRouteBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only ids 1 and 28, the same ids the two setters pass to notifyPropertyChanged.
        // Any other id returns false.
        if (1 == variableId) {
            setActionHandler((co.qualano.sprint.databinding.sprint.SprintNavHandler) variable);
        }
        else if (28 == variableId) {
            setBtnText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.databinding.sprint.SprintNavHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBtnText(@Nullable java.lang.String BtnText) {
        this.mBtnText = BtnText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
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

        java.lang.String btnText = mBtnText;

        // Mask 0x6 covers the btnText bit 0x2 and the initial 0x4. The handler bit 0x1 on its own
        // triggers no view work.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtn, btnText);
        }
        // Only the pass after invalidateAll carries 0x4, so the listener is set once unless
        // invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvBtn.setOnClickListener(mCallback65);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean actionHandlerJavaLangObjectNull = false;
        // Reads the field once into a local, so a concurrent setActionHandler cannot null it
        // between the check and the call. sourceId is not checked because this class has only one
        // callback.
        co.qualano.sprint.databinding.sprint.SprintNavHandler actionHandler = mActionHandler;

        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            actionHandler.onCreateRouteBook();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): btnText
        flag 2 (0x4L): null
    flag mapping end*/
}
