/*
 * Abstract binding for the reset-password layout. It exposes the layout's two AccountInputLayout
 * password fields and three bindable properties: two primitive booleans that the subclass combines
 * into the submit view's enabled state, and a nullable action handler. Every static inflate and
 * bind overload reaches ViewDataBinding's inflateInternal or bind for activity_reset_password,
 * using the default component when none is passed. The setters are abstract, leaving the view
 * updates to the concrete subclass.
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
import co.qualano.sprint.databinding.account.ResetPasswordActionHandler;
import co.qualano.sprint.widget.AccountInputLayout;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AccountInputLayout etAccountNewPassword1;

  @NonNull
  public final AccountInputLayout etAccountNewPassword2;

  /**
   * A primitive boolean, so it starts false and can never be null.
   */
  @Bindable
  protected boolean mPasswordAvailable;

  @Bindable
  protected boolean mConfirmPasswordAvailable;

  /**
   * Nullable; the subclass's click callback checks for null before using it.
   */
  @Bindable
  protected ResetPasswordActionHandler mActionHandler;

  /**
   * Only the two password fields are stored here; the submit view is kept privately by the
   * subclass.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccountInputLayout etAccountNewPassword1, AccountInputLayout etAccountNewPassword2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountNewPassword1 = etAccountNewPassword1;
    this.etAccountNewPassword2 = etAccountNewPassword2;
  }

  public boolean getPasswordAvailable() {
    return mPasswordAvailable;
  }

  public abstract void setPasswordAvailable(boolean passwordAvailable);

  public boolean getConfirmPasswordAvailable() {
    return mConfirmPasswordAvailable;
  }

  public abstract void setConfirmPasswordAvailable(boolean confirmPasswordAvailable);

  @Nullable
  public ResetPasswordActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setActionHandler(@Nullable ResetPasswordActionHandler actionHandler);

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads arrive here with activity_reset_password as the layout.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // If bind returns a binding of another type, the cast throws ClassCastException.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
