/*
 * Gives typed access to the activity_update_password layout: three AccountInputLayout fields, a
 * ViewStubProxy for a view stub, and five bindable variables. The variables are an action handler,
 * a confirm value held as a String, and three boolean flags. They sit in protected fields with
 * plain getters here, while their setters are abstract, so storing and reacting to new values
 * happens in a subclass. Instances come from the inflate overloads or bind, each forwarding to
 * ViewDataBinding with the activity_update_password layout id and casting the result.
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
import androidx.databinding.ViewStubProxy;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.account.ChangePasswordAction;
import co.qualano.sprint.widget.AccountInputLayout;

public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {
  /**
   * Marked Bindable so the data binding library can track it as a property; the abstract setter
   * below is where a subclass assigns it.
   */
  @Bindable
  protected ChangePasswordAction mActionHandler;

  @Bindable
  protected String mConfirmAvailable;

  @Bindable
  protected boolean mNewAvailable;

  @Bindable
  protected boolean mNewEqualsToConfirm;

  @Bindable
  protected boolean mOldAvailable;

  @NonNull
  public final AccountInputLayout etAccountNewPassword1;

  @NonNull
  public final AccountInputLayout etAccountNewPassword2;

  @NonNull
  public final AccountInputLayout etAccountPassword;

  /**
   * The stub's content is not inflated with the rest of the layout; the proxy holds the stub until
   * it is inflated.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  /**
   * Stores the three input layouts and the stub proxy after ViewDataBinding takes the component,
   * root and local field count; all three inputs share one type, so their order here decides which
   * field gets which view.
   */
  protected ActivityUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccountInputLayout etAccountNewPassword1, AccountInputLayout etAccountNewPassword2,
      AccountInputLayout etAccountPassword, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountNewPassword1 = etAccountNewPassword1;
    this.etAccountNewPassword2 = etAccountNewPassword2;
    this.etAccountPassword = etAccountPassword;
    this.viewStub = viewStub;
  }

  /**
   * Abstract, so storing the handler is left to a concrete subclass; getActionHandler returns
   * whatever it stored, and null before any call.
   */
  public abstract void setActionHandler(@Nullable ChangePasswordAction paramChangePasswordAction);

  @Nullable
  public ChangePasswordAction getActionHandler() {
    return this.mActionHandler;
  }

  @Nullable
  public String getConfirmAvailable() {
    return this.mConfirmAvailable;
  }

  /**
   * Accepts null, per its annotation; getConfirmAvailable returns null until this is called.
   */
  public abstract void setConfirmAvailable(@Nullable String paramString);

  /**
   * Returns false until a subclass setter assigns the field, since a Java boolean field defaults
   * to false.
   */
  public boolean getNewAvailable() {
    return this.mNewAvailable;
  }

  public abstract void setNewAvailable(boolean paramBoolean);

  public boolean getNewEqualsToConfirm() {
    return this.mNewEqualsToConfirm;
  }

  public abstract void setNewEqualsToConfirm(boolean paramBoolean);

  public boolean getOldAvailable() {
    return this.mOldAvailable;
  }

  public abstract void setOldAvailable(boolean paramBoolean);

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUpdatePasswordBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_update_password, null, false, component);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUpdatePasswordBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_update_password, root, attachToRoot, component);
  }

  /**
   * The given view is matched against the activity_update_password layout id, which is passed on
   * to ViewDataBinding.bind.
   */
  public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUpdatePasswordBinding) ViewDataBinding.bind(component, view, R.layout.activity_update_password);
  }
}
