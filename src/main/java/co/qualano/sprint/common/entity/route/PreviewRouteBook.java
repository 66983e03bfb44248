/*
 * A plain mutable holder with no logic. The setters store values as given, so nothing keeps the
 * three fields consistent with one another. The caller must set the list and the distance that
 * match the direction string.
 */
package co.qualano.sprint.common.entity.route;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.List;

/**
 * A planned route shown before it is saved: the planner's directions as received, the line they
 * decode to and its length in metres.
 */
public class PreviewRouteBook {

    private String strGoogleDirection;
    /**
     * The list reference is stored and returned as is, so changes made to it after setLatLngList
     * show through getLatLngList.
     */
    private List<IGeoPoint> latLngList;
    /**
     * Stays 0 until setDistance is called.
     */
    private double distance;

    public String getStrGoogleDirection() {
        return strGoogleDirection;
    }

    public void setStrGoogleDirection(String strGoogleDirection) {
        this.strGoogleDirection = strGoogleDirection;
    }

    public List<IGeoPoint> getLatLngList() {
        return latLngList;
    }

    public void setLatLngList(List<IGeoPoint> latLngList) {
        this.latLngList = latLngList;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
