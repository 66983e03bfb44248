/*
 * Abstract data-binding class for the coming-soon layout, which exposes no views or variables and
 * offers only static factories. Each inflate overload ends in ViewDataBinding.inflateInternal, and
 * each bind overload ends in ViewDataBinding.bind, both with this layout's resource id.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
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

public abstract class FragmentComingInSoonBinding extends ViewDataBinding {
  protected FragmentComingInSoonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only forwards the library arguments, since the layout declares nothing for this class to
    // hold.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentComingInSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComingInSoonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the binding made for this layout id is of
    // this type.
    return (FragmentComingInSoonBinding)bind(component, view, R.layout.fragment_coming_in_soon);
  }

  @NonNull
  public static FragmentComingInSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComingInSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComingInSoonBinding>inflateInternal(inflater, R.layout.fragment_coming_in_soon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentComingInSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentComingInSoonBinding>inflateInternal(inflater, R.layout.fragment_coming_in_soon, null, false, component);
  }

  public static FragmentComingInSoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
