/*
 * Connects the list screen's four view-all texts to a ViewAllInterface. The constructor maps
 * twenty-one views, builds four click callbacks with source ids 1 to 4, and calls invalidateAll,
 * whose 0x2 flag makes executeBindings attach the listeners; setViewalli only sets 0x1 and never
 * causes them to be reattached. Each click goes through _internalCallbackOnClick, which reads the
 * current viewalli and calls byMeViewAll, likeViewAll, nearByViewAll or popularViewAll on it when
 * it is not null. No fields are observed, so onFieldChange returns false for every call.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.ui.routebooks.list.RouteBookListActivity.ViewAllInterface;

public class ActivityRouteBookListBindingImpl extends ActivityRouteBookListBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 20 are filled by id lookup; slots 0 to 4 are the root, txtViewallByme and
        // three texts with no id, all of which the constructor stores and clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.qualano.sprint.R.id.refresh_layout, 5);
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_create_by_me, 6);
        sViewsWithIds.put(co.qualano.sprint.R.id.rv_by_me, 7);
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_like, 8);
        sViewsWithIds.put(co.qualano.sprint.R.id.rv_like, 9);
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_nearby, 10);
        sViewsWithIds.put(co.qualano.sprint.R.id.rv_nearby, 11);
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_recommoned, 12);
        sViewsWithIds.put(co.qualano.sprint.R.id.rv_recommended, 13);
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_pupular, 14);
        sViewsWithIds.put(co.qualano.sprint.R.id.rv_popular, 15);
        sViewsWithIds.put(co.qualano.sprint.R.id.img_add, 16);
        sViewsWithIds.put(co.qualano.sprint.R.id.img_alert_build, 17);
        sViewsWithIds.put(co.qualano.sprint.R.id.menu, 18);
        sViewsWithIds.put(co.qualano.sprint.R.id.menu_item_import, 19);
        sViewsWithIds.put(co.qualano.sprint.R.id.menu_item_add_new, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;

    public ActivityRouteBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 covers slot indexes 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityRouteBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the casts must follow the superclass parameter order, so slot 20
        // is menuItemAddNew and slot 19 menuItemImport even though the id table lists import
        // first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.github.clans.fab.FloatingActionMenu) bindings[18]
            , (com.github.clans.fab.FloatingActionButton) bindings[20]
            , (com.github.clans.fab.FloatingActionButton) bindings[19]
            , (co.qualano.sprint.widget.VerticalSwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtViewallByme.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback116 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback113 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback114 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value; only 0x2 drives executeBindings.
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
        // 233 is the id for viewalli, the same number setViewalli passes to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (233 == variableId) {
            setViewalli((ViewAllInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewalli(@Nullable ViewAllInterface Viewalli) {
        // The interface is not observed; the reference is read afresh on each click.
        this.mViewalli = Viewalli;
        synchronized(this) {
            // 0x1 has no branch in executeBindings, so the rebind this requests changes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a flag set during binding pending for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so all four listeners are set; a later setViewalli
        // leaves 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Slot 2 fires id 2 (likeViewAll), slot 3 id 3 (nearByViewAll), slot 4 id 4
            // (popularViewAll) and txtViewallByme id 1 (byMeViewAll).
            this.mboundView2.setOnClickListener(mCallback114);
            this.mboundView3.setOnClickListener(mCallback115);
            this.mboundView4.setOnClickListener(mCallback116);
            this.txtViewallByme.setOnClickListener(mCallback113);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewalli
        ViewAllInterface viewalli = mViewalli;
        // viewalli != null
        boolean viewalliJavaLangObjectNull = false;



        // The cases appear in the order 3, 4, 1, 2, but each id maps to exactly one method, so the
        // order has no effect.
        switch(sourceId) {
            case 3: {
                // viewalli == null
                viewalliJavaLangObjectNull = (viewalli) == (null);
                // viewalli != null
                viewalliJavaLangObjectNull = !viewalliJavaLangObjectNull;
                // A null viewalli turns this click into a no-op; the same guard repeats in every
                // case.
                if (viewalliJavaLangObjectNull) {




                    viewalli.nearByViewAll();
                }
                break;
            }
            case 4: {
                // viewalli == null
                viewalliJavaLangObjectNull = (viewalli) == (null);
                // viewalli != null
                viewalliJavaLangObjectNull = !viewalliJavaLangObjectNull;
                if (viewalliJavaLangObjectNull) {




                    viewalli.popularViewAll();
                }
                break;
            }
            case 1: {
                // viewalli == null
                viewalliJavaLangObjectNull = (viewalli) == (null);
                // viewalli != null
                viewalliJavaLangObjectNull = !viewalliJavaLangObjectNull;
                if (viewalliJavaLangObjectNull) {




                    viewalli.byMeViewAll();
                }
                break;
            }
            case 2: {
                // viewalli == null
                viewalliJavaLangObjectNull = (viewalli) == (null);
                // viewalli != null
                viewalliJavaLangObjectNull = !viewalliJavaLangObjectNull;
                if (viewalliJavaLangObjectNull) {




                    viewalli.likeViewAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewalli
        flag 1 (0x2L): null
    flag mapping end*/
}
