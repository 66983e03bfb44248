/*
 * Drives the storage screens of both computer families against a stub computer whose files stand
 * for rides (.fit) and route books (.ro). Each test follows the intent the home starts for a
 * result, moves between the nav host's fragments by clicking their rows, and polls runUntil until
 * the list adapters fill. The first test deletes a checked ride and checks the stub's file list.
 * The second checks the route-book and ride rows, then hands the storage activity's result back to
 * the home, which syncs the picked ride into the workout database.
 */
package co.qualano.sprint.ui.devices.xoss.sg.storage;

import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.fgFragment;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.fragment;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.openConnected;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.openConnectedFG;
import static co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivityTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.workout.db.WorkoutDao;
import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.devices.xoss.fg.storage.XossDeviceFGStorageManageActivity;
import co.qualano.sprint.ui.devices.xoss.fg.storage.adapters.XossFGDeviceWorkoutsManageAdapter;
import co.qualano.sprint.ui.devices.xoss.fg.storage.fragment.XossFGDeviceRouteBookManagerFragment;
import co.qualano.sprint.ui.devices.xoss.fg.storage.fragment.XossFGDeviceStorageManagerFragment;
import co.qualano.sprint.ui.devices.xoss.fg.storage.fragment.XossFGDeviceWorkoutsManagerFragment;
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivity;
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManagerTest;
import co.qualano.sprint.ui.devices.xoss.sg.storage.adapters.XossDeviceWorkoutsManageAdapter;
import co.qualano.sprint.ui.devices.xoss.sg.storage.fragment.XossSGDeviceStorageManagerFragment;
import co.qualano.sprint.ui.devices.xoss.sg.storage.fragment.XossSGDeviceWorkoutsManagerFragment;
import stubs.ble.BikeComputer;

/**
 * The storage screen the home opens lists the rides the computer holds, newest first, and a
 * ride deleted there is deleted on the computer; an FG computer's storage screen lists its rides,
 * and one picked there is synced.
 */
@RunWith(RobolectricTestRunner.class)
public class XossDeviceSGStorageManageActivityTest {

    @Test
    public void listsTheStoredRidesAndDeletesOneFromTheComputer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:00:10", "NAV 0010", "NAV-1", "SN0010");
        // Each ride's name is a timestamp with a .fit suffix. The sizes 1200 and 900 are what the
        // list reports as file sizes.
        computer.putFile("20240501093000.fit", new byte[1200]);
        computer.putFile("20240502093000.fit", new byte[900]);
        XossDeviceHomeActivity home = openConnected(app, computer);
        // The home starts storage for a result, so the intent is taken from the for-result list.
        fragment(home).getBinding().getActionHandler().onGoStorage();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(XossDeviceSGStorageManageActivity.class.getName(), intent.getComponent().getClassName());
        XossDeviceSGStorageManageActivity storage =
                Robolectric.buildActivity(XossDeviceSGStorageManageActivity.class, intent).setup().get();
        // The nav host's child manager tracks which storage page is current through its primary
        // navigation fragment.
        FragmentManager pages = storage.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager();
        ((XossSGDeviceStorageManagerFragment) pages.getPrimaryNavigationFragment()).getBinding().llWorkout.performClick();
        runUntil(() -> pages.getPrimaryNavigationFragment() instanceof XossSGDeviceWorkoutsManagerFragment);
        XossSGDeviceWorkoutsManagerFragment workouts = (XossSGDeviceWorkoutsManagerFragment) pages.getPrimaryNavigationFragment();
        XossDeviceWorkoutsManageAdapter rides = (XossDeviceWorkoutsManageAdapter) workouts.getBinding().recyclerView.getAdapter();
        runUntil(() -> rides.getData().size() == 2);
        // Newest first means item 0 is the ride put second, whose name holds the larger timestamp.
        assertEquals(20240502093000L, rides.getItem(0).getTimestampInYHDHMS());
        // Item 1 is the older ride, so its size is the 1200 bytes put with the first file.
        assertEquals(1200L, rides.getItem(1).getFileSize());

