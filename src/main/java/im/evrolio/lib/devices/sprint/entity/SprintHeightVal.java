/*
 * Height value built on SprintDecimal. All five constructors and the parcel write pass straight to
 * the superclass. The class supplies only the two conversion hooks, each of which rebuilds one
 * inherited string field from the other with an exact BigDecimal multiply.
 */
package im.evrolio.lib.devices.sprint.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class SprintHeightVal extends SprintDecimal {

    /**
     * Instances are rebuilt through the protected Parcel constructor, which hands the parcel to
     * SprintDecimal just as writeToParcel does.
     */
    public static final Parcelable.Creator<SprintHeightVal> CREATOR = new Parcelable.Creator<SprintHeightVal>() {
        @Override
        public SprintHeightVal createFromParcel(Parcel in) {
            return new SprintHeightVal(in);
        }

        @Override
        public SprintHeightVal[] newArray(int size) {
            return new SprintHeightVal[size];
        }
    };

    protected SprintHeightVal(Parcel in) {
        super(in);
    }

    public SprintHeightVal(SprintDecimal sprintDecimal) {
        super(sprintDecimal);
    }

    public SprintHeightVal(String withUnit, @PersonalSettings.UNIT int unit) {
        super(withUnit, unit);
    }

    public SprintHeightVal(String metric, @PersonalSettings.UNIT int unit, boolean accurate, boolean hasUnit) {
        super(metric, unit, accurate, hasUnit);
    }

    public SprintHeightVal(String toNumber, String originNumber, boolean accurate, boolean hasUnit) {
        super(toNumber, originNumber, accurate, hasUnit);
    }

    @Override
    public void onBritish() {
        // Derives toBritish from toMetric. For "170" the result is "170" × 0.39370079 =
        // "66.92913430", and the result's scale is the sum of the two operand scales. A toMetric
        // that is not numeric makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal metric = new BigDecimal(toMetric);
        BigDecimal british = new BigDecimal("0.39370079");
        toBritish = metric.multiply(british).toString();
    }

    @Override
    public void onMetric() {
        // Inverse of onBritish, using 2.54. Feeding "66.92913430" back gives "170.0000011220",
        // because 0.39370079 is only close to 1/2.54.
        BigDecimal british = new BigDecimal(toBritish);
        BigDecimal metric = new BigDecimal("2.54");
        toMetric = british.multiply(metric).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
