/*
 * Abstract binding for fragment_delete_account_step3, which exposes only the tv_delete TextView.
 * The inflate overloads pass this layout id to inflateInternal, with or without a parent, and bind
 * casts the binding for an existing view. The overloads without a component use DataBindingUtil's
 * default one.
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

/**
 * Binding for the last step of deleting the account.
 */
public abstract class FragmentDeleteAccountStep3Binding extends ViewDataBinding {
  /**
   * Filled once by the implementing class from slot 1 of its mapped array, which holds the
   * tv_delete view.
   */
  @NonNull
  public final TextView tvDelete;

  protected FragmentDeleteAccountStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
  }

  /**
   * The parent may be null. attachToRoot decides whether the new tree is added to it or returned
   * detached.
   */
  @NonNull
  public static FragmentDeleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountStep3Binding>inflateInternal(inflater, R.layout.fragment_delete_account_step3, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, leaving placement of the returned root to the caller.
   */
  @NonNull
  public static FragmentDeleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountStep3Binding>inflateInternal(inflater, R.layout.fragment_delete_account_step3, null, false, component);
  }

  /**
   * The view must be the root of a fragment_delete_account_step3 tree, because the result is cast
   * to this type.
   */
  public static FragmentDeleteAccountStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountStep3Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeleteAccountStep3Binding)bind(component, view, R.layout.fragment_delete_account_step3);
  }
}
