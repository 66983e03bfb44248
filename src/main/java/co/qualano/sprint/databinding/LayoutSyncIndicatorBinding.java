/*
 * Declares the binding for layout_sync_indicator with two bindable variables: a Context and an
 * ISyncItem describing the current sync state. The subclass applies them only when both are
 * non-null, since the item resolves its colors and tip text through the Context. The inflate and
 * bind overloads create or attach the binding. The overloads without a component hand
 * DataBindingUtil's default component to the deprecated ones.
 */
package co.qualano.sprint.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.tool.SyncIndicatorView.ISyncItem;

/**
 * Binding for the sync banner: the icon and tip of the current sync state.
 */
public abstract class LayoutSyncIndicatorBinding extends ViewDataBinding {
  /**
   * Held as a variable because the sync item needs a Context to resolve its colors and text. The
   * binding does not take one from its root view.
   */
  @Bindable
  protected Context mContext;

  /**
   * The state shown by the banner; null until set, and while it is null nothing is drawn.
   */
  @Bindable
  protected ISyncItem mSyncState;

  protected LayoutSyncIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getContext returns mContext, so an implementation must store the argument there.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * getSyncState reads mSyncState, so an implementation has to write that field as well as request
   * a rebind.
   */
  public abstract void setSyncState(@Nullable ISyncItem syncState);

  @Nullable
  public ISyncItem getSyncState() {
    return mSyncState;
  }

  @NonNull
  public static LayoutSyncIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSyncIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the banner is not added
    // to it.
    return ViewDataBinding.<LayoutSyncIndicatorBinding>inflateInternal(inflater, R.layout.layout_sync_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSyncIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSyncIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The banner is inflated without a parent and gets no container layout parameters.
    return ViewDataBinding.<LayoutSyncIndicatorBinding>inflateInternal(inflater, R.layout.layout_sync_indicator, null, false, component);
  }

  public static LayoutSyncIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSyncIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_sync_indicator, since bind picks the
    // class by that layout id.
    return (LayoutSyncIndicatorBinding)bind(component, view, R.layout.layout_sync_indicator);
  }
}
