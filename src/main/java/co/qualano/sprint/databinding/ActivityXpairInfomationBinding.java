/*
 * Declares the binding type for activity_xpair_infomation, which holds its toolbar, and offers
 * static factories that either inflate that layout or attach to a view that already exists. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the deprecated variant. That variant does the work through inflateInternal or bind, always
 * with this layout's id.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for activity_xpair_infomation; it exposes the root and the toolbar.
 */
public abstract class ActivityXpairInfomationBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected ActivityXpairInfomationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityXpairInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the LayoutInflater uses root only to supply layout parameters and
    // does not add the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXpairInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If this layout's root is not a binding layout, inflateInternal returns nothing usable, so
    // the cast to this type depends on the layout id passed here.
    return ViewDataBinding.<ActivityXpairInfomationBinding>inflateInternal(inflater, R.layout.activity_xpair_infomation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXpairInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXpairInfomationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityXpairInfomationBinding>inflateInternal(inflater, R.layout.activity_xpair_infomation, null, false, component);
  }

  public static ActivityXpairInfomationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXpairInfomationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (ActivityXpairInfomationBinding)bind(component, view, R.layout.activity_xpair_infomation);
  }
}
