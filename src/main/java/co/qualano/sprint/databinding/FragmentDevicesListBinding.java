/*
 * Declares the typed view fields and the action handler variable of the fragment_devices_list
 * layout. It also offers static inflate and bind entry points that pass that fixed layout id to
 * the data binding library. The library returns the concrete subclass for the layout, and that
 * subclass implements setActionHandler by storing the handler, setting a dirty bit and requesting
 * a rebind.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.main.devices.DevicesListFragment;
import co.qualano.sprint.widget.MaxRecyclerView;

public abstract class FragmentDevicesListBinding extends ViewDataBinding {
  @NonNull
  public final CardView llConnectComputer;

  @NonNull
  public final CardView llConnectSensor;

  @NonNull
  public final CardView llConnectSensorLight;

  @NonNull
  public final MaxRecyclerView recyclerView;

  @NonNull
  public final MaxRecyclerView recyclerViewLight;

  @NonNull
  public final MaxRecyclerView rvBikeComputer;

  @NonNull
  public final ScrollView scDevices;

  @NonNull
  public final TextView txtComputerTitle;

  @NonNull
  public final TextView txtSensorTitle;

  @NonNull
  public final TextView txtSensorTitleLight;

  /**
   * Marked as a bindable property; the subclass raises property change id 1 whenever it replaces
   * this handler.
   */
  @Bindable
  protected DevicesListFragment.ActionHandler mActionHandler;

  protected FragmentDevicesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView llConnectComputer, CardView llConnectSensor, CardView llConnectSensorLight,
      MaxRecyclerView recyclerView, MaxRecyclerView recyclerViewLight,
      MaxRecyclerView rvBikeComputer, ScrollView scDevices, TextView txtComputerTitle,
      TextView txtSensorTitle, TextView txtSensorTitleLight) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llConnectComputer = llConnectComputer;
    this.llConnectSensor = llConnectSensor;
    this.llConnectSensorLight = llConnectSensorLight;
    this.recyclerView = recyclerView;
    this.recyclerViewLight = recyclerViewLight;
    this.rvBikeComputer = rvBikeComputer;
    this.scDevices = scDevices;
    this.txtComputerTitle = txtComputerTitle;
    this.txtSensorTitle = txtSensorTitle;
    this.txtSensorTitleLight = txtSensorTitleLight;
  }

  public abstract void setActionHandler(
      @Nullable DevicesListFragment.ActionHandler actionHandler);

  @Nullable
  public DevicesListFragment.ActionHandler getActionHandler() {
    // Returns the stored handler, which stays null until setActionHandler is called.
    return mActionHandler;
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component and delegate to
    // the deprecated overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that was already inflated instead of inflating a new one.
   */
  public static FragmentDevicesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_devices_list and returns the binding created for it;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentDevicesListBinding>inflateInternal(inflater, R.layout.fragment_devices_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated view unattached.
    return ViewDataBinding.<FragmentDevicesListBinding>inflateInternal(inflater, R.layout.fragment_devices_list, null, false, component);
  }

  @Deprecated
  public static FragmentDevicesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for this layout id on the given view.
    return (FragmentDevicesListBinding)bind(component, view, R.layout.fragment_devices_list);
  }
}
