/*
 * Declares the sign-in layout's views as public final fields and two bindable flags, submitEnable
 * and showServers, whose setters the generated subclass implements. The getters only read the
 * protected fields, so they return whatever the last setter stored, or false before any call.
 * Callers create the binding through the inflate or bind overloads; the short ones add
 * DataBindingUtil's default component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the sign-in screen; submitEnable enables the sign-in button and showServers shows the server list.
 */
public abstract class ActivityLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner serverSpinner;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputEditText tvEmail;

  @NonNull
  public final TextView tvForgetPWD;

  @NonNull
  public final TextInputEditText tvPassWord;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected boolean mSubmitEnable;

  @Bindable
  protected boolean mShowServers;

  /**
   * The views arrive already found by id and cast in the subclass; the order of parameters here
   * fixes the order in which the subclass passes its array slots.
   */
  protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView,
      Spinner serverSpinner,
      TextInputLayout tilEmail,
      TextInputLayout tilPassword,
      TextInputEditText tvEmail,
      TextView tvForgetPWD,
      TextInputEditText tvPassWord,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.serverSpinner = serverSpinner;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvEmail = tvEmail;
    this.tvForgetPWD = tvForgetPWD;
    this.tvPassWord = tvPassWord;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Abstract so that the subclass can also set its dirty bit and request a rebind; writing
   * mSubmitEnable directly would leave tvSubmit unchanged.
   */
  public abstract void setSubmitEnable(boolean submitEnable);

  public boolean getSubmitEnable() {
    return mSubmitEnable;
  }

  /**
   * As with setSubmitEnable, only this setter makes the spinner's visibility follow the value.
   */
  public abstract void setShowServers(boolean showServers);

  public boolean getShowServers() {
    return mShowServers;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attach, so the caller must add the root to a
    // hierarchy.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }

  public static ActivityLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is given this layout's id, and its result is cast to this type.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }
}
