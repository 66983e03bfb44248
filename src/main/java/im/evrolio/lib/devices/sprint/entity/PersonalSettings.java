/*
 * Holds a user's device settings as a mutable bean: body measures, display and recording options,
 * and heart-rate and power thresholds and alarms. The bean travels three ways: as JSON through
 * PersonalSettingsSerializer, through an Android Parcel via writeToParcel and the Parcel
 * constructor, and through the copy constructor. Weight, stature and alarm speed are SprintDecimal
 * objects that keep both a metric and a British string. Every other field is a primitive. The int
 * fields for gender, language, unit and backlight take the constants declared at the top of the
 * class.
 */
package im.evrolio.lib.devices.sprint.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PersonalSettings implements Parcelable{

    /**
     * The serializer copies the JSON number straight into backlight and does not check it against
     * these three values.
     */
    public final static int BACKLIGHT_AUTO = 0;
    public final static int BACKLIGHT_ALWAYS = 1;
    public final static int BACKLIGHT_DISABLE = 2;

    /**
     * When the JSON lacks a gender key, deserialize stores 0, which is GENDER_MALE.
     */
    public final static int GENDER_MALE = 0;
    public final static int GENDER_FEMALE = 1;

    /**
     * When the language key is absent, deserialize stores 0, which is LANGUAGE_CHINEASE.
     */
    public final static int LANGUAGE_CHINEASE = 0;
    public final static int LANGUAGE_ENGLISH = 1;

    /**
     * The serializer also defaults unit to 0, UNIT_METRIC, when the key is absent. Passed to
     * SprintDecimal.getValue, UNIT_METRIC selects the metric string and any other value selects
     * the British one.
     */
    public final static int UNIT_METRIC = 0;
    public final static int UNIT_BRITISH = 1;

    /**
     * The serializer fills weight from the "weight" and "weight_e" keys and stature from "stature"
     * and "stature_e"; the "_e" key carries the British value.
     */
    private SprintDecimal weight;
    private int age;
    private SprintDecimal stature;

    @GENDER
    private int gender;
    @LANGUAGE
    private int language;
    @UNIT
    private int unit;

    /**
     * Records whether the device sent backlight under "backlight_mode" rather than "backlight", so
     * serialize writes it back under the same key. equals and hashCode leave this flag out, so two
     * objects that differ only here compare equal.
     */
    private boolean isNameBackLightMode = false;
    @BACKLIGHT
    private int backlight;
    /**
     * Holds an hour offset. When the key is missing, the deserializer falls back to the device
     * zone's raw offset truncated to whole hours.
     */
    @SerializedName("time_zone")
    private float timeZone;
    @SerializedName("auto_lap")
    private boolean autoLap;
    @SerializedName("auto_pause")
    private boolean autoPause;
    @SerializedName("file_cover")
    private boolean fileCover;
    @SerializedName("bike_num")
    private int bickNum;

    /**
     * 最大心率
     */
    @SerializedName("MHR")
    private int mhr;
    /**
     * 乳酸阈值心率
     */
    @SerializedName("LTHR")
    private int lthr;
    /**
     * 功能阈值功率
     */
    @SerializedName("FTP")
    private int ftp;
    /**
     * Read from the ALASPD and ALASPD_e keys, in the same way as weight.
     */
    @SerializedName("ALASPD")
    private SprintDecimal alaSpeed;
    /**
     * 预警心率
     */
    @SerializedName("ALAHR")
    private int alaHr;

    @SerializedName("IsInitBit")
    private boolean isInitBit;
    @SerializedName("key_tone")
    private boolean keyTone;

    /**
     * Carried by the copy constructor, the Parcel and equals/hashCode. PersonalSettingsSerializer
     * neither reads nor writes it, so after a JSON round trip it comes back as 0.
     */
    private int sport;

    /**
     * Leaves the three SprintDecimal fields null. serialize calls methods on them, so they must be
     * set before the object is serialized.
     */
    public PersonalSettings() {
    }

    /**
     * Gives the copy its own new SprintWeightVal, SprintHeightVal and SprintMaxSpdVal objects
     * built from src's decimals, so the copy holds those concrete types whatever subclass src
     * held. All other fields are primitives copied by value.
     */
    public PersonalSettings(PersonalSettings src){
        this.weight = new SprintWeightVal(src.weight);
        this.age = src.age;
        this.stature = new SprintHeightVal(src.stature);
        this.gender = src.gender;
        this.language = src.language;
        this.unit = src.unit;
        this.isNameBackLightMode = src.isNameBackLightMode;
        this.backlight = src.backlight;
        this.timeZone = src.timeZone;
        this.autoLap = src.autoLap;
        this.autoPause = src.autoPause;
        this.fileCover = src.fileCover;
        this.bickNum = src.bickNum;
        this.alaHr = src.alaHr;
        this.mhr = src.mhr;
        this.lthr = src.lthr;
        this.ftp = src.ftp;
        this.alaSpeed = new SprintMaxSpdVal(src.alaSpeed);
        this.isInitBit = src.isInitBit;
        this.keyTone = src.keyTone;
        this.sport = src.sport;
    }

    public SprintDecimal getWeight() {
        return weight;
    }

    /**
     * Stores the reference as given, so later changes made through the caller's object show up
     * here.
     */
    public void setWeight(SprintDecimal weight) {
        this.weight = weight;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public SprintDecimal getStature() {
        return stature;
    }

    public void setStature(SprintDecimal stature) {
        this.stature = stature;
    }

    @GENDER
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * A marker annotation with no members and no retention or target given, so it defaults to
     * class-file retention. It documents which constants the int takes, but nothing enforces them.
     */
    public @interface GENDER{

    }

    @LANGUAGE
    public int getLanguage() {
        return language;
    }

    public void setLanguage(@LANGUAGE int language) {
        this.language = language;
    }

    public @interface LANGUAGE{

    }

    @UNIT
    public int getUnit() {
        return unit;
    }

    public void setUnit(@UNIT int unit) {
        this.unit = unit;
    }

    public @interface UNIT{

    }

    @BACKLIGHT
    public int getBacklight() {
        return backlight;
    }

    public void setBacklight(@BACKLIGHT int backlight) {
        this.backlight = backlight;
    }

    public @interface BACKLIGHT{

    }

    public float getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(float timeZone) {
        this.timeZone = timeZone;
    }

    public boolean isAutoLap() {
        return autoLap;
    }

    public void setAutoLap(boolean autoLap) {
        this.autoLap = autoLap;
    }

    public boolean isAutoPause() {
        return autoPause;
    }

    public void setAutoPause(boolean autoPause) {
        this.autoPause = autoPause;
    }

    public boolean isFileCover() {
        return fileCover;
    }

    public void setFileCover(boolean fileCover) {
        this.fileCover = fileCover;
    }

    public int getBickNum() {
        return bickNum;
    }

    public void setBickNum(int bickNum) {
        this.bickNum = bickNum;
    }

    public boolean isKeyTone() {
        return keyTone;
    }

    public void setKeyTone(boolean keyTone) {
        this.keyTone = keyTone;
    }

    public int getMhr() {
        return mhr;
    }

    public void setMhr(int mhr) {
        this.mhr = mhr;
    }

    public int getLthr() {
        return lthr;
    }

    public void setLthr(int lthr) {
        this.lthr = lthr;
    }

    public int getFtp() {
        return ftp;
    }

    public void setFtp(int ftp) {
        this.ftp = ftp;
    }

    public SprintDecimal getAlaSpeed() {
        return alaSpeed;
    }

    public void setAlaSpeed(SprintDecimal alaSpeed) {
        this.alaSpeed = alaSpeed;
    }

    public int getAlaHr() {
        return alaHr;
    }

    public void setAlaHr(int alaHr) {
        this.alaHr = alaHr;
    }

    public boolean isInitBit() {
        return isInitBit;
    }

    public void setInitBit(boolean isInitBit) {
        this.isInitBit = isInitBit;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public boolean isNameBackLightMode() {
        return isNameBackLightMode;
    }

    public void setNameBackLightMode(boolean nameBackLightMode) {
        isNameBackLightMode = nameBackLightMode;
    }

    /**
     * Compares every field except isNameBackLightMode. timeZone goes through Float.compare, so NaN
     * equals NaN while 0.0f and -0.0f differ. The decimals use SprintDecimal.equals, which
     * compares their strings as text.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersonalSettings that = (PersonalSettings) o;

        if (age != that.age) return false;
        if (gender != that.gender) return false;
        if (language != that.language) return false;
        if (unit != that.unit) return false;
        if (backlight != that.backlight) return false;
        if (Float.compare(that.timeZone, timeZone) != 0) return false;
        if (autoLap != that.autoLap) return false;
        if (autoPause != that.autoPause) return false;
        if (fileCover != that.fileCover) return false;
        if (bickNum != that.bickNum) return false;
        if (mhr != that.mhr) return false;
        if (lthr != that.lthr) return false;
        if (ftp != that.ftp) return false;
        if (alaHr != that.alaHr) return false;
        if (keyTone != that.keyTone) return false;
        if (sport != that.sport) return false;
        if (isInitBit != that.isInitBit) return false;
        if (weight != null ? !weight.equals(that.weight) : that.weight != null) return false;
        if (stature != null ? !stature.equals(that.stature) : that.stature != null) return false;
        return alaSpeed != null ? alaSpeed.equals(that.alaSpeed) : that.alaSpeed == null;

    }

    /**
     * Covers the same fields as equals in a chain that multiplies by 31. The +0.0f test maps both
     * zeros to 0, because -0.0f == +0.0f; this is allowed, since equals treats the two zeros as
     * different anyway.
     */
    @Override
    public int hashCode() {
        int result = weight != null ? weight.hashCode() : 0;
        result = 31 * result + age;
        result = 31 * result + (stature != null ? stature.hashCode() : 0);
        result = 31 * result + gender;
        result = 31 * result + language;
        result = 31 * result + unit;
        result = 31 * result + backlight;
        result = 31 * result + (timeZone != +0.0f ? Float.floatToIntBits(timeZone) : 0);
        result = 31 * result + (autoLap ? 1 : 0);
        result = 31 * result + (autoPause ? 1 : 0);
        result = 31 * result + (fileCover ? 1 : 0);
        result = 31 * result + bickNum;
        result = 31 * result + mhr;
        result = 31 * result + lthr;
        result = 31 * result + ftp;
        result = 31 * result + (alaSpeed != null ? alaSpeed.hashCode() : 0);
        result = 31 * result + alaHr;
        result = 31 * result + (keyTone ? 1 : 0);
        result = 31 * result + sport;
        result = 31 * result + (isInitBit ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. The Parcel constructor reads the same fields in the same
     * sequence, so adding or moving a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts a null decimal and records it so that readParcelable returns
        // null.
        dest.writeParcelable(this.weight, flags);
        dest.writeInt(this.age);
        dest.writeParcelable(this.stature, flags);
        dest.writeInt(this.gender);
        dest.writeInt(this.language);
        dest.writeInt(this.unit);
        dest.writeByte(this.isNameBackLightMode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.backlight);
        dest.writeFloat(this.timeZone);
        dest.writeByte(this.autoLap ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoPause ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fileCover ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bickNum);
        dest.writeInt(this.mhr);
        dest.writeInt(this.lthr);
        dest.writeInt(this.ftp);
        dest.writeParcelable(this.alaSpeed, flags);
        dest.writeInt(this.alaHr);
        dest.writeByte(this.isInitBit ? (byte) 1 : (byte) 0);
        // keyTone goes out as a full int while every other boolean goes out as a byte; the reader
        // mirrors this with readInt.
        dest.writeInt(this.keyTone ? 1 : 0);
        dest.writeInt(this.sport);
    }

    protected PersonalSettings(Parcel in) {
        // SprintDecimal's class loader is used to resolve the concrete subclass that
        // writeParcelable recorded.
        this.weight = in.readParcelable(SprintDecimal.class.getClassLoader());
        this.age = in.readInt();
        this.stature = in.readParcelable(SprintDecimal.class.getClassLoader());
        this.gender = in.readInt();
        this.language = in.readInt();
        this.unit = in.readInt();
        this.isNameBackLightMode = in.readByte() != 0;
        this.backlight = in.readInt();
        this.timeZone = in.readFloat();
        this.autoLap = in.readByte() != 0;
        this.autoPause = in.readByte() != 0;
        this.fileCover = in.readByte() != 0;
        this.bickNum = in.readInt();
        this.mhr = in.readInt();
        this.lthr = in.readInt();
        this.ftp = in.readInt();
        this.alaSpeed = in.readParcelable(SprintDecimal.class.getClassLoader());
        this.alaHr = in.readInt();
        this.isInitBit = in.readByte() != 0;
        this.keyTone = in.readInt() != 0;
        this.sport = in.readInt();
    }

    /**
     * Android looks this factory up by the CREATOR name; it only delegates to the Parcel
     * constructor.
     */
    public static final Creator<PersonalSettings> CREATOR = new Creator<PersonalSettings>() {
        @Override
        public PersonalSettings createFromParcel(Parcel source) {
            return new PersonalSettings(source);
        }

        @Override
        public PersonalSettings[] newArray(int size) {
            return new PersonalSettings[size];
        }
    };
}
