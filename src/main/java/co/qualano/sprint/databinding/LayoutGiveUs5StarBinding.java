/*
 * Gives a typed handle for layout_give_us_5_star that exposes the allow and denied text views, so
 * callers can reach them directly. The subclass finds both views and passes them to the
 * constructor. The inflate and bind overloads create a binding or attach one to an existing view,
 * and those without a component delegate to the deprecated ones with DataBindingUtil's default
 * component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the rate-the-app question.
 */
public abstract class LayoutGiveUs5StarBinding extends ViewDataBinding {
  /**
   * Both views are final fields set once in the constructor, so they stay tied to the view tree
   * this binding was made for.
   */
  @NonNull
  public final TextView allow;

  @NonNull
  public final TextView denied;

  protected LayoutGiveUs5StarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allow,
      TextView denied) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes these in constructor order, allow first, so swapping arguments there
    // would swap the two fields.
    this.allow = allow;
    this.denied = denied;
  }

  @NonNull
  public static LayoutGiveUs5StarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGiveUs5StarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<LayoutGiveUs5StarBinding>inflateInternal(inflater, R.layout.layout_give_us_5_star, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiveUs5StarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGiveUs5StarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so the caller adds it to a container.
    return ViewDataBinding.<LayoutGiveUs5StarBinding>inflateInternal(inflater, R.layout.layout_give_us_5_star, null, false, component);
  }

  public static LayoutGiveUs5StarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiveUs5StarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_give_us_5_star, because bind picks the
    // class by that layout id.
    return (LayoutGiveUs5StarBinding)bind(component, view, R.layout.layout_give_us_5_star);
  }
}
