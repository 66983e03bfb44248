/*
 * Receives map clicks, long clicks, drags and zoom changes, plus clicks on the engine's own marker
 * and polyline types.
 */
package co.qualano.sprint.ui.map;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

public interface OnMapEventListener<MK, PL> {

    void onMapClick(IMapAdapter mapAdapter, IGeoPoint latLng);

    void onMakerClick(MK marker);

    void onMapLongClick(IMapAdapter mapAdapter, IGeoPoint latLng);

    void onPolylineClick(PL polyline);

    void onDragMap(IMapAdapter mapAdapter, boolean hasGesture);

    void onZoom(float zoom);
}
