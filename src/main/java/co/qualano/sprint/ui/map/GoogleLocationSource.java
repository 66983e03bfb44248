/*
 * Caches the latest fix and forwards it to whichever listener the map has activated. A fix stored
 * before activation is replayed at once in activate, so the layer can show a position without
 * waiting for the next update.
 */
package co.qualano.sprint.ui.map;

import android.location.Location;

import com.google.android.gms.maps.LocationSource;

/**
 * The map's my-location source: the app hands it each fix it gets
 * ({@link #updateLocation(Location)}), and it passes the fix on to the map's location layer
 * while the map listens.
 */
class GoogleLocationSource implements LocationSource {

    private OnLocationChangedListener listener;
    private Location location;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.listener = onLocationChangedListener;
        if (location != null) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void deactivate() {
        // After deactivate, updateLocation still caches each fix but pushes it nowhere until the
        // next activate.
        this.listener = null;
    }

    void updateLocation(Location location) {
        this.location = location;
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    /**
     * The last fix, or null before the first one.
     */
    Location getLocation() {
        return location;
    }
}
