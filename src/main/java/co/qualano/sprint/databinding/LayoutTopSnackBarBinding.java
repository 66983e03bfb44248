/*
 * Holds a top snack bar whose root view is a single TextView, and exposes two nullable colour
 * variables through bindable fields. The static inflate methods build the view from
 * layout_top_snack_bar and return a concrete subclass, while bind wraps a view that is already
 * inflated. The subclass implements the two setters: each stores the value, marks it dirty and
 * schedules a rebind that applies the colour to tv.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the top snack bar, a single text view (tv) that is the root: background and text
 * colours.
 */
public abstract class LayoutTopSnackBarBinding extends ViewDataBinding {
  /**
   * The layout's root view, and the only view the two colours are applied to.
   */
  @NonNull
  public final TextView tv;

  /**
   * Last value given to setBgColor. It may be null, and getBgColor returns it unchanged rather
   * than its unboxed form.
   */
  @Bindable
  protected Integer mBgColor;

  /**
   * Last value given to setTvColor. Like mBgColor, it is read later by the rebind, not at the
   * moment it is set.
   */
  @Bindable
  protected Integer mTvColor;

  protected LayoutTopSnackBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  /**
   * Subclasses must store the value and also schedule a rebind, otherwise tv keeps its old
   * background.
   */
  public abstract void setBgColor(@Nullable Integer bgColor);

  @Nullable
  public Integer getBgColor() {
    return mBgColor;
  }

  public abstract void setTvColor(@Nullable Integer tvColor);

  @Nullable
  public Integer getTvColor() {
    return mTvColor;
  }

  @NonNull
  public static LayoutTopSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. A null root means the view is not attached and
    // its layout params have no container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies the
    // layout params.
    return ViewDataBinding.<LayoutTopSnackBarBinding>inflateInternal(inflater, R.layout.layout_top_snack_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopSnackBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopSnackBarBinding>inflateInternal(inflater, R.layout.layout_top_snack_bar, null, false, component);
  }

  /**
   * The view must come from layout_top_snack_bar, because the layout id decides which binding
   * class is built.
   */
  public static LayoutTopSnackBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopSnackBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopSnackBarBinding)bind(component, view, R.layout.layout_top_snack_bar);
  }
}
