/*
 * Binds the sprint navigation screen: it shows import progress text, switches between the route
 * list and an included empty-state layout, and sends three clickable views to a SprintNavHandler.
 * Setters record dirty bits; executeBindings reads and clears them, applies only the matching
 * updates, then runs the included layout's own pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also forward to the included binding, keeping it in step. Click callbacks
 * carry a source id and look up the handler when clicked, so they are attached once rather than on
 * each handler change.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintNavHandler;
import co.qualano.sprint.generated.callback.OnClickListener;

public class FragmentSprintNavBindingImpl extends FragmentSprintNavBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots in all. Slot 4, the container LinearLayout, holds an included
        // layout_no_route_book whose binding is stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4,
                new String[]{"layout_no_route_book"},
                new int[]{6},
                new int[]{R.layout.layout_no_route_book});
        // No view is found by id; every view comes from a binding tag or the include.
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mImportRouteBookText;
    @NonNull
    private final TextView mImportingText;
    @NonNull
    private final LinearLayout mNoRouteBookContainer;
    @Nullable
    private final LayoutNoRouteBookBinding mNoRouteBookBinding;
    @NonNull
    private final TextView mViewManualText;
    @Nullable
    private final View.OnClickListener mCallbackManualTop;
    @Nullable
    private final View.OnClickListener mCallbackManualBottom;
    @Nullable
    private final View.OnClickListener mCallbackImport;
    private long mDirtyFlags = -1L;

    public FragmentSprintNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the SwipeRefreshLayout and slot 2 the RecyclerView, both passed to the superclass.
     * Slots 1, 3, 4 and 5 are views and slot 6 is the included binding.
     */
    private FragmentSprintNavBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, 0
                , (SwipeRefreshLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        this.mImportRouteBookText = (TextView) bindings[1];
        this.mImportRouteBookText.setTag(null);
        this.mImportingText = (TextView) bindings[3];
        this.mImportingText.setTag(null);
        this.mNoRouteBookContainer = (LinearLayout) bindings[4];
        this.mNoRouteBookContainer.setTag(null);
        this.mNoRouteBookBinding = (LayoutNoRouteBookBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mNoRouteBookBinding);
        this.mViewManualText = (TextView) bindings[5];
        this.mViewManualText.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvList.setTag(null);
        setRootTag(_root);
        // Each OnClickListener keeps this binding and a source id, and a click calls
        // _internalCallbackOnClick with that id. The ids 1, 2 and 3 must match the switch cases
        // there.
        mCallbackManualTop = new OnClickListener(this, 2);
        mCallbackManualBottom = new OnClickListener(this, 3);
        mCallbackImport = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so its views are rebound in the same cycle.
        mNoRouteBookBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is also reported when only the included layout is dirty.
        if (mNoRouteBookBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps numeric variable ids to typed setters. An unknown id returns false, and the
        // primitive casts need non-null values of the right boxed type.
        if (30 == variableId) {
            setCanImport((boolean) variable);
        } else if (209 == variableId) {
            setTotal((int) variable);
        } else if (88 == variableId) {
            setImported((int) variable);
        } else if (1 == variableId) {
            setActionHandler((SprintNavHandler) variable);
        } else if (79 == variableId) {
            setHasRouteBook((boolean) variable);
        } else if (150 == variableId) {
            setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
        } else if (167 == variableId) {
            setRefreshing((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCanImport(boolean CanImport) {
        // The setter bits are 0x1 canImport, 0x2 total, 0x4 imported, 0x8 action handler, 0x10
        // hasRouteBook, 0x20 refresh listener and 0x40 refreshing.
        this.mCanImport = CanImport;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setTotal(int Total) {
        this.mTotal = Total;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setImported(int Imported) {
        this.mImported = Imported;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(@Nullable SprintNavHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHasRouteBook(boolean HasRouteBook) {
        this.mHasRouteBook = HasRouteBook;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on, so the included layout uses the same lifecycle owner as this one.
        mNoRouteBookBinding.setLifecycleOwner(owner);
    }

    @Override
    public void setOnRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener OnRefreshListener) {
        this.mOnRefreshListener = OnRefreshListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock keeps any bit set during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean canImport = mCanImport;
        int total = mTotal;
        int imported = mImported;
        SprintNavHandler actionHandler = mActionHandler;
        boolean hasRouteBook = mHasRouteBook;
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = mOnRefreshListener;
        boolean refreshing = mRefreshing;
        String importingText = null;
        int hasRouteBookViewVISIBLEViewGONE = 0;
        int noRouteBookContainerViewVISIBLEViewGONE = 0;

        // The text depends on both counts, so mask 0x86 catches a change to either one, or a full
        // invalidate. For example, imported 3 and total 10 format device_sprint_nav_importing with
        // 3 and then 10.
        if ((dirtyFlags & 0x86L) != 0) {
            importingText = this.mImportingText.getResources()
                    .getString(R.string.device_sprint_nav_importing, Integer.valueOf(imported), Integer.valueOf(total));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            if (hasRouteBook) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }

            // the list and the empty-state container are shown alternately
            hasRouteBookViewVISIBLEViewGONE = ((hasRouteBook) ? (View.VISIBLE) : (View.GONE));
            // Visibility follows hasRouteBook directly, because it is a primitive and cannot be
            // null.
            noRouteBookContainerViewVISIBLEViewGONE = ((hasRouteBook) ? (View.GONE) : (View.VISIBLE));
        }
        // These values depend on no variable, so they are applied only on a full invalidate. The
        // callbacks read the handler at click time, so changing it does not require re-attaching
        // them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mImportRouteBookText.setOnClickListener(mCallbackImport);
            this.mImportingText.setOnClickListener(mCallbackManualTop);
            // Sets the button text of the included layout from a string resource.
            this.mNoRouteBookBinding.setBtnText(getRoot().getResources().getString(R.string.device_sprint_nav_import_route_book));
            this.mViewManualText.setOnClickListener(mCallbackManualBottom);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            TextViewBindingAdapter.setText(this.mImportingText, importingText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // While canImport is false the view is disabled, so it does not deliver clicks to
            // mCallbackManualTop.
            this.mImportingText.setEnabled(canImport);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mNoRouteBookContainer.setVisibility(noRouteBookContainerViewVISIBLEViewGONE);
            this.rvList.setVisibility(hasRouteBookViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The included layout gets the handler directly, because its own views do not go
            // through the callbacks here.
            this.mNoRouteBookBinding.setActionHandler(actionHandler);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.refreshLayout.setOnRefreshListener(onRefreshListener);
        }
        // Runs the included layout's pending bindings after this layout's, in the same pass.
        executeBindingsOn(mNoRouteBookBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The handler is read when the click happens; if none is set, the click is ignored.
        SprintNavHandler actionHandler = mActionHandler;

        switch (sourceId) {
            case 1: {
                if (actionHandler != null) {
                    actionHandler.onImportRouteBook();
                }
                break;
            }
            // Source ids 2 and 3 both open the manual, from the importing text and from the manual
            // text.
            case 2: {
                if (actionHandler != null) {
                    actionHandler.onViewRouteBookManual();
                }
                break;
            }
            case 3: {
                if (actionHandler != null) {
                    actionHandler.onViewRouteBookManual();
                }
                break;
            }
        }
    }
}
