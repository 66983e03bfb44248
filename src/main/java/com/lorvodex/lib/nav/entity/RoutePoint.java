/*
 * Holds a latitude and longitude pair that Gson fills from the lat and lng keys, that can be built
 * from two doubles or an IGeoPoint, and that is parcelled as two doubles. toGeoPoint converts it
 * back to the core geo type, and the E6 getters give scaled integer forms.
 */
package com.lorvodex.lib.nav.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutePoint implements Cloneable, Parcelable {

    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lng")
    private double lng;

    public RoutePoint() {
    }

    public RoutePoint(double latitude, double longitude) {
        this.lat = latitude;
        this.lng = longitude;
    }

    protected RoutePoint(Parcel parcel) {
        this.lat = parcel.readDouble();
        this.lng = parcel.readDouble();
    }

    /**
     * Copies both coordinates once, so later changes to the IGeoPoint do not reach this point.
     */
    public RoutePoint(IGeoPoint geoPoint) {
        this.lat = geoPoint.getLatitude();
        this.lng = geoPoint.getLongitude();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLat() {
        return this.lat;
    }

    /**
     * Scales by one million and truncates toward zero, for example 31.2345678 gives 31234567 and
     * -0.0000015 gives -1; getLngE6 works the same way for longitude.
     */
    public int getLatE6() {
        return (int) (1000000.0d * this.lat);
    }

    public double getLng() {
        return this.lng;
    }

    public int getLngE6() {
        return (int) (1000000.0d * this.lng);
    }

    public void setLat(double latitude) {
        this.lat = latitude;
    }

    public void setLng(double longitude) {
        this.lng = longitude;
    }

    /**
     * Builds a new GeoPoint on each call, with 1 as its first constructor argument.
     */
    public IGeoPoint toGeoPoint() {
        return new GeoPoint(1, this.lat, this.lng);
    }

    /**
     * Writes lat then lng, the order in which the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
    }

    public static final Creator<RoutePoint> CREATOR = new Creator<RoutePoint>() {
        @Override
        public RoutePoint createFromParcel(Parcel in) {
            return new RoutePoint(in);
        }

        @Override
        public RoutePoint[] newArray(int size) {
            return new RoutePoint[size];
        }
    };

}
