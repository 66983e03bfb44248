/*
 * Adapts a Google Maps GoogleMap to the AbsMapAdapter contract. It draws polylines and markers
 * from IGeoPoint lists, moves and animates the camera, and turns the map's click, marker, polyline
 * and camera callbacks into onMapEventListener calls. Each Marker or Polyline handed to addOverlay
 * under id 1, 2 or 3 is kept in one of three lists, so getOverlay can return a group and
 * clearOverlay can remove it from the map in one call. Points going onto the map pass through
 * parseGeoPoint, and points coming back are wrapped by convertPoint. In location mode 2 an
 * OrientationSensor drives rotateMap to turn the camera bearing, so the host must forward its
 * onPause and onResume calls here.
 */
package co.qualano.sprint.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.location.Location;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import co.qualano.sprint.R;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.lorvodex.lib.core.api.geo.Coordinate;
import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import app.sensor.OrientationSensor;
import app.sensor.SensorValueListener;

import co.qualano.sprint.utils.DensityUtil;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import logging.Logger;

class GoogleMapAdapter extends AbsMapAdapter<Marker, Polyline> implements GoogleMap.OnMarkerClickListener, GoogleMap.OnPolylineClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener {

    /**
     * Duration in milliseconds for animated zooms and fitted polylines; it is boxed, so each
     * caller unwraps it with intValue().
     */
    public static final Long MAP_ANIMATE_DURATION = 1500L;

    /**
     * Z-indexes passed to PolylineOptions and MarkerOptions; a larger value draws above a smaller
     * one of the same overlay kind, so workout tracks sit above routes and plain lines.
     */
    private static final int ZINDEX_POLYLINE = 5;
    private static final int ZINDEX_MARKER = 10;
    private static final int ZINDEX_ROUTE = 15;
    private static final int ZINDEX_WORKOUT = 20;

    private GoogleMap mGoogleMap;
    private Context mContext;
    private GoogleLocationSource mLocationSource;

    private OrientationSensor sensorHelper;
    private Interpolator interpolator = new DecelerateInterpolator(1.0f);
    /**
     * Last zoom seen in onCameraMove; getCurZoomLevel returns this cached value rather than asking
     * the map.
     */
    private float mZoomLevel;
    /**
     * Set once the camera target changes and cleared in onCameraIdle, so each drag produces a
     * single "finished" event.
     */
    private boolean moving;
    /**
     * Last camera target seen; comparing against it separates pure zoom or bearing changes from
     * real pans.
     */
    private LatLng dragTarget;

    /**
     * Bearing, in degrees 0 to 360, that the last rotation was started toward; rotateMap measures
     * new sensor readings against it to skip small jitter.
     */
    private float destRotate = 0f;
    public int polylineWidth;
    /**
     * False only while a long, timed rotation animation is running; its callback sets it back to
     * true on finish or cancel.
     */
    private boolean isRotateIdle = true;

    /**
     * Overlay groups looked up by id: 1 is roadBookOverlays, 2 is roadBookMarkers, 3 is
     * workoutOverlays (see addOverlay and getOverlay).
     */
    private LinkedList<Object> workoutOverlays;
    private LinkedList<Object> roadBookOverlays;
    private LinkedList<Object> roadBookMarkers;

    public static final int WORKOUT_DEFAULT_COLOR = 0xFFFF5151;
    public static final int ROUTE_BOOK_DEFAULT_COLOR = 0xFFE55250;

    /**
     * Registers this object as all six map listeners; GoogleMap keeps one listener of each kind,
     * so any listener set earlier on the same map is replaced.
     */
    GoogleMapAdapter(Context context, GoogleMap googleMap) {
        mContext = context;
        mGoogleMap = googleMap;

        workoutOverlays = new LinkedList<>();
        roadBookOverlays = new LinkedList<>();
        roadBookMarkers = new LinkedList<>();

        mGoogleMap.setOnMarkerClickListener(this);
        mGoogleMap.setOnPolylineClickListener(this);
        mGoogleMap.setOnCameraIdleListener(this);
        mGoogleMap.setOnCameraMoveListener(this);
        mGoogleMap.setOnMapClickListener(this);
        mGoogleMap.setOnMapLongClickListener(this);

        mLocationSource = new GoogleLocationSource();
        mGoogleMap.setLocationSource(mLocationSource);

        // Seeding zoom and target from the current camera means the first onCameraMove reports
        // zoom or drag only when something really changed.
        mZoomLevel = mGoogleMap.getCameraPosition().zoom;
        dragTarget = mGoogleMap.getCameraPosition().target;
        // Default line width is 3 dp converted to pixels, because PolylineOptions.width takes
        // pixels.
        polylineWidth = DensityUtil.dpToPx(context, 3.0f);
    }

