/*
 * Fills the power-zone screen from two inputs: a percent-mode flag and a view model whose live
 * zone data supplies a threshold string and a list of zones with min and max bounds. Setters and
 * the live-data observer only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, works out which views need new text, reads the zone list by index,
 * and writes labels, bounds and the threshold through TextViewBindingAdapter. In percent mode the
 * bounds come from fixed string resources, and each label switches between two string resources.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.qualano.sprint.R;
import co.qualano.sprint.viewmodel.impls.PowerZoneViewModel;

import com.lorvodex.lib.chart.beans.PowerZoneData;
import com.lorvodex.lib.chart.beans.ZoneData;

import java.util.ArrayList;

public class ActivityPowerZoneBindingImpl extends ActivityPowerZoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views have ids but no expressions; mapBindings stores them at slots 23 and 24, after
    // the slots 0 to 22 that the bound views occupy.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_edit, 23);
    sViewsWithIds.put(R.id.ll_tabs, 24);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final TextView mboundView12;
  @NonNull
  private final TextView mboundView13;
  @NonNull
  private final TextView mboundView14;
  @NonNull
  private final TextView mboundView15;
  @NonNull
  private final TextView mboundView16;
  @NonNull
  private final TextView mboundView17;
  @NonNull
  private final TextView mboundView18;
  @NonNull
  private final TextView mboundView19;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView20;
  @NonNull
  private final TextView mboundView21;
  @NonNull
  private final TextView mboundView22;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;

  /**
   * Bit 0x1 is a change in the live zone data, 0x2 is percent mode, 0x4 is the view model and 0x8
   * is a full refresh; executeBindings derives higher bits from these. The initial -1 is replaced
   * by invalidateAll at the end of the constructor.
   */
  private long mDirtyFlags = -1L;

  public ActivityPowerZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the slot count: indices 0 to 24 of the bindings array, matching the highest index read
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityPowerZoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, slot 0, which holds the observed live zone data.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (android.widget.TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.widget.TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (android.widget.TextView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (android.widget.TextView) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (android.widget.TextView) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (android.widget.TextView) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView22 = (android.widget.TextView) bindings[22];
    this.mboundView22.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvValue.setTag(null);
    // Stores this binding on the root so a later bind on the same view can return it.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed: 0x8 alone is enough, because every block in executeBindings
        // tests a mask containing it, either directly or through the bits added for it.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a setter or the observer changed something that executeBindings
        // has not yet applied.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 157 and 232 are the ids the setters below pass to notifyPropertyChanged; any other id
    // returns false, so the caller knows this layout has no such variable.
    if (157 == variableId) {
      setPercentMode((Boolean) variable);
    }
    else if (232 == variableId) {
      setViewModel((PowerZoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPercentMode(@Nullable Boolean PercentMode) {
    // Assigned before the bit is set, so a bind triggered by requestRebind reads the new value.
    this.mPercentMode = PercentMode;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners on this binding, then schedules executeBindings instead of running it
    // now, so several setter calls in a row share one pass.
    notifyPropertyChanged(157);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable PowerZoneViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 drives the threshold block and, through the mask added under 0xf, the zone bounds,
        // so replacing the view model re-reads and re-registers its live data.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(232);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the live data registered by updateLiveDataRegistration in executeBindings;
            // no other slot exists here, so any other id reports no change.
            return onChangeViewModelLiveZoneData((androidx.lifecycle.MutableLiveData<PowerZoneData>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLiveZoneData(androidx.lifecycle.MutableLiveData<PowerZoneData> ViewModelLiveZoneData, int fieldId) {
    // 0 is the id of the "all properties" change
    if (fieldId == 0) {
      synchronized(this) {
        // Only bit 0x1 is set. The true return makes the framework schedule a rebind, which
        // refreshes the threshold and, outside percent mode, the zone bounds, but leaves the
        // labels alone.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so a change arriving mid-pass sets fresh bits and
      // triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean percentMode = mPercentMode;
    PowerZoneViewModel viewModel = mViewModel;
    boolean percentModeUnboxed = false;
    String z1Label = null;
    String z2Label = null;
    String z3Label = null;
    String z4Label = null;
    String z5Label = null;
    String z6Label = null;
    String z7Label = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // A null flag unboxes to false, so an unset percent mode shows zone values and the second
        // label of each pair.
        percentModeUnboxed = safeUnbox(percentMode);
        // 0xa is percent mode or a full refresh; only these change the labels, so a live-data or
        // view-model change alone leaves them as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            if (percentModeUnboxed) {
                dirtyFlags |= 558924564512L;
            } else {
                dirtyFlags |= 279462282256L;
            }
        }
        // The mode picks one of two disjoint masks. Outside percent mode it sets exactly the mask
        // tested at the zone-bound block, so that block runs only when percent mode is false.
        if ((dirtyFlags & 0xfL) != 0) {
            if (percentModeUnboxed) {
                dirtyFlags |= 0xa28882aa280L;
            } else {
                dirtyFlags |= 0x51444155140L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Each label is read through the resources of a view in this layout; the flag picks
            // one of two strings per zone.
            z6Label = mboundView5.getResources().getString(percentModeUnboxed ? R.string.st_pw_z6 : R.string.st_pw_z6_des);
            z4Label = mboundView11.getResources().getString(percentModeUnboxed ? R.string.st_pw_z4 : R.string.st_pw_z4_des);
            z3Label = mboundView14.getResources().getString(percentModeUnboxed ? R.string.st_pw_z3 : R.string.st_pw_z3_des);
            z1Label = mboundView20.getResources().getString(percentModeUnboxed ? R.string.st_pw_z1 : R.string.st_pw_z1_des);
            z5Label = mboundView8.getResources().getString(percentModeUnboxed ? R.string.st_pw_z5 : R.string.st_pw_z5_des);
            z2Label = mboundView17.getResources().getString(percentModeUnboxed ? R.string.st_pw_z2 : R.string.st_pw_z2_des);
            z7Label = mboundView3.getResources().getString(percentModeUnboxed ? R.string.st_pw_z7 : R.string.st_pw_z7_des);
        }
    }

    LiveData<PowerZoneData> viewModelLiveZoneData = null;
    ZoneData viewModelLiveZoneDataValue = null;
    String zoneThresholdValue = null;
    // 0xd is a live-data change, a new view model or a full refresh; percent mode alone never
    // touches the threshold.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            viewModelLiveZoneData = viewModel.getLiveZoneData();
        }
        // Registers an observer for slot 0 so later value changes reach onFieldChange; with a null
        // view model it passes null, which drops any earlier observation.
        updateLiveDataRegistration(0, viewModelLiveZoneData);
        if (viewModelLiveZoneData != null) {
            viewModelLiveZoneDataValue = viewModelLiveZoneData.getValue();
        }
        // A view model without data yet leaves the threshold null, so the view shows no text.
        if (viewModelLiveZoneDataValue != null) {
            zoneThresholdValue = viewModelLiveZoneDataValue.getZoneThresholdValue();
        }
    }

    String zone0Min = null;
    String zone0Max = null;
    String zone1Min = null;
    String zone1Max = null;
    String zone2Min = null;
    String zone2Max = null;
    String zone3Min = null;
    String zone3Max = null;
    String zone4Min = null;
    String zone4Max = null;
    String zone5Min = null;
    String zone5Max = null;
    String zone6Min = null;
    if ((dirtyFlags & 0x51444155140L) != 0) {
        if (viewModel != null) {
            // Read again because the threshold block above does not run when only bit 0x2 is
            // dirty, and this block still needs the current list.
            viewModelLiveZoneData = viewModel.getLiveZoneData();
        }
        updateLiveDataRegistration(0, viewModelLiveZoneData);
        if (viewModelLiveZoneData != null) {
            viewModelLiveZoneDataValue = viewModelLiveZoneData.getValue();
        }
        ArrayList<ZoneData.ZonesBean> zones = null;
        if (viewModelLiveZoneDataValue != null) {
            zones = viewModelLiveZoneDataValue.getZones();
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            // Each zone is fetched only when the list is long enough, and a missing zone or bound
            // unboxes to its type's zero. For example, a list of three zones shows zero for every
            // bound from index 3 up instead of throwing.
            ZoneData.ZonesBean zone5 = zones != null && zones.size() > 5 ? zones.get(5) : null;
            if ((dirtyFlags & 0x10000L) != 0) {
                zone5Max = String.valueOf(safeUnbox(zone5 != null ? zone5.getMax() : null));
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                zone5Min = String.valueOf(safeUnbox(zone5 != null ? zone5.getMin() : null));
            }
        }
        if ((dirtyFlags & 0x10000000040L) != 0) {
            ZoneData.ZonesBean zone3 = zones != null && zones.size() > 3 ? zones.get(3) : null;
            if ((dirtyFlags & 0x10000000000L) != 0) {
                zone3Max = String.valueOf(safeUnbox(zone3 != null ? zone3.getMax() : null));
            }
            if ((dirtyFlags & 0x40L) != 0) {
                zone3Min = String.valueOf(safeUnbox(zone3 != null ? zone3.getMin() : null));
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // The last zone has only a lower bound; no max is read for index 6.
            ZoneData.ZonesBean zone6 = zones != null && zones.size() > 6 ? zones.get(6) : null;
            zone6Min = String.valueOf(safeUnbox(zone6 != null ? zone6.getMin() : null));
        }
        if ((dirtyFlags & 0x40004000L) != 0) {
            ZoneData.ZonesBean zone1 = zones != null && zones.size() > 1 ? zones.get(1) : null;
            if ((dirtyFlags & 0x40000000L) != 0) {
                zone1Max = String.valueOf(safeUnbox(zone1 != null ? zone1.getMax() : null));
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                zone1Min = String.valueOf(safeUnbox(zone1 != null ? zone1.getMin() : null));
            }
        }
        if ((dirtyFlags & 0x1004000000L) != 0) {
            ZoneData.ZonesBean zone4 = zones != null && zones.size() > 4 ? zones.get(4) : null;
            if ((dirtyFlags & 0x1000000000L) != 0) {
                zone4Max = String.valueOf(safeUnbox(zone4 != null ? zone4.getMax() : null));
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                zone4Min = String.valueOf(safeUnbox(zone4 != null ? zone4.getMin() : null));
            }
        }
        if ((dirtyFlags & 0x40400000000L) != 0) {
            ZoneData.ZonesBean zone2 = zones != null && zones.size() > 2 ? zones.get(2) : null;
            if ((dirtyFlags & 0x400000000L) != 0) {
                zone2Max = String.valueOf(safeUnbox(zone2 != null ? zone2.getMax() : null));
            }
            if ((dirtyFlags & 0x40000000000L) != 0) {
                zone2Min = String.valueOf(safeUnbox(zone2 != null ? zone2.getMin() : null));
            }
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // Index 0 feeds mboundView19 and mboundView21, which sit on either side of the z1
            // label in mboundView20, so list index n appears under label n+1.
            ZoneData.ZonesBean zone0 = zones != null && zones.size() > 0 ? zones.get(0) : null;
            if ((dirtyFlags & 0x1000L) != 0) {
                zone0Max = String.valueOf(safeUnbox(zone0 != null ? zone0.getMax() : null));
            }
            if ((dirtyFlags & 0x100L) != 0) {
                zone0Min = String.valueOf(safeUnbox(zone0 != null ? zone0.getMin() : null));
            }
        }
    }

    // in percent mode the bounds show fixed percentages instead of the zone values
    if ((dirtyFlags & 0xfL) != 0) {
        zone3Min = percentModeUnboxed ? mboundView10.getResources().getString(R.string.st_percent_87) : zone3Min;
        zone0Min = percentModeUnboxed ? mboundView19.getResources().getString(R.string.st_percent_0) : zone0Min;
        // Neighbouring bounds share a resource: zone0Max and zone1Min both read st_percent_55, so
        // each boundary shows the same text on both sides.
        zone0Max = percentModeUnboxed ? mboundView21.getResources().getString(R.string.st_percent_55) : zone0Max;
        zone1Min = percentModeUnboxed ? mboundView16.getResources().getString(R.string.st_percent_55) : zone1Min;
        zone5Max = percentModeUnboxed ? mboundView6.getResources().getString(R.string.st_percent_120) : zone5Max;
        zone6Min = percentModeUnboxed ? mboundView2.getResources().getString(R.string.st_percent_120) : zone6Min;
        zone5Min = percentModeUnboxed ? mboundView4.getResources().getString(R.string.st_percent_105) : zone5Min;
        zone4Min = percentModeUnboxed ? mboundView7.getResources().getString(R.string.st_percent_94) : zone4Min;
        zone1Max = percentModeUnboxed ? mboundView18.getResources().getString(R.string.st_percent_75) : zone1Max;
        zone2Max = percentModeUnboxed ? mboundView15.getResources().getString(R.string.st_percent_87) : zone2Max;
        zone4Max = percentModeUnboxed ? mboundView9.getResources().getString(R.string.st_percent_105) : zone4Max;
        zone3Max = percentModeUnboxed ? mboundView12.getResources().getString(R.string.st_percent_94) : zone3Max;
        zone2Min = percentModeUnboxed ? mboundView13.getResources().getString(R.string.st_percent_75) : zone2Min;
    } else {
        // These nulls never reach the views, because the setText block below tests the same 0xf
        // mask.
        zone3Min = null;
        zone3Max = null;
        zone2Min = null;
        zone2Max = null;
        zone5Min = null;
        zone0Min = null;
        zone6Min = null;
        zone4Max = null;
        zone5Max = null;
        zone0Max = null;
        zone4Min = null;
        zone1Min = null;
        zone1Max = null;
    }

    if ((dirtyFlags & 0xfL) != 0) {
        // All thirteen bound views are written together, whichever mode produced their text.
        TextViewBindingAdapter.setText(this.mboundView10, zone3Min);
        TextViewBindingAdapter.setText(this.mboundView12, zone3Max);
        TextViewBindingAdapter.setText(this.mboundView13, zone2Min);
        TextViewBindingAdapter.setText(this.mboundView15, zone2Max);
        TextViewBindingAdapter.setText(this.mboundView16, zone1Min);
        TextViewBindingAdapter.setText(this.mboundView18, zone1Max);
        TextViewBindingAdapter.setText(this.mboundView19, zone0Min);
        TextViewBindingAdapter.setText(this.mboundView2, zone6Min);
        TextViewBindingAdapter.setText(this.mboundView21, zone0Max);
        TextViewBindingAdapter.setText(this.mboundView4, zone5Min);
        TextViewBindingAdapter.setText(this.mboundView6, zone5Max);
        TextViewBindingAdapter.setText(this.mboundView7, zone4Min);
        TextViewBindingAdapter.setText(this.mboundView9, zone4Max);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Labels are written only under 0xa, matching where they were computed; writing them on
        // other passes would set them to null.
        TextViewBindingAdapter.setText(this.mboundView11, z4Label);
        TextViewBindingAdapter.setText(this.mboundView14, z3Label);
        TextViewBindingAdapter.setText(this.mboundView17, z2Label);
        TextViewBindingAdapter.setText(this.mboundView20, z1Label);
        TextViewBindingAdapter.setText(this.mboundView3, z7Label);
        TextViewBindingAdapter.setText(this.mboundView5, z6Label);
        TextViewBindingAdapter.setText(this.mboundView8, z5Label);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The target is a constant, so it is applied only on a full refresh and not when data or
        // mode changes.
        DataBindingAdapters.setWebTarget(this.mboundView22, "https://support-pages.example/static/support/about_power.html");
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Also written when the view model changes, so clearing the view model clears the shown
        // threshold.
        TextViewBindingAdapter.setText(this.tvValue, zoneThresholdValue);
    }
  }
}
