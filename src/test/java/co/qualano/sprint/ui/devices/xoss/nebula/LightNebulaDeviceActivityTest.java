/*
 * Drives the bike light screen in Robolectric against a simulated light registered with BleRadio.
 * Each test opens the screen through open, acts on its views, and then waits with runUntil until
 * the light or the screen's binding reaches the expected state. runUntil alternates idling the
 * main looper with real sleeps, because the link and the light answer off the main thread. Each
 * test ends with letGo, so the light's connection is closed before the next test starts.
 * animationFile builds the byte file that the first test puts on the light.
 */
package co.qualano.sprint.ui.devices.xoss.nebula;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

import app.ble.AppStorageHelper;
import co.qualano.sprint.R;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.storage.db.entity.Device;
import co.qualano.sprint.ui.devices.xoss.sg.setting.XossDeviceSGSettingEntryActivityTest;
import co.qualano.sprint.ui.web.bridge.NebulaDataLayoutBridgeActivity;
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMode;
import stubs.ble.BikeLight;
import stubs.ble.BleRadio;

/**
 * A bound bike light's screen, opened as the device lists open it (address and type 32),
 * against a light in range (stubs.ble.BikeLight).
 */
@RunWith(RobolectricTestRunner.class)
public class LightNebulaDeviceActivityTest {

    /**
     * Registers the light with the simulated radio and stores a Device row for its address before
     * launching, so the screen finds both. setup() runs the activity through create, start and
     * resume, so the returned screen is already up and connecting.
     */
    private static LightNebulaDeviceActivity open(BikeLight light) {
        BleRadio.on(RuntimeEnvironment.getApplication()).add(light);
        Device device = new Device();
        device.setAddress(light.getAddress());
        device.setName(light.getName());
        device.setType(32);
        Device.storeDevice(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LightNebulaDeviceActivity.class)
                .putExtra("DEVICE_ADDRESS", light.getAddress())
                .putExtra("DEVICE_TYPE", 32);
        return Robolectric.buildActivity(LightNebulaDeviceActivity.class, intent).setup().get();
    }

    /**
     * The screen shows the light's state, and a mode change, brake detection and the auto-sleep time
     * reach the light; its gallery shows the workshop's entries of the animations the light holds.
     */
    @Test
    public void theLightsStateIsShownAndChangesAreWrittenToIt() throws Exception {
        BikeLight light = new BikeLight("C0:FF:EE:00:00:24", "NEBULA 0024");
        // The light holds animations 7 and 9, and the workshop list below names the same two ids,
        // which is what the gallery pairs up.
        light.putFile("animations.light", animationFile(7, 9));
        // The workshop catalogue is written under the test API's data directory, and the thumbnail
        // paths checked later end under this workshop directory. mkdirs lets the write succeed on
        // a fresh directory.
        File workshop = new File(TestApp.api().dataDir(), "workshop");
        workshop.mkdirs();
        Files.write(new File(workshop, "animations.json").toPath(), ("[{\"id\":7,\"category\":1,\"name\":\"Comet\","
                + "\"desc\":\"\",\"file\":\"7.anim\",\"thumbnail\":\"7.png\"},{\"id\":9,\"category\":1,\"name\":\"Wave\","
                + "\"desc\":\"\",\"file\":\"9.anim\",\"thumbnail\":\"9.png\"}]").getBytes(StandardCharsets.UTF_8));
        LightNebulaDeviceActivity screen = open(light);
        TextView state = screen.findViewById(R.id.tv_device_state);
        // The machine status being set together with the state OFF shows that the light's state
        // has been read back, not just that the link is up.
        runUntil(() -> screen.binding.getMachineStatus() != null && screen.binding.getDeviceState() == LightDeviceState.OFF);
        assertEquals(screen.getString(R.string.device_sprint_home_status_connected), state.getText().toString());

        screen.findViewById(R.id.imgLightSwitcher).performClick();
        runUntil(() -> screen.binding.getDeviceState() == LightDeviceState.ON);
        // The click must end with the light itself in the on mode, not only with the binding
        // showing ON.
        assertEquals(LightMode.LightOn.getRaw(), light.mode());

        CompoundButton brake = screen.findViewById(R.id.swBrake);
        // The switch is put in the pressed state before the click, as it would be during a touch.
        brake.setPressed(true);
        brake.performClick();
        // Waits on the light first and then on the switch, so both the write and the screen's own
        // state are seen before asserting.
        runUntil(() -> light.function(0x13)[0] == 1);
        runUntil(brake::isChecked);
        assertArrayEquals(new byte[]{1}, light.function(0x13));

        screen.findViewById(R.id.llAutoSleep).performClick();
        // The auto-sleep row opens a list dialog and item position 3 is chosen; the checks that
        // follow expect 120 in the first byte of function 0x12 and 1 in function 0x10.
        ListView times = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        times.performItemClick(times, 3, 3);
        runUntil(() -> light.function(0x12)[0] == 120);
        assertArrayEquals(new byte[]{1}, light.function(0x10));
        assertArrayEquals(new byte[]{120, 0}, light.function(0x12));

        // The images arrive asynchronously; each entry pairs an animation id with its thumbnail
        // path, here in the order 7 then 9.
        runUntil(() -> screen.getAdapter().getImgs().size() == 2);
        assertEquals(Integer.valueOf(7), screen.getAdapter().getImgs().get(0).first);
        assertTrue(screen.getAdapter().getImgs().get(1).second.endsWith("/workshop/9.png"));
        letGo(light);
    }

