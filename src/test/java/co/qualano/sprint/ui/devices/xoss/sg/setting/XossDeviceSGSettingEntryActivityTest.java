package co.qualano.sprint.ui.devices.xoss.sg.setting;

import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.fragment;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.openConnected;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import kotlin.Pair;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivity;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGDeviceSettingEntryFragment;
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.CommonSettings;
import stubs.ble.BikeComputer;

/**
 * J9: the settings the home opens read the computer's settings file, and a setting changed there
 * is written back to the computer as that file.
 */
@RunWith(RobolectricTestRunner.class)
public class XossDeviceSGSettingEntryActivityTest {
    private static final String SETTINGS = "{\"device_model\":\"NAV-1\",\"settings\":{\"auto_pause\":0,\"backlight\":2,"
            + "\"keytone\":true,\"language_i18n\":\"en\",\"temperature_unit\":0,\"time_formatter\":1,\"unit\":0},"
            + "\"sn\":\"SN0009\",\"updated_at\":1,\"version\":\"1\"}";

    @Test
    public void aChangedUnitIsWrittenToTheComputersSettingsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:00:09", "NAV 0009", "NAV-1", "SN0009");
        computer.putFile("settings.json", SETTINGS.getBytes(StandardCharsets.UTF_8));
        SGDeviceSettingEntryFragment entry = openSettings(app, computer).getSecond();
        runUntil(() -> entry.getBinding().getSetting() != null && entry.getSettingFile() != null);
        assertEquals(Integer.valueOf(0), entry.getBinding().getSetting().getUnit());
        assertTrue(TappableViews.assertSeenAndLabelled(entry.requireView()) >= 8);

        entry.getBinding().getActionHandler().editUnit();
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = units.getListView();
        list.performItemClick(list, 1, 1);
        runUntil(() -> settingsOn(computer).getUpdated_at() > 1);
        CommonSettings written = settingsOn(computer);
        assertEquals(Integer.valueOf(1), written.getSettings().getUnit());
        assertEquals(Integer.valueOf(2), written.getSettings().getBacklight());
        assertEquals("SN0009", written.getSn());
    }

    /** The link drops while the settings are open: the screen closes. */
    @Test
    public void theSettingsCloseWhenTheComputerIsNoLongerConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:00:90", "NAV 0090", "NAV-1", "SN0090");
        computer.putFile("settings.json", SETTINGS.getBytes(StandardCharsets.UTF_8));
        Pair<XossDeviceSGSettingEntryActivity, SGDeviceSettingEntryFragment> screen = openSettings(app, computer);
        runUntil(() -> screen.getSecond().getSettingFile() != null);

        computer.disconnect();
        runUntil(() -> screen.getFirst().isFinishing());
    }

    private static Pair<XossDeviceSGSettingEntryActivity, SGDeviceSettingEntryFragment> openSettings(Application app, BikeComputer computer) throws InterruptedException {
        XossDeviceHomeActivity home = openConnected(app, computer);
        fragment(home).getBinding().getActionHandler().onGoSettings();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(XossDeviceSGSettingEntryActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<XossDeviceSGSettingEntryActivity> settings =
                Robolectric.buildActivity(XossDeviceSGSettingEntryActivity.class, intent).setup();
        Fragment host = settings.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return new Pair<>(settings.get(), (SGDeviceSettingEntryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    private static CommonSettings settingsOn(BikeComputer computer) {
        return new Gson().fromJson(new String(computer.getFile("settings.json"), StandardCharsets.UTF_8), CommonSettings.class);
    }
}
