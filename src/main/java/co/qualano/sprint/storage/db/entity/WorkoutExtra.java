/*
 * Holds the extra data stored for one workout, keyed by a uuid, with a local fit file path and a
 * fit URL, and lets it cross Android component boundaries as a Parcel. writeToParcel and the
 * Parcel constructor handle the four fields in the same order.
 */
package co.qualano.sprint.storage.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkoutExtra implements Parcelable {
    private Long id;
    private String uuid;
    private String fitPath;
    private String fitUrl;

    public WorkoutExtra() {

    }

    protected WorkoutExtra(Parcel in) {
        // Reads must follow writeToParcel's order; readValue brings a null id back as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        uuid = in.readString();
        fitPath = in.readString();
        fitUrl = in.readString();
    }

    public WorkoutExtra(Long id, String uuid, String fitPath, String fitUrl) {
        this.id = id;
        this.uuid = uuid;
        this.fitPath = fitPath;
        this.fitUrl = fitUrl;
    }

    /**
     * Leaves id null, which writeToParcel still encodes through writeValue.
     */
    public WorkoutExtra(String uuid, String fitPath, String fitUrl) {
        this.uuid = uuid;
        this.fitPath = fitPath;
        this.fitUrl = fitUrl;
    }

    /**
     * The Android framework uses this field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<WorkoutExtra> CREATOR = new Creator<WorkoutExtra>() {
        @Override
        public WorkoutExtra createFromParcel(Parcel in) {
            return new WorkoutExtra(in);
        }

        @Override
        public WorkoutExtra[] newArray(int size) {
            return new WorkoutExtra[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFitPath() {
        return fitPath;
    }

    public String getFitUrl() {
        return fitUrl;
    }

    public Long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setFitPath(String fitPath) {
        this.fitPath = fitPath;
    }

    public void setFitUrl(String fitUrl) {
        this.fitUrl = fitUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The id may still be unset, so it is written as a nullable value
        parcel.writeValue(id);
        parcel.writeString(uuid);
        parcel.writeString(fitPath);
        parcel.writeString(fitUrl);
    }
}
