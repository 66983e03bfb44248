/*
 * Abstract FrameLayout base for sport data tiles. Static helpers map a numeric item code to icon,
 * label and unit string resources, and pick unit variants from the account's measurement
 * preference. A tile binds to an ISportItem and registers itself as that item's
 * java.util.Observer, so updates reach subclasses through update. Subclasses also implement
 * prepareView, onAnimate and setEditState. The class keeps a layout weight, an original bounds
 * Rect and an original height for edit-mode layout. The weight and the Rect survive view-state
 * save and restore; the height does not.
 */
package co.qualano.sprint.widget.record.sport;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.sportitem.ISportItem;
import co.qualano.sprint.model.theme.IStyleableView;
import co.qualano.sprint.model.theme.ITheme;
import co.qualano.sprint.utils.ui.ViewerUtils;

import java.util.Observer;

import ble.data.RecordData;

public abstract class AbsSportItemView extends FrameLayout implements IStyleableView, Observer {

    public static final int LAYOUT_WEIGHT_SUM = 6;
    /**
     * Set through setLayoutWeight and written into SavedState, so a recreated view gets its weight
     * back.
     */
    protected int layoutWeight;
    /**
     * The item currently bound. This view is registered as its observer from bind until unBind.
     */
    protected ISportItem mSportData;

    public AbsSportItemView(Context context) {
        super(context);
    }

    public AbsSportItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsSportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds three resource IDs. A value of 0 means none: icon tiles have a tag of 0, and most
     * label tiles have an icon of 0.
     */
    static class ResItem {
        int iconId;
        int tagId;
        int unitId;

        ResItem(int iconId, int tagId, int unitId) {
            this.iconId = iconId;
            this.tagId = tagId;
            this.unitId = unitId;
        }
    }

