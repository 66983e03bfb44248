/*
 * Max-speed value built on SprintDecimal. Every constructor and the parcel write delegate to the
 * superclass. The class supplies only the two conversion hooks, which rebuild the inherited
 * toBritish or toMetric string from the other by multiplying with a fixed factor.
 */
package im.evrolio.lib.devices.sprint.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class SprintMaxSpdVal extends SprintDecimal {

    /**
     * Instances are rebuilt through the protected Parcel constructor, which passes the parcel to
     * SprintDecimal as writeToParcel does.
     */
    public static final Parcelable.Creator<SprintMaxSpdVal> CREATOR = new Parcelable.Creator<SprintMaxSpdVal>() {
        @Override
        public SprintMaxSpdVal createFromParcel(Parcel in) {
            return new SprintMaxSpdVal(in);
        }

        @Override
        public SprintMaxSpdVal[] newArray(int size) {
            return new SprintMaxSpdVal[size];
        }
    };

    protected SprintMaxSpdVal(Parcel in) {
        super(in);
    }

    public SprintMaxSpdVal(SprintDecimal sprintDecimal) {
        super(sprintDecimal);
    }

    public SprintMaxSpdVal(String withUnit, @PersonalSettings.UNIT int unit) {
        super(withUnit, unit);
    }

    public SprintMaxSpdVal(String metric, @PersonalSettings.UNIT int unit, boolean accurate, boolean hasUnit) {
        super(metric, unit, accurate, hasUnit);
    }

    public SprintMaxSpdVal(String toNumber, String originNumber, boolean accurate, boolean hasUnit) {
        super(toNumber, originNumber, accurate, hasUnit);
    }

    @Override
    public void onBritish() {
        // Derives toBritish from toMetric by multiplying by 0.62. For example, "30" becomes
        // "18.60", and the scale grows by two digits with each call.
        BigDecimal metric = new BigDecimal(toMetric);
        BigDecimal british = new BigDecimal("0.62");
        toBritish = metric.multiply(british).toString();
    }

    @Override
    public void onMetric() {
        // Multiplies by 1.60. Because 0.62 × 1.60 is 0.992 rather than 1, a round trip drifts:
        // "18.60" comes back as "29.7600", not "30".
        BigDecimal british = new BigDecimal(toBritish);
        BigDecimal metric = new BigDecimal("1.60");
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
