/*
 * Connects the nav-and-map layout's radio group to a SprintNavMapHandler. The constructor maps the
 * views, wraps itself in an OnCheckedChangeListener with id 1 and requests a full bind.
 * executeBindings installs that listener on the radio group only when the full-bind bit is set.
 * Each check change is then forwarded to onNav or onMap on whichever handler is set at that
 * moment. Nothing is observed, so no model change ever triggers a rebind.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintNavMapHandler;

public class ActivitySprintNavAndMapBindingImpl extends ActivitySprintNavAndMapBinding implements co.qualano.sprint.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are mapped by id; slot 0, the root, and slot 1, the radio group, have no
        // entry here.
        sViewsWithIds.put(co.qualano.sprint.R.id.toolbar, 2);
        sViewsWithIds.put(co.qualano.sprint.R.id.rb_sprint_nav, 3);
        sViewsWithIds.put(co.qualano.sprint.R.id.rb_sprint_map, 4);
        sViewsWithIds.put(co.qualano.sprint.R.id.fragment_container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    // checked change listener
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback187;

    public ActivitySprintNavAndMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySprintNavAndMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.lushuTopSelector.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback187 = new co.qualano.sprint.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings checks, so setting it is what installs
                // the radio group listener.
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
        // 1: actionHandler
        if (1 == variableId) {
            setActionHandler((co.qualano.sprint.databinding.sprint.SprintNavMapHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.databinding.sprint.SprintNavMapHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x1 is never checked by executeBindings. The handler is read when a check change
            // happens, so setting it needs no view update.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // With a null inverse listener the checked id is not written back to any variable;
            // only the forward callback is installed.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.lushuTopSelector, mCallback187, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup group, int checkedId) {
        // localize variables for thread safety
        SprintNavMapHandler actionHandler = mActionHandler;

        // A checkedId equal to rb_sprint_nav calls onNav. Any other id calls onMap, including the
        // -1 a RadioGroup reports when it is cleared. Both calls are skipped when no handler is
        // set.
        if (checkedId == R.id.rb_sprint_nav) {
            if (actionHandler != null) {
                actionHandler.onNav();
            }
        }
        else if (actionHandler != null) {
            actionHandler.onMap();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
