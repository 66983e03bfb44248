/*
 * Keeps one paging row's views in step with its bindable values and forwards clicks on its two
 * action buttons to the handler. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes the bits and refreshes only the views whose
 * inputs changed: the visibility of the drag, add and remove buttons comes from edit mode and the
 * open flag, and the title text comes from the page name. Handler and view holder need no refresh,
 * because the click callback reads them when a click happens.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSprintWatchfacePagingBindingImpl extends ItemSprintWatchfacePagingBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because this layout has no included layouts and no views located by id only;
     * every view is found through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    /**
     * Click listeners created once; ids 1 and 2 tell _internalCallbackOnClick which button fired.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback155;
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Seven views are mapped, at indexes 0 to 6 in the bindings array.
     */
    public ItemSprintWatchfacePagingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSprintWatchfacePagingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 5 is the drag button held by the parent class; zero observable values are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            );
        // Clears the tags mapBindings used to locate each view, so they do not linger on the
        // views.
        this.btnDrag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it again.
        setRootTag(root);
        // listeners
        mCallback155 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback156 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass sets every visibility, listener and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; the setters use 0x1 (edit mode), 0x2 (handler),
                // 0x4 (open), 0x8 (view holder) and 0x10 (page name), and every view update tests
                // a mask that includes 0x20.
                mDirtyFlags = 0x20L;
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
        if (98 == variableId) {
            setIsEditMode((boolean) variable);
        }
        else if (72 == variableId) {
            setHandler((co.qualano.sprint.adapter.sprint.SprintPagingWatchfaceAdapter.PaingActionHandler) variable);
        }
        else if (106 == variableId) {
            setIsOpen((boolean) variable);
        }
        else if (231 == variableId) {
            setViewHolder((androidx.recyclerview.widget.RecyclerView.ViewHolder) variable);
        }
        else if (151 == variableId) {
            setPageName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners, then request a rebind.
     */
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested when binding, since clicks read mHandler at click time.
     */
    public void setHandler(@Nullable co.qualano.sprint.adapter.sprint.SprintPagingWatchfaceAdapter.PaingActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setIsOpen(boolean IsOpen) {
        this.mIsOpen = IsOpen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setViewHolder(@Nullable androidx.recyclerview.widget.RecyclerView.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    public void setPageName(@Nullable java.lang.String PageName) {
        this.mPageName = PageName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEditMode = mIsEditMode;
        boolean isOpen = mIsOpen;
        java.lang.String pageName = mPageName;
        int btnDragVisibility = 0;
        boolean isEditModeNot = false;
        int isEditModeNotVisibility = 0;
        boolean isOpenNot = false;
        boolean showAddButton = false;
        boolean showRemoveButton = false;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;

        // Mask 0x25 is full refresh, open flag or edit mode, the inputs of the add and remove
        // button visibility.
        if ((dirtyFlags & 0x25L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                // The high bits record which branch was taken; the only one read later is 0x8000,
                // set just when edit mode is on.
                if(isEditMode) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x25L) != 0) {
                if(isEditMode) {
                        dirtyFlags |= 0x28000L;
                }
                else {
                        dirtyFlags |= 0x14000L;
                }
            }
            // Mask 0x21 is full refresh or edit mode, the only input of the drag, view 4 and view
            // 6 visibility.
            if ((dirtyFlags & 0x21L) != 0) {

                    // read isEditMode ? View.VISIBLE : View.GONE
                    btnDragVisibility = ((isEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !isEditMode
                    isEditModeNot = !isEditMode;
                if((dirtyFlags & 0x21L) != 0) {
                    if(isEditModeNot) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read !isEditMode ? View.VISIBLE : View.GONE
                    isEditModeNotVisibility = ((isEditModeNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // !isOpen is computed only in edit mode; outside it isOpenNot stays false, which is
        // harmless because showAddButton is false there anyway.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read !isOpen
                isOpenNot = !isOpen;
        }
        // Example: edit mode on and closed gives add visible and remove gone; edit mode on and
        // open gives the reverse; edit mode off hides both.
        if ((dirtyFlags & 0x25L) != 0) {

                // read isEditMode ? !isOpen : false
                showAddButton = ((isEditMode) ? (isOpenNot) : (false));
                // read isEditMode ? isOpen : false
                showRemoveButton = ((isEditMode) ? (isOpen) : (false));
            if((dirtyFlags & 0x25L) != 0) {
                if(showAddButton) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x25L) != 0) {
                if(showRemoveButton) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read showAddButton ? View.VISIBLE : View.GONE
                mboundView2Visibility = ((showAddButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showRemoveButton ? View.VISIBLE : View.GONE
                mboundView1Visibility = ((showRemoveButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // In edit mode the drag button shows and views 4 and 6 are gone; outside edit mode it is
        // the other way round.
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnDrag.setVisibility(btnDragVisibility);
            this.mboundView4.setVisibility(isEditModeNotVisibility);
            this.mboundView6.setVisibility(isEditModeNotVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        // Listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback155);
            this.mboundView2.setOnClickListener(mCallback156);
        }
        // Mask 0x30 is full refresh or page name.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pageName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.qualano.sprint.adapter.sprint.SprintPagingWatchfaceAdapter.PaingActionHandler viewModel = mHandler;
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = mViewHolder;

        switch(sourceId) {
            // Source 1 is view 1, the remove button, and source 2 is view 2, the add button; with
            // no handler the click is ignored, while a null view holder is passed on as it is.
            case 1: {
                if (viewModel != null) {
                    viewModel.onRemove(viewHolder);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onAdd(viewHolder);
                }
                break;
            }
        }
    }
}
