/*
 * Typed handle for the device storage overview. It exposes the route book and ride rows as views
 * and holds three bindable values, device name, remain and total, that the layout shows. Setters
 * are abstract so the subclass can mark its dirty flags and request a rebind whenever a value
 * changes. Getters return the last value set, which is null until a setter runs.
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

/**
 * Binding for the device storage overview: device name, memory use and the route book and ride rows.
 */
public abstract class FragmentXossSGDeviceStorageManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRouteBook;

  @NonNull
  public final LinearLayout llWorkout;

  /**
   * Bindable, so a change is announced under BR.deviceName; the subclass's setter sends that
   * notification.
   */
  @Bindable
  protected String mDeviceName;

  /**
   * Boxed Long, so null is allowed. The subclass treats null as 0 when it binds the memory views.
   */
  @Bindable
  protected Long mRemain;

  @Bindable
  protected Long mTotal;

  /**
   * Only the two rows are passed up. The text and progress views stay private in the subclass
   * because they are set only through bindings.
   */
  protected FragmentXossSGDeviceStorageManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRouteBook,
      LinearLayout llWorkout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRouteBook = llRouteBook;
    this.llWorkout = llWorkout;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. A bare field write
   * would not update the views.
   */
  public abstract void setRemain(@Nullable Long remain);

  @Nullable
  public Long getRemain() {
    return mRemain;
  }

  public abstract void setTotal(@Nullable Long total);

  @Nullable
  public Long getTotal() {
    return mTotal;
  }

  @NonNull
  public static FragmentXossSGDeviceStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXossSGDeviceStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXossSGDeviceStorageManagerBinding>inflateInternal(inflater, R.layout.fragment_xoss_s_g_device_storage_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXossSGDeviceStorageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXossSGDeviceStorageManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentXossSGDeviceStorageManagerBinding>inflateInternal(inflater, R.layout.fragment_xoss_s_g_device_storage_manager, null, false, component);
  }

  public static FragmentXossSGDeviceStorageManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXossSGDeviceStorageManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentXossSGDeviceStorageManagerBinding)bind(component, view, R.layout.fragment_xoss_s_g_device_storage_manager);
  }
}
