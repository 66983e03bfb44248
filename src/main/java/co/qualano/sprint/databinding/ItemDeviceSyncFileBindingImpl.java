/*
 * Fills a sync file row from a DeviceSyncItem: title, size, status text and colour, and a progress
 * bar with its value and visibility. setSyncItem registers the item as an observed value, so each
 * later property change arrives through onFieldChange and sets its own dirty bit. executeBindings
 * then takes the bits and updates only the views tied to them. Bit 0x1 means the whole item
 * changed and 0x80 means a full refresh, and every view mask includes both.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.databinding.sprint.DeviceSyncItem;

public class ItemDeviceSyncFileBindingImpl extends ItemDeviceSyncFileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id for this layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ProgressBar mboundView4;

  public ItemDeviceSyncFileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns a 5-slot view array; slot 3 becomes tvStatus in the base class, and the
    // rest become the private fields below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemDeviceSyncFileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single local field is the DeviceSyncItem that setSyncItem registers at index 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    // Starts with the full-refresh bit so the first binding pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 alone satisfies every mask in executeBindings, so this one bit refreshes all views.
        mDirtyFlags = 0x80L;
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
    // 201: syncItem
    if (201 == variableId) {
      setSyncItem((DeviceSyncItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSyncItem(@Nullable DeviceSyncItem SyncItem) {
    // Registration comes first so the listener leaves the old item, and the new item's property
    // changes reach onFieldChange with local field id 0.
    updateRegistration(0, SyncItem);
    this.mSyncItem = SyncItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(201);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, so any other id returns false and schedules no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSyncItem((DeviceSyncItem) object, fieldId);
    }
    return false;
  }
  /**
   * Each recognised property id sets one bit and returns true so a rebind is scheduled; an unknown
   * id returns false and changes nothing.
   */
  private boolean onChangeSyncItem(DeviceSyncItem SyncItem, int fieldId) {
    // whole object changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // title
    else if (fieldId == 208) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // size
    else if (fieldId == 188) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // statusText
    else if (fieldId == 195) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // statusTextColor
    else if (fieldId == 196) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // progressInt
    else if (fieldId == 166) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // showProgressBar
    else if (fieldId == 183) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step, so a change made during this pass sets a
    // fresh bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String syncItemTitle = null;
    java.lang.String syncItemStatusText = null;
    java.lang.String syncItemSize = null;
    int syncItemProgressInt = 0;
    int syncItemShowProgressBarVisibility = 0;
    java.lang.Integer syncItemStatusTextColor = null;
    int safeUnboxSyncItemStatusTextColor = 0;
    boolean syncItemShowProgressBar = false;
    DeviceSyncItem syncItem = mSyncItem;

    // 0xff covers bits 0 to 7, and each read below uses its own mask. A lone progressInt change
    // (0x20), for example, passes 0xa1 but not 0x83, so the title is not read again.
    if ((dirtyFlags & 0xffL) != 0) {



                if ((dirtyFlags & 0x89L) != 0) {
                    if (syncItem != null) {
                        // read syncItem.statusText
                        syncItemStatusText = syncItem.getStatusText();
                    }
                }

        // statusTextColor may be null; safeUnbox then yields 0, which setTextColor takes as a
        // fully transparent colour.
        if ((dirtyFlags & 0x91L) != 0) {

                    if (syncItem != null) {
                        // read syncItem.statusTextColor
                        syncItemStatusTextColor = syncItem.getStatusTextColor();
                    }


                    // read safeUnbox(syncItem.statusTextColor)
                    safeUnboxSyncItemStatusTextColor = androidx.databinding.ViewDataBinding.safeUnbox(syncItemStatusTextColor);
        }

                if ((dirtyFlags & 0x85L) != 0) {
                    if (syncItem != null) {
                        // read syncItem.size
                        syncItemSize = syncItem.getSize();
                    }
                }

        // true gives VISIBLE and false gives GONE; a null item keeps the default false, so the bar
        // is hidden.
        if ((dirtyFlags & 0xc1L) != 0) {

                    if (syncItem != null) {
                        // read syncItem.showProgressBar
                        syncItemShowProgressBar = syncItem.getShowProgressBar();
                    }
            if((dirtyFlags & 0xc1L) != 0) {
                if(syncItemShowProgressBar) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read syncItem.showProgressBar ? View.VISIBLE : View.GONE
                syncItemShowProgressBarVisibility = ((syncItemShowProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

                if ((dirtyFlags & 0x83L) != 0) {
                    if (syncItem != null) {
                        // read syncItem.title
                        syncItemTitle = syncItem.getTitle();
                    }
                }

                if ((dirtyFlags & 0xa1L) != 0) {
                    if (syncItem != null) {
                        // read syncItem.progressInt
                        syncItemProgressInt = syncItem.getProgressInt();
                    }
                }
    }

        // Each view update repeats the mask of its read, so views whose inputs did not change are
        // left alone.
        if ((dirtyFlags & 0x83L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, syncItemTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, syncItemSize);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

        // Progress and visibility use separate masks, so a change to progressInt alone leaves the
        // bar's visibility untouched.
        this.mboundView4.setProgress(syncItemProgressInt);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

        this.mboundView4.setVisibility(syncItemShowProgressBarVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, syncItemStatusText);
        }
        if ((dirtyFlags & 0x91L) != 0) {

        // Receives 0 when the item or its colour is null.
        this.tvStatus.setTextColor(safeUnboxSyncItemStatusTextColor);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): syncItem
      flag 1 (0x2L): syncItem.title
      flag 2 (0x4L): syncItem.size
      flag 3 (0x8L): syncItem.statusText
      flag 4 (0x10L): syncItem.statusTextColor
      flag 5 (0x20L): syncItem.progressInt
      flag 6 (0x40L): syncItem.showProgressBar
      flag 7 (0x80L): null
      flag 8 (0x100L): syncItem.showProgressBar ? View.VISIBLE : View.GONE
      flag 9 (0x200L): syncItem.showProgressBar ? View.VISIBLE : View.GONE
    flag mapping end*/
}
