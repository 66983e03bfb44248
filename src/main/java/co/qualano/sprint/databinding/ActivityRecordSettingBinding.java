/*
 * Base binding for the record setting screen. It exposes the toolbar and its three title TextViews
 * as final fields, and holds three bindable variables: a SettingActionHandler, a
 * RecordSettingViewModel and a Resources. The setters are abstract, so a subclass decides which
 * views a change marks for rebinding, while the getters return the stored fields unchanged. The
 * static inflate and bind overloads create or attach an instance for
 * R.layout.activity_record_setting. The shorter overloads fill in DataBindingUtil's default
 * component and chain to the longer ones.
 */
package co.qualano.sprint.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.record.setting.RecordSettingActivity;
import co.qualano.sprint.ui.record.setting.RecordSettingViewModel;

public abstract class ActivityRecordSettingBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitleLeft;

  @NonNull
  public final TextView toolbarTitleRight;

  /**
   * Written by a subclass's setHandle and returned as-is by getHandle; it may be null.
   */
  @Bindable
  protected RecordSettingActivity.SettingActionHandler mHandle;

  /**
   * Null until a subclass's setModel stores a model; getModel returns whatever was last stored.
   */
  @Bindable
  protected RecordSettingViewModel mModel;

  @Bindable
  protected Resources mResource;

  /**
   * The views arrive already looked up, so these final fields point at the same widgets for the
   * whole life of the binding.
   */
  protected ActivityRecordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView toolbarTitle, TextView toolbarTitleLeft,
      TextView toolbarTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleLeft = toolbarTitleLeft;
    this.toolbarTitleRight = toolbarTitleRight;
  }

  public abstract void setHandle(@Nullable RecordSettingActivity.SettingActionHandler handle);

  @Nullable
  public RecordSettingActivity.SettingActionHandler getHandle() {
    return mHandle;
  }

  public abstract void setModel(@Nullable RecordSettingViewModel model);

  @Nullable
  public RecordSettingViewModel getModel() {
    return mModel;
  }

  public abstract void setResource(@Nullable Resources resource);

  @Nullable
  public Resources getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component, which inflates with no parent
    // and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true, the new
    // view is also added to root.
    return ViewDataBinding.<ActivityRecordSettingBinding>inflateInternal(inflater, R.layout.activity_record_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // add the returned root view itself.
    return ViewDataBinding.<ActivityRecordSettingBinding>inflateInternal(inflater, R.layout.activity_record_setting, null, false, bindingComponent);
  }

  public static ActivityRecordSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is expected to be the root of activity_record_setting, since the binding is looked
    // up or created for that layout id and then cast.
    return (ActivityRecordSettingBinding)bind(bindingComponent, view, R.layout.activity_record_setting);
  }
}
