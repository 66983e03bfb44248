/*
 * Abstract data-binding class for the lap-type chooser layout, exposing a LinearLayout and a
 * NestedScrollView and holding two bindable variables: a LapTypeActionHandler and a nullable
 * Integer lap type. The setters are abstract so the concrete class can mark the binding dirty and
 * request a rebind, while the getters return the stored fields directly. Static factories resolve
 * to ViewDataBinding.inflateInternal or bind with this layout's resource id, and they default the
 * component through DataBindingUtil.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.LapTypeActionHandler;

public abstract class FragmentChooseLapTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NestedScrollView scDevices;

  @Bindable
  protected LapTypeActionHandler mActionHandler;

  /**
   * Null is allowed; the concrete binding then shows every type as unselected.
   */
  @Bindable
  protected Integer mLapType;

  protected FragmentChooseLapTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot, NestedScrollView scDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.scDevices = scDevices;
  }

  public abstract void setActionHandler(@Nullable LapTypeActionHandler actionHandler);

  @Nullable
  public LapTypeActionHandler getActionHandler() {
    return mActionHandler;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind, so the icons
   * change on the next binding pass rather than at once.
   */
  public abstract void setLapType(@Nullable Integer lapType);

  @Nullable
  public Integer getLapType() {
    return mLapType;
  }

  @NonNull
  public static FragmentChooseLapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseLapTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating one.
    return (FragmentChooseLapTypeBinding)bind(component, view, R.layout.fragment_choose_lap_type);
  }

  @NonNull
  public static FragmentChooseLapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseLapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseLapTypeBinding>inflateInternal(inflater, R.layout.fragment_choose_lap_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChooseLapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseLapTypeBinding>inflateInternal(inflater, R.layout.fragment_choose_lap_type, null, false, component);
  }

  public static FragmentChooseLapTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
