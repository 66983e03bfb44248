/*
 * Declares the abstract binding for a sprint map list item. Its only bound input is a
 * SprintMapItem view model, and it exposes no view fields. The static inflate and bind overloads
 * pass the item_sprint_map_item layout to the data-binding library. The concrete subclass
 * implements setViewModel and the view updates.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintMapItem;

public abstract class ItemSprintMapItemBinding extends ViewDataBinding {
  /**
   * Returned by getViewModel; it is null until setViewModel is called.
   */
  @Bindable
  protected SprintMapItem mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register; the subclass passes 1, for
   * the view model.
   */
  protected ItemSprintMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SprintMapItem viewModel);

  @Nullable
  public SprintMapItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSprintMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSprintMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSprintMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; when attachToRoot is true the inflated item is added to root before it is
    // returned.
    return (ItemSprintMapItemBinding)ViewDataBinding.<ItemSprintMapItemBinding>inflateInternal(inflater, R.layout.item_sprint_map_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSprintMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemSprintMapItemBinding)ViewDataBinding.<ItemSprintMapItemBinding>inflateInternal(inflater, R.layout.item_sprint_map_item, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from item_sprint_map_item, using the default component.
   */
  public static ItemSprintMapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSprintMapItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemSprintMapItemBinding)bind(bindingComponent, view, R.layout.item_sprint_map_item);
  }
}
