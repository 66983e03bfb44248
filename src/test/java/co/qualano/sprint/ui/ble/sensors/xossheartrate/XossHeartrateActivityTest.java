package co.qualano.sprint.ui.ble.sensors.xossheartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ble.AppStorageHelper;
import co.qualano.sprint.R;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.storage.db.entity.Device;
import co.qualano.sprint.ui.ble.sensors.BaseSensorActivity;
import co.qualano.sprint.ui.ble.sensors.standardheartrate.StandardHeartrateActivity;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.widget.BatteryIndicator;
import co.qualano.sprint.widget.X2ProRecordTypeSheetFragment;
import im.evrolio.lib.devices.sprint.xoss.sgfiles.XOSSSGFileHelper;
import stubs.ble.BleRadio;
import stubs.ble.HeartRateBand;
import stubs.ble.HeartRateStrap;
import stubs.ble.Peripheral;

/**
 * A bound heart-rate strap's screen connects to the strap and shows its rate and its
 * device information; the standard heart-rate page shows the strap's pulse oximetry; the HR + SpO2
 * band's screen shows its blood oxygen; both bands' pages show the band's battery and switch it to
 * auto recording; the X2 Pro band's page syncs a ride from the band's storage.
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

    /**
     * The standard heart-rate page of the strap shows the strap's pulse-oximetry measurement: its
     * saturation and pulse rate.
     */
    @Test
    public void theStandardPageShowsTheStrapsPulseOximetry() throws InterruptedException {
        String address = "C0:FF:EE:00:05:23";
        HeartRateStrap strap = new HeartRateStrap(address, "HRM 0523");
        strap.setSpO2(97);
        bringAndStore(strap, 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandardHeartrateActivity.class)
                .putExtra(BaseSensorActivity.DEVICE_ADDRESS, address)
                .putExtra(BaseSensorActivity.DEVICE_TYPE, 3);
        StandardHeartrateActivity screen = Robolectric.buildActivity(StandardHeartrateActivity.class, intent).setup().get();
        TextView measurement = screen.findViewById(R.id.tv_measurement);
        runUntil(() -> measurement.getText().toString().contains("spO2=97.0")
                && measurement.getText().toString().contains("pulseRate=72.0"));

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
        Intent intent = pageIntent(XossHeartRateBBPActivity.class, band, 31);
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

    /**
     * The X2 Pro band's page (type 30, as the device list opens it) connects with the band's
     * details, battery and storage, switches the band to auto recording, and syncs the ride the
     * band recorded since from its storage page.
     */
    @Test
    public void theX2ProBandConnectsChangesItsRecordTypeAndSyncsARide() throws InterruptedException {
        String address = "C0:FF:EE:00:03:23";
        HeartRateBand band = new HeartRateBand(address, "X2P 0323", "X2P-1", "X2P0323");
        band.putFile("20261201083000.fit", new byte[300]);
        band.putFile("settings.json", "{\"record_mode\":0}".getBytes(StandardCharsets.UTF_8));
        bringAndStore(band, 30);
        Intent intent = pageIntent(XossHeartRateX2ProActivity.class, band, 30);
        XossHeartRateX2ProActivity screen = Robolectric.buildActivity(XossHeartRateX2ProActivity.class, intent).setup().get();
        TextView model = screen.findViewById(R.id.modelName);
        TextView storage = screen.findViewById(R.id.txt_storage);
        runUntil(() -> screen.binding.getDeviceUIState() == XossDeviceConstants.DeviceUIState.CONNECTED
                && Boolean.TRUE.equals(screen.binding.getIsDeviceInit())
                && "X2P-1".contentEquals(model.getText()) && storage.getText().toString().contains("of 16.0 MB"));
        assertEquals("1.2.3", ((TextView) screen.findViewById(R.id.versionName)).getText().toString());
        TappableViews.assertSeenAndLabelled(screen.getWindow().getDecorView());
        showsBatteryAndSwitchesToAuto(screen, band, () -> screen.binding.getActionHandler().onRecordModeClick());

        // A ride recorded since the page synced the first: the storage page lists both, and the
        // new one is synced from its row.
        band.putFile("20261213070000.fit", new byte[500]);
        screen.binding.getActionHandler().onStorageManageClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        XossHeartrateX2ProStorageActivity manage = Robolectric.buildActivity(XossHeartrateX2ProStorageActivity.class, request.intent).setup().get();
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        runUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Newest first: the ride not yet synced, checked and synced again.
        shadowOf(manage).clickMenuItem(R.id.menu_item_edit);
        runUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        manage.findViewById(R.id.tv_re_sync).performClick();
        assertTrue(manage.isFinishing());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(manage).getResultIntent());
        File synced = new File(XOSSSGFileHelper.INSTANCE.getFileDir(XOSSSGFileHelper.INSTANCE.getDeviceDir("X2P-1", "X2P0323"),
                XOSSSGFileHelper.FILE.WORKOUT_TXT), "20261213070000.fit");
        runUntil(() -> synced.length() == 500);

        AppStorageHelper.disconnect(address);
        runUntil(() -> !band.isConnected());
    }

    /**
     * The HR + SpO2 band's page (type 31, as the device list opens it), connected to a band (the
     * strap above has no record type): the band's battery and the switch to auto.
     */
    @Test
    public void theBBPBandShowsItsBatteryAndSwitchesToAuto() throws InterruptedException {
        String address = "C0:FF:EE:00:04:23";
        HeartRateBand band = new HeartRateBand(address, "BBP 0423", "BBP-1", "BBP0423");
        band.putFile("settings.json", "{\"record_mode\":0}".getBytes(StandardCharsets.UTF_8));
        bringAndStore(band, 31);
        Intent intent = pageIntent(XossHeartRateBBPActivity.class, band, 31);
        XossHeartRateBBPActivity screen = Robolectric.buildActivity(XossHeartRateBBPActivity.class, intent).setup().get();
        runUntil(() -> screen.binding.getDeviceUIState() == XossDeviceConstants.DeviceUIState.CONNECTED
                && Boolean.TRUE.equals(screen.binding.getIsDeviceInit()));
        TappableViews.assertSeenAndLabelled(screen.getWindow().getDecorView());
        showsBatteryAndSwitchesToAuto(screen, band, () -> screen.binding.getActionHandler().onRecordModeClick());

        // The page asks for the battery half a second after the band's details: let that go out
        // while the band is still here, not into the next test.
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "ACTION_REQUEST_BATTERY".equals(sent.getAction())));
        AppStorageHelper.disconnect(address);
        runUntil(() -> !band.isConnected());
    }

    /**
     * On a band page connected to a band that records by hand: the battery shows the band's level
     * and a later one; picking auto on the record-type sheet, confirmed, switches the band, and the
     * page shows auto and says the switch succeeded.
     */
    private static void showsBatteryAndSwitchesToAuto(Activity screen, HeartRateBand band, Runnable openSheet)
            throws InterruptedException {
        BatteryIndicator battery = screen.findViewById(R.id.battery_indicator);
        runUntil(() -> battery.getBattery() == 87);
        band.setBattery(36);
        runUntil(() -> battery.getBattery() == 36);

        View page = screen.getWindow().getDecorView();
        assertTrue(TappableViews.shows(page, screen.getString(R.string.st_manual_mode)));
        openSheet.run();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = X2ProRecordTypeSheetFragment.Companion.getInstance().requireView();
        ((View) TappableViews.find(sheet, screen.getString(R.string.st_auto_mode)).getParent()).performClick();
        TappableViews.find(sheet, screen.getString(R.string.save)).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(() -> TappableViews.shows(page, screen.getString(R.string.st_switch_mode_succeeded)));
        assertTrue(new String(band.getFile("settings.json"), StandardCharsets.UTF_8).contains("\"record_mode\":1"));
        assertTrue(TappableViews.shows(page, screen.getString(R.string.st_auto_mode)));
    }

    /** A band page's intent, as the device list builds it. */
    private static Intent pageIntent(Class<? extends Activity> page, Peripheral band, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), page)
                .putExtra("DEVICE_ADDRESS", band.getAddress())
                .putExtra("DEVICE_TYPE", type)
                .putExtra("DEVICE_NAME", band.getName());
    }

    /** Puts the sensor in range and stores it as a device of the type, as pairing it does. */
    private static void bringAndStore(Peripheral sensor, int type) {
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
