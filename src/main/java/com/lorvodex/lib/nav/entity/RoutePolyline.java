/*
 * Wraps one encoded polyline string that Gson reads from the JSON key points and that is parcelled
 * as a single string. getPolyPath decodes it with PolylineUtils and passes each decoded point
 * through GeoPointConverter, building a new list on every call with no caching.
 */
package com.lorvodex.lib.nav.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import geo.GeoPointConverter;
import geo.PolylineUtils;

import java.util.ArrayList;
import java.util.List;

public class RoutePolyline implements Parcelable {

    @Expose
    @SerializedName("points")
    private String points; //线路点累加法编码,适用于绘制线路图.

    public RoutePolyline() {
    }

    protected RoutePolyline(Parcel parcel) {
        this.points = parcel.readString();
    }

    public RoutePolyline(String points) {
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPoints() {
        return points;
    }

    /**
     * Decodes again on each call and returns a new ArrayList, sized to the decoded count, with one
     * converted point per decoded point in the same order.
     */
    public List<IGeoPoint> getPolyPath() {
        List geoPoints = PolylineUtils.decodePolyline(this.points);
        List<IGeoPoint> path = new ArrayList<>(geoPoints.size());
        // The decoder's raw List is cast to IGeoPoint elements without a check, so an element of
        // any other type would throw ClassCastException here.
        for (IGeoPoint geoPoint : (List<IGeoPoint>) geoPoints) {
            path.add(GeoPointConverter.convert(geoPoint));
        }
        return path;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.points);
    }

    public static final Creator<RoutePolyline> CREATOR = new Creator<RoutePolyline>() {
        @Override
        public RoutePolyline createFromParcel(Parcel in) {
            return new RoutePolyline(in);
        }

        @Override
        public RoutePolyline[] newArray(int size) {
            return new RoutePolyline[size];
        }
    };

}
