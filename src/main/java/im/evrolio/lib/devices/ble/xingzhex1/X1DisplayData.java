/*
 * Parcelable holder for displayed ride values: speed, distance, time, calorie and power. The
 * fields are set only by the Parcel constructor; the no-arg constructor leaves them zero. Time,
 * calorie and distance are exposed through getters.
 */
package im.evrolio.lib.devices.ble.xingzhex1;

import android.os.Parcel;
import android.os.Parcelable;

public class X1DisplayData implements Parcelable {

    public static final Creator<X1DisplayData> CREATOR = new Creator<X1DisplayData>() {
        @Override
        public X1DisplayData createFromParcel(Parcel in) {
            return new X1DisplayData(in);
        }

        @Override
        public X1DisplayData[] newArray(int size) {
            return new X1DisplayData[size];
        }
    };
    private double speed;
    private double distance;
    private int time;
    private int calorie;
    private double power;

    public X1DisplayData() {

    }

    public int getTime() {
        return time;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them (double, double, int, int,
     * double); changing one side without the other shifts every later value.
     */
    protected X1DisplayData(Parcel in) {
        speed = in.readDouble();
        distance = in.readDouble();
        time = in.readInt();
        calorie = in.readInt();
        power = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(speed);
        dest.writeDouble(distance);
        dest.writeInt(time);
        dest.writeInt(calorie);
        dest.writeDouble(power);
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    public int getCalorie() {
        return calorie;
    }

    public double getDistance() {
        return distance;
    }
}
