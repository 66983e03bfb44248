/*
 * Base binding for the registry screen. It exposes four AccountInputLayout fields (email,
 * identify, password, username) and holds the bindable state: an action handler, a countdown, four
 * availability booleans, and a verify flag and text. Each setter is abstract.
 * ActivityRegistryBindingImpl implements them by storing the value and setting a dirty bit, so the
 * next rebind updates only the affected inputs. The static inflate and bind overloads create or
 * attach an instance for R.layout.activity_registry, and the shorter forms supply
 * DataBindingUtil's default component.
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
import co.qualano.sprint.databinding.account.RegistryActionHandler;
import co.qualano.sprint.widget.AccountInputLayout;

public abstract class ActivityRegistryBinding extends ViewDataBinding {
  @NonNull
  public final AccountInputLayout etAccountEmail;

  @NonNull
  public final AccountInputLayout etAccountIdentify;

  @NonNull
  public final AccountInputLayout etAccountPassword;

  @NonNull
  public final AccountInputLayout etAccountUsername;

  /**
   * May be null; the click path in ActivityRegistryBindingImpl skips the register call when it is.
   */
  @Bindable
  protected RegistryActionHandler mActionHandler;

  @Bindable
  protected int mCountdown;

  /**
   * The four availability flags form a chain in ActivityRegistryBindingImpl.executeBindings.
   * Password counts only if email is true, username only if password is, and verification code
   * only if username is.
   */
  @Bindable
  protected boolean mEmailIsAvailable;

  @Bindable
  protected boolean mPasswordIsAvailable;

  @Bindable
  protected boolean mUsernameIsAvailable;

  @Bindable
  protected boolean mVerificationCodeIsAvailable;

  /**
   * ActivityRegistryBindingImpl combines this with mEmailIsAvailable before passing it to the
   * identify input, so true on its own does not enable verification.
   */
  @Bindable
  protected boolean mVerifyEnabled;

  /**
   * Passed straight to the identify input's setVerifyText; null is allowed.
   */
  @Bindable
  protected String mVerifyText;

  /**
   * ActivityRegistryBindingImpl passes bindings[2], [3], [4] and [1] in this parameter order.
   * Username is therefore slot 1 of its array even though it comes last here.
   */
  protected ActivityRegistryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccountInputLayout etAccountEmail, AccountInputLayout etAccountIdentify,
      AccountInputLayout etAccountPassword, AccountInputLayout etAccountUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountEmail = etAccountEmail;
    this.etAccountIdentify = etAccountIdentify;
    this.etAccountPassword = etAccountPassword;
    this.etAccountUsername = etAccountUsername;
  }

  public abstract void setActionHandler(@Nullable RegistryActionHandler actionHandler);

  @Nullable
  public RegistryActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setCountdown(int countdown);

  public int getCountdown() {
    return mCountdown;
  }

  public abstract void setEmailIsAvailable(boolean emailIsAvailable);

  public boolean getEmailIsAvailable() {
    return mEmailIsAvailable;
  }

  public abstract void setPasswordIsAvailable(boolean passwordIsAvailable);

  public boolean getPasswordIsAvailable() {
    return mPasswordIsAvailable;
  }

  public abstract void setUsernameIsAvailable(boolean usernameIsAvailable);

  public boolean getUsernameIsAvailable() {
    return mUsernameIsAvailable;
  }

  public abstract void setVerificationCodeIsAvailable(boolean verificationCodeIsAvailable);

  public boolean getVerificationCodeIsAvailable() {
    return mVerificationCodeIsAvailable;
  }

  public abstract void setVerifyEnabled(boolean verifyEnabled);

  public boolean getVerifyEnabled() {
    return mVerifyEnabled;
  }

  public abstract void setVerifyText(@Nullable String verifyText);

  @Nullable
  public String getVerifyText() {
    return mVerifyText;
  }

  @NonNull
  public static ActivityRegistryBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component, so the inflated view has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates activity_registry and returns its binding. With attachToRoot true, the root view is
    // also added to root.
    return ViewDataBinding.<ActivityRegistryBinding>inflateInternal(inflater, R.layout.activity_registry, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityRegistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRegistryBinding>inflateInternal(inflater, R.layout.activity_registry, null, false, bindingComponent);
  }

  public static ActivityRegistryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view should be the root of activity_registry; the result of the lookup is cast to this
    // type.
    return (ActivityRegistryBinding)bind(bindingComponent, view, R.layout.activity_registry);
  }
}
