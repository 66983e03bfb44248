/*
 * Weight value built on SprintDecimal. Every constructor and the parcel write delegate to the
 * superclass. The class supplies only the two conversion hooks, which rebuild the inherited
 * toBritish or toMetric string from the other by multiplying with a fixed factor.
 */
package im.evrolio.lib.devices.sprint.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class SprintWeightVal extends SprintDecimal {

    /**
     * Instances are rebuilt through the protected Parcel constructor, which passes the parcel to
     * SprintDecimal as writeToParcel does.
     */
    public static final Parcelable.Creator<SprintWeightVal> CREATOR = new Parcelable.Creator<SprintWeightVal>() {
        @Override
        public SprintWeightVal createFromParcel(Parcel in) {
            return new SprintWeightVal(in);
        }

        @Override
        public SprintWeightVal[] newArray(int size) {
            return new SprintWeightVal[size];
        }
    };

    protected SprintWeightVal(Parcel in) {
        super(in);
    }

    public SprintWeightVal(SprintDecimal sprintDecimal) {
        super(sprintDecimal);
    }

    public SprintWeightVal(String withUnit, @PersonalSettings.UNIT int unit) {
        super(withUnit, unit);
    }

    public SprintWeightVal(String metric, @PersonalSettings.UNIT int unit, boolean accurate, boolean hasUnit) {
        super(metric, unit, accurate, hasUnit);
    }

    public SprintWeightVal(String toNumber, String originNumber, boolean accurate, boolean hasUnit) {
        super(toNumber, originNumber, accurate, hasUnit);
    }

    @Override
    public void onBritish() {
        // Multiplies toMetric by 2.2046226. For example, "100" gives "220.4622600", with the scale
        // taken from the factor.
        BigDecimal metric = new BigDecimal(toMetric);
        BigDecimal british = new BigDecimal("2.2046226");
        toBritish = metric.multiply(british).toString();
    }

    @Override
    public void onMetric() {
        // Multiplies by 0.45359237. A round trip is not exact: "220.4622600" comes back as
        // "99.999999008956200", and its scale grows to 15 digits.
        BigDecimal british = new BigDecimal(toBritish);
        BigDecimal metric = new BigDecimal("0.45359237");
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
