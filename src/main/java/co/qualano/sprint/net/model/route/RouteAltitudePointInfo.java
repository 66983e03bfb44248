/*
 * Parses one altitude sample from the keys lat, lng and altitude and turns it into the entity that
 * the route book tables store.
 */
package co.qualano.sprint.net.model.route;

import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sampled point of a route's altitude profile, as the route detail sends it.
 */
public class RouteAltitudePointInfo {

    @SerializedName("lat")
    @Expose
    private double latitude;

    @SerializedName("lng")
    @Expose
    private double longitude;

    @SerializedName("altitude")
    @Expose
    private double altitude;

    /**
     * The point as a stored route book point (no id or route book yet).
     */
    public RouteBookPoint convert() {
        // Each call creates a new entity, so two calls give two separate objects with the same
        // coordinates.
        return new RouteBookPoint(null, 0, latitude, longitude, altitude);
    }
}
