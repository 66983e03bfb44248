package co.qualano.sprint.ui.map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/**
 * The map turns with the rider's heading (location mode 2) from the phone's orientation sensor,
 * which it listens to only while its screen is in front.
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
}