        // Delete acts on the checked rows, so only the newest ride is removed.
        rides.getItem(0).setChecked(true);
        workouts.getBinding().tvDelete.performClick();
        runUntil(() -> rides.getData().size() == 1);
        // The stub's whole file list must be exactly these names. That shows the deleted ride is
        // gone from the computer and the other ride is kept.
        assertEquals(Arrays.asList("20240501093000.fit", "user_profile.json"), computer.fileNames());
    }

    /**
     * An FG computer's storage screen lists the route books of its route list and the rides of its
     * ride list (filelist.txt on a G1), each row as tall as its words; a ride picked there for
     * syncing is synced by the home into the rider's workouts.
     */
    @Test
    public void anFGComputersStorageListsItsRidesAndSyncsThePickedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BikeComputer computer = new BikeComputer("C0:FF:EE:00:01:10", "XOSS G 0110", "N1", "SN0110");
        byte[] ride = XossDeviceAutoSyncManagerTest.fitRide();
        computer.putFile("20240501093000.fit", ride);
        computer.putFile("20240430093000.fit", new byte[900]);
        computer.putFile("101.ro", new byte[512]);
        computer.putFile("102.ro", new byte[640]);
        XossDeviceHomeActivity home = openConnectedFG(app, computer);
        TappableViews.assertSeenAndLabelled(home.getWindow().getDecorView());
        fgFragment(home).getBinding().getActionHandler().onGoStorage();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(XossDeviceFGStorageManageActivity.class.getName(), intent.getComponent().getClassName());
        XossDeviceFGStorageManageActivity storage =
                Robolectric.buildActivity(XossDeviceFGStorageManageActivity.class, intent).setup().get();
        FragmentManager pages = storage.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager();
        ((XossFGDeviceStorageManagerFragment) pages.getPrimaryNavigationFragment()).getBinding().llRouteBook.performClick();
        runUntil(() -> pages.getPrimaryNavigationFragment() instanceof XossFGDeviceRouteBookManagerFragment);
        RecyclerView routeBooks = ((XossFGDeviceRouteBookManagerFragment) pages.getPrimaryNavigationFragment()).getBinding().recyclerView;
        // Route books arrive from the computer asynchronously, so the test polls until the adapter
        // holds both.
        runUntil(() -> routeBooks.getAdapter().getItemCount() == 2);
        TappableViews.assertSeenAndLabelled(storage.getWindow().getDecorView());
        assertEquals(2, TappableViews.rowsShown(routeBooks));
        // Going back returns to the storage menu, and the wait confirms it before the ride list is
        // opened.
        storage.getOnBackPressedDispatcher().onBackPressed();
        runUntil(() -> pages.getPrimaryNavigationFragment() instanceof XossFGDeviceStorageManagerFragment);
        ((XossFGDeviceStorageManagerFragment) pages.getPrimaryNavigationFragment()).getBinding().llWorkout.performClick();
        runUntil(() -> pages.getPrimaryNavigationFragment() instanceof XossFGDeviceWorkoutsManagerFragment);
        XossFGDeviceWorkoutsManagerFragment workouts = (XossFGDeviceWorkoutsManagerFragment) pages.getPrimaryNavigationFragment();
        XossFGDeviceWorkoutsManageAdapter rides = workouts.getXossDeviceWorkoutsManageAdapter();
        runUntil(() -> rides.getData().size() == 2);
        // The first row is the fitRide file, and its listed size must equal that ride's byte
        // length.
        assertEquals("20240501093000.fit", rides.getItem(0).getName());
        assertEquals(ride.length, rides.getItem(0).getSize());
        TappableViews.assertSeenAndLabelled(storage.getWindow().getDecorView());
        assertEquals(2, TappableViews.rowsShown(workouts.getBinding().recyclerView));

        rides.getItem(0).setChecked(true);
        workouts.getBinding().tvReSync.performClick();
        assertTrue(storage.isFinishing());
        shadowOf(home).receiveResult(intent, shadowOf(storage).getResultCode(), shadowOf(storage).getResultIntent());
        String userId = String.valueOf(AccountManager.getInstance().getUserId());
        // The sync runs in the background, so the test polls this user's workouts until one has a
        // positive distance.
        runUntil(() -> WorkoutDao.getWorkouts("USER_ID = ?", new String[]{userId}, null).stream()
                .anyMatch(workout -> workout.getDistance() > 0));
        // The largest stored distance must be 1200, within 0.5.
        assertEquals(1200.0, WorkoutDao.getWorkouts("USER_ID = ?", new String[]{userId}, null).stream()
                .mapToDouble(workout -> workout.getDistance()).max().getAsDouble(), 0.5);
    }
}
