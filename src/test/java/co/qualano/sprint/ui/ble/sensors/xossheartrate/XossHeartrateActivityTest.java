package co.qualano.sprint.ui.ble.sensors.xossheartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ble.AppStorageHelper;
import co.qualano.sprint.R;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.storage.db.entity.Device;
import co.qualano.sprint.ui.ble.sensors.BaseSensorActivity;
import stubs.ble.BleRadio;
import stubs.ble.HeartRateStrap;

/**
 * J23: a bound heart-rate strap's screen connects to the strap and shows its rate and its
 * device information; the HR + SpO2 band's screen shows its blood oxygen.
 */
@RunWith(RobolectricTestRunner.class)
public class XossHeartrateActivityTest {

    @Test
    public void theStrapsScreenConnectsAndShowsRateAndDetails() throws InterruptedException {
        String address = "C0:FF:EE:00:00:23";
        HeartRateStrap strap = new HeartRateStrap(address, "HRM 0023");
        strap.setHeartRate(128);
        bringAndStore(strap, 3);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XossHeartrateActivity.class)
                .putExtra(BaseSensorActivity.DEVICE_ADDRESS, address)
                .putExtra(BaseSensorActivity.DEVICE_TYPE, 3);
        XossHeartrateActivity screen = Robolectric.buildActivity(XossHeartrateActivity.class, intent).setup().get();
        TextView rate = screen.findViewById(R.id.heartrateView);
        TextView model = screen.findViewById(R.id.modelName);
        runUntil(() -> "128".contentEquals(rate.getText()) && "HRM-1".contentEquals(model.getText()));

        assertEquals("Stand-in", ((TextView) screen.findViewById(R.id.manufactureName)).getText().toString());
        TappableViews.assertSeenAndLabelled(screen.getWindow().getDecorView());

        // The device manager's link outlives the test: let the strap go, or it beats on into the
        // process-wide heart-rate sink of the tests after this one.
        AppStorageHelper.disconnect(address);
        runUntil(() -> !strap.isConnected());
    }

    /** The strap drops the link: the screen tells it, hides the strap's panel and shows no stale rate. */
    @Test
    public void aStrapThatGoesAwayIsShownGone() throws InterruptedException {
        String address = "C0:FF:EE:00:01:23";
        HeartRateStrap strap = new HeartRateStrap(address, "HRM 0123");
        strap.setHeartRate(128);
        BleRadio.on(RuntimeEnvironment.getApplication()).add(strap);
        Device device = new Device();
        device.setAddress(address);
        device.setName("HRM 0123");
        device.setType(3);
        Device.storeDevice(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XossHeartrateActivity.class)
                .putExtra(BaseSensorActivity.DEVICE_ADDRESS, address)
                .putExtra(BaseSensorActivity.DEVICE_TYPE, 3);
        XossHeartrateActivity screen = Robolectric.buildActivity(XossHeartrateActivity.class, intent).setup().get();
        TextView rate = screen.findViewById(R.id.heartrateView);
        View content = screen.findViewById(R.id.ll_content);
        runUntil(() -> "128".contentEquals(rate.getText()) && content.getVisibility() == View.VISIBLE);

        strap.disconnect();
        runUntil(() -> content.getVisibility() == View.GONE);
        runUntil(() -> "0".contentEquals(rate.getText()));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.st_disconnected)));

        AppStorageHelper.disconnect(address);
        runUntil(() -> !strap.isConnected());
    }

    /**
     * The HR + SpO2 band's screen (type 31, as the device list opens it) opens the blood-oxygen
     * measurement, which shows the saturation the band reports.
     */
    @Test
    public void theBandsBloodOxygenIsShown() throws InterruptedException {
        String address = "C0:FF:EE:00:02:23";
        HeartRateStrap band = new HeartRateStrap(address, "BBP 0223");
        band.setSpO2(97);
        bringAndStore(band, 31);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XossHeartRateBBPActivity.class)
                .putExtra("DEVICE_ADDRESS", address)
                .putExtra("DEVICE_TYPE", 31)
                .putExtra("DEVICE_NAME", "BBP 0223");
        ActivityController<XossHeartRateBBPActivity> screen = Robolectric.buildActivity(XossHeartRateBBPActivity.class, intent).setup();
        screen.get().binding.getActionHandler().onOxMeasureClick();
        Intent measure = shadowOf(screen.get()).getNextStartedActivity();
        // The measurement comes on top of the band's screen, which stops.
        screen.pause();
        XossHeartRateBBPOxActivity ox = Robolectric.buildActivity(XossHeartRateBBPOxActivity.class, measure).setup().get();
        screen.stop();
        TextView value = ox.findViewById(R.id.txt_ox_value);
        runUntil(() -> "97".contentEquals(value.getText()));

        AppStorageHelper.disconnect(address);
        runUntil(() -> !band.isConnected());
    }

    /** Puts the sensor in range and stores it as a device of the type, as pairing it does. */
    private static void bringAndStore(HeartRateStrap sensor, int type) {
        BleRadio.on(RuntimeEnvironment.getApplication()).add(sensor);
        Device device = new Device();
        device.setAddress(sensor.getAddress());
        device.setName(sensor.getName());
        device.setType(type);
        Device.storeDevice(device);
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
