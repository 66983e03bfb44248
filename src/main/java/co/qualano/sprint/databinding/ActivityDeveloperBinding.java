/*
 * The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_developer. The overloads without a component pass DataBindingUtil's default
 * component. The bind overloads wrap a view already inflated from that layout. The binding exposes
 * no views or variables of its own.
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

/**
 * Binding for activity_developer; it exposes only the root view.
 */
public abstract class ActivityDeveloperBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass can build it. The subclass supplies the count of observed local
   * fields, which is passed on unchanged.
   */
  protected ActivityDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. root may be null, in which case
    // nothing is attached.
    return ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. Layout params declared on the layout's root
    // are therefore not resolved against any parent view.
    return ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, null, false, component);
  }

  public static ActivityDeveloperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeveloperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_developer, since the result is cast to this
    // binding type.
    return (ActivityDeveloperBinding)bind(component, view, R.layout.activity_developer);
  }
}
