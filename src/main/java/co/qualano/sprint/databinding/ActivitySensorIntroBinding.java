/*
 * Declares the binding type for activity_sensor_intro. It has three final view fields, an image
 * view, a toolbar and a text view, which the protected constructor sets once. Static factories
 * inflate the layout or bind an existing view, and each resolves to inflateInternal or bind with
 * R.layout.activity_sensor_intro. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the sensor introduction screen.
 */
public abstract class ActivitySensorIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction;

  /**
   * The subclass passes its casts in exactly this parameter order; the types differ, so a mismatch
   * would fail with ClassCastException at runtime.
   */
  protected ActivitySensorIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPic,
      Toolbar toolbar,
      TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPic = imgPic;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivitySensorIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySensorIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorIntroBinding>inflateInternal(inflater, R.layout.activity_sensor_intro, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivitySensorIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySensorIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorIntroBinding>inflateInternal(inflater, R.layout.activity_sensor_intro, null, false, component);
  }

  public static ActivitySensorIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view inflated from activity_sensor_intro.
   */
  @Deprecated
  public static ActivitySensorIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySensorIntroBinding)bind(component, view, R.layout.activity_sensor_intro);
  }
}
