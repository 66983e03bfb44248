/*
 * Holds one account's profile: identity and contact strings, body measurements, unit preferences,
 * training thresholds, and one SnsInfo per linked social network, exposed to other code through
 * IXUser. copy() goes through the copy constructor, which copies every scalar field and builds a
 * new SnsInfo from each of the source's, so the two profiles never share SnsInfo objects. Several
 * getters substitute defaults when a value is unset: empty or null gender reads as other, and null
 * or "0" thresholds read as fixed numbers. reset() returns the profile to a blank state but keeps
 * userId.
 */
package co.qualano.sprint.kernel.account;

import androidx.annotation.StringDef;

import co.qualano.sprint.common.entity.IXUser;

import profile.UserSettings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class UserProfile implements IXUser {

    /**
     * 性别(默认为空,读取时按 other 处理)
     */
    public static final String GENDER_NONE = "";
    /**
     * Gender is stored as these strings; getGenderInt and getDeviceGenderInt turn them into two
     * different integer codes.
     */
    public static final String GENDER_MALE = "male";
    public static final String GENDER_FEMALE = "female";
    public static final String GENDER_OTHER = "other";

    /**
     * 用户性别
     */
    @USER_GENDER
    private String gender = GENDER_NONE;

    /**
     * 体重(默认重量75公斤)
     */
    private double weight = 75.0f;

    /**
     * 身高(默认为0)
     */
    private double height = 0.0f;

    /**
     * 测量设置
     */
    public static final String MEASUREMENT_PREF_METRIC = "m";
    /**
     * This shares the letter "f" with MEASUREMENT_PREF_TEMPERATURE_F, but the two live in separate
     * fields, so the values never clash.
     */
    public static final String MEASUREMENT_PREF_BRITISH = "f";

    /**
     * The annotation is a source-only lint hint, so setMeasurement_pref still accepts any string
     * at runtime.
     */
    @USER_MEASUREMENT
    private String measurement_pref = MEASUREMENT_PREF_METRIC;

    /**
     * 温度单位设置
     */
    public static final String MEASUREMENT_PREF_TEMPERATURE_C = "c";
    public static final String MEASUREMENT_PREF_TEMPERATURE_F = "f";

    /**
     * Unlike gender and measurement_pref, this field carries no StringDef annotation, so nothing
     * restricts it to the two temperature constants.
     */
    private String temperature_pref = MEASUREMENT_PREF_TEMPERATURE_C;

    /**
     * Every assignment to these seven fields creates a new SnsInfo, in the initializers, the copy
     * constructor and reset(), so their getters never return null.
     */
    private SnsInfo wechatInfo = new SnsInfo();
    private SnsInfo facebookInfo = new SnsInfo();
    private SnsInfo googlePlusInfo = new SnsInfo();
    private SnsInfo twitterInfo = new SnsInfo();
    private SnsInfo lineInfo = new SnsInfo();
    private SnsInfo stravaInfo = new SnsInfo();
    private SnsInfo trainingPeaksInfo = new SnsInfo();

    /**
     * 邮箱是否被验证
     */
    private boolean isEmailVerified;

    /**
     * 心率与功率相关属性
     */
    private String maxHeartRate, ftp, lthr, alaspeed, alahr;

    /**
     * 用户ID
     */
    private Long userId;
    /**
     * Of these names, only username is surfaced through IXUser, by getName.
     */
    private String email;
    private String username;
    private String nickname;
    private String fistName;
    private String lastName;
    private String fullName;
    private String password;
    private String avatar;
    private String nation;
    private String province;
    private String city;
    private String token;
    private String uuid;

    /**
     * birthday为0表示无生日信息
     */
    private long birthday;


    /**
     * Both constructors are package-private, so code outside this package obtains new instances
     * only through copy() on an existing one.
     */
    UserProfile() {
    }

    /**
     * Each SnsInfo is rebuilt from the source's, so the copy holds its own objects and not shared
     * references.
     */
    UserProfile(UserProfile that) {
        this.userId = that.getUserId();
        this.email = that.email;
        this.username = that.username;
        this.nickname = that.nickname;
        this.fistName = that.fistName;
        this.lastName = that.lastName;
        this.fullName = that.fullName;
        this.password = that.password;
        this.avatar = that.avatar;
        this.nation = that.nation;
        this.province = that.province;
        this.city = that.city;
        this.token = that.token;
        this.uuid = that.uuid;
        this.birthday = that.birthday;
        this.gender = that.gender;
        this.weight = that.weight;
        this.height = that.height;
        this.measurement_pref = that.measurement_pref;
        this.temperature_pref = that.temperature_pref;
        this.isEmailVerified = that.isEmailVerified;

        wechatInfo = new SnsInfo(that.wechatInfo);
        facebookInfo = new SnsInfo(that.facebookInfo);
        googlePlusInfo = new SnsInfo(that.googlePlusInfo);
        twitterInfo = new SnsInfo(that.twitterInfo);
        lineInfo = new SnsInfo(that.lineInfo);
        stravaInfo = new SnsInfo(that.stravaInfo);
        trainingPeaksInfo = new SnsInfo(that.trainingPeaksInfo);

        this.maxHeartRate = that.maxHeartRate;
        this.ftp = that.ftp;
        this.lthr = that.lthr;
        this.alaspeed = that.alaspeed;
        this.alahr = that.alahr;
    }

    public UserProfile copy() {
        return new UserProfile(this);
    }

    @Override
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String name) {
        this.username = name;
    }

    /**
     * Returns username, not nickname or fullName.
     */
    @Override
    public String getName() {
        return getUsername();
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFistName() {
        return fistName;
    }

    public void setFistName(String fistName) {
        this.fistName = fistName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return this.fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public double getWeight() {
        return weight;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public int getAge() {
        return 0;
    }

    @Override
    public String getGender() {
        // Because the field defaults to GENDER_NONE (""), a new or reset profile reports "other"
        // here.
        if (this.gender == null || this.gender.isEmpty()) {
            return GENDER_OTHER;
        }
        return gender;
    }

    /**
     * The switch goes through getGender, so an unset gender falls into default. For example,
     * "male" gives 1, "female" gives 0, and "other", "" or null give 2.
     */
    public int getGenderInt() {
        switch (getGender()) {
            case UserProfile.GENDER_MALE:
                return 1;
            case UserProfile.GENDER_FEMALE:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * This encoding differs from getGenderInt: "female" gives 1, while "male", "other" and an
     * unset gender all give 0. Code that needs a device value must use this method, because
     * getGenderInt gives 0 for female.
     */
    public int getDeviceGenderInt() {
        switch (getGender()) {
            case UserProfile.GENDER_FEMALE:
                return 1;
            case UserProfile.GENDER_MALE:
            case UserProfile.GENDER_OTHER:
            default:
                return 0;
        }
    }

    /**
     * 设置 gender 字段
     * gender 取值只能为 @USER_GENDER  {"male","female","other"}
     *
     * @param gender @USER_GENDER
     */
    public void setGender(String gender) {
        // The value is stored as given without checking it against USER_GENDER; null or "" later
        // reads as "other" through getGender.
        this.gender = gender;
    }

    public String getMeasurement_pref() {
        return measurement_pref;
    }

    public void setMeasurement_pref(String measurement_pref) {
        this.measurement_pref = measurement_pref;
    }

    public String getTemperature_pref() {
        return temperature_pref;
    }

    public void setTemperature_pref(String temperature_pref) {
        this.temperature_pref = temperature_pref;
    }

    @Override
    public UserSettings getUserSettings() {
        return null;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.isEmailVerified = emailVerified;
    }

    public SnsInfo getWechatInfo() {
        return wechatInfo;
    }

    public SnsInfo getFacebookInfo() {
        return facebookInfo;
    }

    public SnsInfo getGooglePlusInfo() {
        return googlePlusInfo;
    }

    public SnsInfo getTwitterInfo() {
        return twitterInfo;
    }

    public SnsInfo getLineInfo() {
        return lineInfo;
    }

    public SnsInfo getStravaInfo() {
        return stravaInfo;
    }

    public SnsInfo getTrainingPeaksInfo() {
        return trainingPeaksInfo;
    }

    public String getMaxHeartRate() {
        // Only null and the exact string "0" are replaced. For example, "0" gives "200" and "185"
        // is returned unchanged, while "" is returned as it is.
        return maxHeartRate == null || maxHeartRate.equals("0") ? String.valueOf(200) : maxHeartRate;
    }

    public void setMaxHeartRate(String maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public String getFtp() {
        // The same rule as getMaxHeartRate, with a default of "120": null or "0" gives "120".
        return ftp == null || ftp.equals("0") ? String.valueOf(120) : ftp;
    }

    public void setFtp(String ftp) {
        this.ftp = ftp;
    }

    public String getLthr() {
        // The same rule, with a default of "160".
        return lthr == null || lthr.equals("0") ? String.valueOf(160) : lthr;
    }

    public void setLthr(String lthr) {
        this.lthr = lthr;
    }

    public String getAlaspeed() {
        // Null becomes "0", so callers always get a non-null string.
        return alaspeed == null || alaspeed.equals("0") ? String.valueOf(0) : alaspeed;
    }

    public void setAlaspeed(String alaspeed) {
        this.alaspeed = alaspeed;
    }

    public String getAlahr() {
        // As with getAlaspeed, null or "0" is returned as "0".
        return alahr == null || alahr.equals("0") ? String.valueOf(0) : alahr;
    }

    public void setAlahr(String alahr) {
        this.alahr = alahr;
    }

    /**
     * Clears the identity, contact and body fields and sets the preferences back to their
     * defaults. userId is not assigned here, so it keeps its value.
     */
    public void reset() {
        this.email = null;
        this.username = null;
        this.nickname = null;
        this.fistName = null;
        this.lastName = null;
        this.fullName = null;
        this.password = null;
        this.avatar = null;
        this.nation = null;
        this.province = null;
        this.city = null;
        this.token = null;
        this.uuid = null;
        this.isEmailVerified = false;
        this.birthday = 0;
        // The empty string makes getGender report "other" again.
        this.gender = "";
        // Weight becomes 0, not the 75 that a new instance starts with.
        this.weight = 0.0f;
        this.height = 0.0f;
        this.measurement_pref = "m";
        this.temperature_pref = "c";
        // Storing "0" makes the threshold getters fall back to their defaults: 200, 120 and 160,
        // and "0" for the two ala values.
        this.maxHeartRate = "0";
        this.ftp = "0";
        this.lthr = "0";
        this.alahr = "0";
        this.alaspeed = "0";

        // New objects are assigned here, so any SnsInfo reference a caller took before reset()
        // still holds the old data.
        wechatInfo = new SnsInfo();
        facebookInfo = new SnsInfo();
        googlePlusInfo = new SnsInfo();
        twitterInfo = new SnsInfo();
        lineInfo = new SnsInfo();
        stravaInfo = new SnsInfo();
        trainingPeaksInfo = new SnsInfo();
    }

    /**
     * A source-retention lint constraint on gender values. GENDER_NONE is left out of it and
     * serves only as the unset value.
     */
    @StringDef(value = {
            GENDER_MALE, GENDER_FEMALE, GENDER_OTHER
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface USER_GENDER {
    }

    @StringDef(value = {
            MEASUREMENT_PREF_METRIC,
            MEASUREMENT_PREF_BRITISH
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface USER_MEASUREMENT {
    }


}
