/*
 * Drives the trainer page under Robolectric against a simulated trainer on a simulated radio. open
 * stores the trainer as a device and builds the page from the same extras the lists send, putting
 * the trainer in range only when asked. release imitates a finger lifting off the resistance
 * slider, and runUntil advances the main looper and real time together until a condition holds.
 * The connected test waits for ride data and a ready controller before writing. It ends by letting
 * the battery request out and disconnecting, because the link is process-wide and would otherwise
 * run on into later tests.
 */
package co.qualano.sprint.ui.ble.sensors.ftms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ble.AppStorageHelper;
import app.ble.gatt.ControllerProvider;
import app.device.FtmsSensorDevice;
import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.storage.db.entity.Device;
import co.qualano.sprint.ui.ble.sensors.BaseSensorActivity;
import stubs.ble.BleRadio;
import stubs.ble.FitnessTrainer;

/**
 * The trainer page, opened as the device lists open it (address and type 29): a resistance
 * level set on it goes through FTMSBleService to the trainer's control point.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardFTMSDeviceActivityTest {

    /**
     * The device is stored before the activity is built so it already exists when setup() takes
     * the page through create, start and resume; with inRange false the trainer is stored but
     * never added to the radio, which the disconnected test relies on.
     */
    private static StandardFTMSDeviceActivity open(FitnessTrainer trainer, boolean inRange) {
        BleRadio radio = BleRadio.on(RuntimeEnvironment.getApplication());
        if (inRange) {
            radio.add(trainer);
        }
        Device device = new Device();
        device.setAddress(trainer.getAddress());
        device.setName(trainer.getName());
        device.setType(29);
        Device.storeDevice(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandardFTMSDeviceActivity.class)
                .putExtra(BaseSensorActivity.DEVICE_ADDRESS, trainer.getAddress())
                .putExtra(BaseSensorActivity.DEVICE_TYPE, 29);
        return Robolectric.buildActivity(StandardFTMSDeviceActivity.class, intent).setup().get();
    }

    /**
     * setProgress alone only reports a progress change; the test triggers the write through
     * onStopTrackingTouch, so the listener the page registered is taken from the shadow and called
     * directly, as a released finger would.
     */
    private static void release(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    /** The page shows the trainer's indoor-bike data, and a resistance level set on it reaches the trainer. */
    @Test
    public void theTrainersDataIsShownAndAResistanceLevelReachesIt() throws InterruptedException {
        FitnessTrainer trainer = new FitnessTrainer("C0:FF:EE:00:01:13", "TRAINER 0113");
        // The page later shows these as cadence 85, speed 30 and power 215, which is exactly what
        // the first wait checks.
        trainer.ride(85, 30, 215);
        // The speed is shown in the signed-in user's units, a process-wide setting.
        AccountManager.getInstance().getUserProfile().setMeasurement_pref("m");
        StandardFTMSDeviceActivity screen = open(trainer, true);
        TextView power = screen.findViewById(R.id.tvPower);
        TextView cadence = screen.findViewById(R.id.tvCadence);
        TextView speed = screen.findViewById(R.id.tvSpeed);
        // The three views are checked in one condition because the readings arrive asynchronously
        // and in no fixed order; the speed text depends on the measurement preference set above.
        runUntil(() -> "215".contentEquals(power.getText()) && "85".contentEquals(cadence.getText())
                && "30".contentEquals(speed.getText()));
        // getFtmsDevice2 is looked up on every poll because there may be no controller for the
        // address yet, hence the null check; waiting for isReady keeps the slider release from
        // racing the controller's setup.
        runUntil(() -> {
            FtmsSensorDevice ftms = ControllerProvider.getFtmsDevice2(trainer.getAddress());
            return ftms != null && ftms.isReady();
        });

        // Level 12 must show up three ways: as 120 tenths on the trainer, as 12.0 in the service's
        // target resistance, and as the text "12" on the page.
        release(screen.findViewById(R.id.seekbarResistanceLevel), 12);
        runUntil(() -> trainer.resistanceTenths() == 120);
        runUntil(() -> ControllerProvider.getFtmsDevice2(trainer.getAddress()).getFtmsService().getTargetResistance() == 12.0);
        assertEquals("12", ((TextView) screen.findViewById(R.id.tvResistanceLevel)).getText().toString());

        // 500 ms after the device information arrives the page asks the device manager for the
        // battery (ACTION_REQUEST_BATTERY); that request outlives the page, so it is let reach the
        // trainer while the trainer is still linked, not a device of a later test.
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "ACTION_REQUEST_BATTERY".equals(sent.getAction())));
        // Idling after the broadcast is seen runs whatever the page posted alongside it while the
        // trainer is still linked.
        shadowOf(Looper.getMainLooper()).idle();

        // Disconnecting through the device manager and waiting until the trainer itself sees it
        // keeps this link out of the next test.
        AppStorageHelper.disconnect(trainer.getAddress());
        runUntil(() -> !trainer.isConnected());
    }

    /** With the trainer out of reach the page says so and writes nothing. */
    @Test
    public void aTrainerNotConnectedIsToldAndNotWritten() {
        FitnessTrainer trainer = new FitnessTrainer("C0:FF:EE:00:02:13", "TRAINER 0213");
        // The trainer is never added to the radio, so no connection exists when the slider is
        // released.
        StandardFTMSDeviceActivity screen = open(trainer, false);

        release(screen.findViewById(R.id.seekbarResistanceLevel), 12);
        // The toast is posted to the main looper, so it is idled before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.st_disconnected), ShadowToast.getTextOfLatestToast());
        // Zero tenths shows nothing was written to the trainer.
        assertEquals(0, trainer.resistanceTenths());
    }

    /**
     * Each round advances the paused main looper's clock by 20 ms and also sleeps 20 ms of wall
     * time, giving work that is not on the main looper real time to progress; the assertion fails
     * with "timed out" after 30 seconds instead of hanging.
     */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