    /**
     * The animation workshop the screen opens asks for the light's device information: the page
     * gets it, and the loading shown while it is read closes.
     */
    @Test
    public void theWorkshopGetsTheLightsInformationAndItsLoadingCloses() throws Exception {
        BikeLight light = new BikeLight("C0:FF:EE:00:02:24", "NEBULA 0224");
        LightNebulaDeviceActivity screen = open(light);
        // The OFF state shows the screen has finished connecting before the animations row is
        // clicked.
        runUntil(() -> screen.binding.getDeviceState() == LightDeviceState.OFF);
        screen.findViewById(R.id.llAnimations).performClick();
        // The click only records the start intent under Robolectric, so the workshop is built from
        // that same intent and carries the screen's extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NebulaDataLayoutBridgeActivity.class.getName(), intent.getComponent().getClassName());
        NebulaDataLayoutBridgeActivity workshop = Robolectric.buildActivity(NebulaDataLayoutBridgeActivity.class, intent).setup().get();

        // The page's getDisInfo call goes through the same bridge helper that the settings tests
        // use.
        JsonObject info = XossDeviceSGSettingEntryActivityTest.callFromPage(workshop.bridgeWebView, "getDisInfo", "");
        assertTrue(info.get("success").getAsBoolean());
        assertEquals("NEBULA 0224", info.getAsJsonObject("data").get("deviceName").getAsString());
        // Idling runs the main-thread work queued after the read, after which the loading dialog
        // must be closed.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The message_text view identifies the latest dialog as the loading one rather than some
        // other dialog.
        assertNotNull(loading.findViewById(R.id.message_text));
        assertFalse(loading.isShowing());
        letGo(light);
    }

    /** A light animation file with the animations of these ids, each an empty 14-byte animation. */
    private static byte[] animationFile(int... ids) {
        // The header is 40 bytes plus a 12-byte index entry per animation. For ids 7 and 9 that
        // gives 64, and the buffer is 64 + 2 × 14 + 4 = 96 bytes.
        int head = 40 + ids.length * 12;
        ByteBuffer file = ByteBuffer.allocate(head + ids.length * 14 + 4).order(ByteOrder.LITTLE_ENDIAN);
        // The fixed header is two four-byte ASCII tags followed by little-endian fields, 40 bytes
        // in all, with the animation count in the int just before the final long.
        file.put("LANI".getBytes(StandardCharsets.US_ASCII)).put("NEBU".getBytes(StandardCharsets.US_ASCII))
                .putLong(0).putInt(1).putShort((short) 0).putShort((short) 0).putInt(0).putInt(ids.length).putLong(0);
        // Each index entry points its animation at head + i × 14, so with ids 7 and 9 the offsets
        // are 64 and 78. The animation bytes and the 4 trailing bytes stay zero as allocated.
        for (int i = 0; i < ids.length; i++) {
            // size, offset, id
            file.putInt(14).putInt(head + i * 14).putInt(ids[i]);
        }
        return file.array();
    }

    /** The light drops the link: the screen tells it and shows the light disconnected. */
    @Test
    public void aLightThatGoesAwayIsShownDisconnected() throws InterruptedException {
        BikeLight light = new BikeLight("C0:FF:EE:00:01:24", "NEBULA 0124");
        LightNebulaDeviceActivity screen = open(light);
        runUntil(() -> screen.binding.getDeviceState() == LightDeviceState.OFF);

        // The simulated light drops the link from its own side, and the screen must notice without
        // any action in the app.
        light.disconnect();
        runUntil(() -> screen.binding.getDeviceState() == LightDeviceState.UNCONNECTED);
        assertEquals(screen.getString(R.string.st_disconnected),
                ((TextView) screen.findViewById(R.id.tv_device_state)).getText().toString());
        // The disconnection is reported both in the state text and as a toast.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.st_disconnected)));
        letGo(light);
    }

    /** The device manager's link outlives the test: the light is let go for the tests after it. */
    private static void letGo(BikeLight light) throws InterruptedException {
        // Disconnecting through the shared storage helper, then waiting until the light itself
        // reports no link, keeps the next test from inheriting this connection.
        AppStorageHelper.disconnect(light.getAddress());
        runUntil(() -> !light.isConnected());
    }

    /**
     * Polls the condition for up to 30 seconds of wall time. Each round runs 20 ms of main-looper
     * time and then sleeps 20 ms so work on other threads can progress. A condition that is
     * already true returns at once; past the deadline the test fails with "timed out".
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
