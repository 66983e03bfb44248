/*
 * Receives the ready adapter at the end of GoogleMapFragment.onMapReady.
 */
package co.qualano.sprint.ui.map;

public interface OnMapReadyListener {
    public <MARKER, POLYLINE> void OnMapReady(IMapAdapter<MARKER, POLYLINE> mapAdapter);
}
