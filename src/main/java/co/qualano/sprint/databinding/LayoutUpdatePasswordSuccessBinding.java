/*
 * Gives typed access to the layout that shows the password-changed message. It declares no views
 * and no variables, so the binding carries only its root. The four inflate overloads all reach
 * inflateInternal with layout_update_password_success and differ in parent, attachment and
 * component. The two bind overloads wrap a view that has already been inflated. The overloads that
 * take a component are deprecated, so callers should use the ones without it.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the password-changed message.
 */
public abstract class LayoutUpdatePasswordSuccessBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight through; the subclass gives 0 because nothing observable
   * is bound.
   */
  protected LayoutUpdatePasswordSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutUpdatePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. If attachToRoot is true the new view is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdatePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data binding library, so the result is this layout's
    // concrete binding rather than a plain view.
    return ViewDataBinding.<LayoutUpdatePasswordSuccessBinding>inflateInternal(inflater, R.layout.layout_update_password_success, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpdatePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdatePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the root's layout attributes have no container until
    // the caller adds the view somewhere.
    return ViewDataBinding.<LayoutUpdatePasswordSuccessBinding>inflateInternal(inflater, R.layout.layout_update_password_success, null, false, component);
  }

  /**
   * The view must come from layout_update_password_success, since the layout id selects the
   * binding class.
   */
  public static LayoutUpdatePasswordSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpdatePasswordSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed in ties the result to this binding class.
    return (LayoutUpdatePasswordSuccessBinding)bind(component, view, R.layout.layout_update_password_success);
  }
}
