/*
 * This geographic point can be written to an Android Parcel and rebuilt from one, and GeoPointImpl
 * can move it. apply changes this object's coordinates in place, while instance returns a moved
 * copy and leaves the original untouched. The parcel constructor and writeToParcel must agree on
 * one fixed field order.
 */
package co.qualano.sprint.storage.db.entity.routebook;

import android.os.Parcel;

import com.lorvodex.lib.core.api.geo.GeoPointImpl;

/**
 * A marked point of a route book (start, end or a note the user placed), with its title and
 * content.
 */
public class RouteBookWayPoint extends GeoPointImpl implements Cloneable {

    /**
     * id is boxed so a waypoint that is not yet stored can carry null. routeBookId is a primitive
     * and is 0 when unset.
     */
    private Long id;
    private long routeBookId;
    private double latitude;
    private double longitude;
    private String title;
    private String content;

    public RouteBookWayPoint() {
    }

    /**
     * Reads in the order writeToParcel writes: id, routeBookId, latitude, longitude, title,
     * content.
     */
    protected RouteBookWayPoint(Parcel in) {
        // readValue restores the null that writeValue recorded, so an unsaved waypoint still has a
        // null id after the trip through the parcel.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        // Each read must match the type and position of its write in writeToParcel. If latitude
        // and longitude were swapped in only one place, every point would arrive with its
        // coordinates swapped and no error would be raised.
        this.routeBookId = in.readLong();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.title = in.readString();
        this.content = in.readString();
    }

    public RouteBookWayPoint(Long id, long routeBookId, double latitude, double longitude, String title, String content) {
        this.id = id;
        this.routeBookId = routeBookId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRouteBookId() {
        return routeBookId;
    }

    public void setRouteBookId(long routeBookId) {
        this.routeBookId = routeBookId;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeLong(this.routeBookId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    /**
     * Parcel readers use this to rebuild a waypoint from a parcel or to allocate an array of them.
     */
    public static final Creator<RouteBookWayPoint> CREATOR = new Creator<RouteBookWayPoint>() {
        @Override
        public RouteBookWayPoint createFromParcel(Parcel source) {
            return new RouteBookWayPoint(source);
        }

        @Override
        public RouteBookWayPoint[] newArray(int size) {
            return new RouteBookWayPoint[size];
        }
    };

    /**
     * Moves this very point: the caller's object changes and no copy is made, unlike instance
     * below.
     */
    @Override
    protected void apply(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A copy at the new position, keeping id, route book, title, content and type.
     */
    @Override
    protected GeoPointImpl instance(double latitude, double longitude) {
        try {
            // The copy keeps every other field of this point. Only its two coordinates are
            // overwritten below, so the original stays where it was.
            RouteBookWayPoint clone = (RouteBookWayPoint) this.clone();
            clone.latitude = latitude;
            clone.longitude = longitude;
            return clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
