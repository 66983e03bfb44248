/*
 * Typed entry points for the activity_about_xoss_climb layout binding. The inflate overloads build
 * the view tree and its binding through ViewDataBinding.inflateInternal, and the bind overloads
 * attach a binding to a view already inflated from that layout. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart. The layout
 * exposes no named child views, so there are no view fields, and ActivityAboutXossClimbBindingImpl
 * supplies the behaviour.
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

public abstract class ActivityAboutXossClimbBinding extends ViewDataBinding {
  @NonNull
  public static ActivityAboutXossClimbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutXossClimbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutXossClimbBinding>inflateInternal(inflater, R.layout.activity_about_xoss_climb, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAboutXossClimbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutXossClimbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToParent false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivityAboutXossClimbBinding>inflateInternal(inflater, R.layout.activity_about_xoss_climb, null, false, component);
  }

  public static ActivityAboutXossClimbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutXossClimbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_about_xoss_climb, the layout
    // id passed here.
    return (ActivityAboutXossClimbBinding)bind(component, view, R.layout.activity_about_xoss_climb);
  }

  protected ActivityAboutXossClimbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
