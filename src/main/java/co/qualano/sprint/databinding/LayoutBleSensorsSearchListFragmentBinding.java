/*
 * Binds the sensor search screen, which has two RecyclerViews with ids plus three bindable values:
 * the paired title, the found title and a scanning switch. Callers set the values through the
 * abstract setters, and the concrete subclass stores them, marks them dirty and applies them to
 * the title TextViews and a ProgressBar on the next rebind. The getters return the last value set:
 * null titles and false for scanning before any call.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;

/**
 * Binding for the sensor search: the paired list and the found list with their titles, and a progress bar while scanning.
 */
public abstract class LayoutBleSensorsSearchListFragmentBinding extends ViewDataBinding {
  /**
   * This list sits at slot 2 of the mapped array, between the first title and the second.
   */
  @NonNull
  public final RecyclerView rvPair;

  /**
   * This list sits at slot 5, after the second title and the progress bar.
   */
  @NonNull
  public final RecyclerView rvScan;

  @Bindable
  protected String mMyTitle;

  /**
   * Backing value for BR.newTitle, which the subclass writes into the second title TextView.
   */
  @Bindable
  protected String mNewTitle;

  /**
   * Primitive, so it is false until setIsScanning is called.
   */
  @Bindable
  protected boolean mIsScanning;

  /**
   * Only the concrete subclass calls this, passing the lists from slots 2 and 5 of its mapped
   * array.
   */
  protected LayoutBleSensorsSearchListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPair,
      RecyclerView rvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPair = rvPair;
    this.rvScan = rvScan;
  }

  /**
   * Also reached through setVariable with BR.myTitle.
   */
  public abstract void setMyTitle(@Nullable String myTitle);

  @Nullable
  public String getMyTitle() {
    return mMyTitle;
  }

  /**
   * Also reached through setVariable with BR.newTitle.
   */
  public abstract void setNewTitle(@Nullable String newTitle);

  @Nullable
  public String getNewTitle() {
    return mNewTitle;
  }

  /**
   * Also reached through setVariable with BR.isScanning, which unboxes the value it is given.
   */
  public abstract void setIsScanning(boolean isScanning);

  /**
   * Returns the stored flag, not the current visibility of the progress bar.
   */
  public boolean getIsScanning() {
    return mIsScanning;
  }

  @NonNull
  public static LayoutBleSensorsSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBleSensorsSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<LayoutBleSensorsSearchListFragmentBinding>inflateInternal(inflater, R.layout.layout_ble_sensors_search_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBleSensorsSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBleSensorsSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBleSensorsSearchListFragmentBinding>inflateInternal(inflater, R.layout.layout_ble_sensors_search_list_fragment, null, false, component);
  }

  public static LayoutBleSensorsSearchListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBleSensorsSearchListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_ble_sensors_search_list_fragment, because
    // the cast relies on that layout id's binding type.
    return (LayoutBleSensorsSearchListFragmentBinding)bind(component, view, R.layout.layout_ble_sensors_search_list_fragment);
  }
}
