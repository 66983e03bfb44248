/*
 * Display layout profile holding a name, an on/off flag, a count and a Bundle that maps slot keys
 * to integer item values. It is Parcelable for passing between components and offers a copy
 * constructor. Equality compares the slot Bundle entry by entry, and the hash is built from the
 * same contents.
 */
package im.evrolio.lib.devices.sprint.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.ObjectsCompat;

import java.util.Set;

public class DisplayProfile implements Parcelable {

	private boolean open;
	private String name;
	/**
	 * Created lazily by setItem; stays null for a profile that never had a slot set.
	 */
	private Bundle sockets;
    private int count;

    public DisplayProfile() {
    }

    protected DisplayProfile(Parcel in) {
        name = in.readString();
        open = in.readByte() != 0;
        count = in.readInt();
        // Must mirror the order in writeToParcel: name, open as a byte, count, then the Bundle.
        sockets = in.readBundle(getClass().getClassLoader());
    }

    public DisplayProfile(DisplayProfile profile) {
        this.name = profile.name;
        this.open = profile.open;
        // A new Bundle is made so edits to one profile's slots do not reach the other; setItem
        // stores only ints, so the shallow copy is enough.
        this.sockets = profile.sockets != null ? new Bundle(profile.sockets) : null;
        this.count = profile.count;
    }

	public int getCount() {
		return count;
	}

	public int getItem(@Watchface.WatchfaceIndexKey String key) {
		// -1 signals an unset slot, and DisplayProfileSerializer relies on it to skip the key, so
		// a stored value of -1 looks the same as no value.
		if (sockets == null || !sockets.containsKey(key)) {
			return -1;
		} else {
			return sockets.getInt(key);
		}
	}

	public String getName() {
		return name;
	}

	public boolean isOpen() {
		return open;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setItem(@Watchface.WatchfaceIndexKey String key, int val) {
		if (sockets == null) {
			sockets = new Bundle();
		}
		sockets.putInt(key, val);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeByte((byte) (open ? 1 : 0));
		dest.writeInt(count);
		dest.writeBundle(sockets);
	}

    public static final Creator<DisplayProfile> CREATOR = new Creator<DisplayProfile>() {
        @Override
        public DisplayProfile createFromParcel(Parcel in) {
            return new DisplayProfile(in);
        }

        @Override
        public DisplayProfile[] newArray(int size) {
            return new DisplayProfile[size];
        }
    };

    public boolean equalBundles(Bundle one, Bundle two) {
        if (one == two) {
            return true;
        }

        if (one == null || two == null) {
            return false;
        }

        // Equal sizes plus one key set containing the other means the key sets are identical, so
        // only the values are left to compare.
        if (one.size() != two.size()) {
            return false;
        }

        Set<String> setOne = one.keySet();
        Object valueOne;
        if (!setOne.containsAll(two.keySet())) {
            return false;
        } else {
            for (String key : setOne) {
                valueOne = one.get(key);
                Object valueTwo = two.get(key);
                if (!ObjectsCompat.equals(valueOne, valueTwo)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DisplayProfile profile = (DisplayProfile) o;

        if (open != profile.open) return false;
        if (count != profile.count) return false;
        if (name != null ? !name.equals(profile.name) : profile.name != null) return false;
        return equalBundles(sockets, profile.sockets);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (open ? 1 : 0);
        result = 31 * result + count;
        // Bundle does not override hashCode, so its contents are hashed instead, matching
        // equalBundles.
        result = 31 * result + bundleHash(sockets);
        return result;
    }

    private static int bundleHash(Bundle bundle) {
        if (bundle == null) {
            return 0;
        }
        int h = 0;
        // Summing per-entry hashes makes the result independent of key iteration order; for
        // example, a bundle holding only "1th" mapped to 3 hashes to "1th".hashCode() ^ 3.
        for (String key : bundle.keySet()) {
            h += ObjectsCompat.hashCode(key) ^ ObjectsCompat.hashCode(bundle.get(key));
        }
        return h;
    }
}
