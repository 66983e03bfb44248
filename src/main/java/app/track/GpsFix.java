/*
 * Holds one position fix: latitude, longitude, altitude, distance, bearing, speed, accuracy,
 * satellite count, time, a source code and an Android Location. A caller fills a fix through its
 * setters and duplicates it with clone or copyInto. TrackRecord.setGps reads a fix's speed,
 * altitude and time, and TrackRecord.toTrackPoint reads its coordinates and motion values.
 */
package app.track;

import android.location.Location;

import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.core.api.geo.SimpleGeoPoint;

/**
 * GPS定位信息
 */

public class GpsFix implements Cloneable {

    /**
     * Until setLatitude and setLongitude are called, a fix holds latitude 90 and longitude 180, so
     * toGeoPoint on an unset fix gives the point (90, 180).
     */
    private double latitude = 90;
    private double longitude = 180;
    private double altitude;
    private double distance;
    private float bearing;
    private float speedGps;
    private float accuracy;
    private int satelliteCount = 0;
    private long time;
    /** Where the fix came from (the backend's location source code); FIT imports set it. */
    private int locationSource;
    private Location location;

    public GpsFix() {

    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getDistance() {
        return distance;
    }

    public float getBearing() {
        return bearing;
    }

    public double getLatitude() {
        return latitude;
    }

    public Location getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Builds a new point from the two coordinate values on each call, so later setter calls don't
     * change a point that was already returned.
     */
    public IGeoPoint toGeoPoint() {
        return new SimpleGeoPoint(latitude, longitude);
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public float getSpeedGps() {
        return speedGps;
    }

    public long getTime() {
        return time;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSatelliteCount(int satelliteCount) {
        this.satelliteCount = satelliteCount;
    }

    public void setSpeedGps(float speedGps) {
        this.speedGps = speedGps;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getLocationSource() {
        return locationSource;
    }

    public void setLocationSource(int locationSource) {
        this.locationSource = locationSource;
    }

    /**
     * Object.clone makes a shallow copy: the numeric fields are copied, but the clone and the
     * original share one Location object.
     */
    @Override
    public GpsFix clone() {
        try {
            return (GpsFix) super.clone();
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, Object.clone does not throw here; if it did,
            // the method would return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies every field into c and returns c, or returns a new fix when c is null, so a caller
     * can reuse one target for many copies. The Location is shared by reference, not copied.
     */
    public GpsFix copyInto(GpsFix c) {
        if (c == null)
            c = new GpsFix();
        c.location = this.location;
        c.latitude = this.latitude;
        c.longitude = this.longitude;
        c.altitude = this.altitude;
        c.distance = this.distance;
        c.accuracy = this.accuracy;
        c.speedGps = this.speedGps;
        c.bearing = this.bearing;
        c.time = this.time;
        c.satelliteCount = this.satelliteCount;
        c.locationSource = this.locationSource;
        return c;
    }
}
