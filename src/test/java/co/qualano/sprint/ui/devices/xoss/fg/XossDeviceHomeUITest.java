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

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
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
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.databinding.FragmentXossGBinding;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.service.XossSyncService;
import co.qualano.sprint.ui.tool.PDFActivity;
import co.qualano.sprint.ui.main.MainUI;
import im.evrolio.lib.devices.api.SmartDevice;
import stubs.ble.BikeComputer;
import stubs.ble.BleRadio;

/**
 * J8: the page of an older bike computer (XossDeviceHomeUI, as the main screen's drawer shows it
 * for type 18) shows the state and the storage of the computer the app is connected to; each
 * drawer entry's page opens its computer's manual.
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

        // Each drawer entry opens its own computer's page, whose manual the app ships.
        assertEquals("BC102_Manual.pdf", shippedManual(page));
        assertEquals("BC200_Manual.pdf", shippedManual(openPage(R.id.ll_bc_m2)));
        TappableViews.assertSeenAndLabelled(page);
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

    /** The manual the page's manual action opens in the PDF viewer, read from the app's assets. */
    private static String shippedManual(View page) throws IOException {
        FragmentXossGBinding binding = DataBindingUtil.getBinding(page);
        binding.getActionHandler().showManual();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), viewer.getComponent().getClassName());
        String manual = viewer.getStringExtra(PDFActivity.PARAM_FILE_NAME);
        try (InputStream pdf = RuntimeEnvironment.getApplication().getAssets().open(manual)) {
            assertEquals("%PDF", new String(pdf.readNBytes(4), StandardCharsets.US_ASCII));
        }
        return manual;
    }

    private static View openPage() {
        return openPage(R.id.ll_bc_m1);
    }

    private static View openPage(int drawerEntry) {
        MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
        main.findViewById(drawerEntry).performClick();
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
