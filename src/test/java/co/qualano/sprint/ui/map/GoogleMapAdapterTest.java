package co.qualano.sprint.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/**
 * The map turns with the rider's heading (location mode 2) from the phone's orientation sensor,
 * which it listens to only while its screen is in front, and projects points to the screen where
 * it draws them.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleMapAdapterTest {

    @Test
    public void headingFollowListensToTheSensorOnlyWhileTheScreenIsInFront() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // The map SDK's side of the map: it only tells where the camera is.
        CameraPosition camera = new CameraPosition(new LatLng(40.7, -74.1), 17f, 0f, 0f);
        IGoogleMapDelegate map = (IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class},
                (proxy, method, args) -> method.getName().equals("getCameraPosition") ? camera : null);
        GoogleMapAdapter adapter = new GoogleMapAdapter(app, new GoogleMap(map));

        adapter.changeLocationMode(2);
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        adapter.onPause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        adapter.onResume();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
    }

    /**
     * A point in the offset coordinates of maps in mainland China (Beijing) is projected to the
     * screen where the line drawn through it runs.
     */
    @Test
    public void aPointIsProjectedWhereTheLineDrawnThroughItRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // The map SDK's side of the map: a flat projection, and the points of the lines added.
        IProjectionDelegate projection = (IProjectionDelegate) Proxy.newProxyInstance(IProjectionDelegate.class.getClassLoader(),
                new Class<?>[]{IProjectionDelegate.class},
                (proxy, method, args) -> ObjectWrapper.wrap(new Point((int) Math.round(((LatLng) args[0]).longitude * 1e5),
                        (int) Math.round(-((LatLng) args[0]).latitude * 1e5))));
        List<LatLng> drawn = new ArrayList<>();
        CameraPosition camera = new CameraPosition(new LatLng(39.9, 116.4), 17f, 0f, 0f);
        IGoogleMapDelegate map = (IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCameraPosition":
                            return camera;
                        case "getProjection":
                            return projection;
                        case "addPolyline":
                            drawn.addAll(((PolylineOptions) args[0]).getPoints());
                            return Proxy.newProxyInstance(method.getReturnType().getClassLoader(),
                                    new Class<?>[]{method.getReturnType()}, (line, call, callArgs) -> null);
                        default:
                            return null;
                    }
                });
        GoogleMap googleMap = new GoogleMap(map);
        GoogleMapAdapter adapter = new GoogleMapAdapter(app, googleMap);
        IGeoPoint point = GeoPoint.ofCommon(39.9087, 116.3975);

        adapter.drawLine(1, Collections.singletonList(point), Color.RED, false);
        assertEquals(googleMap.getProjection().toScreenLocation(drawn.get(0)), adapter.toScreenPoint(point));
    }
}
