/*
 * Binds a heart-rate zone screen: it fills five zone rows, their labels and a threshold value into
 * TextViews, switching between fixed percentage strings and the view model's per-zone minimum and
 * maximum. Setters and LiveData callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and recomputes just the views whose inputs
 * changed. The view model's liveZoneData is observed through local field slot 0, so a new value
 * posted there comes back through onFieldChange as bit 0x1. percentMode chooses the text source
 * for the rows, while the threshold depends only on the view model and its data.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import co.qualano.sprint.R;

import com.lorvodex.lib.chart.beans.HeartRateZoneData;
import com.lorvodex.lib.chart.beans.ZoneData;

import java.util.ArrayList;

public class ActivityHeartRateZoneBindingImpl extends ActivityHeartRateZoneBinding{

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag; slots 18 and 19 are handed to the superclass
     * constructor as its ImageView and LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_edit, 18);
        sViewsWithIds.put(R.id.ll_tabs, 19);
    }
    // 0x1: viewModel.liveZoneData, 0x2: percentMode, 0x4: viewModel, 0x8: full rebind;
    // the higher bits mark which branch of percentMode is needed
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView10;
    @NonNull
    private final android.widget.TextView boundView11;
    @NonNull
    private final android.widget.TextView boundView12;
    @NonNull
    private final android.widget.TextView boundView13;
    @NonNull
    private final android.widget.TextView boundView14;
    @NonNull
    private final android.widget.TextView boundView15;
    @NonNull
    private final android.widget.TextView boundView16;
    @NonNull
    private final android.widget.TextView boundView17;
    @NonNull
    private final android.widget.TextView boundView2;
    @NonNull
    private final android.widget.TextView boundView3;
    @NonNull
    private final android.widget.TextView boundView4;
    @NonNull
    private final android.widget.TextView boundView5;
    @NonNull
    private final android.widget.TextView boundView6;
    @NonNull
    private final android.widget.TextView boundView7;
    @NonNull
    private final android.widget.TextView boundView8;
    @NonNull
    private final android.widget.TextView boundView9;

    /**
     * The bindings array has 20 slots, 0 to 19: the root LinearLayout, the bound TextViews and the
     * two id-only views.
     */
    public ActivityHeartRateZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHeartRateZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for viewModel.liveZoneData.
        // Slot 1 becomes the superclass's tvValue.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[1]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag of each bound view is cleared as soon as it is taken from the array, here and
        // for every view below.
        this.boundView0.setTag(null);
        this.boundView10 = (android.widget.TextView) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (android.widget.TextView) bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (android.widget.TextView) bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (android.widget.TextView) bindings[13];
        this.boundView13.setTag(null);
        this.boundView14 = (android.widget.TextView) bindings[14];
        this.boundView14.setTag(null);
        this.boundView15 = (android.widget.TextView) bindings[15];
        this.boundView15.setTag(null);
        this.boundView16 = (android.widget.TextView) bindings[16];
        this.boundView16.setTag(null);
        this.boundView17 = (android.widget.TextView) bindings[17];
        this.boundView17.setTag(null);
        this.boundView2 = (android.widget.TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (android.widget.TextView) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (android.widget.TextView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (android.widget.TextView) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (android.widget.TextView) bindings[9];
        this.boundView9.setTag(null);
        // tvValue belongs to the superclass and receives the zone threshold text.
        this.tvValue.setTag(null);
        setRootTag(root);
        // Schedules the first full binding; until it runs, the initial -1 flags already make
        // hasPendingBindings report true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough: bit 0x8 alone passes the 0xf, 0xa, 0xd and 0x8 tests, and
                // through 0xf it also adds the branch bits that reach the zone block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts; the higher branch bits only appear here from the initial -1, since
            // executeBindings adds them to its local copy alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false so the caller knows this binding has no such variable; a value of
        // the wrong type fails the cast with a ClassCastException.
        if (157 == variableId) {
            setPercentMode((Boolean) variable);
        }
        else if (232 == variableId) {
            setViewModel((co.qualano.sprint.viewmodel.impls.HeartRateZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPercentMode(@Nullable Boolean PercentMode) {
        // The field is stored before the flag is set, so the next executeBindings reads the new
        // value; 157 matches the id setVariable accepts for it.
        this.mPercentMode = PercentMode;
        synchronized(this) {
            // Bit 0x2 makes both the labels (mask 0xa) and the ten value texts (mask 0xf)
            // recompute, but not the threshold (mask 0xd).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.qualano.sprint.viewmodel.impls.HeartRateZoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 triggers the threshold block and, through 0xf, the zone block; both fetch
            // liveZoneData from the new view model and re-register it in slot 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings with
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveZoneData((androidx.lifecycle.MutableLiveData<com.lorvodex.lib.chart.beans.HeartRateZoneData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveZoneData(androidx.lifecycle.MutableLiveData<com.lorvodex.lib.chart.beans.HeartRateZoneData> ViewModelLiveZoneData, int fieldId) {
        // Only field id 0 marks the data dirty; returning true asks the base class for a rebind,
        // false lets the change pass.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Flags are taken and cleared under the lock, so a setter running during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so the whole pass works from one consistent
        // pair of values.
        java.lang.Boolean percentMode = mPercentMode;
        co.qualano.sprint.viewmodel.impls.HeartRateZoneViewModel viewModel = mViewModel;
        boolean percentModeUnboxed = false;
        HeartRateZoneData viewModelLiveZoneDataValue = null;
        ArrayList<ZoneData.ZonesBean> viewModelLiveZoneDataZones = null;
        MutableLiveData<HeartRateZoneData> viewModelLiveZoneData = null;
        ZoneData.ZonesBean zone1 = null;
        ZoneData.ZonesBean zone2 = null;
        ZoneData.ZonesBean zone3 = null;
        ZoneData.ZonesBean zone4 = null;
        ZoneData.ZonesBean zone5 = null;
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
        String zoneThresholdText = null;
        String hrZone1Text = null;
        String hrZone2Text = null;
        String hrZone3Text = null;
        String hrZone4Text = null;
        String hrZone5Text = null;
        String zone1MinText = null;
        String zone1MaxText = null;
        String zone2MinText = null;
        String zone2MaxText = null;
        String zone3MinText = null;
        String zone3MaxText = null;
        String zone4MinText = null;
        String zone4MaxText = null;
        String zone5MinText = null;
        String zone5MaxText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // safeUnbox turns a null percentMode into false, so an unset mode shows zone values.
            percentModeUnboxed = ViewDataBinding.safeUnbox(percentMode);
            if ((dirtyFlags & 0xfL) != 0) {
                // The branch bits go into the local copy only. Example: after
                // setPercentMode(false) the flags are 0x2; 0x2 & 0xf is non-zero, so 0x144544510
                // is added, and that mask then lets the zone block below run.
                if (percentModeUnboxed) {
                    dirtyFlags |= 0x288a88a20L;
                } else {
                    dirtyFlags |= 0x144544510L;
                }
            }
            // Labels depend only on percentMode, so mask 0xa (0x2 plus full rebind 0x8) gates
            // them; a new zone value (0x1) leaves them untouched.
            if ((dirtyFlags & 0xaL) != 0) {
                if (percentModeUnboxed) {
                    dirtyFlags |= 0x22022080L;
                } else {
                    dirtyFlags |= 0x11011040L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // Each label is looked up through its own view's resources; percent mode uses
                // st_hr_zN and value mode the st_hr_zN_des strings.
                hrZone1Text = percentModeUnboxed ? boundView15.getResources().getString(R.string.st_hr_z1) : boundView15.getResources().getString(R.string.st_hr_z1_des);
                hrZone5Text = percentModeUnboxed ? boundView3.getResources().getString(R.string.st_hr_z5) : boundView3.getResources().getString(R.string.st_hr_z5_des);
                hrZone4Text = percentModeUnboxed ? boundView6.getResources().getString(R.string.st_hr_z4) : boundView6.getResources().getString(R.string.st_hr_z4_des);
                hrZone3Text = percentModeUnboxed ? boundView9.getResources().getString(R.string.st_hr_z3) : boundView9.getResources().getString(R.string.st_hr_z3_des);
                hrZone2Text = percentModeUnboxed ? boundView12.getResources().getString(R.string.st_hr_z2) : boundView12.getResources().getString(R.string.st_hr_z2_des);
            }
        }

        // Mask 0xd is liveZoneData, viewModel and full rebind; a change of percentMode alone does
        // not reach the threshold.
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.liveZoneData
                if (viewModel != null) {
                    viewModelLiveZoneData = viewModel.getLiveZoneData();
                }
                // Re-registering slot 0 on each pass makes a replaced LiveData the one observed;
                // with no view model the call receives null.
                updateLiveDataRegistration(0, viewModelLiveZoneData);

                if (viewModelLiveZoneData != null) {
                    viewModelLiveZoneDataValue = viewModelLiveZoneData.getValue();
                }

                // With no view model or no current value the ternary yields null, and
                // String.valueOf(Object) turns it into the text null.
                zoneThresholdText = String.valueOf(viewModelLiveZoneDataValue != null ? viewModelLiveZoneDataValue.getZoneThresholdValue() : null);
        }

        // zone values are only read when percentMode is off
        if ((dirtyFlags & 0x144544510L) != 0) {
                // This block can run when the 0xd block did not, e.g. when only percentMode
                // changed to false, so it fetches and re-registers the LiveData itself.
                if (viewModel != null) {
                    viewModelLiveZoneData = viewModel.getLiveZoneData();
                }
                updateLiveDataRegistration(0, viewModelLiveZoneData);

                if (viewModelLiveZoneData != null) {
                    viewModelLiveZoneDataValue = viewModelLiveZoneData.getValue();
                }

                if (viewModelLiveZoneDataValue != null) {
                    // Index 0 of the list fills zone 1 and index 4 fills zone 5.
                    viewModelLiveZoneDataZones = viewModelLiveZoneDataValue.getZones();
                }

            if ((dirtyFlags & 0x4000010L) != 0) {
                // The size check keeps get(4) in range; a list of four or fewer leaves zone5 null,
                // safeUnbox then gives zero, and the row shows 0 instead of failing. The other
                // zones below follow the same pattern.
                if (viewModelLiveZoneDataZones != null && viewModelLiveZoneDataZones.size() > 4) {
                    zone5 = viewModelLiveZoneDataZones.get(4);
                }
                // 0x10 is the zone 5 max bit and 0x4000000 the zone 5 min bit; both lie in
                // 0x144544510, so in value mode every zone field here is recomputed.
                if ((dirtyFlags & 0x10L) != 0) {
                    zone5Max = String.valueOf(ViewDataBinding.safeUnbox(zone5 != null ? zone5.getMax() : null));
                }
                if ((dirtyFlags & 0x4000000L) != 0) {
                    zone5Min = String.valueOf(ViewDataBinding.safeUnbox(zone5 != null ? zone5.getMin() : null));
                }
            }

            if ((dirtyFlags & 0x140000L) != 0) {
                if (viewModelLiveZoneDataZones != null && viewModelLiveZoneDataZones.size() > 3) {
                    zone4 = viewModelLiveZoneDataZones.get(3);
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    zone4Max = String.valueOf(ViewDataBinding.safeUnbox(zone4 != null ? zone4.getMax() : null));
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    zone4Min = String.valueOf(ViewDataBinding.safeUnbox(zone4 != null ? zone4.getMin() : null));
                }
            }

            if ((dirtyFlags & 0x40000100L) != 0) {
                if (viewModelLiveZoneDataZones != null && viewModelLiveZoneDataZones.size() > 2) {
                    zone3 = viewModelLiveZoneDataZones.get(2);
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    zone3Min = String.valueOf(ViewDataBinding.safeUnbox(zone3 != null ? zone3.getMin() : null));
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    zone3Max = String.valueOf(ViewDataBinding.safeUnbox(zone3 != null ? zone3.getMax() : null));
                }
            }

            if ((dirtyFlags & 0x100400000L) != 0) {
                if (viewModelLiveZoneDataZones != null && viewModelLiveZoneDataZones.size() > 1) {
                    zone2 = viewModelLiveZoneDataZones.get(1);
                }
                if ((dirtyFlags & 0x100000000L) != 0) {
                    zone2Min = String.valueOf(ViewDataBinding.safeUnbox(zone2 != null ? zone2.getMin() : null));
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    zone2Max = String.valueOf(ViewDataBinding.safeUnbox(zone2 != null ? zone2.getMax() : null));
                }
            }

            if ((dirtyFlags & 0x4400L) != 0) {
                if (viewModelLiveZoneDataZones != null && viewModelLiveZoneDataZones.size() > 0) {
                    zone1 = viewModelLiveZoneDataZones.get(0);
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    zone1Min = String.valueOf(ViewDataBinding.safeUnbox(zone1 != null ? zone1.getMin() : null));
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    zone1Max = String.valueOf(ViewDataBinding.safeUnbox(zone1 != null ? zone1.getMax() : null));
                }
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Views 2 to 16 form triples of min, label and max per zone, zone 5 first, so
            // boundView4 is zone 5's max and gets st_percent_100 in percent mode. Neighbouring
            // zones share a boundary string, e.g. zone 2's max and zone 3's min both use
            // st_percent_70.
            zone5MaxText = percentModeUnboxed ? boundView4.getResources().getString(R.string.st_percent_100) : zone5Max;
            zone3MinText = percentModeUnboxed ? boundView8.getResources().getString(R.string.st_percent_70) : zone3Min;
            zone1MinText = percentModeUnboxed ? boundView14.getResources().getString(R.string.st_percent_50) : zone1Min;
            zone1MaxText = percentModeUnboxed ? boundView16.getResources().getString(R.string.st_percent_60) : zone1Max;
            zone4MinText = percentModeUnboxed ? boundView5.getResources().getString(R.string.st_percent_80) : zone4Min;
            zone4MaxText = percentModeUnboxed ? boundView7.getResources().getString(R.string.st_percent_90) : zone4Max;
            zone2MaxText = percentModeUnboxed ? boundView13.getResources().getString(R.string.st_percent_70) : zone2Max;
            zone5MinText = percentModeUnboxed ? boundView2.getResources().getString(R.string.st_percent_90) : zone5Min;
            zone3MaxText = percentModeUnboxed ? boundView10.getResources().getString(R.string.st_percent_80) : zone3Max;
            zone2MinText = percentModeUnboxed ? boundView11.getResources().getString(R.string.st_percent_60) : zone2Min;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Each 0xf pass computes all ten texts, either as percent strings or, with the value
            // branch bits set, from the zone block, so every view here gets a fresh value.
            TextViewBindingAdapter.setText(this.boundView10, zone3MaxText);
            TextViewBindingAdapter.setText(this.boundView11, zone2MinText);
            TextViewBindingAdapter.setText(this.boundView13, zone2MaxText);
            TextViewBindingAdapter.setText(this.boundView14, zone1MinText);
            TextViewBindingAdapter.setText(this.boundView16, zone1MaxText);
            TextViewBindingAdapter.setText(this.boundView2, zone5MinText);
            TextViewBindingAdapter.setText(this.boundView4, zone5MaxText);
            TextViewBindingAdapter.setText(this.boundView5, zone4MinText);
            TextViewBindingAdapter.setText(this.boundView7, zone4MaxText);
            TextViewBindingAdapter.setText(this.boundView8, zone3MinText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Labels are written only under 0xa, matching where they were computed; on other
            // passes they keep their old text.
            TextViewBindingAdapter.setText(this.boundView12, hrZone2Text);
            TextViewBindingAdapter.setText(this.boundView15, hrZone1Text);
            TextViewBindingAdapter.setText(this.boundView3, hrZone5Text);
            TextViewBindingAdapter.setText(this.boundView6, hrZone4Text);
            TextViewBindingAdapter.setText(this.boundView9, hrZone3Text);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // boundView17's web target is a constant, so it is set only on a full rebind.
            DataBindingAdapters.setWebTarget(this.boundView17, "https://support.example/static/support/about_heart.html");
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Written under 0xd, the same mask under which zoneThresholdText was computed.
            TextViewBindingAdapter.setText(this.tvValue, zoneThresholdText);
        }
    }
}
