/*
 * Keeps its own coordinates and a validity flag, and passes all marker work to the IMapAdapter it
 * was built with. Every marker call does nothing while no marker is set. instance copies the point
 * without its marker. writeToParcel writes only the type and the coordinates.
 */
package co.qualano.sprint.common.entity.route;

import android.os.Parcel;

import co.qualano.sprint.ui.map.IMapAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.lorvodex.lib.core.api.geo.GeoPointImpl;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

/**
 * A start, end or way point of a route being planned on the map: its place (none yet for an end
 * not placed), the marker drawn for it, its address from reverse geocoding, the title and note the
 * user gave it, its item type (1 start, 2 end, other way point) and its selection status
 * (0 unselected, 1 selected, 2 dragged, 3 placed).
 */
public class RouteCreDisPoint extends GeoPointImpl {

    private final IMapAdapter mapAdapter;
    /**
     * False after the adapter-only constructor until setGeoPoint runs. Nothing in this class sets
     * it back to false; instance copies it as is.
     */
    private boolean valid;
    /**
     * getLatitude, getLongitude and apply all use these two fields.
     */
    private double latitude;
    private double longitude;
    /**
     * Typed as Object so the adapter decides the marker type. Null means no marker, and every
     * marker method checks for it first.
     */
    private Object marker;
    private int status;
    private int itemType;
    private String title;
    private String content;
    private String address;

    public RouteCreDisPoint(IMapAdapter mapAdapter) {
        this.mapAdapter = mapAdapter;
    }

    public RouteCreDisPoint(IGeoPoint geoPoint, IMapAdapter mapAdapter) {
        this(mapAdapter);
        // geoPoint must not be null, since setGeoPoint reads from it at once.
        setGeoPoint(geoPoint);
    }

    /**
     * True once the point has a place.
     */
    public boolean isValid() {
        return valid;
    }

    public void setGeoPoint(IGeoPoint geoPoint) {
        // The type is copied from the source point so that writeToParcel later writes the source's
        // type.
        setType(geoPoint.getType());
        this.latitude = geoPoint.getLatitude();
        this.longitude = geoPoint.getLongitude();
        this.valid = true;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public void setMarker(Object marker) {
        this.marker = marker;
    }

    @SuppressWarnings("unchecked")
    public void setMarkerPosition() {
        if (marker != null) {
            // Uses the current coordinates, so call it after the point moves (for example through
            // apply) to bring the drawn marker in line.
            mapAdapter.setMarkerPosition(marker, new LatLng(latitude, longitude));
        }
    }

    @SuppressWarnings("unchecked")
    public void setMarkerVisible(boolean visible) {
        if (marker != null) {
            mapAdapter.setMarkerVisible(marker, visible);
        }
    }

    public void removeMarker() {
        if (marker != null) {
            // Removes the marker from the map through the adapter.
            mapAdapter.removeOverlay(marker);
            // Clearing the field makes a second removeMarker call do nothing instead of removing
            // the same overlay again.
            marker = null;
        }
    }

    /**
     * Takes the address reverse geocoding found for the point.
     */
    public void reverseGeoCode(String address) {
        // Has the same effect as setAddress: it stores the string and does no lookup itself.
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    protected void apply(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A copy at the new position on the same map; it has no marker of its own.
     */
    @Override
    protected GeoPointImpl instance(double latitude, double longitude) {
        // The copy shares the map adapter, but its marker is null. Marker calls on the copy
        // therefore do nothing until setMarker is called on it.
        RouteCreDisPoint copy = new RouteCreDisPoint(mapAdapter);
        copy.valid = valid;
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.status = status;
        copy.itemType = itemType;
        copy.title = title;
        copy.content = content;
        copy.address = address;
        return copy;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    /**
     * Only the place travels in a parcel; the map and marker stay with this screen.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the type, then latitude, then longitude, and a reader must read them in that
        // order. Validity, status, item type, title, content and address are not written.
        dest.writeInt(getType());
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
