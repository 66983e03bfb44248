/*
 * Concrete binding for layout_item_sensor. It pulls seven view slots out of the inflated tree,
 * passes six of them to the base constructor, and tracks pending work in a dirty-flag mask guarded
 * by this. Setting the device sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads
 * and clears the mask in one synchronized step. If either bit was set, it writes the device name
 * into tvSensorName, which is the only view this class updates.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public class LayoutItemSensorBindingImpl extends LayoutItemSensorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 (the root) and slot 1 (tvSensorName) are
   * found by their binding tags, so they have no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_sensor_icon, 2);
    sViewsWithIds.put(R.id.tv_sensor_data, 3);
    sViewsWithIds.put(R.id.tv_connected, 4);
    sViewsWithIds.put(R.id.tv_not_connect, 5);
    sViewsWithIds.put(R.id.tv_cadence_mode, 6);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutItemSensorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 7 views: index 0 is the root FrameLayout, index 1 is the name
    // text, and indexes 2 through 6 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutItemSensorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.allen.library.shape.ShapeTextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSensorName.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2 so the first executeBindings fills tvSensorName even when no device has
    // been set. In that case the text becomes null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 2;
        }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 189 is accepted, the same id setSmartDevice passes to notifyPropertyChanged. Any
    // other id returns false to show the variable does not belong to this layout.
    if (189 == variableId) {
      setSmartDevice((im.evrolio.lib.devices.api.SmartDevice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSmartDevice(@Nullable im.evrolio.lib.devices.api.SmartDevice SmartDevice) {
    this.mSmartDevice = SmartDevice;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    java.lang.String smartDeviceName = null;
    im.evrolio.lib.devices.api.SmartDevice smartDevice = mSmartDevice;

    // read smartDevice.name
    smartDeviceName = (dirtyFlags & 0x3L) != 0 && smartDevice != null ? smartDevice.getName() : null;
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSensorName, smartDeviceName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): smartDevice
      flag 1 (0x2L): null
    flag mapping end*/
}
