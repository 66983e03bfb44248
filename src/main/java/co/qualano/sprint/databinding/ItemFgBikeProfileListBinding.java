/*
 * Exposes the item_fg_bike_profile_list layout's root, an image and a text view, plus two bound
 * values: a BikeSettings gear and a Boolean isAdvanced. The static inflate methods build the view
 * tree from that layout, and bind wraps a view that already exists. The abstract setters are where
 * a subclass stores a value and schedules a rebind; the getters return the stored field as it is.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import im.evrolio.lib.devices.sprint.entity.BikeSettings;

public abstract class ItemFgBikeProfileListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgGearUsing;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView txtGearUsing;

  /**
   * Null until setGear runs; getGear returns it unchanged.
   */
  @Bindable
  protected BikeSettings mGear;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getIsAdvanced returns null until
   * setIsAdvanced runs.
   */
  @Bindable
  protected Boolean mIsAdvanced;

  /**
   * Keeps the three view references found in the inflated tree in public final fields for direct
   * access.
   */
  protected ItemFgBikeProfileListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgGearUsing, LinearLayout llRoot, TextView txtGearUsing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGearUsing = imgGearUsing;
    this.llRoot = llRoot;
    this.txtGearUsing = txtGearUsing;
  }

  public abstract void setGear(@Nullable BikeSettings gear);

  @Nullable
  public BikeSettings getGear() {
    return mGear;
  }

  public abstract void setIsAdvanced(@Nullable Boolean isAdvanced);

  @Nullable
  public Boolean getIsAdvanced() {
    return mIsAdvanced;
  }

  @NonNull
  public static ItemFgBikeProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFgBikeProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // returned view itself.
    return (ItemFgBikeProfileListBinding)ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.item_fg_bike_profile_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFgBikeProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFgBikeProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the row is created detached and without parent layout parameters.
    return (ItemFgBikeProfileListBinding)ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.item_fg_bike_profile_list, null, false, component);
  }

  public static ItemFgBikeProfileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFgBikeProfileListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against the bike profile layout id and narrows the result to
    // this type.
    return (ItemFgBikeProfileListBinding)bind(component, view, co.qualano.sprint.R.layout.item_fg_bike_profile_list);
  }
}
