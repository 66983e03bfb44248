/*
 * Fills one routebook list row from a RouteBook and a unit string. It sets the thumbnail, the
 * title, "#" plus the server id, the average grade, and distance and elevation with their units,
 * and it hides a container when distance is zero. Each setter stores its value, sets a dirty bit
 * and requests a rebind. executeBindings copies and clears the bits under the lock, reads
 * routebook fields only when needed and passes them to the DataBindingAdapters helpers. The bits
 * are 0x1 for the routebook, 0x2 for the unit string and 0x4 for a full refresh.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;
import co.qualano.sprint.widget.RadiusImageView;

public class ItemFgDeviceRoutebookListBindingImpl extends ItemFgDeviceRoutebookListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // ll_delete and item_routebook_avg_unit have no binding expression, so they are placed by id
    // into slots 10 and 11, after the tagged slots 0 to 9.
    sViewsWithIds.put(R.id.ll_delete, 10);
    sViewsWithIds.put(R.id.item_routebook_avg_unit, 11);
  }

  // views
  @NonNull
  private final RadiusImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final LinearLayout mboundView4;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemFgDeviceRoutebookListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 12 slots: 0 is the root, 1 to 9 are tagged bound views, and 10 and 11 are the
    // views mapped by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemFgDeviceRoutebookListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Only tagged views have their tags cleared; llDelete and itemRoutebookAvgUnit are found by id
    // and so are skipped.
    this.itemRoutebookAvg.setTag(null);
    this.itemRoutebookDistance.setTag(null);
    this.itemRoutebookDistanceUnit.setTag(null);
    this.itemRoutebookElevation.setTag(null);
    this.itemRoutebookElevationGainUnit.setTag(null);
    this.llRoot.setTag(null);
    this.mboundView1 = (RadiusImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // This replaces the all-ones initial flags with 0x4 so the first pass sets every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller that the variable belongs to some other
    // layout.
    if (174 == variableId) {
      setRoutebook((co.qualano.sprint.storage.room.entity.routebook.RouteBook) variable);
    }
    else if (216 == variableId) {
      setUnitTypeString((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setRoutebook(@Nullable RouteBook Routebook) {
    this.mRoutebook = Routebook;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }

  @Override
  public void setUnitTypeString(@Nullable String UnitTypeString) {
    this.mUnitTypeString = UnitTypeString;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(216);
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
      // The flags are copied and cleared under the lock, so a setter called during the pass sets
      // its bit again and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    co.qualano.sprint.storage.room.entity.routebook.RouteBook routebook = mRoutebook;
    java.lang.String unitTypeString = mUnitTypeString;
    long routebookServerId = 0L;
    double routebookAvg_grade = 0.0;
    java.lang.String routebookThumbnailUrl = null;
    int ivVisibility = 0;
    double routebookElevation_gain = 0.0;
    java.lang.String routebookServerIdText = null;
    double routebookDistance = 0.0;
    java.lang.String routebookTitle = null;
    android.graphics.drawable.Drawable placeholderThumb;
    android.graphics.drawable.Drawable errorThumb;

    if ((dirtyFlags & 0x7L) != 0) {

        // 0x5 means the routebook changed or a full refresh is pending; with a null routebook the
        // id stays 0L, so the label becomes "#0".
        if ((dirtyFlags & 0x5L) != 0) {

                if (routebook != null) {
                    // read routebook.getServerId()
                    routebookServerId = routebook.getServerId();
                    // read routebook.getThumbnail_url()
                    routebookThumbnailUrl = routebook.getThumbnail_url();
                    // read routebook.getTitle()
                    routebookTitle = routebook.getTitle();
                    // read routebook.getAvg_grade()
                    routebookAvg_grade = routebook.getAvg_grade();
                }
            // read ("#") + (routebookServerId)
            routebookServerIdText = ("#") + (routebookServerId);
        }
        // Distance and elevation are read on any change because their text also depends on the
        // unit string; for example, flags of 0x2 after setUnitTypeString still rebuild both
        // values.
        if ((dirtyFlags & 0x7L) != 0) {

                if (routebook != null) {
                    // read routebook.getElevation_gain()
                    routebookElevation_gain = routebook.getElevation_gain();
                    // read routebook.getDistance()
                    routebookDistance = routebook.getDistance();
                }

                // read (routebook.getDistance()) == (0.0)
                boolean routebookDistance0_0 = (routebookDistance) == (0.0);
            if((dirtyFlags & 0x7L) != 0) {
                if(routebookDistance0_0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (routebook.getDistance()) == (0.0) ? View.GONE : View.VISIBLE
                ivVisibility = (routebookDistance0_0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
    }
    // The visibility computed above is applied only inside this block, so a change to the unit
    // string alone leaves visibility as it was.
    if ((dirtyFlags & 0x5L) != 0) {

            co.qualano.sprint.databinding.DataBindingAdapters.setAvgGrade(this.itemRoutebookAvg, routebookAvg_grade);

                // The same default thumbnail serves as both the placeholder and the error image
                // for the image load.
                placeholderThumb = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_default_thumb);
                errorThumb = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_default_thumb);

            co.qualano.sprint.databinding.DataBindingAdapters.loadImageWithGlide(this.mboundView1, routebookThumbnailUrl, placeholderThumb, errorThumb);
            TextViewBindingAdapter.setText(this.mboundView2, routebookTitle);
            TextViewBindingAdapter.setText(this.mboundView3, routebookServerIdText);
            this.mboundView4.setVisibility(ivVisibility);
    }
    if ((dirtyFlags & 0x7L) != 0) {
          co.qualano.sprint.databinding.DataBindingAdapters.setDistanceContentText(this.itemRoutebookDistance, routebookDistance,
              unitTypeString);
          co.qualano.sprint.databinding.DataBindingAdapters.setElevationText(this.itemRoutebookElevation,
              routebookElevation_gain, unitTypeString);
    }
    // The unit labels depend only on the unit string, so 0x6 (unit change or full refresh) skips
    // them when only the routebook changes.
    if ((dirtyFlags & 0x6L) != 0) {
          co.qualano.sprint.databinding.DataBindingAdapters.setDistanceUnit(this.itemRoutebookDistanceUnit,
              unitTypeString);
          co.qualano.sprint.databinding.DataBindingAdapters.setElevationUnit(this.itemRoutebookElevationGainUnit,
              unitTypeString);
    }
  }
}
