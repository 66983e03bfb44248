/*
 * Parcelable, Gson-mapped container for a device settings document. It holds a version, a user
 * profile, bike and display profile lists, and a display_profile map from grid keys to item
 * indexes. The copy constructor builds new lists, a new map and new element objects, so adding or
 * removing entries in a copy leaves the source's collections unchanged. The supports map travels
 * through neither JSON nor the parcel; SprintSettingsHelper fills it after parsing. equals,
 * hashCode and the parcel format all cover the same five serialized fields.
 */
package im.evrolio.lib.devices.sprint.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SprintSettings implements Parcelable {
    @SerializedName("version")
    private String version;
    @SerializedName("user_profile")
    private PersonalSettings personalSettings;
    @SerializedName("bike_profile")
    private List<BikeSettings> bickSettings;
    @SerializedName("display_profiles")
    private List<DisplayProfile> displayProfiles;
    @SerializedName("display_profile")
    private ArrayMap<String, Integer> watchfaceSettings;

    /**
     * Records which JSON sections the parsed file contained. Gson skips transient fields, and
     * neither the parcel code nor the copy constructor carries this map, so every new instance
     * starts with an empty one.
     */
    private transient HashMap<String, Boolean> supports = new HashMap<>();

    public SprintSettings() {
    }

    /**
     * Sections that are null in the source stay null in the copy; the version String is immutable,
     * so sharing it is enough.
     */
    public SprintSettings(SprintSettings from) {
        this.version = from.version;
        if (from.personalSettings != null) {
            this.personalSettings = new PersonalSettings(from.getPersonalSettings());
        }

        if (from.displayProfiles != null) {
            this.displayProfiles = new ArrayList<>();
            for (DisplayProfile displayProfile : from.displayProfiles) {
                this.displayProfiles.add(new DisplayProfile(displayProfile));
            }
        }

        if (from.bickSettings != null) {
            this.bickSettings = new ArrayList<>();
            for (BikeSettings bikeSettings : from.bickSettings) {
                this.bickSettings.add(new BikeSettings(bikeSettings));
            }
        }

        if (from.watchfaceSettings != null) {
            // Copies the entries into a new ArrayMap. Integer values are immutable, so sharing
            // them lets no edit leak between the two objects.
            this.watchfaceSettings = new ArrayMap<>(from.watchfaceSettings);
        }
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public PersonalSettings getPersonalSettings() {
        return personalSettings;
    }

    public void setPersonalSettings(PersonalSettings personalSettings) {
        this.personalSettings = personalSettings;
    }

    public List<BikeSettings> getBickSettings() {
        return bickSettings;
    }

    public void setBickSettings(List<BikeSettings> bickSettings) {
        this.bickSettings = bickSettings;
    }

    public List<DisplayProfile> getDisplayProfiles() {
        return this.displayProfiles;
    }

    public void setDisplayProfiles(List<DisplayProfile> displayProfiles) {
        this.displayProfiles = displayProfiles;
    }

    public ArrayMap<String, Integer> getWatchfaceSettings() {
        return watchfaceSettings;
    }

    /**
     * 获取码表配置项
     */
    public int getWathfaceItem(@Watchface.WatchfaceIndexKey String itemKey) {
        // Returns INVALID_INDEX (-1) when there is no map at all or no entry for itemKey, for
        // example when the file had no display_profile section.
        if (watchfaceSettings != null && watchfaceSettings.containsKey(itemKey)) {
            return watchfaceSettings.get(itemKey).intValue();
        }
        return Watchface.INVALID_INDEX;
    }

    /**
     * 设置码表配置项
     */
    public void setWathfaceItem(@Watchface.WatchfaceIndexKey String itemKey, int itemVal) {
        if (watchfaceSettings == null) {
            // The map is created on the first write, so settings parsed without display_profile
            // can still be edited.
            watchfaceSettings = new ArrayMap<>();
        }
        watchfaceSettings.put(itemKey, itemVal);
    }

    public HashMap<String, Boolean> getSupports() {
        // Rebuilds an empty map after setSupports(null), so getSupports never returns null.
        if (supports == null) {
            supports = new HashMap<>();
        }
        return supports;
    }

    public SprintSettings setSupports(HashMap<String, Boolean> newSupports) {
        this.supports = newSupports;
        // Returning this lets setUpSupportMap in SprintSettingsHelper return the same settings
        // object in one expression.
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SprintSettings that = (SprintSettings) o;
        // Null-aware comparison of the five serialized sections only. Two objects that differ only
        // in their supports maps compare equal.
        if (version != null ? !version.equals(that.version) : that.version != null) return false;
        if (personalSettings != null ? !personalSettings.equals(that.personalSettings) : that.personalSettings != null)
            return false;
        if (watchfaceSettings != null ? !watchfaceSettings.equals(that.watchfaceSettings) : that.watchfaceSettings != null)
            return false;
        if (bickSettings != null ? !bickSettings.equals(that.bickSettings) : that.bickSettings != null)
            return false;
        return displayProfiles != null ? displayProfiles.equals(that.displayProfiles) : that.displayProfiles == null;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with the multiplier 31, counting null as 0, so
        // equal objects hash alike.
        int result = version != null ? version.hashCode() : 0;
        result = 31 * result + (personalSettings != null ? personalSettings.hashCode() : 0);
        result = 31 * result + (watchfaceSettings != null ? watchfaceSettings.hashCode() : 0);
        result = 31 * result + (bickSettings != null ? bickSettings.hashCode() : 0);
        result = 31 * result + (displayProfiles != null ? displayProfiles.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order: version, user profile,
        // bike list, map size, key/value pairs, then the display list.
        dest.writeString(this.version);
        dest.writeParcelable(this.personalSettings, flags);
        dest.writeTypedList(this.bickSettings);
        // A null map is written as size 0. The reader then builds an empty ArrayMap, so after
        // unparceling watchfaceSettings is empty rather than null, and that object no longer
        // equals the original.
        dest.writeInt(watchfaceSettings != null ? watchfaceSettings.size() : 0);
        if (watchfaceSettings != null) {
            for (Map.Entry<String, Integer> entry : watchfaceSettings.entrySet()) {
                dest.writeString(entry.getKey());
                // writeValue records the value's type together with the value, which lets
                // readValue cast it back to Integer.
                dest.writeValue(entry.getValue());
            }
        }
        dest.writeTypedList(this.displayProfiles);
    }

    protected SprintSettings(Parcel in) {
        this.version = in.readString();
        this.personalSettings = in.readParcelable(PersonalSettings.class.getClassLoader());
        // If the writer wrote a null list, createTypedArrayList returns null, so null bike and
        // display lists survive the round trip.
        this.bickSettings = in.createTypedArrayList(BikeSettings.CREATOR);
        int length = in.readInt();
        // Sized to the count that was written; a count of 0 still yields a map object, never null.
        this.watchfaceSettings = new ArrayMap<>(length);
        for (int i = 0; i < length; i++) {
            String key = in.readString();
            Integer val = (Integer) in.readValue(Integer.class.getClassLoader());
            this.watchfaceSettings.put(key, val);
        }
        this.displayProfiles = in.createTypedArrayList(DisplayProfile.CREATOR);
    }

    public static final Parcelable.Creator<SprintSettings> CREATOR = new Parcelable.Creator<SprintSettings>() {
        @Override
        public SprintSettings createFromParcel(Parcel source) {
            return new SprintSettings(source);
        }

        @Override
        public SprintSettings[] newArray(int size) {
            return new SprintSettings[size];
        }
    };

}
