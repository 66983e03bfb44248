/*
 * Bike settings value object holding a name, a weight and a wheel size, passed between components
 * as a Parcelable and compared by value.
 */
package im.evrolio.lib.devices.sprint.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BikeSettings implements Parcelable {

	/**
	 * 单车名称
	 */
	private String name;
	
	/**
	 * 重量
	 */
	private SprintDecimal weight;
	
	/**
	 * 轮胎周长
	 */
	private int wheelsize;

    public BikeSettings() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other misreads the parcel.
     */
    protected BikeSettings(Parcel in) {
        name = in.readString();
        weight = in.readParcelable(SprintDecimal.class.getClassLoader());
        wheelsize = in.readInt();
    }

    /**
     * Shares the weight reference with the source rather than copying it.
     */
    public BikeSettings(BikeSettings settings) {
        this.name = settings.name;
        this.weight = settings.weight;
        this.wheelsize = settings.wheelsize;
    }

	public String getName() {
		return name;
	}

	public SprintDecimal getWeight() {
		return weight;
	}

	public int getWheelsize() {
		return wheelsize;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWeight(SprintDecimal weight) {
		this.weight = weight;
	}

	public void setWheelsize(int wheelsize) {
		this.wheelsize = wheelsize;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeParcelable(weight, flags);
		dest.writeInt(wheelsize);
	}

	public static final Creator<BikeSettings> CREATOR = new Creator<BikeSettings>() {
		@Override
		public BikeSettings createFromParcel(Parcel in) {
			return new BikeSettings(in);
		}

		@Override
		public BikeSettings[] newArray(int size) {
			return new BikeSettings[size];
		}
	};

	/**
	 * Equality covers all three fields with null-safe checks, and hashCode combines the same
	 * fields, so equal instances hash equally.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		BikeSettings that = (BikeSettings) o;

		if (wheelsize != that.wheelsize) return false;
		if (name != null ? !name.equals(that.name) : that.name != null) return false;
		return weight != null ? weight.equals(that.weight) : that.weight == null;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier combination; a null name or weight contributes 0.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (weight != null ? weight.hashCode() : 0);
		result = 31 * result + wheelsize;
		return result;
	}
}
