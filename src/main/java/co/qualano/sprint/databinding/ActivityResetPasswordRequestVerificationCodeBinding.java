/*
 * Abstract binding for the layout that requests a reset-password verification code. It exposes the
 * email and identify input layouts and the next-step text view, plus six bindable properties:
 * three primitive booleans, an action handler and two nullable strings. Every static inflate and
 * bind overload resolves to ViewDataBinding's inflateInternal or bind for
 * activity_reset_password_request_verification_code, supplying the default component when none is
 * passed. Each property has a plain getter and an abstract setter, so storing a value and pushing
 * it to the views is left to the subclass.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.account.RequestVerificationCodeActionHandler;
import co.qualano.sprint.widget.AccountInputLayout;

public abstract class ActivityResetPasswordRequestVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final AccountInputLayout etAccountEmail;

  @NonNull
  public final AccountInputLayout etAccountIdentify;

  @NonNull
  public final TextView tvNextStep;

  /**
   * The primitive boolean properties here start false, while the handler and string properties
   * start null until set.
   */
  @Bindable
  protected boolean mEmailIsAvailable;

  @Bindable
  protected RequestVerificationCodeActionHandler mActionHandler;

  /**
   * Nullable, so readers of getVerifyText must allow for null before a value is set.
   */
  @Bindable
  protected String mVerifyText;

  @Bindable
  protected String mEmail;

  @Bindable
  protected boolean mVerificationCodeAvailable;

  @Bindable
  protected boolean mVerifyEnabled;

  /**
   * Views arrive already cast by the subclass and are kept in the public final fields.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityResetPasswordRequestVerificationCodeBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AccountInputLayout etAccountEmail,
      AccountInputLayout etAccountIdentify, TextView tvNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountEmail = etAccountEmail;
    this.etAccountIdentify = etAccountIdentify;
    this.tvNextStep = tvNextStep;
  }

  public boolean getEmailIsAvailable() {
    return mEmailIsAvailable;
  }

  public abstract void setEmailIsAvailable(boolean emailIsAvailable);

  @Nullable
  public RequestVerificationCodeActionHandler getActionHandler() {
    return mActionHandler;
  }

  /**
   * Abstract like every setter here, so the subclass both stores the handler and decides what a
   * change triggers.
   */
  public abstract void setActionHandler(
      @Nullable RequestVerificationCodeActionHandler actionHandler);

  @Nullable
  public String getVerifyText() {
    return mVerifyText;
  }

  public abstract void setVerifyText(@Nullable String verifyText);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setEmail(@Nullable String email);

  public boolean getVerificationCodeAvailable() {
    return mVerificationCodeAvailable;
  }

  public abstract void setVerificationCodeAvailable(boolean verificationCodeAvailable);

  public boolean getVerifyEnabled() {
    return mVerifyEnabled;
  }

  public abstract void setVerifyEnabled(boolean verifyEnabled);

  @NonNull
  public static ActivityResetPasswordRequestVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies the default component and delegates, which gives an inflate with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordRequestVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordRequestVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate overloads arrive here, naming activity_reset_password_request_verification_code
    // as the layout.
    return ViewDataBinding.<ActivityResetPasswordRequestVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_reset_password_request_verification_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordRequestVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordRequestVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_reset_password_request_verification_code, null, false, component);
  }

  @NonNull
  public static ActivityResetPasswordRequestVerificationCodeBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordRequestVerificationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If bind returns a binding of another type for this view, the cast throws ClassCastException.
    return (ActivityResetPasswordRequestVerificationCodeBinding)bind(component, view, R.layout.activity_reset_password_request_verification_code);
  }
}
