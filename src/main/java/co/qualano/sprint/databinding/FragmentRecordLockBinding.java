/*
 * Abstract binding for the lock screen layout that exposes its dashboard as recyclerview, typed
 * DefaultDashBoard. The layout has no variables, so the class only holds the view and offers the
 * inflate and bind helpers, all tied to R.layout.fragment_record_lock. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and the concrete subclass does the view
 * lookup.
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
import co.qualano.sprint.ui.record.dashboard.DefaultDashBoard;

/**
 * Binding for the lock screen dashboard.
 */
public abstract class FragmentRecordLockBinding extends ViewDataBinding {
  @NonNull
  public final DefaultDashBoard recyclerview;

  /**
   * The dashboard arrives already cast by the subclass; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected FragmentRecordLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultDashBoard recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentRecordLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordLockBinding>inflateInternal(inflater, R.layout.fragment_record_lock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters.
    return ViewDataBinding.<FragmentRecordLockBinding>inflateInternal(inflater, R.layout.fragment_record_lock, null, false, component);
  }

  public static FragmentRecordLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_record_lock for the cast to FragmentRecordLockBinding to
    // match.
    return (FragmentRecordLockBinding)bind(component, view, R.layout.fragment_record_lock);
  }
}
