/*
 * Copies a stored waypoint into the shape sent to the server, writing its coordinates as lat and
 * lng and its title and content under their own names.
 */
package co.qualano.sprint.net.model.route;

import co.qualano.sprint.storage.db.entity.routebook.RouteBookWayPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A route book waypoint as the route upload sends it: the keys RouteBookParseUtil reads back.
 */
public class RouteWayPointInfo {

    @SerializedName("lat")
    @Expose
    private double latitude;

    @SerializedName("lng")
    @Expose
    private double longitude;

    @Expose
    private String title;

    @Expose
    private String content;

    /**
     * Values are copied once here, so later setter calls on the source waypoint do not reach this
     * object.
     */
    public RouteWayPointInfo(RouteBookWayPoint wayPoint) {
        this.latitude = wayPoint.getLatitude();
        this.longitude = wayPoint.getLongitude();
        this.title = wayPoint.getTitle();
        this.content = wayPoint.getContent();
    }
}
