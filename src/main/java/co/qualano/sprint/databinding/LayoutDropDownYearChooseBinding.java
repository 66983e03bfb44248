/*
 * Typed binding for the year chooser layout, giving direct access to its background LinearLayout
 * and to the NumberPicker for the year. Every factory overload resolves to
 * R.layout.layout_drop_down_year_choose through ViewDataBinding.inflateInternal or bind.
 * DataBindingUtil.getDefaultComponent() is substituted when no component is passed. There are no
 * bindable variables, so setting up the picker is left to the caller.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the drop-down year chooser.
 */
public abstract class LayoutDropDownYearChooseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBg;

  /**
   * The picker's range and value are not set here; callers must configure it after inflating.
   */
  @NonNull
  public final NumberPicker numberPickerYear;

  protected LayoutDropDownYearChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBg,
      NumberPicker numberPickerYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBg = llBg;
    this.numberPickerYear = numberPickerYear;
  }

  @NonNull
  public static LayoutDropDownYearChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated chooser is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownYearChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDropDownYearChooseBinding>inflateInternal(inflater, R.layout.layout_drop_down_year_choose, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDropDownYearChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownYearChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<LayoutDropDownYearChooseBinding>inflateInternal(inflater, R.layout.layout_drop_down_year_choose, null, false, component);
  }

  public static LayoutDropDownYearChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDropDownYearChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned for this layout id to this type.
    return (LayoutDropDownYearChooseBinding)bind(component, view, R.layout.layout_drop_down_year_choose);
  }
}
