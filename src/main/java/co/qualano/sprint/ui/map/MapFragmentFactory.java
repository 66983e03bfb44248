/*
 * Builds map fragments; every overload ends in GoogleMapFragment.newInstance.
 */
package co.qualano.sprint.ui.map;

public class MapFragmentFactory {

	/**
	 * locationDrawer sets both the location layer and the location button, and the compass margin
	 * is fixed at 80.
	 */
	public static AbsMapFragment newMap(double lat, double lng,
								  boolean locationDrawer,
								  float zoomLevel, int locationMode,
								  int mapType) {
		return newMap(lat, lng, locationDrawer, locationDrawer, zoomLevel, locationMode, mapType, 80);
	}

	public static AbsMapFragment newMap(double lat, double lng,
								  boolean locationEnabled,
								  boolean locationBtnEnabled,
								  float zoomLevel, int locationMode,
								  int mapType) {
		// Same as the full overload, with the compass margin fixed at 80 rather than the 60 that
		// GoogleMapFragment uses when the key is missing.
		return newMap(lat, lng, locationEnabled, locationBtnEnabled, zoomLevel, locationMode, mapType, 80);
	}

	public static AbsMapFragment newMap(double lat, double lng,
										boolean locationEnabled,
										boolean locationBtnEnabled,
										float zoomLevel, int locationMode,
										int mapType, int compassMargin) {
		return GoogleMapFragment.newInstance(lat, lng, locationEnabled,
				locationBtnEnabled, zoomLevel, locationMode, mapType, compassMargin);
	}

}