    /**
     * Reads the measurement preference on every call. When it equals "f", the _british string
     * variants are used for speed, distance, heart rate, power, calories and cadence. Pace,
     * temperature, gradient and altitude units never change. For example, code 1 with "f" returns
     * icon 0, tag sport_tag_speed and unit unit_mph_british. The same code with any other value
     * returns unit_km_h.
     */
    protected static ResItem getResItem(int code) {
        // The branches that choose a unit call equals on this value, so it must be non-null
        // whenever one of those codes is requested.
        final String measurement = AccountManager.getInstance().getUserProfile().getMeasurement_pref();
        int iconId = 0, tagId = 0, unitId = 0;
        switch (code) {
            // Codes 1 to 3, the speed tags, share the same unit choice between mph and km/h.
            case 1:
                tagId = R.string.sport_tag_speed;
                unitId = measurement.equals("f") ? R.string.unit_mph_british : R.string.unit_km_h;
                break;
            case 2:
                tagId = R.string.sport_tag_avg_speed;
                unitId = measurement.equals("f") ? R.string.unit_mph_british : R.string.unit_km_h;
                break;
            case 3:
                tagId = R.string.sport_tag_max_speed;
                unitId = measurement.equals("f") ? R.string.unit_mph_british : R.string.unit_km_h;
                break;

            // This label has no unit, so unitId stays 0.
            case 4:
                tagId = R.string.sport_tag_avg_speed_total_time;
                break;

            case 0:
                tagId = R.string.sport_tag_distance;
                unitId = measurement.equals("f") ? R.string.unit_mi_british : R.string.unit_km;
                break;

            // Codes 8 to 10, the pace tags, always use min/km, whatever the measurement
            // preference.
            case 8:
                tagId = R.string.sport_tag_pace;
                unitId = R.string.unit_min_km;
                break;
            case 9:
                tagId = R.string.sport_tag_avg_pace;
                unitId = R.string.unit_min_km;
                break;
            case 10:
                tagId = R.string.sport_tag_max_pace;
                unitId = R.string.unit_min_km;
                break;

            case 6:
                tagId = R.string.sport_tag_time;
                break;
            // This is the fixed unit for code 5. getResItemWithData instead picks the unit from
            // the recorded duration.
            case 5:
                tagId = R.string.sport_tag_duration_moving;
                unitId = R.string.unit_m_s;
                break;
            case 7:
                tagId = R.string.sport_tag_pause_time;
                break;

            // This code shows an icon instead of a text label, so tagId is 0 while the unit still
            // follows the preference.
            case 21:
                iconId = R.drawable.ic_smart_heart_rate;
                tagId = 0;
                unitId = measurement.equals("f") ? R.string.unit_bpm_british : R.string.unit_bpm;
                break;
            case 22:
                tagId = R.string.sport_tag_avg_hr;
                break;
            case 23:
                tagId = R.string.sport_tag_max_hr;
                break;
            case 24:
                tagId = R.string.sport_tag_max_hr_percentage;
                break;
            case 25:
                tagId = R.string.sport_tag_lthr;
                break;
                
            // Power follows the same icon-instead-of-label pattern as code 21. Codes 27 to 31 add
            // labels but keep the same unit choice.
            case 26:
                iconId = R.drawable.ic_smart_power;
                tagId = 0;
                unitId = (measurement.equals("f") ? R.string.unit_power_british : R.string.unit_power);
                break;
            case 27:
                tagId = R.string.sport_tag_avg_power;
                unitId = (measurement.equals("f") ? R.string.unit_power_british : R.string.unit_power);
                break;
            case 28:
                tagId = R.string.sport_tag_max_power;
                unitId = (measurement.equals("f") ? R.string.unit_power_british : R.string.unit_power);
                break;
            case 29:
                tagId = R.string.sport_tag_power_3_seconds;
                unitId = (measurement.equals("f") ? R.string.unit_power_british : R.string.unit_power);
                break;
            case 30:
                tagId = R.string.sport_tag_power_10_seconds;
                unitId = (measurement.equals("f") ? R.string.unit_power_british : R.string.unit_power);
                break;
            case 31:
                tagId = R.string.sport_tag_power_30_seconds;
                unitId = (measurement.equals("f") ? R.string.unit_power_british : R.string.unit_power);
                break;
            case 32:
                tagId = R.string.sport_tag_ftp_percentage;
                break;
            case 33:
                tagId = R.string.sport_tag_np;
                break;
            case 34:
                tagId = R.string.sport_tag_tss;
                break;

            // Codes 35 to 37, the temperature tags, share a single fixed unit.
            case 35:
                tagId = R.string.sport_tag_current_temperature;
                unitId = R.string.unit_hots;
                break;
            case 36:
                tagId = R.string.sport_tag_mav_temperature;
                unitId = R.string.unit_hots;
                break;

            case 37:
                tagId = R.string.sport_tag_min_temperature;
                unitId = R.string.unit_hots;
                break;
            case 38:
                tagId = R.string.sport_tag_calorie;
                unitId = measurement.equals("f") ? R.string.unit_kcal_british : R.string.unit_kcal;
                break;
            // Cadence uses an icon instead of a label, like codes 21 and 26. Codes 19 and 20 have
            // labels and no unit.
            case 18:
                tagId = 0;
                iconId = R.drawable.ic_smart_cadence;
                unitId = (measurement.equals("f") ? R.string.unit_rpm_british : R.string.unit_rpm);
                break;

            case 19:
                tagId = R.string.sport_tag_avg_cadence;
                break;
            case 20:
                tagId = R.string.sport_tag_max_cadence;
                break;

            // Gradient, altitude and elevation codes use fixed percent or metre units, whatever
            // the preference.
            case 12:
                tagId = R.string.sport_tag_gradient;
                unitId = R.string.unit_percent;
                break;
            case 11:
                tagId = R.string.sport_tag_altitude;
                unitId = R.string.unit_m;
                break;
            case 40:
                tagId = R.string.sport_tag_current_direction;
                break;
            case 41:
                tagId = R.string.sport_tag_current_azimuth;
                break;
            case 13:
                tagId = R.string.sport_tag_elevation_gain;
                unitId = R.string.unit_m;
                break;
            case 14:
                tagId = R.string.sport_tag_avg_elevation_gain;
                unitId = R.string.unit_m;
                break;
            case 15:
                tagId = R.string.sport_tag_avg_elevation_lost;
                unitId = R.string.unit_m;
                break;

            case 16:
                tagId = R.string.sport_tag_max_elevation_gain;
                unitId = R.string.unit_m;
                break;
            case 17:
                tagId = R.string.sport_tag_max_elevation_lost;
                unitId = R.string.unit_m;
                break;

            case 42:
                tagId = R.string.sport_tag_max_altitude;
                unitId = R.string.unit_m;
                break;
            case 43:
                tagId = R.string.sport_tag_min_altitude;
                unitId = R.string.unit_m;
                break;
            case 44:
                tagId = R.string.sport_tag_elevation_lost;
                unitId = R.string.unit_m;
                break;
            // The only code that sets both an icon and a label. Its unit is 0.
            case 39:
                tagId = R.string.sport_tag_step;
                iconId = R.drawable.sport_dashboard_power;
                unitId = 0;
                break;
        }
        return new ResItem(iconId, tagId, unitId);
    }

    /**
     * Handles code 5 alone, and returns all zeros for every other code. data is read only for code
     * 5, so it must be non-null for that code.
     */
    protected static ResItem getResItemWithData(int code, RecordData data) {
        int iconId = 0, tagId = 0, unitId = 0;
        switch (code) {
            case 5:
                tagId = R.string.sport_tag_duration_moving;
                long totalDuration = data.getDuration();
                // The comparison is strict. A duration of 3601, which is above 60 * 60 = 3600,
                // selects unit_h_m, while exactly 3600 still selects unit_m_s.
                unitId = totalDuration > 60 * 60 ? R.string.unit_h_m : R.string.unit_m_s;
                break;
        }
        return new ResItem(iconId, tagId, unitId);
    }

    /**
     * Stored by apply so that subclasses can read the current theme. It stays null until apply is
     * called.
     */
    protected ITheme mTheme;

    @Override
    public void apply(ITheme theme) {
        mTheme = theme;
    }


    public abstract void prepareView();

