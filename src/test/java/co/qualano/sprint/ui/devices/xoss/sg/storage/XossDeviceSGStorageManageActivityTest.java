package co.qualano.sprint.ui.devices.xoss.sg.storage;

import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.fragment;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.openConnected;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivity;
import co.qualano.sprint.ui.devices.xoss.sg.storage.adapters.XossDeviceWorkoutsManageAdapter;
import co.qualano.sprint.ui.devices.xoss.sg.storage.fragment.XossSGDeviceStorageManagerFragment;
import co.qualano.sprint.ui.devices.xoss.sg.storage.fragment.XossSGDeviceWorkoutsManagerFragment;
import stubs.ble.BikeComputer;

/**
 * J10: the storage screen the home opens lists the rides the computer holds, newest first, and a
 * ride deleted there is deleted on the computer.
 */
@RunWith(RobolectricTestRunner.class)
public class XossDeviceSGStorageManageActivityTest {

    @Test
    public void listsTheStoredRidesAndDeletesOneFromTheComputer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:00:10", "NAV 0010", "NAV-1", "SN0010");
        computer.putFile("20240501093000.fit", new byte[1200]);
        computer.putFile("20240502093000.fit", new byte[900]);
        XossDeviceHomeActivity home = openConnected(app, computer);
        fragment(home).getBinding().getActionHandler().onGoStorage();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(XossDeviceSGStorageManageActivity.class.getName(), intent.getComponent().getClassName());
        XossDeviceSGStorageManageActivity storage =
                Robolectric.buildActivity(XossDeviceSGStorageManageActivity.class, intent).setup().get();
        FragmentManager pages = storage.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager();
        ((XossSGDeviceStorageManagerFragment) pages.getPrimaryNavigationFragment()).getBinding().llWorkout.performClick();
        runUntil(() -> pages.getPrimaryNavigationFragment() instanceof XossSGDeviceWorkoutsManagerFragment);
        XossSGDeviceWorkoutsManagerFragment workouts = (XossSGDeviceWorkoutsManagerFragment) pages.getPrimaryNavigationFragment();
        XossDeviceWorkoutsManageAdapter rides = (XossDeviceWorkoutsManageAdapter) workouts.getBinding().recyclerView.getAdapter();
        runUntil(() -> rides.getData().size() == 2);
        assertEquals(20240502093000L, rides.getItem(0).getTimestampInYHDHMS());
        assertEquals(1200L, rides.getItem(1).getFileSize());

        rides.getItem(0).setChecked(true);
        workouts.getBinding().tvDelete.performClick();
        runUntil(() -> rides.getData().size() == 1);
        assertEquals(Arrays.asList("20240501093000.fit"), computer.fileNames());
    }
}
