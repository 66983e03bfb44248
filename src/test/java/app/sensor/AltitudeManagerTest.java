/*
 * Checks under Robolectric that one pressure event from a shadow barometer reaches an
 * AltitudeManager listener exactly once, as a height near 998 m.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.evrolio.lib_record.RecordTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

/** The barometer's readings reach the altitude listeners as heights. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class AltitudeManagerTest {

    @Test
    public void aPressureReadingReachesTheListenerAsAltitude() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        // The barometer is added to the shadow SensorManager before the manager is set up and
        // started, so there is a pressure sensor for it to listen to.
        shadowOf(sensors).addSensor(barometer);
        List<Float> altitudes = new ArrayList<>();
        AltitudeManager manager = AltitudeManager.getInstance();
        manager.init(context);
        manager.addListener(altitudes::add);
        manager.start();
        // 899 hPa is about 1000 m up in the standard atmosphere
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(barometer, new float[]{899f}).build());
        // The asserts run after release, so the altitude must already have been delivered by the
        // time the event was sent.
        AltitudeManager.release();

        assertEquals(1, altitudes.size());
        // The delta of 1 accepts anything from 997 to 999 m.
        assertEquals(998, altitudes.get(0), 1);
    }
}
