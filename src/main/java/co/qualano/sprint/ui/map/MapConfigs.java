/*
 * Holds shared map constants and a helper that never returns a null last location.
 * getNotNullLastLocation reads the current location from RemoteSharedPreference and falls back to
 * DEFAULT_LAT and DEFAULT_LNG.
 */
package co.qualano.sprint.ui.map;

import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import app.workout.RemoteSharedPreference;

public class MapConfigs {
	public static final double DEFAULT_LAT = 39.90280765527851;
	public static final double DEFAULT_LNG = 116.40115274305667;
	public static final String MULTI_MAP_TYPE = "map_choose_type";
	public static final String MULTI_MAP_TILE = "map_choose_tile";

	//baidu map zoom level
	public static final int BD_MAP_ZOOM_MAX = 21;
	public static final int BD_MAP_ZOOM_MIN = 4;




	//map type
	public static final int MAP_TYPE_NORMAL = 0;
	public static final int MAP_TYPE_SATELLITE = 1;
	public static final int MAP_TYPE_TERRAIN = 2;

	//location mode
	public static final int LOCATION_MODE_NORMAL = 1;
	public static final int LOCATION_MODE_FOLLOWING = 2;
	public static final int LOCATION_MODE_COMPASS = 3;
	public static final int OSM_MAP_ZOOM_MAX = 19;
	public static final int OSM_MAP_ZOOM_MIN = 2;
	public static IGeoPoint getNotNullLastLocation(){
		IGeoPoint lastLocation = RemoteSharedPreference.getInstance().getCurLocation();
		// A stored point whose latitude or longitude is exactly 0 counts as missing. For example,
		// latitude 0 with longitude 32.5 is replaced by the default point.
		if(lastLocation == null || lastLocation.getLatitude() == 0 || lastLocation.getLongitude() == 0 ){
			lastLocation = GeoPoint.ofEarth(MapConfigs.DEFAULT_LAT, MapConfigs.DEFAULT_LNG);
		}
		return lastLocation;
	}
}
