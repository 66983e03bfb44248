/*
 * Fills a route book list row from a RouteBook and a unit text: thumbnail, title, a "#"-prefixed
 * server id, average grade, and distance and elevation with their units. It also hides one
 * container when the distance is zero. Each setter stores its value, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x1 means the route book changed, 0x2 the unit text, and 0x4 a full
 * refresh from invalidateAll, which every view mask includes.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

public class ItemDeviceRoutebookListBindingImpl extends ItemDeviceRoutebookListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only ll_delete and the average-unit text are found by id, at slots 10 and 11 of the bindings
    // array; the other slots hold the views that carry bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(co.qualano.sprint.R.id.ll_delete, 10);
    sViewsWithIds.put(co.qualano.sprint.R.id.item_routebook_avg_unit, 11);
  }
  // views
  @NonNull
  private final co.qualano.sprint.widget.RadiusImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;

  public ItemDeviceRoutebookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns a 12-slot view array, and the private constructor picks
    // the views out by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemDeviceRoutebookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is zero because neither bound value is observed for field changes,
    // which is why onFieldChange returns false.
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
    // Clearing these tags drops the markers used to find the views while mapping.
    this.itemRoutebookAvg.setTag(null);
    this.itemRoutebookDistance.setTag(null);
    this.itemRoutebookDistanceUnit.setTag(null);
    this.itemRoutebookElevation.setTag(null);
    this.itemRoutebookElevationGainUnit.setTag(null);
    this.llRoot.setTag(null);
    this.mboundView1 = (co.qualano.sprint.widget.RadiusImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    // Stores this binding on the root view so later bind calls for the same view can find it.
    setRootTag(root);
    // Sets the full-refresh bit so the first binding pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags rather than OR-ing into them, since 0x4 alone already satisfies
        // every mask in executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 174: routebook
    if (174 == variableId) {
      setRoutebook((RouteBook) variable);
    }
    // 216: unitTypeString
    else if (216 == variableId) {
      setUnitTypeString((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRoutebook(@Nullable RouteBook Routebook) {
    // The field is stored before the dirty bit is set, so the next executeBindings, which reads
    // mRoutebook, sees the new object.
    this.mRoutebook = Routebook;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners on this binding that routebook changed, and only then queues the
    // rebind.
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
    // No observed fields are registered, so no field change ever needs a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step, so a setter that runs during this pass sets a
    // fresh bit and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long routebookServerId = 0;
    java.lang.String routebookServerIdText = null;
    double routebookAvg_grade = 0;
    java.lang.String routebookThumbnail_url = null;
    java.lang.String routebookTitle = null;
    java.lang.String unitTypeString = mUnitTypeString;
    double routebookElevation_gain = 0;
    double routebookDistance = 0;
    int routebookDistanceVisibility = 0;
    boolean routebookDistanceIsZero = false;
    RouteBook routebook = mRoutebook;

    // 0x7 covers any of the three bits. With a null routebook every read is skipped and the
    // defaults stay, so the id text becomes "#0" and the distance 0.0.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {

                if (routebook != null) {
                    // read routebook.serverId
                    routebookServerId = routebook.getServerId();
                    // read routebook.thumbnail_url
                    routebookThumbnail_url = routebook.getThumbnail_url();
                    // read routebook.title
                    routebookTitle = routebook.getTitle();
                    // read routebook.avg_grade
                    routebookAvg_grade = routebook.getAvg_grade();
                }

                // read "#" + routebook.serverId
                routebookServerIdText = "#" + routebookServerId;
        }

                // Distance and elevation are read when either input changed, because their texts
                // combine route values with the unit text.
                if (routebook != null) {
                    // read routebook.elevation_gain
                    routebookElevation_gain = routebook.getElevation_gain();
                    // read routebook.distance
                    routebookDistance = routebook.getDistance();
                }

                // Visibility depends on the route book alone, so it is worked out only when 0x1 or
                // 0x4 is set; for example, distance 0.0 gives GONE and 12.5 gives VISIBLE.
                if((dirtyFlags & 0x5L) != 0) {
                        // read (routebook.distance) == (0.0)
                        routebookDistanceIsZero = (routebookDistance) == (0.0);
                        if(routebookDistanceIsZero) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }

                        // read (routebook.distance) == (0.0) ? View.GONE : View.VISIBLE
                        routebookDistanceVisibility = ((routebookDistanceIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
    }

    // These row parts use only the route book; the same ic_default_thumb drawable is passed twice
    // to the image loader.
    if ((dirtyFlags & 0x5L) != 0) {

        DataBindingAdapters.setAvgGrade(this.itemRoutebookAvg, routebookAvg_grade);
        DataBindingAdapters.loadImageWithGlide(this.mboundView1, routebookThumbnail_url, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_default_thumb), AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_default_thumb));
        TextViewBindingAdapter.setText(this.mboundView2, routebookTitle);
        TextViewBindingAdapter.setText(this.mboundView3, routebookServerIdText);
        this.mboundView4.setVisibility(routebookDistanceVisibility);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Rebinds on any change, because each of these texts mixes a route value with the unit
        // text.
        DataBindingAdapters.setDistanceContentText(this.itemRoutebookDistance, routebookDistance, unitTypeString);
        DataBindingAdapters.setElevationText(this.itemRoutebookElevation, routebookElevation_gain, unitTypeString);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The unit labels depend on the unit text alone, so route-only changes skip them.
        DataBindingAdapters.setDistanceUnit(this.itemRoutebookDistanceUnit, unitTypeString);
        DataBindingAdapters.setElevationUnit(this.itemRoutebookElevationGainUnit, unitTypeString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): routebook
      flag 1 (0x2L): unitTypeString
      flag 2 (0x4L): null
      flag 3 (0x8L): routebook.distance == 0.0 ? View.GONE : View.VISIBLE
      flag 4 (0x10L): routebook.distance == 0.0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
