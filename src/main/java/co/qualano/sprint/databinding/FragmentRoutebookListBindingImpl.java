/*
 * Concrete binding for the route-book list screen: it ties the model's empty flag to two
 * visibilities and routes create-button taps to the handle. setModel registers the model as an
 * observed field, so its property changes reach onChangeModel and set dirty bits; setHandle only
 * stores the handle. executeBindings takes and clears the flags under the lock, then applies only
 * the updates those bits cover.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingBean;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle;
import co.qualano.sprint.generated.callback.OnClickListener;

public class FragmentRoutebookListBindingImpl extends FragmentRoutebookListBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The views the layout binds take slots 0 to 3, so the views looked up only by id start at
    // slot 4.
    sViewsWithIds.put(R.id.route_book_list_recycle, 4);
    sViewsWithIds.put(R.id.text_no_book, 5);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Created once and reused on every rebind; the id 1 comes back as sourceId, but the callback
   * does not check it.
   */
  @Nullable
  private final View.OnClickListener mCallback53;

  /**
   * 0x1 means the model was set, 0x2 the handle was set, 0x4 model.empty changed and 0x8 a full
   * invalidation; executeBindings adds bits 0x10 to 0x80 to record which branch of model.empty it
   * took.
   */
  private long mDirtyFlags = -1L;

  public FragmentRoutebookListBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentRoutebookListBindingImpl(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[1]
        , (TextView) bindings[5]
        );
    this.createBtn.setTag(null);
    this.emptyLayout.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.routeBookListRefreshLayout.setTag(null);
    setRootTag(root);
    mCallback53 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x8 is enough: the click listener checks 0x8, and the visibility step checks
      // mask 0xd, which includes 0x8.
      mDirtyFlags = 0x8L;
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
    // 139: model, 71: handle
    if (139 == variableId) {
      setModel((RouteBookListBindingBean) variable);
    }
    else if (71 == variableId) {
      setHandle((RouteBookListBindingHandle) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable RouteBookListBindingBean Model) {
    // Local field 0 now observes the new model and drops the old model's listener; passing null
    // only unregisters.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(139);
    super.requestRebind();
  }

  @Override
  public void setHandle(@Nullable RouteBookListBindingHandle Handle) {
    this.mHandle = Handle;
    synchronized(this) {
      // 0x2 is in neither the visibility mask 0xd nor the listener mask 0x8, so a new handle
      // triggers a rebind that changes no view; clicks still see it because the callback reads
      // mHandle directly.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((RouteBookListBindingBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(RouteBookListBindingBean Model, int fieldId) {
    if (fieldId == co.qualano.sprint.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 59: model.empty
    else if (fieldId == 59) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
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
    RouteBookListBindingBean model = mModel;
    int modelEmptyViewEmptyVisible = 0;
    boolean modelEmpty = false;
    int modelEmptyViewRefreshVisible = 0;

    // Mask 0xd is 0x1|0x4|0x8, so a new model, a change to its empty property or a full
    // invalidation recomputes visibility. With a null model, modelEmpty stays false, so the
    // refresh layout is shown and the empty layout hidden.
    if ((dirtyFlags & 0xdL) != 0) {

        if (model != null) {
          // read model.empty
          modelEmpty = model.isEmpty();
        }
      if((dirtyFlags & 0xdL) != 0) {
        if(modelEmpty) {
            dirtyFlags |= 0xa0L;
        }
        else {
            dirtyFlags |= 0x50L;
        }
      }

        // read model.empty ? View.VISIBLE : View.GONE
        modelEmptyViewEmptyVisible = ((modelEmpty) ? (View.VISIBLE) : (View.GONE));
        // read model.empty ? View.GONE : View.VISIBLE
        modelEmptyViewRefreshVisible = ((modelEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Runs only on a full invalidation, as on construction or invalidateAll; the listener object
      // itself never changes.
      this.createBtn.setOnClickListener(mCallback53);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.emptyLayout.setVisibility(modelEmptyViewEmptyVisible);
      this.routeBookListRefreshLayout.setVisibility(modelEmptyViewRefreshVisible);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    RouteBookListBindingHandle handle = mHandle;
    // handle != null
    boolean handleJavaLangObjectNull = false;

    handleJavaLangObjectNull = (handle) != (null);
    if (handleJavaLangObjectNull) {
      handle.createRouteBook();
    }
  }
}
