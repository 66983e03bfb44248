/*
 * Binding base for layout_sg_maps_manager_item, exposing no view fields and no variables; it only
 * offers factories that inflate the layout or bind an inflated view, each returning the concrete
 * subclass cast to this type. The overloads without a component argument forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), so only those two refer to the layout id.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class LayoutSgMapsManagerItemBinding extends ViewDataBinding {
  /**
   * No view references are kept here; the field count goes straight to ViewDataBinding.
   */
  protected LayoutSgMapsManagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSgMapsManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, so the caller must add getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSgMapsManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutSgMapsManagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sg_maps_manager_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutSgMapsManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root at once; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSgMapsManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutSgMapsManagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sg_maps_manager_item, root, attachToRoot, bindingComponent);
  }

  public static LayoutSgMapsManagerItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutSgMapsManagerItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class; the result is cast to this type.
    return (LayoutSgMapsManagerItemBinding)bind(bindingComponent, view, R.layout.layout_sg_maps_manager_item);
  }
}
