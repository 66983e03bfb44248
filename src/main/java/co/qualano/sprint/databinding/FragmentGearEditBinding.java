/*
 * Abstract binding for the bike profile edit layout. It holds dataContainer plus five @Bindable
 * values: the Gear being edited, a GearEditState, a GearEditActionHandler, a unit type string and
 * whether this profile is the only one. The setters are abstract, so storing a value and
 * scheduling a rebind belongs to the concrete subclass. The getters only return the stored field,
 * which stays null until its setter has run. Instances come from the inflate and bind methods,
 * which are all tied to R.layout.fragment_gear_edit.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditActionHandler;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.GearEditState;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear;

/**
 * Binding base for editing one bike profile.
 */
public abstract class FragmentGearEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataContainer;

  @Bindable
  protected Gear mGear;

  @Bindable
  protected GearEditState mState;

  @Bindable
  protected GearEditActionHandler mActionHandler;

  /**
   * A plain string that is null until setUnitType runs, so expressions reading it must allow for
   * null.
   */
  @Bindable
  protected String mUnitType;

  /**
   * Boxed, so it can be null before setIsOnlyOne is called, and callers that unbox getIsOnlyOne
   * must check for null first.
   */
  @Bindable
  protected Boolean mIsOnlyOne;

  protected FragmentGearEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
  }

  /**
   * Left abstract; getGear below reads mGear, which only changes through the subclass's
   * implementation.
   */
  public abstract void setGear(@Nullable Gear gear);

  @Nullable
  public Gear getGear() {
    // Returns the last value given to setGear, with no copy, so changes made to the returned Gear
    // act on the same object.
    return mGear;
  }

  public abstract void setState(@Nullable GearEditState state);

  @Nullable
  public GearEditState getState() {
    return mState;
  }

  /**
   * The handler is stored like any other variable; a null value is allowed by the annotation.
   */
  public abstract void setActionHandler(@Nullable GearEditActionHandler actionHandler);

  @Nullable
  public GearEditActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setUnitType(@Nullable String unitType);

  @Nullable
  public String getUnitType() {
    return mUnitType;
  }

  public abstract void setIsOnlyOne(@Nullable Boolean isOnlyOne);

  @Nullable
  public Boolean getIsOnlyOne() {
    return mIsOnlyOne;
  }

  @NonNull
  public static FragmentGearEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGearEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_gear_edit under root; the returned binding's variables are all
    // null until their setters run.
    return ViewDataBinding.<FragmentGearEditBinding>inflateInternal(inflater, R.layout.fragment_gear_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGearEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGearEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGearEditBinding>inflateInternal(inflater, R.layout.fragment_gear_edit, null, false, component);
  }

  public static FragmentGearEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGearEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_gear_edit for the cast to FragmentGearEditBinding to match.
    return (FragmentGearEditBinding)bind(component, view, R.layout.fragment_gear_edit);
  }
}
