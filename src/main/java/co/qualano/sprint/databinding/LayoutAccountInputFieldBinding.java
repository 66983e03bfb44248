/*
 * Gives typed access to the account input field layout: three child views (a clear button, a
 * verify text view and an edit text) plus twelve bindable properties that the concrete subclass
 * pushes into those views. Callers get an instance by inflating the layout through the static
 * inflate methods or by wrapping an existing view with bind. They then drive the field through the
 * abstract setters, while the getters only return the last value stored. The overloads without a
 * component argument forward to the deprecated ones, passing the default binding component from
 * DataBindingUtil.
 */
package co.qualano.sprint.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.account.RequestVerificationCodeActionHandler;

public abstract class LayoutAccountInputFieldBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final EditText etEditText;

  /**
   * The bindable properties below are written by the subclass setters, which also mark them dirty.
   * Writing a field directly skips both the change notification and the rebind, so the views would
   * not update.
   */
  @Bindable
  protected boolean mError;

  @Bindable
  protected CharSequence mHint;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected int mInputType;

  @Bindable
  protected boolean mIsVerificationCodeMode;

  @Bindable
  protected int mMaxLength;

  /**
   * Handler called when the verify button is clicked. It may be null, and then clicks do nothing.
   */
  @Bindable
  protected RequestVerificationCodeActionHandler mRequestVerificationHandler;

  @Bindable
  protected CharSequence mText;

  @Bindable
  protected boolean mValidatorEnabled;

  /**
   * Passed unchanged to the handler at click time. It does not affect any view.
   */
  @Bindable
  protected int mVerificationCodeType;

  @Bindable
  protected boolean mVerifyEnabled;

  @Bindable
  protected String mVerifyText;

  /**
   * The child views arrive already resolved from the inflated hierarchy and are kept as final
   * public fields, so callers reach them without looking them up by id.
   */
  protected LayoutAccountInputFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClear, TextView btnVerify, EditText etEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnVerify = btnVerify;
    this.etEditText = etEditText;
  }

  /**
   * Each setter stores its value and schedules a rebind instead of touching the views at once. The
   * views change on the next binding pass.
   */
  public abstract void setError(boolean error);

  public abstract void setHint(@Nullable CharSequence hint);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setInputType(int inputType);

  public abstract void setIsVerificationCodeMode(boolean isVerificationCodeMode);

  public abstract void setMaxLength(int maxLength);

  public abstract void setRequestVerificationHandler(
      @Nullable RequestVerificationCodeActionHandler requestVerificationHandler);

  public abstract void setText(@Nullable CharSequence text);

  public abstract void setValidatorEnabled(boolean validatorEnabled);

  public abstract void setVerificationCodeType(int verificationCodeType);

  public abstract void setVerifyEnabled(boolean verifyEnabled);

  public abstract void setVerifyText(@Nullable String verifyText);

  public boolean getError() {
    return this.mError;
  }

  @Nullable
  public CharSequence getHint() {
    return this.mHint;
  }

  @Nullable
  public Drawable getIcon() {
    return this.mIcon;
  }

  public int getInputType() {
    return this.mInputType;
  }

  public boolean getIsVerificationCodeMode() {
    return this.mIsVerificationCodeMode;
  }

  public int getMaxLength() {
    return this.mMaxLength;
  }

  @Nullable
  public RequestVerificationCodeActionHandler getRequestVerificationHandler() {
    return this.mRequestVerificationHandler;
  }

  @Nullable
  public CharSequence getText() {
    return this.mText;
  }

  public boolean getValidatorEnabled() {
    return this.mValidatorEnabled;
  }

  public int getVerificationCodeType() {
    return this.mVerificationCodeType;
  }

  public boolean getVerifyEnabled() {
    return this.mVerifyEnabled;
  }

  @Nullable
  public String getVerifyText() {
    return this.mVerifyText;
  }

  @NonNull
  public static LayoutAccountInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards using the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container's layout params are applied
    // to the root. Use the parent overload when the result will be placed in a known container.
    return (LayoutAccountInputFieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_account_input_field, null, false, component);
  }

  @NonNull
  public static LayoutAccountInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) 
      {
    return (LayoutAccountInputFieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_account_input_field, parent, attachToParent, component);
  }

  /**
   * Wraps a view that already holds this layout. The cast assumes the view was inflated from
   * layout_account_input_field.
   */
  public static LayoutAccountInputFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAccountInputFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAccountInputFieldBinding)bind(component, view, R.layout.layout_account_input_field);
  }
}