    @Override
    public void zoomIn() {
        // Animates one zoom level in over MAP_ANIMATE_DURATION; the null callback means completion
        // is not observed.
        mGoogleMap.animateCamera(CameraUpdateFactory.zoomIn(), MAP_ANIMATE_DURATION.intValue(), null);
    }

    @Override
    public void zoomOut() {
        mGoogleMap.animateCamera(CameraUpdateFactory.zoomOut(), MAP_ANIMATE_DURATION.intValue(), null);
    }

    @Override
    public void zoomTo(float zoom, IGeoPoint point) {
        Coordinate mars = point.toEarth();
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mars.getLatitude(), mars.getLongitude()), zoom), MAP_ANIMATE_DURATION.intValue(), null);
    }

    @Override
    public void zoomTo(float zoom) {
        mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom), MAP_ANIMATE_DURATION.intValue(), null);
    }

    /**
     * The location source is always updated first; the camera follows only in location modes 1 or
     * 2 and only when moveTo is true. A positive zoom animates to that zoom level, while zero or a
     * negative value jumps without changing zoom.
     */
    @Override
    public void updateMyLocation(Location location, boolean moveTo, int zoom) {
        if (null == location) {
            return;
        }
        mLocationSource.updateLocation(location);
        if (mLocationMode == 1 || mLocationMode == 2) {
            if (!moveTo) return;
            // 修改视角
            GeoPoint mars = GeoPoint.ofCommon(location.getLatitude(), location.getLongitude());
            if (zoom > 0) {
                zoomTo(zoom, mars);
            } else {
                moveTo(mars);
            }
        }
    }

    @Override
    public Location getMyLocation() {
        return mLocationSource.getLocation();
    }

    @Override
    public void onCameraIdle() {
        if (moving) {
            moving = false;
            if (onMapEventListener != null) {
                onMapEventListener.onDragMap(this, true);
            }
        }
    }

    /**
     * Runs on every frame of any camera movement, including ones started by this class's own
     * animateCamera calls, so listeners also see zoom and drag events for programmatic moves.
     */
    @Override
    public void onCameraMove() {
        CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
        float zoom = cameraPosition.zoom;
        if (mZoomLevel != zoom) {
            if (onMapEventListener != null) {
                onMapEventListener.onZoom(zoom);
            }
            mZoomLevel = zoom;
        }

        // A change of bearing or tilt alone leaves the target equal, so it does not count as a
        // drag.
        if (dragTarget == null || !dragTarget.equals(cameraPosition.target)) {
            dragTarget = cameraPosition.target;
            if (!moving) {
                moving = true;
            }
            if (onMapEventListener != null) {
                onMapEventListener.onDragMap(this, false);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (onMapEventListener != null) {
            onMapEventListener.onMapClick(this, convertPoint(latLng));
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        if (onMapEventListener != null) {
            onMapEventListener.onMapLongClick(this, convertPoint(latLng));
        }
    }

    /**
     * Returning false lets the map run its default marker behavior after the listener, which
     * centers on the marker and shows its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (onMapEventListener != null) {
            onMapEventListener.onMakerClick(marker);
        }
        return false;
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        if (onMapEventListener != null) {
            onMapEventListener.onPolylineClick(polyline);
        }
    }

    @Override
    public IGeoPoint getCenterPosition() {
        return convertPoint(mGoogleMap.getCameraPosition().target);
    }

    @Override
    public float getCurZoomLevel() {
        return mZoomLevel;
    }

    @Override
    public Point toScreenPoint(IGeoPoint geoPoint) {
        return mGoogleMap.getProjection().toScreenLocation(parseGeoPoint(geoPoint));
    }

    @Override
    public IGeoPoint toGeoPoint(Point screenPoint) {
        return convertPoint(mGoogleMap.getProjection().fromScreenLocation(screenPoint));
    }

    @Override
    public int getPolylineWidth() {
        return polylineWidth;
    }

    @Override
    public void setPolylineWidth(int polylineWidth) {
        this.polylineWidth = polylineWidth;
    }

    /**
     * Google Maps asks getInfoWindow first and falls back to getInfoContents only when that
     * returns null, so the custom adapter's view replaces the whole window frame.
     */
    @Override
    public void setCustomInfoWindowAdapter(CustomInfoWindowsAdapter<Marker> customInfoWindowsAdapter) {
        mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                return customInfoWindowsAdapter.getWindow(marker);
            }
        });
    }

    @Override
    public Polyline drawLine(int overlayId, List<IGeoPoint> points, int color, boolean moveTo) {
        return drawLine(overlayId, points, color, moveTo, ZINDEX_POLYLINE);
    }

    /**
     * Converts every point, optionally collecting bounds, then adds the polyline with round caps.
     * When moveTo is true it animates to fit the line with 20 dp padding. The line is stored only
     * if overlayId is 1, 2 or 3; any other id leaves it on the map but in no list.
     */
    @Override
    public Polyline drawLine(int overlayId, List<IGeoPoint> points, int color, boolean moveTo, int zIndex) {

        final int pointSize = points.size();
        LatLngBounds.Builder boundsBuilder = null;
        if (moveTo) {
            boundsBuilder = LatLngBounds.builder();
        }

        LatLng[] path = new LatLng[pointSize];
        for (int i = 0; i < pointSize; i++) {
            IGeoPoint geoPoint = points.get(i);
            LatLng point = parseGeoPoint(geoPoint);

            if (null != boundsBuilder) {
                boundsBuilder.include(point);
            }
            path[i] = point;
        }
        PolylineOptions options = new PolylineOptions().add(path)
                .startCap(new RoundCap())
                .endCap(new RoundCap())
                .clickable(true)
                .zIndex(zIndex)
                .width(polylineWidth)
                .color(color);

        Polyline polyline = mGoogleMap.addPolyline(options);
        if (null != boundsBuilder) {
            // LatLngBounds.Builder.build throws IllegalStateException when no point was included,
            // so an empty list lands in this catch. The polyline has already been added and still
            // gets registered below.
            try {
                LatLngBounds bounds = boundsBuilder.build();
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, DensityUtil.dpToPx(mContext, 20.0f));
                mGoogleMap.animateCamera(update, MAP_ANIMATE_DURATION.intValue(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        addOverlay(overlayId, polyline);
        return polyline;
    }

    @Override
    public void animateToBound(List<LatLng> bounds, int v) {
        if (bounds.size() == 0) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng b : bounds) {
            builder.include(b);
        }
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), v);
        mGoogleMap.moveCamera(update);
    }

    /**
     * A null drawable returns null and adds nothing to the map. A BitmapDrawable's own bitmap is
     * reused. Any other drawable is painted into a new ARGB_8888 bitmap of its intrinsic size, and
     * that size must be positive or IllegalStateException is thrown.
     */
    @Override
    public Marker drawMarker(int overlayId, IGeoPoint point, Drawable drawable, float anchorU, float anchorV) {
        MarkerOptions options = new MarkerOptions()
                .position(parseGeoPoint(point))
                .anchor(anchorU, anchorV);
        Marker marker = null;
        if (drawable != null) {
            BitmapDescriptor icon;
            if (drawable instanceof BitmapDrawable) { // avoid create a new bitmap, use default
                icon = BitmapDescriptorFactory.fromBitmap(((BitmapDrawable) drawable).getBitmap());
            } else if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                throw new IllegalStateException("icon not set width and height first !");
            } else {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.TRANSPARENT);
                drawable.draw(canvas);
                icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            }
            options.icon(icon);
            marker = mGoogleMap.addMarker(options);
            addOverlay(overlayId, marker);
        }

        return marker;
    }

    @Override
    public Marker drawMarker(int overlayId, IGeoPoint point, Drawable drawable, String drawIdentify, float anchorU, float anchorV) {
        return drawMarker(overlayId, point, drawable, drawIdentify, anchorU,anchorV, ZINDEX_MARKER);
    }

    /**
     * Same icon handling as the overload without a title, except that drawIdentify is set as the
     * marker title.
     */
    @Override
    public Marker drawMarker(int overlayId, IGeoPoint point, Drawable drawable, String drawIdentify, float anchorU, float anchorV, int markerZIndex) {
        MarkerOptions options = new MarkerOptions()
                .position(parseGeoPoint(point))
                .title(drawIdentify)
                .anchor(anchorU, anchorV);
        Marker marker = null;
        if (drawable != null) {
            BitmapDescriptor icon;
            if (drawable instanceof BitmapDrawable) { // avoid create a new bitmap, use default
                icon = BitmapDescriptorFactory.fromBitmap(((BitmapDrawable) drawable).getBitmap());
            } else if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                throw new IllegalStateException("icon not set width and height first !");
            } else {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.TRANSPARENT);
                drawable.draw(canvas);
                icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            }
            options.icon(icon);
            marker = mGoogleMap.addMarker(options);
            addOverlay(overlayId, marker);
        }

        return marker;
    }

    /**
     * The view is measured at its wanted size and drawn into the marker's icon.
     */
    @Override
    public Marker drawMarker(int overlayId, IGeoPoint point, View customView, float anchorU, float anchorV) {
        return drawMarker(overlayId, point, customView, anchorU, anchorV, ZINDEX_MARKER);
    }

    @Override
    public Marker drawMarker(int overlayId, IGeoPoint point, View customView, float anchorU, float anchorV, int markerZIndex) {
        return drawMarker(overlayId, point, customView, null, null, anchorU, anchorV, markerZIndex);
    }

    /**
     * UNSPECIFIED lets the view report its natural size. The Math.max(1, ...) keeps width and
     * height at least 1, because Bitmap.createBitmap rejects zero. layout must run before draw, or
     * the view would paint with zero bounds.
     */
    @Override
    public Marker drawMarker(int overlayId, IGeoPoint point, View customView, String title, String desc, float anchorU, float anchorV, int markerZIndex) {
        customView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(1, customView.getMeasuredWidth());
        int height = Math.max(1, customView.getMeasuredHeight());
        customView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        customView.draw(new Canvas(bitmap));
        MarkerOptions options = new MarkerOptions()
                .position(parseGeoPoint(point))
                .title(title)
                .snippet(desc)
                .anchor(anchorU, anchorV)
                .zIndex(markerZIndex)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        Marker marker = mGoogleMap.addMarker(options);
        addOverlay(overlayId, marker);
        return marker;
    }

    /**
     * Same icon handling as the other Drawable overloads; text goes into the marker snippet, shown
     * under the title in the default info window.
     */
    @Override
    public Marker drawMarker(int overlayId, IGeoPoint point, Drawable drawable, String drawIdentify, String text, float anchorU, float anchorV, int markerZIndex) {
        MarkerOptions options = new MarkerOptions()
                .position(parseGeoPoint(point))
                .title(drawIdentify)
                .snippet(text)
                .anchor(anchorU, anchorV);
        Marker marker = null;
        if (drawable != null) {
            BitmapDescriptor icon;
            if (drawable instanceof BitmapDrawable) { // avoid create a new bitmap, use default
                icon = BitmapDescriptorFactory.fromBitmap(((BitmapDrawable) drawable).getBitmap());
            } else if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                throw new IllegalStateException("icon not set width and height first !");
            } else {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.TRANSPARENT);
                drawable.draw(canvas);
                icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            }
            options.icon(icon);
            marker = mGoogleMap.addMarker(options);
            addOverlay(overlayId, marker);
        }

        return marker;
    }

    @Override
    public List<Object> getOverlay(int id) {
        switch (id) {
            case 1:
                return roadBookOverlays;
            case 2:
                return roadBookMarkers;
            case 3:
                return workoutOverlays;
            default:
                return Collections.emptyList();
        }
    }

    @Override
    public void snapshot(SnapShotCallback cb) {
        mGoogleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                if (cb != null) {
                    cb.onSnapShotReady(bitmap);
                }
            }
        });
    }

    /**
     * Removes every overlay in the chosen group from the map, then empties the list so it cannot
     * be removed twice. Unknown types do nothing, and the result is false in all cases.
     */
    @Override
    public boolean clearOverlay(int type) {

        switch (type) {
            case 3:
                Iterator iterator = workoutOverlays.iterator();
                while (iterator.hasNext()) {
                    Object overlay = iterator.next();
                    removeOverlay(overlay);
                }
                workoutOverlays.clear();
                break;

            case 1:
                iterator = roadBookOverlays.iterator();
                while (iterator.hasNext()) {
                    Object overlay = iterator.next();
                    removeOverlay(overlay);
                }
                roadBookOverlays.clear();
                break;

            case 2:
                iterator = roadBookMarkers.iterator();
                while (iterator.hasNext()) {
                    Object overlay = iterator.next();
                    removeOverlay(overlay);
                }
                roadBookMarkers.clear();
                break;

            default:
                break;

        }
        return false;
    }

    @Override
    public void moveToCenter(float factor) {
        Location location = mLocationSource.getLocation();
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), factor));
    }

    @Override
    public void moveTo(IGeoPoint geoPoint) {
        Coordinate mars = geoPoint.toEarth();
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(mars.getLatitude(), mars.getLongitude())));
    }

    @Override
    public void removeOverlay(Object overlay) {
        if (null == overlay) {
            return;
        }
        if (overlay instanceof Marker) {
            ((Marker) overlay).remove();
            return;
        }

        if (overlay instanceof Polyline) {
            ((Polyline) overlay).remove();
            return;
        }
        throw new IllegalArgumentException("Unsupported overlay type [" + overlay.getClass() + "]");
    }

    @Override
    public void setPadding(int footPadding, int headPading, int leftPadding, int rightPading) {
        mGoogleMap.setPadding(footPadding,headPading,leftPadding,rightPading);
    }

    @Override
    public void setMarkerPosition(Marker marker, @NonNull LatLng position) {
        Logger.debug("hh", "setMarkerPosition " + position.latitude + "---" + position.longitude );
        marker.setPosition(position);
    }

    @Override
    public void setMarkerVisible(Marker marker, boolean visible) {
        marker.setVisible(visible);
    }

    @Override
    public void drawWorkout(List<IGeoPoint> workoutPoints, boolean showEnd, boolean removeOld, boolean moveTo) {

        final int pointSize = workoutPoints.size();

        if (pointSize <= 0) {
            return;
        }

        LatLngBounds.Builder boundsBuilder = null;
        if (moveTo) {
            boundsBuilder = LatLngBounds.builder();
        }
        LatLng[] path = new LatLng[pointSize];
        for (int i = 0; i < pointSize; i++) {
            IGeoPoint geoPoint = workoutPoints.get(i);
            LatLng point = parseGeoPoint(geoPoint);

            if (null != boundsBuilder) {
                boundsBuilder.include(point);
            }
            path[i] = point;
        }
        PolylineOptions polyline = new PolylineOptions().add(path)
                .clickable(true)
                .zIndex(ZINDEX_WORKOUT)
                .width(polylineWidth)
                .color(WORKOUT_DEFAULT_COLOR);

        if (removeOld) {
            clearOverlay(3);
        }

        addOverlay(3, mGoogleMap.addPolyline(polyline));

        //添加起点
        MarkerOptions startMarkerOption = new MarkerOptions()
                .position(path[0])
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_workout_start));
        Marker startMarker = mGoogleMap.addMarker(startMarkerOption);

        //添加终点
        MarkerOptions endMarkerOption = new MarkerOptions()
                .position(path[pointSize - 1])
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_workout_end));
        Marker endMarker = null;
        // The start marker is always registered in group 3; the end marker is created and
        // registered only when showEnd is true.
        addOverlay(3, startMarker);
        if (showEnd) {
            endMarker = mGoogleMap.addMarker(endMarkerOption);
            addOverlay(3, endMarker);
        }


        // Unlike drawLine, this fit jumps immediately and is not wrapped in try/catch; a non-empty
        // path guarantees the bounds have at least one point.
        if (null != boundsBuilder) {
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), DensityUtil.dpToPx(mContext, 20.0f));
            mGoogleMap.moveCamera(update);
        }
    }

    @Override
    public void setCompassEnable(Boolean enable) {
        mGoogleMap.getUiSettings().setCompassEnabled(enable);
    }

    @Override
    public void setEnable(Boolean enable) {
        mGoogleMap.getUiSettings().setAllGesturesEnabled(enable);
    }

    @Override
    public void changeLocationMode(int mode) {

        if (mLocationMode == mode) {
            return;
        }

        if (mode == 2) {
            if (null == sensorHelper) {
                sensorHelper = new OrientationSensor(mContext);
            }
            sensorHelper.start(sensorChangedListener, SensorManager.SENSOR_DELAY_UI);
        } else {

            if (null != sensorHelper && sensorHelper.isEnabled()) {
                sensorHelper.stop();
            }
            CameraPosition current = CameraPosition.builder(mGoogleMap.getCameraPosition()).bearing(0f).build();
            // Resetting destRotate keeps it in step with the camera, so the first reading after
            // re-entering mode 2 is compared against 0.
            destRotate = 0f;
            mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(current));
        }
        // Stored last, so onResume restarts the sensor only once mode 2 has really been entered.
        mLocationMode = mode;
    }

    /**
     * This stops the sensor in onPause and starts it again in onResume while in mode 2.
     */
    void onPause() {
        if (null != sensorHelper && sensorHelper.isEnabled()) {
            sensorHelper.stop();
        }
    }

    void onResume() {
        if (mLocationMode == 2) {
            if (null == sensorHelper) {
                sensorHelper = new OrientationSensor(mContext);
            }
            sensorHelper.start(sensorChangedListener, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void changeMapTile(int type) {
        switch (type) {
            case 0:
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 1:
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case 2:
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
        }
    }

    @Override
    public void drawRoute(List<IGeoPoint> routePoint, List<IGeoPoint> wayPoints, List<IGeoPoint> endPoints, int resource, boolean moveTo) {

        if (routePoint == null || routePoint.isEmpty())
            return;

        final int pointSize = routePoint.size();

        LatLngBounds.Builder boundsBuilder = null;
        if (moveTo) {
            boundsBuilder = LatLngBounds.builder();
        }
        LatLng[] path = new LatLng[pointSize];
        for (int i = 0; i < pointSize; i++) {
            IGeoPoint geoPoint = routePoint.get(i);
            LatLng point = parseGeoPoint(geoPoint);

            if (null != boundsBuilder) {
                boundsBuilder.include(point);
            }
            path[i] = point;
        }
        PolylineOptions polyline = new PolylineOptions().add(path)
                .clickable(true)
                .zIndex(ZINDEX_ROUTE)
                .width(polylineWidth)
                .color(ROUTE_BOOK_DEFAULT_COLOR);
        addOverlay(1, mGoogleMap.addPolyline(polyline));

        if (wayPoints != null && !wayPoints.isEmpty()) {
            for (IGeoPoint geoPoint : wayPoints) {
                LatLng point = parseGeoPoint(geoPoint);

                MarkerOptions startMarkerOption = new MarkerOptions()
                        .position(point)
                        .anchor(0.5f, 0.85f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_route_way_point));
                Marker markerMark = mGoogleMap.addMarker(startMarkerOption);
                // The tag keeps the original IGeoPoint, so a marker-click handler can recover it
                // with getTag().
                markerMark.setTag(geoPoint);
                addOverlay(1, markerMark);
            }
        }

        if (endPoints != null && !endPoints.isEmpty()) {
            for (IGeoPoint geoPoint : endPoints) {
                LatLng point = parseGeoPoint(geoPoint);

                MarkerOptions endMarkerOption = new MarkerOptions()
                        .position(point)
                        .anchor(0.5f, 0.85f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_route_way_point));
                Marker markerMark = mGoogleMap.addMarker(endMarkerOption);
                markerMark.setTag(geoPoint);
                addOverlay(1, markerMark);
            }
        }

        // draw start marker
        MarkerOptions startMarkerOption = new MarkerOptions()
                .position(path[0])
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_book_map_start_icon));
        Marker startMarker = mGoogleMap.addMarker(startMarkerOption);

        // draw end marker
        MarkerOptions endMarkerOption = new MarkerOptions()
                .position(path[pointSize - 1])
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_book_map_end_icon));

        addOverlay(1, startMarker);
        addOverlay(1, mGoogleMap.addMarker(endMarkerOption));


        if (null != boundsBuilder) {
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), DensityUtil.dpToPx(mContext, 10.0f));
            mGoogleMap.animateCamera(update);
        }
    }

    @Override
    public void drawRoute(List<IGeoPoint> routePoint, int overlayId, boolean moveTo) {
        drawRoute(routePoint, null, null, overlayId, moveTo);
    }

    /**
     * The one path by which IGeoPoints reach the map: each is converted with toEarth before
     * becoming a LatLng.
     */
    private LatLng parseGeoPoint(IGeoPoint geoPoint) {
        final Coordinate position = geoPoint.toEarth();
        return new LatLng(position.getLatitude(), position.getLongitude());
    }

    /**
     * Builds a GeoPoint straight from the map's latitude and longitude, without the toEarth step
     * that parseGeoPoint applies in the other direction.
     */
    private IGeoPoint convertPoint(LatLng coordinate) {
        return new GeoPoint(0, coordinate.latitude, coordinate.longitude);
    }

    /**
     * Ids other than 1, 2 and 3 are ignored, so such overlays stay on the map but can only be
     * removed through the reference the caller holds.
     */
    private void addOverlay(int id, Object overlay) {
        switch (id) {
            case 1:
                roadBookOverlays.add(overlay);
                break;
            case 2:
                roadBookMarkers.add(overlay);
                break;
            case 3:
                workoutOverlays.add(overlay);
                break;
            default:
                break;
        }
    }

    /**
     * Created with the instance, before the constructor body runs, so changeLocationMode and
     * onResume can always pass it to the sensor.
     */
    private SensorValueListener sensorChangedListener = new SensorValueListener() {
        @Override
        public void onValueChanged(float rotate) {
            rotateMap(rotate);
        }
    };

    /**
     * Normalizes the reading into 0 to 360, so -90 becomes 270. The animation length comes from
     * the gap to the current bearing: DecelerateInterpolator(1) gives 1-(1-x)², so a 90 degree gap
     * gives x=0.5, 0.75 and 300 ms, and 180 degrees gives 400 ms.
     */
    private void rotateMap(float rotate) {

        rotate = (rotate + 360) % 360;
        CameraPosition current = mGoogleMap.getCameraPosition();
        float diff = Math.abs(current.bearing - rotate);
        int duration = (int) (interpolator.getInterpolation(diff / 180) * 400);

        // Changes under 1.2 degrees from the last target are always skipped. Changes under 5
        // degrees are also skipped while a long rotation is still running, so it is not restarted
        // for small corrections.
        if (Math.abs(destRotate - rotate) < 1.2f) {
            return;
        }

        if (Math.abs(destRotate - rotate) < 5f && !isRotateIdle) {
            return;
        }

        destRotate = rotate;
        current = CameraPosition.builder(current).bearing(rotate).build();

        // Short turns use the map's default animation without a callback and leave isRotateIdle
        // unchanged. Only turns over 300 ms mark the map busy until the animation finishes or is
        // cancelled.
        if (duration <= 300) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(current));
        } else {
            isRotateIdle = false;
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(current), duration, new GoogleMap.CancelableCallback() {
                @Override
                public void onCancel() {
                    isRotateIdle = true;
                }

                @Override
                public void onFinish() {
                    isRotateIdle = true;
                }
            });
        }

    }
}
