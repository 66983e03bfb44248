/*
 * Immutable-by-API geo point tagged with its coordinate system type (0 earth, 1 common, 2 baidu).
 * The factory methods fix the type, and the convert methods pass the point to GeoPointConverter
 * based on the current type. Converted results come back as that converter returns them. Unchanged
 * points are returned as this or copied on request. It writes itself to a Parcel as type,
 * latitude, longitude.
 */
package com.lorvodex.lib.core.api.geo;

import android.os.Parcel;
import android.os.Parcelable;

import geo.GeoPointConverter;

public class GeoPoint implements IGeoPoint {

    public static GeoPoint ofEarth(double latitude, double longitude) {
        return new GeoPoint(0, latitude, longitude);
    }

    public static GeoPoint ofCommon(double latitude, double longitude) {
        return new GeoPoint(1, latitude, longitude);
    }

    public static GeoPoint ofBaidu(double latitude, double longitude) {
        return new GeoPoint(2, latitude, longitude);
    }

    // type: 0 = earth, 1 = common, 2 = baidu
    private int type;
    private double latitude;
    private double longitude;

    /**
     * The type is not checked here. An unknown type only fails later, inside convertToCommon,
     * convertToEarth or convertToBaidu.
     */
    public GeoPoint(int type, double latitude, double longitude) {
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * An unknown target type returns this unconverted. Target 2 throws unless this point is
     * already type 2.
     */
    public IGeoPoint convertToType(int type) {
        switch (type) {
            case 2:
                return convertToBaidu(false);
            case 1:
                return convertToCommon(false);
            case 0:
                return convertToEarth(false);
            default:
                return this;
        }
    }

    /**
     * No conversion into type 2 is offered. It only returns this, or a fresh copy when forceNewObj
     * is true, for a point that is already type 2.
     */
    public IGeoPoint convertToBaidu(boolean forceNewObj) {
        if (type != 2) {
            throw new IllegalArgumentException("illegal geo point type :" + type);
        }
        return forceNewObj ? GeoPoint.ofBaidu(getLatitude(), getLongitude()) : this;
    }

    public IGeoPoint convertToCommon(boolean forceNewObj) {
        IGeoPoint ret;
        if (type == 2) {
            ret = GeoPointConverter.convertBaiduToCommon(this);
        } else if (type == 1) {
            ret = this;
        } else if (type == 0) {
            ret = GeoPointConverter.convertEarthToCommon(this);
        } else {
            throw new IllegalArgumentException("illegal geo point type :" + type);
        }
        // forceNewObj only matters when no conversion happened: a type 1 point with true yields a
        // new type 1 copy. A converted result is returned as is, whatever the flag.
        return ret == this && forceNewObj ? GeoPoint.ofCommon(ret.getLatitude(), ret.getLongitude()) : ret;
    }

    public IGeoPoint convertToEarth(boolean forceNewObj) {
        IGeoPoint ret;
        if (type == 2) {
            ret = GeoPointConverter.convertBaiduToEarth(this);
        } else if (type == 1) {
            ret = GeoPointConverter.convertCommonToEarth(this);
        } else if (type == 0) {
            ret = this;
        } else {
            throw new IllegalArgumentException("illegal geo point type :" + type);
        }
        return ret == this && forceNewObj ? GeoPoint.ofEarth(ret.getLatitude(), ret.getLongitude()) : ret;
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
        return convertToEarth(false);
    }


    /*   Parcelable   */
    protected GeoPoint(Parcel in) {
        // Must read in the same order writeToParcel writes: int type, then latitude, then
        // longitude.
        type = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator<GeoPoint>() {
        @Override
        public GeoPoint createFromParcel(Parcel in) {
            return new GeoPoint(in);
        }

        @Override
        public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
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
