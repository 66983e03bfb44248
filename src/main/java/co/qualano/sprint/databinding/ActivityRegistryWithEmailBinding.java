/*
 * Abstract binding for the registry-with-email layout. It holds public references to the layout's
 * agreement checkbox, scroll view, server spinner, email and password input layouts and fields,
 * and the submit and agreement text views, plus two nullable Boolean bindable properties. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind for
 * activity_registry_with_email, using DataBindingUtil.getDefaultComponent() when no component is
 * given. The setters are abstract, so the concrete subclass decides how a property change reaches
 * the views, while the getters only return the stored field.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public abstract class ActivityRegistryWithEmailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbUserAgreement;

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
  public final TextInputEditText tvPassWord;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Boxed, so it can be null as well as true or false, and it stays null until a setter assigns
   * it.
   */
  @Bindable
  protected Boolean mSubmitEnable;

  @Bindable
  protected Boolean mShowServers;

  /**
   * Receives views that the subclass has already located and cast. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityRegistryWithEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbUserAgreement, ScrollView scrollView, Spinner serverSpinner,
      TextInputLayout tilEmail, TextInputLayout tilPassword, TextInputEditText tvEmail,
      TextInputEditText tvPassWord, TextView tvSubmit, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUserAgreement = cbUserAgreement;
    this.scrollView = scrollView;
    this.serverSpinner = serverSpinner;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvEmail = tvEmail;
    this.tvPassWord = tvPassWord;
    this.tvSubmit = tvSubmit;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Nullable
  public Boolean getSubmitEnable() {
    return mSubmitEnable;
  }

  /**
   * Abstract so the implementing class can both store the value and schedule a view update.
   */
  public abstract void setSubmitEnable(@Nullable Boolean submitEnable);

  @Nullable
  public Boolean getShowServers() {
    return mShowServers;
  }

  public abstract void setShowServers(@Nullable Boolean showServers);

  @NonNull
  public static ActivityRegistryWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and delegates to the two-argument overload, which inflates
    // with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistryWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistryWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads arrive here, naming activity_registry_with_email so the returned
    // binding matches that layout.
    return ViewDataBinding.<ActivityRegistryWithEmailBinding>inflateInternal(inflater, R.layout.activity_registry_with_email, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegistryWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistryWithEmailBinding>inflateInternal(inflater, R.layout.activity_registry_with_email, null, false, component);
  }

  @NonNull
  public static ActivityRegistryWithEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistryWithEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of creating new views. If bind returns any
    // other binding type, the cast throws ClassCastException.
    return (ActivityRegistryWithEmailBinding)bind(component, view, R.layout.activity_registry_with_email);
  }
}
