/*
 * Holds one user's account, profile and training-zone values as a mutable bean that is exposed
 * through IXUser and can be passed between Android components as a Parcel. writeToParcel flattens
 * every field in a fixed sequence, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two lists must change together. Apart from the
 * email-verified flag, which the parcel stores as an int, each field comes back from the round
 * trip as it was set.
 */
package co.qualano.sprint.storage.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import co.qualano.sprint.common.entity.IXUser;

import profile.UserSettings;

public class User implements IXUser, Parcelable {
    /**
     * Nullable Long ids; both are written with writeValue, so a null id survives the parcel round
     * trip.
     */
    private Long id;
    private Long userId;
    private String email;
    private String password;
    private String accessToken;
    private String name;
    private String avatar;
    private String gender;
    private int age;
    private double height;
    private double weight;
    private String country;
    private String state;
    private String city;
    private String uuid;
    /**
     * May be null in memory, but after a parcel round trip it is only ever true or false, because
     * null is written as 0.
     */
    private Boolean isEmailVerify;
    private String measurement_pref;
    private String temperature_pref;
    private long birthdayTimeStamp;
    /**
     * Kept as strings, so nothing here parses or range-checks them; each is written and read with
     * writeString.
     */
    private String maxHeartRate, ftp, lthr, alahr, alaspeed;
    /**
     * These gender codes are ints, while the gender field is a String; nothing in this class
     * converts between the two.
     */
    public static final int GENDER_FEMALE = 0;
    public static final int GENDER_MALE = 1;
    public static final int DEFAULT_WEIGHT = 65;

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public double getWeight() {
        return weight;
    }

    /**
     * Overloaded with setAge(Integer) below; a plain int argument binds to this version without
     * boxing.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a parcel carries no field
     * names, so a mismatch shifts every later value.
     */
    protected User(Parcel in) {
        // readValue returns Object, so the result is cast back to Long; a null written by
        // writeValue comes back as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        userId = (Long) in.readValue(Long.class.getClassLoader());
        email = in.readString();
        password = in.readString();
        accessToken = in.readString();
        name = in.readString();
        avatar = in.readString();
        gender = in.readString();
        age = in.readInt();
        height = in.readDouble();
        weight = in.readDouble();
        country = in.readString();
        state = in.readString();
        city = in.readString();
        uuid = in.readString();
        // The stored int becomes a plain true or false here, so a flag that was unset before
        // writing returns as false rather than null.
        isEmailVerify = in.readInt() == 1;
        measurement_pref = in.readString();
        temperature_pref = in.readString();
        birthdayTimeStamp = in.readLong();
        maxHeartRate = in.readString();
        ftp = in.readString();
        lthr = in.readString();
        alahr = in.readString();
        alaspeed = in.readString();
    }

    /**
     * Auto-unboxing means a null argument throws NullPointerException instead of clearing the age.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * The Integer is unboxed and widened to double, so 170 becomes 170.0; a null argument throws
     * NullPointerException.
     */
    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * Unboxed into the primitive field, so a null argument throws NullPointerException rather than
     * resetting the weight.
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * Leaves object fields null and numeric fields at zero.
     */
    public User() {
    }

    /**
     * Takes alaspeed before alahr, the reverse of the parcel order, so callers must pass them in
     * this parameter order.
     */
    public User(Long id, Long userId, String email, String password, String accessToken, String name, String avatar, String gender, int age, double height, double weight, String country, String state, String city, String uuid, Boolean isEmailVerify, String measurement_pref, String temperature_pref, long birthdayTimeStamp, String maxHeartRate, String ftp, String lthr, String alaspeed, String alahr) {
        this.id = id;
        this.userId = userId;
        this.email = email;
        this.password = password;
        this.accessToken = accessToken;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.country = country;
        this.state = state;
        this.city = city;
        this.uuid = uuid;
        this.isEmailVerify = isEmailVerify;
        this.measurement_pref = measurement_pref;
        this.temperature_pref = temperature_pref;
        this.birthdayTimeStamp = birthdayTimeStamp;
        this.maxHeartRate = maxHeartRate;
        this.ftp = ftp;
        this.lthr = lthr;
        this.alaspeed = alaspeed;
        this.alahr = alahr;
    }

    /**
     * Android's Parcelable mechanism reads this public static field to rebuild single instances
     * and arrays from a Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAlahr() {
        return alahr;
    }

    public String getAlaspeed() {
        return alaspeed;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public long getBirthdayTimeStamp() {
        return birthdayTimeStamp;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    /**
     * getEmailVerify and getIsEmailVerify return the same field, and the two matching setters both
     * write it.
     */
    public Boolean getEmailVerify() {
        return isEmailVerify;
    }

    public String getFtp() {
        return ftp;
    }

    @Override
    public String getGender() {
        return gender;
    }

    public double getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsEmailVerify() {
        return isEmailVerify;
    }

    public String getLthr() {
        return lthr;
    }

    public String getMaxHeartRate() {
        return maxHeartRate;
    }

    public String getMeasurement_pref() {
        return measurement_pref;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getState() {
        return state;
    }

    public String getTemperature_pref() {
        return temperature_pref;
    }

    @Override
    public Long getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAlahr(String alahr) {
        this.alahr = alahr;
    }

    public void setAlaspeed(String alaspeed) {
        this.alaspeed = alaspeed;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthdayTimeStamp(long birthdayTimeStamp) {
        this.birthdayTimeStamp = birthdayTimeStamp;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerify(Boolean emailVerify) {
        isEmailVerify = emailVerify;
    }

    public void setFtp(String ftp) {
        this.ftp = ftp;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsEmailVerify(Boolean isEmailVerify) {
        this.isEmailVerify = isEmailVerify;
    }

    public void setLthr(String lthr) {
        this.lthr = lthr;
    }

    public void setMaxHeartRate(String maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMeasurement_pref(String measurement_pref) {
        this.measurement_pref = measurement_pref;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTemperature_pref(String temperature_pref) {
        this.temperature_pref = temperature_pref;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, so a null id is encoded as well; readValue in the
        // Parcel constructor undoes it.
        dest.writeValue(id);
        dest.writeValue(userId);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(accessToken);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(gender);
        dest.writeInt(age);
        dest.writeDouble(height);
        dest.writeDouble(weight);
        dest.writeString(country);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(uuid);
        // An unset flag is written as not verified
        dest.writeInt(isEmailVerify != null && isEmailVerify ? 1 : 0);
        dest.writeString(measurement_pref);
        dest.writeString(temperature_pref);
        dest.writeLong(birthdayTimeStamp);
        dest.writeString(maxHeartRate);
        dest.writeString(ftp);
        dest.writeString(lthr);
        // alahr comes before alaspeed here and in the reading constructor; the two orders must
        // stay in step.
        dest.writeString(alahr);
        dest.writeString(alaspeed);

    }

    @Override
    public UserSettings getUserSettings() {
        return null;
    }
}