    /**
     * Returns true only for a non-null item that is not equal to the one already bound. Binding an
     * equal item returns false and adds no second observer registration.
     */
    public boolean bind(ISportItem data) {
        if (data != null && !data.equals(mSportData)) {
            mSportData = data;
            mSportData.addObserver(this);
            return true;
        }
        return false;
    }

    /**
     * mSportData is kept after this call. A later bind with an equal item therefore returns false
     * and does not register the observer again.
     */
    public void unBind() {
        if (mSportData != null)
            mSportData.deleteObserver(this);
    }

    /**
     * Always receives a fraction between 0 and 1 when it is called through setAnimateFactor.
     */
    protected abstract void onAnimate(float fraction);

    /**
     * 将fraction限制在0.0到1.0之间后交给onAnimate
     *
     * @param fraction 动画进度
     */
    public void setAnimateFactor(float fraction) {
        // For example, -0.2 becomes 0, 1.5 becomes 1 and 0.4 passes through unchanged. NaN fails
        // both comparisons, so it reaches onAnimate as it is.
        if (fraction < 0)
            fraction = 0;
        else if (fraction > 1)
            fraction = 1;

        onAnimate(fraction);
    }

    public void setLayoutWeight(int layoutWeight) {
        this.layoutWeight = layoutWeight;
    }

    public int getLayoutWeight() {
        return layoutWeight;
    }

    /**
     * Null until setupOriginalRect first runs. After that the same Rect is updated in place. It is
     * stored in SavedState.
     */
    private Rect originalRect;
    /**
     * Set only by setItemHeight and read by restoreOriginalHeight and isAutoHeight. It is not
     * saved with the view state, and it is 0 before the first setItemHeight.
     */
    private int originalHeight;

    @SuppressWarnings("WeakerAccess")
    public Rect getOriginalRect() {
        return originalRect;
    }

    /**
     * The first call allocates the Rect. Later calls overwrite its four sides, so a caller holding
     * getOriginalRect sees the new values.
     */
    public void setupOriginalRect(int left, int top, int right, int bottom) {
        if (originalRect == null)
            originalRect = new Rect(left, top, right, bottom);
        else
            originalRect.set(left, top, right, bottom);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Only layoutWeight and originalRect are added to the base state. originalHeight has to be
        // set again after recreation.
        AbsSportItemView.SavedState ss = new AbsSportItemView.SavedState(superState, layoutWeight, originalRect);
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState above. Any other Parcelable
        // type would throw ClassCastException.
        AbsSportItemView.SavedState ss = (AbsSportItemView.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        layoutWeight = ss.layoutWeight;
        originalRect = ss.originalRect;
    }

    /**
     * The fields are written to the parcel in a fixed order, int then Rect. The Parcel constructor
     * must read them back in that same order.
     */
    private static class SavedState extends BaseSavedState {
        private int layoutWeight;
        private Rect originalRect;


        private SavedState(Parcel in) {
            super(in);
            layoutWeight = in.readInt();
            // This read matches the writeParcelable call. If originalRect was null when saved, it
            // comes back as null.
            originalRect = in.readParcelable(Rect.class.getClassLoader());
        }

        private SavedState(Parcelable superState, int layoutWeight, Rect originalRect) {
            super(superState);
            this.layoutWeight = layoutWeight;
            this.originalRect = originalRect;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(layoutWeight);
            // writeParcelable also accepts null, so a Rect that setupOriginalRect never created is
            // saved as null.
            out.writeParcelable(originalRect, flags);
        }

        /**
         * Parcelable classes need this static CREATOR so the framework can rebuild a SavedState
         * from a parcel.
         */
        public static final Parcelable.Creator<AbsSportItemView.SavedState> CREATOR = new Parcelable.Creator<AbsSportItemView.SavedState>() {
            public AbsSportItemView.SavedState createFromParcel(Parcel in) {
                return new AbsSportItemView.SavedState(in);
            }

            public AbsSportItemView.SavedState[] newArray(int size) {
                return new AbsSportItemView.SavedState[size];
            }
        };
    }

    /**
     * 设置item的编辑状态
     *
     * @param isEditing 编辑状态中
     * @param isAnim    是否要执行动画效果
     */
    public abstract void setEditState(boolean isEditing, boolean isAnim);

    /**
     * 记录原始高度并设置为item的高度
     *
     * @param value 原始高度
     */
    public void setItemHeight(final int value) {
        // The existing layout params are changed in place, so the view must already have them.
        // This method does not call setLayoutParams.
        originalHeight = value;
        getLayoutParams().height = value;
    }

    /**
     * 恢复原始高度
     */
    public void restoreOriginalHeight() {
        // Writes the recorded height back into the view's own params. It uses 0 if setItemHeight
        // was never called.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = originalHeight;
        // setLayoutParams is skipped when ViewerUtils.isInLayout returns true for this view. The
        // height value has already been written into the params object either way.
        if (!ViewerUtils.isInLayout(this))
            setLayoutParams(lp);
    }

    public boolean isAutoHeight() {
        // True only after setItemHeight was given MATCH_PARENT (-1). Before setItemHeight runs,
        // originalHeight is 0, so the result is false.
        return originalHeight == ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
