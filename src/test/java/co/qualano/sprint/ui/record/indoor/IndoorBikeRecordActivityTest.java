package co.qualano.sprint.ui.record.indoor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ble.AppStorageHelper;
import co.qualano.sprint.R;
import co.qualano.sprint.storage.db.entity.Device;
import stubs.ble.BleRadio;
import stubs.ble.FitnessTrainer;

/**
 * J13: the indoor ride screen (IndoorBikeRecordActivity hosting IndoorBikeFragment) shows what a
 * bound fitness-machine trainer (stubs.ble.FitnessTrainer) the device manager is connected to
 * reports.
 */
@RunWith(RobolectricTestRunner.class)
public class IndoorBikeRecordActivityTest {

    @Test
    public void theIndoorScreenShowsTheTrainersPower() throws InterruptedException {
        FitnessTrainer trainer = new FitnessTrainer("C0:FF:EE:00:00:13", "TRAINER 0013");
        trainer.ride(85, 30, 215);
        BleRadio.on(RuntimeEnvironment.getApplication()).add(trainer);
        Device device = new Device();
        device.setAddress(trainer.getAddress());
        device.setName(trainer.getName());
        device.setType(29);
        Device.storeDevice(device);
        AppStorageHelper.connect(device);

        IndoorBikeRecordActivity screen = Robolectric.buildActivity(IndoorBikeRecordActivity.class).setup().get();
        TextView power = screen.findViewById(R.id.tvPower);
        runUntil(() -> "215".contentEquals(power.getText()));

        // The device manager's link is a process-wide thing: let the trainer go for the tests after this one.
        AppStorageHelper.disconnect(trainer.getAddress());
        runUntil(() -> !trainer.isConnected());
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
