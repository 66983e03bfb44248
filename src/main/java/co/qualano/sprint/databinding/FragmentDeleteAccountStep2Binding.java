/*
 * Abstract binding for fragment_delete_account_step2, which exposes the confirm-code EditText and
 * the next TextView as final fields. Every inflate overload passes this layout id to
 * inflateInternal, and bind casts the binding already tied to a view. The overloads without a
 * component argument fill in DataBindingUtil's default component, then delegate to the deprecated
 * forms that take one.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the second step of deleting the account: the confirm code field and the next button.
 */
public abstract class FragmentDeleteAccountStep2Binding extends ViewDataBinding {
  /**
   * Set from slot 1 of the implementing class's mapped array, which holds the view with id
   * et_confirm_code.
   */
  @NonNull
  public final EditText etConfirmCode;

  /**
   * Set from slot 2, the view with id tv_next. It is typed as a TextView even though it acts as
   * the next button.
   */
  @NonNull
  public final TextView tvNext;

  protected FragmentDeleteAccountStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConfirmCode,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmCode = etConfirmCode;
    this.tvNext = tvNext;
  }

  /**
   * With attachToRoot true, LayoutInflater adds the inflated tree to root. With false, root only
   * provides the layout params for the returned view.
   */
  @NonNull
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountStep2Binding>inflateInternal(inflater, R.layout.fragment_delete_account_step2, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false, so the caller must attach
   * the returned root itself.
   */
  @NonNull
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountStep2Binding>inflateInternal(inflater, R.layout.fragment_delete_account_step2, null, false, component);
  }

  /**
   * Expects the root view of a fragment_delete_account_step2 tree. The library's result is cast to
   * this type.
   */
  public static FragmentDeleteAccountStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountStep2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeleteAccountStep2Binding)bind(component, view, R.layout.fragment_delete_account_step2);
  }
}
