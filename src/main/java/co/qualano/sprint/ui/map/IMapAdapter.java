/*
 * Defines the map-engine contract used by the map UI. It is generic over the engine's own marker
 * and polyline types, so callers keep those objects opaque and pass them back to methods such as
 * setMarkerPosition. It covers camera and zoom control, location display, screen-to-geo
 * conversion, snapshots and drawing overlays grouped by an int type. The int constants below give
 * the allowed values for overlay types, tile types and location modes.
 */
package co.qualano.sprint.ui.map;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.lorvodex.lib.core.api.geo.IGeoPoint;


import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface IMapAdapter<MARKER, POLYLINE> {

	/**
	 * Overlay group ids, checked by the OVERLAY_TYPE annotation on getOverlay; OVERLAY_TYPE_NONE
	 * is 0.
	 */
	int OVERLAY_TYPE_NONE = 0;
	int OVERLAY_TYPE_ROUTE = 1;
	int OVERLAY_TYPE_ROUTE_MARKER = 2;
	int OVERLAY_TYPE_WORKOUT = 3;
	int OVERLAY_TYPE_NAV = 4;
	int OVERLAY_TYPE_PACE = 5;
	int OVERLAY_TYPE_SEGMENT = 6;


	/**
	 * Tile ids start at 0 and run in the same order as the three items in MapTileChooser's chooser
	 * view, which uses them as array indexes and view tags.
	 */
	int MAP_TILE_NORMAL = 0;
	int MAP_TILE_SATELLITE = 1;
	int MAP_TILE_TERRAIN = 2;

	/**
	 * MapActivityTest toggles between FOLLOW and COMPASS and sends NORMAL to COMPASS.
	 * GoogleMapFragment falls back to FOLLOW when its arguments lack a mode.
	 */
	int LOCATION_MODE_NORMAL = 0;
	int LOCATION_MODE_FOLLOW = 1;
	int LOCATION_MODE_COMPASS = 2;

	void setEnable(Boolean enable);

	void changeLocationMode(int mode);

	void changeMapTile(int mapTile);

	void moveTo(IGeoPoint point);

	void moveToCenter(float x);

	void animateToBound(List<LatLng> pts, int level);

	void updateMyLocation(Location location, boolean alwaysMoveMap, int duration);


	void zoomIn();

	void zoomOut();

	void zoomTo(float zoomLevel);

	void zoomTo(float zoomLevel, IGeoPoint center);


	float getCurZoomLevel();


	Location getMyLocation();

	void setMarkerPosition(MARKER mapNormalBitmapMarker, @NonNull LatLng pos);

	void setMarkerVisible(MARKER mapMarker, boolean visible);

	void setCompassEnable(Boolean enable);


	void setOnMapEventListener(OnMapEventListener<MARKER, POLYLINE> onMapEventListener);

	void setCustomInfoWindowAdapter(CustomInfoWindowsAdapter<MARKER> adapter);

	void snapshot(SnapShotCallback snapShotCallback);

	IGeoPoint toGeoPoint(Point point);

	Point toScreenPoint(IGeoPoint point);

	void drawRoute(List<IGeoPoint> points, int zIndex, boolean isDoublePolyline);

	void drawRoute(List<IGeoPoint> pointsBottom, List<IGeoPoint> pointsMiddle, List<IGeoPoint> pointsTop, int zIndex, boolean isDoublePolyline);

	/**
	 * The IntDef annotations below have SOURCE retention, so lint checks them while compiling but
	 * any int is accepted at runtime.
	 */
	List<Object> getOverlay(@OVERLAY_TYPE int type);

	void drawWorkout(List<IGeoPoint> points, boolean drawStartAndEnd, boolean drawColorLine, boolean isDoublePolyline);

	IGeoPoint getCenterPosition();

	int getLocationMode();

	void removeOverlay(Object p);

	void setPadding(int left, int top, int rigth, int bottom);

	void setPolylineWidth(int i);

	int getPolylineWidth();

	boolean clearOverlay(int type);

	/**
	 * Returns the engine's polyline object typed as POLYLINE, so a caller can hand it to
	 * removeOverlay or match it in OnMapEventListener.onPolylineClick.
	 */
	POLYLINE drawLine(int type, List<IGeoPoint> points, int zIndex, boolean isDoublePolyline);

	POLYLINE drawLine(int type, List<IGeoPoint> points, int zIndex, boolean isDoublePolyline, int width);

	/**
	 * Each overload returns the engine's marker as MARKER; that value is what setMarkerPosition
	 * and setMarkerVisible expect back.
	 */
	MARKER drawMarker(int type, IGeoPoint point, Drawable drawable, String title, float lng, float lat, int zIndex);

	MARKER drawMarker(int type, IGeoPoint point, Drawable drawable, float lng, float lat);

	MARKER drawMarker(int type, IGeoPoint point, View customView, float lng, float lat);

	MARKER drawMarker(int type, IGeoPoint center, View customView, float lng, float lat, int zIndex);

	MARKER drawMarker(int type, IGeoPoint point, Drawable drawable, String title, float lng, float lat);

	MARKER drawMarker(int type, IGeoPoint point, Drawable drawable, String title, String desc, float lng, float lat, int zIndex);

	MARKER drawMarker(int type, IGeoPoint point, View customView, String title, String desc, float lng, float lat, int offsetX);

	/**
	 * Map tile type map
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(value = {MAP_TILE_NORMAL, MAP_TILE_SATELLITE, MAP_TILE_TERRAIN})
	@interface MAP_TILE_TYPE {
	}

	/**
	 * OVERLAY TYPE
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(value = {OVERLAY_TYPE_NONE, OVERLAY_TYPE_ROUTE, OVERLAY_TYPE_ROUTE_MARKER, OVERLAY_TYPE_WORKOUT, OVERLAY_TYPE_NAV,OVERLAY_TYPE_PACE, OVERLAY_TYPE_SEGMENT})
	@interface OVERLAY_TYPE {
	}

	/**
	 * LOCATION MODE
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(value = {LOCATION_MODE_NORMAL, LOCATION_MODE_FOLLOW, LOCATION_MODE_COMPASS})
	@interface LOCATION_MODE {
	}
}
