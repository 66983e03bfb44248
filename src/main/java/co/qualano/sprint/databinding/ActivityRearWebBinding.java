/*
 * Typed handle for a layout whose one exposed view is a BridgeWebView, with no bindable variables,
 * so it provides view lookup but no data updates. Its inflate and bind overloads differ only in
 * whether they take a parent and a binding component. Every one ends in the framework with this
 * layout's resource id, and the short forms fill in the default component.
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
import co.qualano.sprint.utils.jsbridge.BridgeWebView;

public abstract class ActivityRearWebBinding extends ViewDataBinding {
  @NonNull
  public final BridgeWebView webView;

  protected ActivityRearWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityRearWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRearWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRearWebBinding)inflateInternal(inflater, R.layout.activity_rear_web, null, false, component);
  }

  @NonNull
  public static ActivityRearWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRearWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRearWebBinding)inflateInternal(inflater, R.layout.activity_rear_web, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one.
   */
  public static ActivityRearWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRearWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRearWebBinding)bind(component, view, R.layout.activity_rear_web);
  }
}
