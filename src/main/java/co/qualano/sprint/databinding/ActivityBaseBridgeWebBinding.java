/*
 * Typed entry points for the activity_base_bridge_web layout binding, exposing its BridgeWebView
 * child as the webView field. The inflate overloads create the view tree and binding through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view from this layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ActivityBaseBridgeWebBindingImpl finds the web view and hands it to the protected constructor.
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

public abstract class ActivityBaseBridgeWebBinding extends ViewDataBinding {
  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public static ActivityBaseBridgeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBridgeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBridgeWebBinding>inflateInternal(inflater, R.layout.activity_base_bridge_web, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBaseBridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBridgeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must insert the root view.
    return ViewDataBinding.<ActivityBaseBridgeWebBinding>inflateInternal(inflater, R.layout.activity_base_bridge_web, null, false, component);
  }

  public static ActivityBaseBridgeWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBridgeWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_base_bridge_web.
    return (ActivityBaseBridgeWebBinding)bind(component, view, R.layout.activity_base_bridge_web);
  }

  protected ActivityBaseBridgeWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stores the web view that the subclass resolved during mapping.
    this.webView = webView;
  }
}
