/*
 * Gives typed access to the year picker header: two ImageViews, a LinearLayout and a TextView,
 * found by id. It binds no variables and only holds the four views, which the subclass constructor
 * sets once. The static inflate methods build the view from layout_year_picker, with or without a
 * parent to attach to. bind wraps a view that already exists. Calls without a component use
 * DataBindingUtil's default.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the year picker header.
 */
public abstract class LayoutYearPickerBinding extends ViewDataBinding {
  /**
   * View with id img_done, which is the first view parameter of the constructor.
   */
  @NonNull
  public final ImageView imgDone;

  /**
   * View with id img_year_expand.
   */
  @NonNull
  public final ImageView imgYearExpand;

  /**
   * llYearTarget is a child LinearLayout, not the root; the subclass keeps the root separately.
   */
  @NonNull
  public final LinearLayout llYearTarget;

  @NonNull
  public final TextView tvYear;

  /**
   * The views come in the alphabetical order of the field names, so the subclass must reorder its
   * array slots to match.
   */
  protected LayoutYearPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDone,
      ImageView imgYearExpand,
      LinearLayout llYearTarget,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDone = imgDone;
    this.imgYearExpand = imgYearExpand;
    this.llYearTarget = llYearTarget;
    this.tvYear = tvYear;
  }

  @NonNull
  public static LayoutYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the header is added to root; otherwise root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutYearPickerBinding>inflateInternal(inflater, R.layout.layout_year_picker, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYearPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller decides where the header goes.
    return ViewDataBinding.<LayoutYearPickerBinding>inflateInternal(inflater, R.layout.layout_year_picker, null, false, component);
  }

  public static LayoutYearPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYearPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class.
    return (LayoutYearPickerBinding)bind(component, view, R.layout.layout_year_picker);
  }
}
