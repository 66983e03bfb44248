/*
 * Shared state for the engine map adapters: the event listener and the current location mode. Only
 * a getter for the mode is exposed, so subclasses change it through the protected field.
 */
package co.qualano.sprint.ui.map;

/**
 * Base of the map-engine adapters: holds the map event listener and the location mode
 * ({@link IMapAdapter#LOCATION_MODE_NORMAL} and the others) that the engine's adapter acts on.
 */
abstract class AbsMapAdapter<MARKER, POLYLINE> implements IMapAdapter<MARKER, POLYLINE> {

    protected OnMapEventListener<MARKER, POLYLINE> onMapEventListener;

    /**
     * Starts in normal mode until a subclass changes it.
     */
    protected int mLocationMode = LOCATION_MODE_NORMAL;

    @Override
    public void setOnMapEventListener(OnMapEventListener<MARKER, POLYLINE> onMapEventListener) {
        this.onMapEventListener = onMapEventListener;
    }

    @Override
    public int getLocationMode() {
        return mLocationMode;
    }
}
