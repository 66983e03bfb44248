/*
 * Holds a user account as read with Gson: names and a nickname at top level, a nested ProfileBean
 * of profile fields, and a list of SocialAuthBean entries, one per linked provider.
 * findSocialAuthBeanByProvider picks one provider's entry and falls back to a new empty bean
 * instead of null, so callers can go straight on to isConnected or convertToSnsInfo. A provider
 * counts as linked only when its uid is a positive integer, and convertToSnsInfo passes just that
 * flag on to SnsInfo.
 */
package co.qualano.sprint.net.model.account;

import co.qualano.sprint.kernel.account.SnsInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class UserInfo {

    // Nested block filled from the profile key. Every field is an object type, so a key missing
    // from the JSON leaves null. alarm_heartrate, alarm_speed, ftp, LTHR and max_heartrate arrive
    // as strings, while height and weight are Double, so callers must null-check or parse before
    // doing arithmetic.
    public static class ProfileBean {

        private String address;

        @SerializedName("alarm_heartrate")
        private String alaHr;

        @SerializedName("alarm_speed")
        private String alaSpeed;

        @SerializedName("avatar_url")
        private String avatarUrl;

        @SerializedName("birthday_timestamp")
        private Long birthdayTimestamp;

        private String city;

        private String country;

        private String ftp;

        private String gender;

        private Double height;

        /**
         * Gson matches keys case-sensitively, so only the upper-case LTHR key fills this field and
         * a lower-case lthr key is ignored.
         */
        @SerializedName("LTHR")
        private String lthr;

        @SerializedName("max_heartrate")
        private String maxHeartRate;

        @SerializedName("measurement_pref")
        private String measurementPref;

        @SerializedName("mobile_number")
        private String mobileNumber;

        private String postcode;

        private String state;

        @SerializedName("temperature_pref")
        private String temperaturePref;

        private Double weight;

        public ProfileBean() {
        }

        public String getAddress() {
            return address;
        }

        public String getAlaHr() {
            return alaHr;
        }

        public String getAlaSpeed() {
            return alaSpeed;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public Long getBirthdayTimestamp() {
            return birthdayTimestamp;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getFtp() {
            return ftp;
        }

        public String getGender() {
            return gender;
        }

        public Double getHeight() {
            return height;
        }

        public String getLthr() {
            return lthr;
        }

        public String getMaxHeartRate() {
            return maxHeartRate;
        }

        public String getMeasurementPref() {
            return measurementPref;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getState() {
            return state;
        }

        public String getTemperaturePref() {
            return temperaturePref;
        }

        public Double getWeight() {
            return weight;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAlaHr(String alaHr) {
            this.alaHr = alaHr;
        }

        public void setAlaSpeed(String alaSpeed) {
            this.alaSpeed = alaSpeed;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBirthdayTimestamp(Long birthdayTimestamp) {
            this.birthdayTimestamp = birthdayTimestamp;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setFtp(String ftp) {
            this.ftp = ftp;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHeight(Double height) {
            this.height = height;
        }

        public void setLthr(String lthr) {
            this.lthr = lthr;
        }

        public void setMaxHeartRate(String maxHeartRate) {
            this.maxHeartRate = maxHeartRate;
        }

        public void setMeasurementPref(String measurementPref) {
            this.measurementPref = measurementPref;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTemperaturePref(String temperaturePref) {
            this.temperaturePref = temperaturePref;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }
    }

    public static class SocialAuthBean {

        /**
         * Strings a caller can pass to findSocialAuthBeanByProvider; matching there uses equals,
         * so case and spelling must agree exactly.
         */
        public static String PROVIDER_STRAVA = "strava";
        public static String PROVIDER_TP = "trainingpeaks";
        public static String PROVIDER_XZ = "evrolio";

        private String provider;
        private String uid;

        /**
         * Gson uses this no-argument constructor when one exists, so keys missing from the JSON
         * leave uid and provider as empty strings, while an explicit JSON null still sets them to
         * null.
         */
        public SocialAuthBean() {
            uid = "";
            provider = "";
        }

        /**
         * Keeps only the isConnected result and drops provider and uid; a null argument throws
         * NullPointerException.
         */
        public static SnsInfo convertToSnsInfo(SocialAuthBean socialAuthBean) {
            return new SnsInfo(socialAuthBean.isConnected());
        }

        public String getProvider() {
            return provider;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Connected only when uid parses to a positive integer, e.g. "42" gives true and "0" gives
         * false. A non-numeric uid gives false.
         */
        public boolean isConnected() {
            // This check must come first, because new BigInteger(null) throws
            // NullPointerException, which the catch below does not handle.
            if (uid == null || uid.isEmpty()) return false;
            try {
                // BigInteger has no overflow, so "99999999999999999999" still gives true; "-5" has
                // signum -1 and gives false, and " 42" with a space throws and gives false.
                return new BigInteger(uid).signum() > 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    @SerializedName("first_name")
    private String firstName;

    private String fullname;

    // serialize = false takes effect only when the Gson instance is built to honour @Expose; as a
    // primitive, the flag reads false when is_email_verified is absent.
    @Expose(serialize = false)
    @SerializedName("is_email_verified")
    private boolean isEmailVerified;

    @SerializedName("last_name")
    private String lastName;

    private String nickname;

    private ProfileBean profile;

    // Has a getter but no setter; getSocialAuth returns this same list object, so changes made
    // through it alter this UserInfo.
    @SerializedName("social_auth")
    private List<SocialAuthBean> socialAuth;

    private String username;

    public UserInfo() {
    }

    // Scans in order and returns the first entry whose provider equals the argument, so with
    // duplicates the earlier one wins. With a null list or no match it returns a new empty bean
    // that is not in the list and is never connected. An entry whose provider is null throws at
    // equals.
    public SocialAuthBean findSocialAuthBeanByProvider(String provider) {
        if (socialAuth != null) {
            for (SocialAuthBean authBean : socialAuth) {
                if (authBean.provider.equals(provider)) return authBean;
            }
        }

        return new SocialAuthBean();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullname() {
        return fullname;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickname() {
        return nickname;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public List<SocialAuthBean> getSocialAuth() {
        return socialAuth;
    }

    public String getUsername() {
        return username;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
