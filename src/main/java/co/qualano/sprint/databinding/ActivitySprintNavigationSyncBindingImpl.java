/*
 * Binds a screen whose root linear layout holds a swipe-refresh container, an import text button
 * and a content view, plus a frame that hosts an included empty-state binding. Five setters store
 * a value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes those bits
 * and pushes only the affected values into the views and the included binding. invalidateAll sets
 * bit 0x20, which every mask in executeBindings contains, so the first pass after construction
 * binds everything. Clicks on the import button arrive through _internalCallbackOnClick and are
 * passed to the current handler.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click wrapper created in the constructor can call
 * back into this binding with its source id.
 */
public class ActivitySprintNavigationSyncBindingImpl extends ActivitySprintNavigationSyncBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all; slot 4, the frame, contains the included layout, and
        // mapBindings stores that nested binding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, 
            new String[] {"layout_no_route_book"},
            new int[] {5},
            new int[] {co.qualano.sprint.R.layout.layout_no_route_book});
        // The recycler view has an id but no binding expression, so it is found by id and stored
        // in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @Nullable
    private final co.qualano.sprint.databinding.LayoutNoRouteBookBinding mboundView41;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback14;

    public ActivitySprintNavigationSyncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the seven-slot array that the
        // private constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySprintNavigationSyncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to track; slots 2, 1,
        // 6 and 3 go to the base class's view fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (co.qualano.sprint.databinding.LayoutNoRouteBookBinding) bindings[5];
        // Links the included binding to this one as its container, which is needed before
        // executeBindings drives the child's bindings.
        setContainedBinding(this.mboundView41);
        this.refreshLayout.setTag(null);
        this.tvImport.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        // Must come last: it requests the first rebind only after every field and listener above
        // has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x20 alone is enough because every
                // mask tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the empty-state
        // view.
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one as well.
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false instead of throwing. The casts unbox directly, so null or a
        // wrongly typed object for max, hasRouteBook or refreshing throws a NullPointerException
        // or ClassCastException.
        if (87 == variableId) {
            setImportBtnText((String) variable);
        }
        else if (126 == variableId) {
            setMax((int) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.databinding.sprint.SprintNavHandler) variable);
        }
        else if (79 == variableId) {
            setHasRouteBook((boolean) variable);
        }
        else if (167 == variableId) {
            setRefreshing((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImportBtnText(@Nullable String ImportBtnText) {
        this.mImportBtnText = ImportBtnText;
        synchronized(this) {
            // Only the bit update is locked; the field write happens outside the lock, and
            // executeBindings reads the fields after taking its snapshot.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        // requestRebind schedules executeBindings rather than running it, so several setters
        // called in a row are merged into one pass.
        super.requestRebind();
    }
    @Override
    public void setMax(int Max) {
        this.mMax = Max;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.databinding.sprint.SprintNavHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHasRouteBook(boolean HasRouteBook) {
        this.mHasRouteBook = HasRouteBook;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagate the lifecycle owner to the included binding.
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this binding observes no fields; every change comes in through a
        // setter.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String importBtnText = mImportBtnText;
        int hasRouteBookView2Gone = 0;
        int max = mMax;
        boolean maxGt0 = false;
        boolean hasRouteBook = mHasRouteBook;
        boolean hasRouteBookGetHasRouteBook = false;
        int contentViewVISIBLEContentViewGONE = 0;
        boolean refreshing = mRefreshing;

        // Mask 0x22 is the max bit or the full-invalidation bit. Example: setMax(3) leaves flags
        // 0x2, so maxGt0 becomes true and tvImport is enabled; setMax(0) or a negative value
        // leaves it false and disables the button.
        if ((dirtyFlags & 0x22L) != 0) {
            if (max > 0) {
                    maxGt0 = true;
            }
        }
        // Both visibilities depend on hasRouteBook (0x8) or a full invalidation (0x20); the extra
        // bits ORed in below only record which branch was taken.
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (hasRouteBook) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                hasRouteBookGetHasRouteBook = !hasRouteBook;
            if ((dirtyFlags & 0x28L) != 0) {
                if (hasRouteBookGetHasRouteBook) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // The two views are always opposite: with hasRouteBook true the content view is
            // VISIBLE and the frame holding the empty-state layout is GONE, and with false it is
            // the reverse.
            contentViewVISIBLEContentViewGONE = ((hasRouteBook) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            hasRouteBookView2Gone = ((hasRouteBook) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.contentView.setVisibility(contentViewVISIBLEContentViewGONE);
            this.mboundView4.setVisibility(hasRouteBookView2Gone);
        }
        // The empty-state button text and the import click listener never change, so they are set
        // only on a full invalidation and not on every setter call.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView41.setBtnText(getRoot().getResources().getString(R.string.device_sprint_nav_create_route_book));
            this.tvImport.setOnClickListener(mCallback14);
        }
        // The handler is passed down to the included layout whenever setActionHandler sets bit
        // 0x4, so the empty-state button calls the same object.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView41.setActionHandler(mActionHandler);
        }
        // Example: setRefreshing(false) leaves flags 0x10, which matches 0x30 and stops the
        // spinner without touching any other view.
        if ((dirtyFlags & 0x30L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // The label is rewritten only for the import text bit 0x1 or a full invalidation.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImport, importBtnText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.tvImport.setEnabled(maxGt0);
        }
        // Runs the included binding's pending work now, after its inputs above were set, so both
        // layouts update in the same pass.
        executeBindingsOn(mboundView41);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // actionHandler
        co.qualano.sprint.databinding.sprint.SprintNavHandler actionHandler = mActionHandler;

        // The handler is read once into a local and checked for null, so a click before
        // setActionHandler, or after it is set to null, does nothing; sourceId is ignored because
        // the only listener has id 1.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            actionHandler.onImportRouteBook();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): importBtnText
        flag 1 (0x2L): max
        flag 2 (0x4L): actionHandler
        flag 3 (0x8L): hasRouteBook
        flag 4 (0x10L): refreshing
        flag 5 (0x20L): null
        flag 6 (0x40L): !hasRouteBook ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !hasRouteBook ? View.VISIBLE : View.GONE
        flag 8 (0x100L): hasRouteBook ? View.VISIBLE : View.GONE
        flag 9 (0x200L): hasRouteBook ? View.VISIBLE : View.GONE
    flag mapping end*/
}
