/*
 * Uploads route books to a device as one item of a multi-item sync run by the SprintSyncPresenter
 * base class. For the current item it loads a Route, rejects a missing route or one with more than
 * 400 steps, converts and saves the route to a file, and gives that file path to the sync manager.
 * Over-long routes go back to the view, which can call compressRoute to shrink the route and
 * upload it the same way. onSyncResult tells the base class whether to move on to the next item,
 * and dialogs and toasts report each stage.
 */
package co.qualano.sprint.presenter.sprint.impl;

import android.content.DialogInterface;

import androidx.annotation.StringRes;

import co.qualano.sprint.R;
import co.qualano.sprint.model.sprint.ISprintNavFileModel;
import co.qualano.sprint.presenter.sprint.SprintNavigationSyncPresenter;
import co.qualano.sprint.service.XossSyncService;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.sync.SprintNavigationSyncManager;
import co.qualano.sprint.view.sprint.SprintNavigationSyncView;

import com.lorvodex.lib.nav.entity.Route;

import im.evrolio.lib.devices.core.sync.FitDeviceFile;
import im.evrolio.lib.devices.core.sync.SyncManager;
import im.evrolio.lib.devices.core.sync.SyncService;
import im.evrolio.lib.devices.sprint.entity.SprintNav;
import im.evrolio.lib.devices.sprint.presenter.impl.SprintSyncPresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SprintNavigationSyncPresenterImpl extends SprintSyncPresenter implements SprintNavigationSyncPresenter {

    /**
     * Highest step count a route may have for direct upload; compression also aims at this count.
     */
    private static final int ROUTE_STEP_COUNT_LIMIT = 400;

    /**
     * Point count passed with every route load and compression request.
     */
    private static final int ROUTE_STEP_POINT_COUNT = 1024;

    /**
     * Both fields are filled by member injection after construction, so sprintNavModel is null
     * until the factory or injector has run.
     */
    ISprintNavFileModel sprintNavModel;
    SprintNavigationSyncView view;

    public SprintNavigationSyncPresenterImpl(SprintNavigationSyncView view) {
        super(view);
    }

    @Override
    public String getSyncManagerName() {
        return SprintNavigationSyncManager.class.getName();
    }

    @Override
    protected void onUploadToSprint(SyncInfo2 syncInfo) {
        // Takes the item at the current index; anything that is not a RouteBook is skipped with no
        // dialog change.
        SprintNav sprintNav = syncInfo.getNavs()[syncInfo.getIndex()];
        final RouteBook routeBook = sprintNav instanceof RouteBook ? (RouteBook) sprintNav : null;
        if (routeBook == null) {
            return;
        }

        // Replaces the progress dialog with a loading dialog while the route is read and
        // converted; syncRouteFile or onError closes it later.
        SprintNavigationSyncView view = (SprintNavigationSyncView) getView();
        if (view != null) {
            view.dismissProgressDialog();
            view.showLoadingDialog(R.string.dialog_in_progress, null);
        }

        // Loading, checking and converting run on the io scheduler; only the result handling moves
        // to the main thread, where the dialogs are touched.
        sprintNavModel.getRoute(routeBook, ROUTE_STEP_POINT_COUNT)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Route, Observable<String>>() {
                    @Override
                    public Observable<String> call(Route route) {
                        // Failures become typed exceptions so onError can tell them apart. A null
                        // route gives a parse-failure message. A route of 401 steps gives
                        // SprintRouteTooLongException carrying the route, while exactly 400 steps
                        // passes.
                        if (route == null) {
                            return Observable.error(new SprintNavigationException(R.string.device_sprint_nav_failed_to_parse_lushu));
                        } else if (route.getAllSteps().size() > ROUTE_STEP_COUNT_LIMIT) {
                            return Observable.error(new SprintRouteTooLongException("Route step beyond limit !", route));
                        }

                        return sprintNavModel.convertAndSaveRoute(route, routeBook);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both dialogs close on any error; in the too-long case the view is asked
                        // to offer compression instead of a toast.
                        if (view != null) {
                            view.dismissProgressDialog();
                            view.dismissLoadingDialog();
                            if (e instanceof SprintNavigationException) {
                                int mesgRes = ((SprintNavigationException) e).mesg;
                                view.toast(mesgRes);
                            } else if (e instanceof SprintRouteTooLongException) {
                                Route route = ((SprintRouteTooLongException) e).route;
                                view.onRouteNeedCompress(routeBook, route);
                            } else {
                                view.toast(R.string.str_sync_failed);
                            }
                        }
                    }

                    @Override
                    public void onNext(String path) {
                        // Each emitted file path is synced under the route book's server id.
                        syncRouteFile(routeBook.getServerId(), path);
                    }
                });
    }

    /**
     * Returns false when there is no sync manager or the manager does not accept the file. With a
     * view, success turns the loading dialog into a progress dialog for item index + 1 of count,
     * for example 2 of 3 when the index is 1.
     */
    private boolean syncRouteFile(long serverId, String route) {
        SyncInfo2 syncInfo = getSyncInfo();
        SprintNavigationSyncView view = (SprintNavigationSyncView) getView();

        // syncHelper belongs to the base class and may be null, in which case nothing is synced
        // and the result is false.
        SyncManager manager = syncHelper != null ? syncHelper.getSyncManager() : null;
        boolean success = false;
        if (manager != null) {
            FitDeviceFile file = new FitDeviceFile();
            file.setId(serverId);
            file.setPath(route);
            success = manager.sync(file);
        }

        // With no view there are no dialogs to update.
        if (view == null) {
            return success;
        }
        view.dismissLoadingDialog();

        if (success) {
            view.showProgressDialog(syncInfo.getIndex() + 1, syncInfo.getCount(), 0, true);
        } else {
            view.dismissProgressDialog();
            view.toast(R.string.str_sync_failed);
        }

        return success;
    }

    @Override
    protected boolean onSyncResult(SyncInfo2 syncInfo, boolean success) {
        // Returning true asks the base class to go on with the next item, and false ends the run;
        // with no view the run ends without any message.
        SprintNavigationSyncView view = (SprintNavigationSyncView) getView();
        if (view == null) {
            return false;
        }

        if (success) {
            // Continues only after a success that is not the last item: index 1 of count 3
            // continues, while index 2 of 3 falls through to the final success toast.
            if (syncInfo.getIndex() + 1 < syncInfo.getCount()) {
                return true;
            }
        }

        view.toast(success ? R.string.str_sync_success : R.string.str_sync_failed);
        view.dismissProgressDialog();

        return false;
    }

    @Override
    protected SprintNav loadSprintNavByServerId(long serverId) {
        // Resolves a server id to the stored route book, the type that onUploadToSprint and
        // compressRoute accept.
        return DaoWrapperManager.getInstance().getRouteBookDaoWrapper().getRouteBookByServiceIdSync(serverId);
    }

    @Override
    public Class<? extends SyncService> getSyncService() {
        return XossSyncService.class;
    }

    @Override
    public void onDeviceStatus(byte status) {

    }

    @Override
    public void compressRoute(SprintNav sprintNav, Object route) {
        // Both arguments arrive untyped; if either is not the expected type, the call does nothing
        // and no dialog is shown.
        RouteBook routeBook = sprintNav instanceof RouteBook ? (RouteBook) sprintNav : null;
        Route compressRoute = route instanceof Route ? (Route) route : null;
        if (routeBook == null || compressRoute == null) {
            return;
        }

        /**
         * 显示加载框
         * 加载完成消失
         * */

        final SprintNavigationSyncView view = (SprintNavigationSyncView) getView();
        final RouteBook lushu = routeBook;
        // Compresses toward the same step limit and point count used for the first load, then
        // converts and saves as onUploadToSprint does. Unlike that path, no subscribeOn is applied
        // here.
        final Subscription subscription = sprintNavModel.compressionRoute(compressRoute, ROUTE_STEP_COUNT_LIMIT, ROUTE_STEP_POINT_COUNT)
                .flatMap(new Func1<Route, Observable<String>>() {
                    @Override
                    public Observable<String> call(Route route) {
                        return sprintNavModel.convertAndSaveRoute(route, lushu);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error only the loading dialog closes, and no toast is shown.
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onNext(String path) {
                        syncRouteFile(lushu.getServerId(), path);
                    }
                });

        // The dialog is shown after subscribing so that its cancel listener can hold the
        // subscription; cancelling unsubscribes and so stops the upload of the compressed route.
        if (view != null) {
            view.dismissProgressDialog();
            view.showLoadingDialog(R.string.dialog_in_progress, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    subscription.unsubscribe();
                }
            });
        }
    }

    /**
     * Carries a string resource id that onError shows as a toast.
     */
    private static class SprintNavigationException extends RuntimeException {

        @StringRes
        private int mesg;

        private SprintNavigationException(@StringRes int mesgRes) {
            mesg = mesgRes;
        }
    }

    /**
     * Carries the parsed route so the view can pass it back to compressRoute.
     */
    private static class SprintRouteTooLongException extends RuntimeException {

        Route route;

        private SprintRouteTooLongException(String message, Route route) {
            super(message);
            this.route = route;
        }
    }

}
