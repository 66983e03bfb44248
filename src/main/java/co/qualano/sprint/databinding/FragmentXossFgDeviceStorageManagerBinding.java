/*
 * Exposes the two LinearLayout sections of the fragment_xoss_fg_device_storage_manager layout and
 * four bindable values: device type, total, remain and device name. The setters are abstract, so
 * the concrete binding decides how storing a value leads to a view refresh. The getters return the
 * last stored value, which is null until something is set. Instances come from the inflate
 * overloads or from bind, and both resolve through this layout's id.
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

public abstract class FragmentXossFgDeviceStorageManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRouteBook;

  @NonNull
  public final LinearLayout llWorkout;

  /**
   * Boxed so it can be null before the first set. The Impl reads null as 0 when it binds.
   */
  @Bindable
  protected Integer mDeviceType;

  /**
   * Total and remain feed the memory text and progress views in the Impl, where null counts as 0.
   */
  @Bindable
  protected Long mTotal;

  @Bindable
  protected Long mRemain;

  /**
   * Shown as the Impl's device name text. Null is passed through to the text adapter.
   */
  @Bindable
  protected String mDeviceName;

  /**
   * Only the two section layouts are fields here. The other bound views stay private to the Impl.
   */
  protected FragmentXossFgDeviceStorageManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRouteBook, LinearLayout llWorkout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRouteBook = llRouteBook;
    this.llWorkout = llWorkout;
  }

  /**
   * Abstract so the subclass can mark its own dirty bit and schedule a rebind along with storing
   * the value.
   */
  public abstract void setDeviceType(@Nullable Integer deviceType);

  @Nullable
  public Integer getDeviceType() {
    return mDeviceType;
  }

  public abstract void setTotal(@Nullable Long total);

  @Nullable
  public Long getTotal() {
    return mTotal;
  }

  public abstract void setRemain(@Nullable Long remain);

  @Nullable
  public Long getRemain() {
    return mRemain;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  @NonNull
  public static FragmentXossFgDeviceStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentXossFgDeviceStorageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXossFgDeviceStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding, and the type argument fixes the return type.
    return ViewDataBinding.<FragmentXossFgDeviceStorageManagerBinding>inflateInternal(inflater, R.layout.fragment_xoss_fg_device_storage_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentXossFgDeviceStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentXossFgDeviceStorageManagerBinding>inflateInternal(inflater, R.layout.fragment_xoss_fg_device_storage_manager, null, false, component);
  }

  /**
   * The view must be this layout's root, because lookup is by this layout id.
   */
  public static FragmentXossFgDeviceStorageManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXossFgDeviceStorageManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library returns the binding created for this layout id.
    return (FragmentXossFgDeviceStorageManagerBinding)bind(component, view, R.layout.fragment_xoss_fg_device_storage_manager);
  }
}
