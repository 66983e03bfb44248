/*
 * Exposes the views of the activity_login layout and holds the values its binding expressions
 * read: an action handler, the email text, two availability flags, a keyboard-visibility flag and
 * a keyboard-state listener. Every setter is abstract, so storing a value and scheduling a rebind
 * is left to the concrete subclass that inflate and bind obtain from ViewDataBinding. The getters
 * return the stored fields directly, and callers inflate or bind once, then push values through
 * the setters.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.account.LoginActionHandler;
import co.qualano.sprint.widget.AccountInputLayout;
import co.qualano.sprint.widget.ListenerKeyboardLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ctSnsList;

  @NonNull
  public final AccountInputLayout etAccountEmail;

  @NonNull
  public final AccountInputLayout etAccountPassword;

  @NonNull
  public final ImageView ivAccountLoginLogo;

  @Bindable
  protected LoginActionHandler mActionHandler;

  /**
   * Null until setEmail is called, so getEmail can return null.
   */
  @Bindable
  protected String mEmail;

  /**
   * Primitive, so it reads false before setEmailIsAvailable is called rather than null.
   */
  @Bindable
  protected boolean mEmailIsAvailable;

  /**
   * Also a primitive that starts as false until its setter runs.
   */
  @Bindable
  protected boolean mKeyboardIsShow;

  /**
   * Nullable listener handed to the layout; it stays null until setKeyboardListener is called.
   */
  @Bindable
  protected ListenerKeyboardLayout.OnKeyboardStateChangeListener mKeyboardListener;

  @Bindable
  protected boolean mPasswordIsAvailable;

  /**
   * Stores the four views located by the subclass; _localFieldCount tells ViewDataBinding how many
   * observed fields the subclass tracks.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ctSnsList, AccountInputLayout etAccountEmail,
      AccountInputLayout etAccountPassword, ImageView ivAccountLoginLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctSnsList = ctSnsList;
    this.etAccountEmail = etAccountEmail;
    this.etAccountPassword = etAccountPassword;
    this.ivAccountLoginLogo = ivAccountLoginLogo;
  }

  @Nullable
  public LoginActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setActionHandler(@Nullable LoginActionHandler actionHandler);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setEmail(@Nullable String email);

  public boolean getEmailIsAvailable() {
    return mEmailIsAvailable;
  }

  public abstract void setEmailIsAvailable(boolean emailIsAvailable);

  public boolean getKeyboardIsShow() {
    return mKeyboardIsShow;
  }

  public abstract void setKeyboardIsShow(boolean keyboardIsShow);

  @Nullable
  public ListenerKeyboardLayout.OnKeyboardStateChangeListener getKeyboardListener() {
    return mKeyboardListener;
  }

  public abstract void setKeyboardListener(@Nullable ListenerKeyboardLayout.OnKeyboardStateChangeListener keyboardListener);

  public boolean getPasswordIsAvailable() {
    return mPasswordIsAvailable;
  }

  public abstract void setPasswordIsAvailable(boolean passwordIsAvailable);

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a component are marked deprecated, and the non-deprecated ones above
    // reach them with the default component.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
