/*
 * Tracks navigation routes stored on a Sprint device. setAddress binds the model to a
 * DeviceController and registers it as listener. loadNavigationLushu asks the device for
 * routelist.txt. When onFileReceived reports that file, loadLushuListFromFile parses it on the io
 * scheduler and looks up each route on the server by the numeric id in its "<id>.ro" name. The
 * combined list is delivered on the main thread through setLushuList. Replies for single route
 * files become (server id, status code) pairs on navigationStatusSubject, and progress becomes
 * (file name, progress) pairs on progressUpdateSubject.
 */
package co.qualano.sprint.model.sprint.impl;

import android.util.Pair;

import co.qualano.sprint.model.sprint.ISprintNavFileModel;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import app.ble.AppStorageHelper;

import ble.ymodem.CommandFrame;
import ble.ymodem.CommandListener;
import ble.ymodem.DeviceController;
import ble.ymodem.FrameUtils;

import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.sprint.XossDeviceFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import device.ControllerFactory;
import device.DeviceCache;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * Sprint 设备导航管理。
 * Lushu 列表(routelist.txt)从设备端获取。
 */
public class SprintDeviceNavigationModel extends AbstractSprintNavigationModel implements CommandListener {

    /**
     * This is null until setAddress is called. deleteByServerId and loadNavigationLushuFromSprint
     * use it without checking.
     */
    private DeviceController controller;
    /**
     * Last address given to setAddress; it also selects the work directory whose cached route list
     * is cleared after a successful send or delete.
     */
    private String address;

    public SprintDeviceNavigationModel() {
    }

    public SprintDeviceNavigationModel(ISprintNavFileModel nFileModel) {
        super(nFileModel);
    }

    @Override
    public void onCmdStatus(CommandFrame cmd, int status, byte[] data) {
        String filename = FrameUtils.dataAsString(cmd);

        if (DeviceCache.isRouteListFile(filename)) {
            // A failed list download emits an empty list so subscribers of lushuSubject still get
            // an answer; any other reply about the list file is ignored.
            if (cmd.getCmd() == 5 && status != 0) {
                lushuSubject.onNext(Collections.<RouteBook>emptyList());
            }
            return;
        }

        if (!DeviceCache.isRouteFile(filename)) {
            return;
        }

        // Replies are only reported for routes the model already knows by name; unknown route
        // files are dropped without notice.
        RouteBook routeBook = getLushuByRouteName(filename);
        if (routeBook == null) {
            return;
        }

        Pair<Long, Integer> result;
        switch (cmd.getCmd()) {
            case 7:
                if (status == 0) {
                    // Clearing the cached route list after a successful send makes the next load
                    // fetch the updated list from the device.
                    DeviceCache.clearRouteListCache(
                            AppStorageHelper.getWorkDir(13, address));
                    result = new Pair<>(routeBook.getServerId(),
                            DeviceFileStatus.STATUS_SYNCED.getStatus());
                } else {
                    result = new Pair<>(routeBook.getServerId(),
                            DeviceFileStatus.STATUS_SYNC_FAIL.getStatus());
                }
                break;

            case 13:
                if (status == 0) {
                    // Same cache reset after a successful delete; both outcomes are reported with
                    // the route's server id, not its file name.
                    DeviceCache.clearRouteListCache(
                            AppStorageHelper.getWorkDir(13, address));
                    result = new Pair<>(routeBook.getServerId(),
                            DeviceFileStatus.STATUS_DELETED.getStatus());
                } else {
                    result = new Pair<>(routeBook.getServerId(),
                            DeviceFileStatus.STATUS_DELETE_FAIL.getStatus());
                }
                break;

            default:
                return;
        }

        navigationStatusSubject.onNext(result);
    }

    @Override
    public void onProgressUpdate(CommandFrame cmd, float progress) {
        // Unlike onCmdStatus, progress is passed on for any command and any file name; a null
        // subject is skipped.
        if (progressUpdateSubject != null) {
            String filename = FrameUtils.dataAsString(cmd);
            progressUpdateSubject.onNext(new Pair<>(filename, progress));
        }
    }

    @Override
    public void abort() {
        if (controller != null) {
            controller.abort();
        }
    }

