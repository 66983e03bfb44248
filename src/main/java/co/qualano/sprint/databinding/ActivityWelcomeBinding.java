/*
 * Declares the abstract binding for the welcome layout, exposing the TextViews tvComplete and
 * tvEmail with static bind and inflate entry points. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the form that takes one. That form calls
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_welcome and casts the result back
 * to this type.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEmail;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvComplete, TextView tvEmail) {
    // The two views are stored as passed; a subclass must give tvComplete first and tvEmail
    // second.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComplete = tvComplete;
    this.tvEmail = tvEmail;
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null, and the view is bound against activity_welcome.
    return (ActivityWelcomeBinding)ViewDataBinding.bind(component, view, R.layout.activity_welcome);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot are passed through unchanged to inflateInternal.
    return (ActivityWelcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root comes back detached.
    return (ActivityWelcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }
}
