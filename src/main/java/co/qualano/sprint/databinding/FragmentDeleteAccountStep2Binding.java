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
 * Binding for fragment_delete_account_step2; it exposes only the root view.
 */
public abstract class FragmentDeleteAccountStep2Binding extends ViewDataBinding {
  protected FragmentDeleteAccountStep2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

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

  @NonNull
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountStep2Binding>inflateInternal(inflater, R.layout.fragment_delete_account_step2, null, false, component);
  }

  public static FragmentDeleteAccountStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountStep2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeleteAccountStep2Binding)bind(component, view, R.layout.fragment_delete_account_step2);
  }
}
