/*
 * Holds the toolbar and fragment container views of the activity_dfu_intro layout and provides the
 * static inflate and bind entry points for it. The overloads that take no component pass
 * DataBindingUtil's default component on to the deprecated overloads, which inflate or bind
 * against this layout id. The layout declares no variables, so the class has no bindable fields or
 * setters.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the firmware update screen; the fragments go into fragmentContainer.
 */
public abstract class ActivityDfuIntroBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass supplies both views already cast from its mapped array and passes 0 because it
   * tracks no observable fields.
   */
  protected ActivityDfuIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDfuIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDfuIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root.
    return ViewDataBinding.<ActivityDfuIntroBinding>inflateInternal(inflater, R.layout.activity_dfu_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDfuIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDfuIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached.
    return ViewDataBinding.<ActivityDfuIntroBinding>inflateInternal(inflater, R.layout.activity_dfu_intro, null, false, component);
  }

  /**
   * Expects the root view of activity_dfu_intro.
   */
  public static ActivityDfuIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDfuIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDfuIntroBinding)bind(component, view, R.layout.activity_dfu_intro);
  }
}
