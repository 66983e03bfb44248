/*
 * Abstract binding for the layout fragment_delete_account_step1. It holds the layout's two
 * TextViews as final fields, which a subclass fills from views it finds in the inflated tree.
 * Callers get an instance in one of two ways: inflate the layout through an inflate overload, all
 * of which end in inflateInternal with this layout id, or wrap a view that is already inflated by
 * calling bind.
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
 * Binding for the first step of deleting the account.
 */
public abstract class FragmentDeleteAccountStep1Binding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and not reassigned. The implementing subclass passes the view
   * it mapped from tv_account_email.
   */
  @NonNull
  public final TextView tvAccountEmail;

  @NonNull
  public final TextView tvRequestDelete;

  protected FragmentDeleteAccountStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAccountEmail,
      TextView tvRequestDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccountEmail = tvAccountEmail;
    this.tvRequestDelete = tvRequestDelete;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * params, and the returned root is not added to it.
   */
  @NonNull
  public static FragmentDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountStep1Binding>inflateInternal(inflater, R.layout.fragment_delete_account_step1, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach. The root's layout_ attributes therefore have no
   * parent to be resolved against until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountStep1Binding>inflateInternal(inflater, R.layout.fragment_delete_account_step1, null, false, component);
  }

  /**
   * Casts whatever binding the library finds for this layout id. The view passed in must be the
   * root of a fragment_delete_account_step1 tree.
   */
  public static FragmentDeleteAccountStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountStep1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeleteAccountStep1Binding)bind(component, view, R.layout.fragment_delete_account_step1);
  }
}
