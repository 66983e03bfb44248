/*
 * Typed entry points for the activity_base_bridge_web_no_action_bar layout binding, with the
 * layout's BridgeWebView exposed as webView. The inflate overloads create the views and binding
 * through ViewDataBinding.inflateInternal, and the bind overloads take a view already inflated
 * from this layout. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking forms. The web view is
 * handed to the protected constructor by a subclass and stored in a final field.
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

public abstract class ActivityBaseBridgeWebNoActionBarBinding extends ViewDataBinding {
  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public static ActivityBaseBridgeWebNoActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBridgeWebNoActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal builds the tree from activity_base_bridge_web_no_action_bar and attaches it
    // to the parent only when attachToParent is true.
    return ViewDataBinding.<ActivityBaseBridgeWebNoActionBarBinding>inflateInternal(inflater, R.layout.activity_base_bridge_web_no_action_bar, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBaseBridgeWebNoActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBridgeWebNoActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the root with no parent and without attaching it, so the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityBaseBridgeWebNoActionBarBinding>inflateInternal(inflater, R.layout.activity_base_bridge_web_no_action_bar, null, false, component);
  }

  public static ActivityBaseBridgeWebNoActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBridgeWebNoActionBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_base_bridge_web_no_action_bar, the
    // layout id passed here.
    return (ActivityBaseBridgeWebNoActionBarBinding)bind(component, view, R.layout.activity_base_bridge_web_no_action_bar);
  }

  /**
   * The subclass supplies the local field count and the web view it mapped; the base class keeps
   * the component and root.
   */
  protected ActivityBaseBridgeWebNoActionBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
