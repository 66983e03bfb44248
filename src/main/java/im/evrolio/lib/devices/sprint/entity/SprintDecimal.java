/*
 * Holds one quantity as decimal strings in two unit systems, metric and British, with unit naming
 * the system the value was entered in. A constructor fills one or both sides, optionally scaled by
 * ten. A missing side stays null until toMetric or toBritish asks the subclass's onMetric or
 * onBritish to fill it. getValue runs both conversions first and then reads the requested side,
 * and the numeric accessors parse that string.
 */
package im.evrolio.lib.devices.sprint.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class SprintDecimal implements Parcelable{

    @PersonalSettings.UNIT
    protected int unit;

    /**
     * Either string may be null until its conversion has run.
     */
    protected String toMetric;
    protected String toBritish;

    public void setMetric(String toMetric) {
        this.toMetric = toMetric;
    }

    public void setBritish(String toBritish) {
        this.toBritish = toBritish;
    }

    /** Sets the metric and the British value together. */
    public void setValue(String toMetric, String toBritish) {
        this.toMetric = toMetric;
        this.toBritish = toBritish;
    }

    /**
     * Calls onBritish only when the value did not come in as British and no British string is set
     * yet, so a set value is never recomputed. Returns this for chaining.
     */
    public final SprintDecimal toBritish() {
        if (unit != PersonalSettings.UNIT_BRITISH && toBritish == null) {
            onBritish();
        }
        return this;
    }

    public final SprintDecimal toMetric() {
        if (unit != PersonalSettings.UNIT_METRIC && toMetric == null) {
            onMetric();
        }
        return this;
    }

    public abstract void onMetric();
    public abstract void onBritish();

    public SprintDecimal(String initValue, @PersonalSettings.UNIT int inputUnit) {
        this(initValue, inputUnit, false, false);
    }

    /**
     * grow and shrink can both apply. For example, "7.5" with both becomes 75.0 and then 7.5000,
     * because the division keeps four decimals with HALF_UP. Only the side matching inputUnit is
     * set; the other stays null.
     */
    public SprintDecimal(String initValue, @PersonalSettings.UNIT int inputUnit, boolean grow, boolean shrink){
        unit = inputUnit;
        BigDecimal data = new BigDecimal(initValue);
        // 扩大十倍。
        if (grow){
            data = data.multiply(BigDecimal.TEN);
        }
        if (shrink) {
            data = data.divide(BigDecimal.TEN, 4, RoundingMode.HALF_UP);
        }
        this.toMetric = inputUnit == PersonalSettings.UNIT_METRIC ? data.toString() : null;
        this.toBritish = inputUnit == PersonalSettings.UNIT_BRITISH ? data.toString() : null;
    }

    /**
     * Here grow takes precedence over shrink, scaling goes through float, and unit is never
     * assigned, so it stays 0, UNIT_METRIC; toMetric then never calls onMetric for such an object.
     * For example, "7.5" with grow gives 75.0f and the string "75.0", while an unscaled "7.50"
     * keeps its own text.
     */
    public SprintDecimal(String detletMetric, String deletBritish, boolean grow, boolean shrink){
        if (detletMetric != null){
            float mTemp = Float.parseFloat(detletMetric);
            if (grow){
                mTemp *= 10;
            }else if (shrink){
                mTemp /= 10;
            }
            // 缩放后的公制值经字符串构造
            this.toMetric = (grow || shrink ? new BigDecimal(String.valueOf(mTemp)) : new BigDecimal(detletMetric)).toString();
        }

        if (deletBritish != null){
            float bTemp = Float.parseFloat(deletBritish);
            if (grow) {
                bTemp *= 10;
            }else if (shrink){
                bTemp /= 10;
            }
            // Like the metric side: the given string unless scaled, then the float's string form.
            this.toBritish = (grow || shrink ? new BigDecimal(String.valueOf(bTemp)) : new BigDecimal(deletBritish)).toString();
        }
    }

    public SprintDecimal(SprintDecimal src){
        this.unit = src.unit;
        this.toMetric = src.toMetric;
        this.toBritish = src.toBritish;
    }

    /**
     * Any unit other than UNIT_METRIC reads the British side. grow multiplies by ten on the way
     * out, so "7.5" becomes "75.0".
     */
    public String getValue(@PersonalSettings.UNIT int unit, boolean grow) {
        toMetric();
        toBritish();
        String s = unit == PersonalSettings.UNIT_METRIC ? toMetric : toBritish;
        BigDecimal data = new BigDecimal(s);
        if (grow){
            data = data.multiply(BigDecimal.TEN);
        }
        return data.toString();
    }

    /**
     * intValue drops the fraction toward zero: "72.6" gives 72 and "-0.9" gives 0.
     */
    public int toIntValue(@PersonalSettings.UNIT int unit, boolean grow){
        String s = getValue(unit, grow);
        BigDecimal data = new BigDecimal(s);
        return data.intValue();
    }

    public float toFloatValue(@PersonalSettings.UNIT int unit) {
        return toFloatValue(unit, false);
    }

    public float toFloatValue(@PersonalSettings.UNIT int unit, boolean grow){
        String s = getValue(unit, grow);
        BigDecimal data = new BigDecimal(s);
        return data.floatValue();
    }

    /**
     * The concrete class must match, and the strings compare as text, so "7.5" and "7.50" are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SprintDecimal that = (SprintDecimal) o;

        if (unit != that.unit) return false;
        if (toMetric != null ? !toMetric.equals(that.toMetric) : that.toMetric != null)
            return false;
        return toBritish != null ? toBritish.equals(that.toBritish) : that.toBritish == null;

    }

    @Override
    public int hashCode() {
        int result = unit;
        result = 31 * result + (toMetric != null ? toMetric.hashCode() : 0);
        result = 31 * result + (toBritish != null ? toBritish.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order unit, metric, British must match the Parcel constructor; null strings survive
     * because writeString and readString carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unit);
        dest.writeString(this.toMetric);
        dest.writeString(this.toBritish);
    }

    /**
     * Protected so that subclasses can use it, since this abstract class supplies no CREATOR.
     */
    protected SprintDecimal(Parcel in) {
        this.unit = in.readInt();
        this.toMetric = in.readString();
        this.toBritish = in.readString();
    }
}
