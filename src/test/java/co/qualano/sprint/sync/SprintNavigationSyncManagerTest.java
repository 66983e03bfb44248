package co.qualano.sprint.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import static co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManagerTest.runUntil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.ble.AppStorageHelper;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManagerTest;
import filesync.FileSyncUtils;
import stubs.ble.BikeComputer;

/**
 * The route books the app holds and the connected computer lacks are listed by the manager, each
 * with the route file the app wrote for it, and a sync sends that file to the computer.
 */
@RunWith(RobolectricTestRunner.class)
public class SprintNavigationSyncManagerTest {

    @Test
    public void aLocalRouteBookTheComputerLacksIsSentToIt() throws Exception {
        XossDeviceAutoSyncManagerTest.signIn("navsync@example.com");
        RouteBook book = new RouteBook();
        book.setServerId(4242);
        book.setTitle("Lake loop");
        book.setCreateTime(System.currentTimeMillis());
        DaoWrapperManager.getInstance().getRouteBookDaoWrapper().insert(book);
        byte[] route = {1, 2, 3, 4, 5, 6};
        Files.write(new File(FileSyncUtils.buildPath("route/direction/sprint/") + "4242.ro").toPath(), route);
        BikeComputer computer = XossDeviceAutoSyncManagerTest.computer("C0:FF:EE:00:00:31", "NAV 0031", "SN0031");
        XossDeviceAutoSyncManagerTest.connectAndAwaitAutoSync(computer);

        SprintNavigationSyncManager manager = new SprintNavigationSyncManager(computer.getAddress());
        // the local list, as the manager loads it after each list from the computer
        manager.localModel.loadNavigationLushu();
        runUntil(() -> manager.getDeviceFiles() != null && !manager.getDeviceFiles().isEmpty());
        assertTrue(manager.sync(4242));
        runUntil(() -> computer.getFile("4242.ro") != null);
        assertArrayEquals(route, computer.getFile("4242.ro"));
        manager.release();
        AppStorageHelper.disconnect(computer.getAddress());
        runUntil(() -> !computer.isConnected());
    }
}
