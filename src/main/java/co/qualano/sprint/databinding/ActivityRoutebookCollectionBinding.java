/*
 * Exposes the two views of the activity_routebook_collection layout, a RecyclerView and a
 * SwipeRefreshLayout, as final fields set once in the constructor. Callers get an instance either
 * by inflating the layout through one of the inflate overloads or by wrapping an already inflated
 * view with bind. Both routes return the concrete subclass the data binding library picks for this
 * layout. The short overloads supply DataBindingUtil's default component and delegate to the
 * longer ones.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityRoutebookCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Takes views that were already found in the layout and stores them; _localFieldCount goes up to
   * ViewDataBinding unchanged.
   */
  protected ActivityRoutebookCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * When given, root supplies layout params for the new hierarchy, and attachToRoot decides
   * whether the inflated view is also added to it.
   */
  @NonNull
  public static ActivityRoutebookCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRoutebookCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoutebookCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, always with this layout's resource
    // id.
    return ViewDataBinding.<ActivityRoutebookCollectionBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_routebook_collection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRoutebookCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRoutebookCollectionBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_routebook_collection, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_routebook_collection; the cast in the two-argument
   * form assumes the view came from that layout.
   */
  public static ActivityRoutebookCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoutebookCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoutebookCollectionBinding)bind(component, view, co.qualano.sprint.R.layout.activity_routebook_collection);
  }
}
