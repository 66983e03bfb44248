/*
 * Concrete DeviceFile for a file listed by a device, holding timing, size, index, type and
 * distance data. It can pass between components as a Parcelable. Fields are public, and only some
 * of them also have getters or setters. The Parcel constructor and writeToParcel must agree on
 * field order for a round trip to restore every value.
 */
package im.evrolio.lib.devices.core.sync;

import android.os.Parcel;
import android.os.Parcelable;

public class FitDeviceFile implements Parcelable, DeviceFile {

    public long id;
    public long startTime;
    public String name;
    public long duration;
    public long size;
    public long fileIndex;
    public long createTime;
    public long modifyTime;
    public String path;
    public int fileType;
    public int syncFlags;
    /** Ride distance in metres, when the device's file list gives it; 0 otherwise. */
    public double distance;

    public FitDeviceFile() {
    }

    /**
     * Reads the twelve fields back one by one. Any change in order shifts every later value, for
     * example reading a long where a string was written.
     */
    protected FitDeviceFile(Parcel in) {
        id = in.readLong();
        startTime = in.readLong();
        name = in.readString();
        duration = in.readLong();
        size = in.readLong();
        fileIndex = in.readLong();
        createTime = in.readLong();
        modifyTime = in.readLong();
        path = in.readString();
        fileType = in.readInt();
        syncFlags = in.readInt();
        distance = in.readDouble();
    }

    /**
     * Typed as Creator<DeviceFile>, so unparcelling yields the interface type although the object
     * built is a FitDeviceFile; newArray likewise makes DeviceFile arrays.
     */
    public static final Creator<DeviceFile> CREATOR = new Creator<DeviceFile>() {
        @Override
        public DeviceFile createFromParcel(Parcel in) {
            return new FitDeviceFile(in);
        }

        @Override
        public DeviceFile[] newArray(int size) {
            return new DeviceFile[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Field order must match the Parcel constructor: longs and strings first, then the two ints
     * and the distance last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(id);
        dest.writeLong(startTime);
        dest.writeString(name);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeLong(fileIndex);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeString(path);
        dest.writeInt(fileType);
        dest.writeInt(syncFlags);
        dest.writeDouble(distance);
    }

    public long getDuration() {
        return duration;
    }

    public double getDistanceInKm() {
        // Converts metres to kilometres by dividing by 1000, so 12500 becomes 12.5.
        return distance / 1000;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long getSize() {
        return size;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }
}
