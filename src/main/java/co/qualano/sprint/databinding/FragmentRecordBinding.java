/*
 * Abstract binding for the ride screen layout. It holds the ControlView, a DefaultDashBoard in the
 * field recyclerview and the RecordStateView, plus two @Bindable values: the UIActionHandler and
 * hasDeviceConnected. The setters are abstract; the concrete class uses them to rebuild the icons'
 * click listeners and the sensor icon. The inflate and bind helpers all use
 * R.layout.fragment_record, and the overloads without a component use DataBindingUtil's default.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.record.RecordFragment.UIActionHandler;
import co.qualano.sprint.ui.record.dashboard.DefaultDashBoard;
import co.qualano.sprint.widget.record.ControlView;
import co.qualano.sprint.widget.record.RecordStateView;

/**
 * Binding for the ride screen: state bar, dashboard and controls; the three icons call the UI action handler, and the sensor icon shows whether a sensor is connected.
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final ControlView controlView;

  @NonNull
  public final DefaultDashBoard recyclerview;

  @NonNull
  public final RecordStateView stateView;

  /**
   * A null handler is allowed; the concrete binding then clears the icons' listeners.
   */
  @Bindable
  protected UIActionHandler mHandler;

  /**
   * A primitive boolean, so it reads false until setHasDeviceConnected is called and can never be
   * null.
   */
  @Bindable
  protected boolean mHasDeviceConnected;

  /**
   * The views arrive already cast by the subclass, in the order control view, dashboard, state
   * view.
   */
  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControlView controlView,
      DefaultDashBoard recyclerview,
      RecordStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlView = controlView;
    this.recyclerview = recyclerview;
    this.stateView = stateView;
  }

  /**
   * Left abstract; the subclass stores the handler, marks its dirty bit and requests a rebind.
   */
  public abstract void setHandler(@Nullable UIActionHandler handler);

  @Nullable
  public UIActionHandler getHandler() {
    return mHandler;
  }

  /**
   * Takes a primitive, so every caller must pass an actual true or false.
   */
  public abstract void setHasDeviceConnected(boolean hasDeviceConnected);

  public boolean getHasDeviceConnected() {
    return mHasDeviceConnected;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_record. Until the setters run, the handler is null and
    // hasDeviceConnected is false.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, component);
  }

  public static FragmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_record for the cast to FragmentRecordBinding to match.
    return (FragmentRecordBinding)bind(component, view, R.layout.fragment_record);
  }
}