    @Override
    public void deleteByServerId(long serverId) {
        // Device file names are the server id plus ".ro", so server id 1234 gives "1234.ro".
        String filename = serverId + ".ro";
        controller.delete(filename);
    }

    protected Observable<List<RouteBook>> loadLushuListFromFile(final String filename) {
        // The flatMap ignores its argument and reads the captured filename, which holds the same
        // value.
        return Observable.just(filename).subscribeOn(Schedulers.io()).flatMap(
                new Func1<String, Observable<List<RouteBook>>>() {
                    @Override
                    public Observable<List<RouteBook>> call(String s) {
                        List<XossDeviceFile> deviceFileList =
                                DeviceCache.parseRouteList(filename);

                        if (deviceFileList == null || deviceFileList.isEmpty()) {
                            // An unreadable or empty list yields an empty list rather than an
                            // error, so onFileReceived sets an empty list, not null.
                            return Observable.just(Collections.<RouteBook>emptyList());
                        }

                        List<Observable<RouteBook>> observables = new ArrayList<>();
                        for (XossDeviceFile file : deviceFileList) {
                            // Empty files are skipped. A name without ".ro" makes indexOf return
                            // -1, and substring then throws StringIndexOutOfBoundsException, which
                            // the catch below skips like a non-numeric name.
                            if (file.getSize() <= 0) {
                                continue;
                            }

                            try {
                                String name = file.getName();
                                // For "1234.ro" the text before ".ro" is "1234", so route 1234 is
                                // requested from the server.
                                long routeId = Long.parseLong(
                                        name.substring(0, name.indexOf(".ro")));
                                observables.add(loadSprintRouteInfoFromServer(routeId));
                            } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                            }
                        }

                        if (observables.isEmpty()) {
                            return Observable.just(Collections.<RouteBook>emptyList());
                        }

                        // zip waits for one RouteBook from every server request; if any request
                        // fails, the whole result fails and onFileReceived sets the list to null.
                        return Observable.zip(observables, new FuncN<List<RouteBook>>() {
                            @Override
                            public List<RouteBook> call(Object... args) {
                                List<RouteBook> routeBooks = new ArrayList<>();
                                for (Object object : args) {
                                    // Entries that are not RouteBook instances are dropped from
                                    // the combined list.
                                    if (!(object instanceof RouteBook)) {
                                        continue;
                                    }

                                    routeBooks.add((RouteBook) object);
                                }

                                return new ArrayList<>(routeBooks);
                            }
                        });
                    }
                });
    }

    @Override
    public void loadNavigationLushu() {
        loadNavigationLushuFromSprint();
    }

    protected void loadNavigationLushuFromSprint() {
        // Only starts the download; the result arrives later through onFileReceived or, on
        // failure, as an empty list from onCmdStatus.
        controller.download("routelist.txt");
    }

    @Override
    public void onFileReceived(String filename) {
        if (DeviceCache.isRouteListFile(filename)) {
            // Results are moved to the main thread before setLushuList, so the list is always set
            // there; an error in any step sets it to null.
            loadLushuListFromFile(filename)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<RouteBook>>() {
                        @Override
                        public void onNext(List<RouteBook> routeBooks) {
                            setLushuList(routeBooks);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            setLushuList(null);
                        }
                    });
        }
    }

    @Override
    public void release() {
        // Only detaches the listener; the controller reference is kept, so abort and upload still
        // reach it afterwards.
        if (controller != null) {
            controller.removeListener(this);
        }
    }

    @Override
    public void setAddress(String address) {
        // Passing the same address again keeps the current listener; a new address moves the
        // listener from the old controller to the new one.
        if (this.address != null && this.address.equals(address)) {
            return;
        }

        this.address = address;
        if (controller != null) {
            controller.removeListener(this);
        }

        // If the factory returns null, the controller stays null, and upload and abort then do
        // nothing.
        controller = ControllerFactory.getController(address);

        if (controller != null) {
            controller.addListener(this);
        }
    }

    @Override
    public void upload(String localPath) {
        if (controller != null) {
            // Gives no status notice of its own; the outcome comes back through onCmdStatus with
            // command 7, for file names that match a known route.
            controller.sendFile(localPath);
        }
    }
}
