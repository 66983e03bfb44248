/*
 * Holds one point of a planned route track: a coordinate with altitude, its owning route book's id
 * and an optional local id. The coordinates sit in this class's own fields, which the accessor
 * overrides read, while the coordinate type is stored by GeoPointImpl through super.getType and
 * super.setType. apply changes this point in place. instance returns a copy with new coordinates
 * and keeps the id, route book id, altitude and type. Parceling carries all five fields plus the
 * type.
 */
package co.qualano.sprint.storage.db.entity.routebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;
import com.lorvodex.lib.core.api.geo.GeoPointImpl;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

/**
 * 路线规划轨迹数据
 */
public class RouteBookPoint extends GeoPointImpl implements Parcelable, AltitudeCoordinate, Cloneable {

    /**
     * Nullable local id, written with writeValue so a null id survives parceling.
     */
    private Long id;
    /**
     * Primitive id of the owning RouteBook, 0 until set.
     */
    private long routeBookId;
    private double latitude;
    private double longitude;
    private double altitude;

    public RouteBookPoint() {
    }

    public RouteBookPoint(Long id, long routeBookId, double latitude, double longitude, double altitude) {
        this.id = id;
        this.routeBookId = routeBookId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    /**
     * Reads in the same order writeToParcel writes: id, routeBookId, latitude, longitude,
     * altitude, type.
     */
    protected RouteBookPoint(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.routeBookId = in.readLong();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.altitude = in.readDouble();
        this.setType(in.readInt());
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRouteBookId() {
        return this.routeBookId;
    }

    public void setRouteBookId(long routeBookId) {
        this.routeBookId = routeBookId;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public double getAltitude() {
        return this.altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public int getType() {
        return super.getType();
    }

    @Override
    public void setType(int type) {
        super.setType(type);
    }

    /**
     * Copies the type and coordinates from another point, but leaves altitude, id and routeBookId
     * unchanged.
     */
    public void setLatlng(IGeoPoint geoPoint) {
        this.setType(geoPoint.getType());
        this.latitude = geoPoint.getLatitude();
        this.longitude = geoPoint.getLongitude();
    }

    /**
     * Overwrites this point's coordinates in place and leaves type and altitude as they are.
     */
    @Override
    protected void apply(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Returns a clone that differs only in latitude and longitude, so the caller gets a new point
     * and this one is left unchanged. If cloning throws, the trace is printed and null is
     * returned.
     */
    @Override
    protected GeoPointImpl instance(double latitude, double longitude) {
        try {
            RouteBookPoint clone = (RouteBookPoint) this.clone();
            clone.latitude = latitude;
            clone.longitude = longitude;
            return clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id is written as a value, so a point whose id is null is supported.
     * The order must match RouteBookPoint(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeLong(this.routeBookId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.altitude);
        dest.writeInt(this.getType());
    }

    /**
     * RouteBook(Parcel) passes this creator to createTypedArrayList to rebuild its track point
     * list.
     */
    public static final Creator<RouteBookPoint> CREATOR = new Creator<RouteBookPoint>() {
        @Override
        public RouteBookPoint createFromParcel(Parcel source) {
            return new RouteBookPoint(source);
        }

        @Override
        public RouteBookPoint[] newArray(int size) {
            return new RouteBookPoint[size];
        }
    };
}
