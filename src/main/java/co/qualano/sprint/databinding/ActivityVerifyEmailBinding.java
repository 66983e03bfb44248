/*
 * Declares the abstract binding for the verify-email layout, exposing two TextViews, tvEmail and
 * tvResend, plus static bind and inflate entry points. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the overload that takes one. Those forms route
 * to ViewDataBinding.bind or inflateInternal with R.layout.activity_verify_email and cast the
 * result back to this type.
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

public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvResend;

  protected ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEmail, TextView tvResend) {
    // The two views are stored exactly as the subclass passes them, and the field order must match
    // the parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmail = tvEmail;
    this.tvResend = tvResend;
  }

  public static ActivityVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument may be null; the view is bound against activity_verify_email.
    return (ActivityVerifyEmailBinding)ViewDataBinding.bind(component, view, R.layout.activity_verify_email);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVerifyEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and attachToRoot false, so the inflated
    // root comes back detached.
    return (ActivityVerifyEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
  }
}
