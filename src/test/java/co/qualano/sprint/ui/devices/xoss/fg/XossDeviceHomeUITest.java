package co.qualano.sprint.ui.devices.xoss.fg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ble.AppStorageHelper;
import co.qualano.sprint.R;
import co.qualano.sprint.databinding.FragmentXossGBinding;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.service.XossSyncService;
import co.qualano.sprint.ui.devices.xoss.fg.setting.XossDeviceFGSettingEntryActivity;
import co.qualano.sprint.ui.main.MainUI;
import im.evrolio.lib.devices.api.SmartDevice;
import stubs.ble.BikeComputer;
import stubs.ble.BleRadio;

/**
 * J8: the page of an older bike computer (XossDeviceHomeUI, as the main screen's drawer shows it
 * for type 18) shows the state and the storage of the computer the app is connected to; the
 * settings it opens close when the link drops (J9).
 */
@RunWith(RobolectricTestRunner.class)
public class XossDeviceHomeUITest {
    private static final String ADDRESS = "C0:FF:EE:00:00:08";

    @Test
    public void showsTheConnectedComputersStateAndStorage() throws Exception {
        signIn("older@example.com");
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer(ADDRESS, "BC1 0008", "BC1", "SN0008");
        computer.setLegacyStorageReport(true);
        computer.putFile("20240501093000.fit", new byte[1024 * 1024]);
        BleRadio.on(app).add(computer);
        Intent sync = new Intent(app, XossSyncService.class);
        IBinder binder = Robolectric.buildService(XossSyncService.class, sync).create().get().onBind(sync);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XossSyncService.class), binder);
        // the computer the app connected before (as its connector does for a stored device)
        SmartDevice device = AppStorageHelper.getDeviceProvider().create();
        device.setAddress(ADDRESS);
        device.setName("BC1 0008");
        device.setType(18);
        device.setProtocol(1);
        AppStorageHelper.connect(device);
        runUntil(() -> ADDRESS.equals(AppStorageHelper.getConnectedAddressByType(18)));

        View page = openPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnXossDisconnect).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btnXossConnect).getVisibility());
        TextView memory = page.findViewById(R.id.tvXossGMemory);
        runUntil(() -> memory.getText().toString().startsWith("Free"));
        // 16 MB, 15 MB free: 15360 kB * 1024 / 30 / 3600 = 145, shown as 145 * 20
        assertEquals("Free 15.0 of 16.0 (2900)", memory.getText().toString());
        assertEquals(7, ((ProgressBar) page.findViewById(R.id.pbMemory)).getProgress());

        // J9: the settings the page opens close when the computer's link drops.
        ((FragmentXossGBinding) DataBindingUtil.getBinding(page)).getActionHandler().clickSettingBtn();
        Intent settingsIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(XossDeviceFGSettingEntryActivity.class.getName(), settingsIntent.getComponent().getClassName());
        XossDeviceFGSettingEntryActivity settings =
                Robolectric.buildActivity(XossDeviceFGSettingEntryActivity.class, settingsIntent).setup().get();
        computer.disconnect();
        runUntil(settings::isFinishing);
    }

    /** Without a connected computer the page refuses its storage actions and says why. */
    @Test
    public void withNoComputerConnectedTheStorageActionAsksToConnectFirst() throws Exception {
        signIn("older-off@example.com");
        BleRadio.on(RuntimeEnvironment.getApplication());
        View page = openPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnXossConnect).getVisibility());

        FragmentXossGBinding binding = DataBindingUtil.getBinding(page);
        binding.getActionHandler().clickMemory();
        assertEquals("Connect to Xoss g first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static View openPage() {
        MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
        main.findViewById(R.id.ll_bc_m1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        XossDeviceHomeUI home = (XossDeviceHomeUI) main.getSupportFragmentManager()
                .findFragmentByTag(XossDeviceHomeUI.class.getName());
        assertNotNull(home);
        return home.requireView();
    }

    private static void signIn(String email) {
        AccountRepository.get().register(email, "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess());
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
