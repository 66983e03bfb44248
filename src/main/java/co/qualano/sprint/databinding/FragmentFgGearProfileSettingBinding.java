/*
 * Declares the binding for the gear profile setting layout, which exposes only the gear
 * RecyclerView and holds no bindable variables. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with that one layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

public abstract class FragmentFgGearProfileSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGear;

  protected FragmentFgGearProfileSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGear) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the subclass constructor and marked non-null, so callers can use it
    // without a check.
    this.rvGear = rvGear;
  }

  @NonNull
  public static FragmentFgGearProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFgGearProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFgGearProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false the root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentFgGearProfileSettingBinding>inflateInternal(inflater, R.layout.fragment_fg_gear_profile_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFgGearProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentFgGearProfileSettingBinding>inflateInternal(inflater, R.layout.fragment_fg_gear_profile_setting, null, false, component);
  }

  public static FragmentFgGearProfileSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFgGearProfileSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (FragmentFgGearProfileSettingBinding)bind(component, view, R.layout.fragment_fg_gear_profile_setting);
  }
}
