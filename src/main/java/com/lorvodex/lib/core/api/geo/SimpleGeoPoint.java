/*
 * Plain latitude and longitude holder with type -1, which matches none of the known coordinate
 * system types. It refuses toEarth by throwing its own ConvertPointException. It parcels type,
 * latitude, longitude in that order.
 */
package com.lorvodex.lib.core.api.geo;

import android.os.Parcel;

/**
 * A simple implementation of IGeoPoint.
 *
 */
public class SimpleGeoPoint implements IGeoPoint {
    protected int type;
    protected double latitude, longitude;

    public SimpleGeoPoint(double latitude, double longitude) {
        // -1 is outside the 0, 1 and 2 types handled by the convert methods elsewhere.
        this.type = -1;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public IGeoPoint toEarth() {
        // Always throws, for every instance, since the type is unknown.
        throw new ConvertPointException("method toEarth() not support for " + getClass());
    }

    /**
     * A non-static inner class, so code outside this class needs an enclosing SimpleGeoPoint to
     * construct it.
     */
    public class ConvertPointException extends RuntimeException {
        public ConvertPointException(String msg) {
            super(msg);
        }
    }


    /*   Parcelable   */
    protected SimpleGeoPoint(Parcel in) {
        // The order must mirror writeToParcel: int type, then latitude, then longitude.
        type = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<SimpleGeoPoint> CREATOR = new Creator<SimpleGeoPoint>() {
        @Override
        public SimpleGeoPoint createFromParcel(Parcel in) {
            return new SimpleGeoPoint(in);
        }

        @Override
        public SimpleGeoPoint[] newArray(int size) {
            return new SimpleGeoPoint[size];
        }};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }
}
