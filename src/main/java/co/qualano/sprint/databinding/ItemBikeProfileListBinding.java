/*
 * Binds one item_bike_profile_list row to a Gear value; the row has no views with ids, only this
 * variable. Callers pass a Gear to setGear, which the concrete subclass implements to store it in
 * mGear, mark it dirty and schedule a rebind that writes the name. getGear returns whatever was
 * last set, which is null before any call.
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

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear;

/**
 * Binding for one bike profile row: the profile name.
 */
public abstract class ItemBikeProfileListBinding extends ViewDataBinding {
  @Bindable
  protected Gear mGear;

  /**
   * There are no view fields here; the subclass holds the row's views privately.
   */
  protected ItemBikeProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * setVariable with BR.gear also routes here.
   */
  public abstract void setGear(@Nullable Gear gear);

  @Nullable
  public Gear getGear() {
    // Returns the stored reference without reading anything from the views.
    return mGear;
  }

  @NonNull
  public static ItemBikeProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBikeProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters for the row.
    return ViewDataBinding.<ItemBikeProfileListBinding>inflateInternal(inflater, R.layout.item_bike_profile_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBikeProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBikeProfileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row root gets no parent layout parameters.
    return ViewDataBinding.<ItemBikeProfileListBinding>inflateInternal(inflater, R.layout.item_bike_profile_list, null, false, component);
  }

  public static ItemBikeProfileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBikeProfileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_bike_profile_list layout, because the cast
    // relies on that layout id's binding type.
    return (ItemBikeProfileListBinding)bind(component, view, R.layout.item_bike_profile_list);
  }
}
