/*
 * Carries one place search result (name, address, city, coordinates and a geo point) between
 * screens as a Parcelable, and into layouts as an observable. Only the address and name setters
 * raise change notifications. The other fields are read when the item is bound or unparcelled.
 */
package co.qualano.sprint.databinding.routebook;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

public class RouteBookPoiSearch extends BaseObservable implements Parcelable {
    private String address;
    private double lat;
    private double lng;
    private String name;
    private IGeoPoint geoPoint;
    private String city;

    public RouteBookPoiSearch() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: address, lat, lng, name,
     * city, geoPoint. A new field must go at the same position in both methods, or every later
     * field is read from the wrong bytes.
     */
    protected RouteBookPoiSearch(Parcel in) {
        address = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        name = in.readString();
        city = in.readString();
        // Passing IGeoPoint's class loader lets readParcelable load the concrete geo point class
        // recorded in the parcel.
        geoPoint = in.readParcelable(IGeoPoint.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(name);
        dest.writeString(city);
        // Passing flags through lets the geo point follow the caller's write flags.
        dest.writeParcelable(geoPoint, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    public static final Creator<RouteBookPoiSearch> CREATOR = new Creator<RouteBookPoiSearch>() {
        @Override
        public RouteBookPoiSearch createFromParcel(Parcel in) {
            return new RouteBookPoiSearch(in);
        }

        @Override
        public RouteBookPoiSearch[] newArray(int size) {
            return new RouteBookPoiSearch[size];
        }
    };

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(3);
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        // The coordinates are stored without notification and are kept apart from geoPoint;
        // nothing here keeps lat, lng and geoPoint in step.
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(142);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public IGeoPoint getGeoPoint() {
        return geoPoint;
    }

    public void setGeoPoint(IGeoPoint geoPoint) {
        this.geoPoint = geoPoint;
    }
}
