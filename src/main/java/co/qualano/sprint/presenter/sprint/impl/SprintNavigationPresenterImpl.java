/*
 * Bridges a device's navigation list screen to a model bound to one device address. The
 * constructor takes the address from the view, hands it to the model and subscribes to two model
 * streams before any load is requested. Route book lists from the first stream go to the view's
 * onLushu, with null on error, and status pairs from the second become delete results. Load and
 * delete requests pass straight to the model, and destroy releases it.
 */
package co.qualano.sprint.presenter.sprint.impl;

import android.util.Pair;

import co.qualano.sprint.dagger.sprint.SprintNavModel;
import co.qualano.sprint.model.sprint.SprintNavigationLushuModel;
import co.qualano.sprint.presenter.sprint.SprintNavigationPresenter;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.view.sprint.SprintNavigationView;

import app.ble.AppStorageHelper;

import im.evrolio.lib.devices.core.sync.DeviceFileStatus;

import java.util.List;

import rx.Subscriber;

public class SprintNavigationPresenterImpl implements SprintNavigationPresenter {

    SprintNavigationView view;

    private String address;

    private SprintNavigationLushuModel model;

    /**
     * Reads the address from the view before any field is set, so the view must already report its
     * address when this runs; the same address is kept for isConnected.
     */
    public SprintNavigationPresenterImpl(SprintNavigationView view, @SprintNavModel("device") SprintNavigationLushuModel model) {
        address = view.getAddress();
        this.view = view;
        this.model = model;
        model.setAddress(address);
        subscribeEvents();
    }

    private void subscribeEvents() {
        model.subscribeLushu(new Subscriber<List<RouteBook>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error reaches the view as a null list, so onLushu must treat null as a failed
                // load.
                if (view != null) {
                    view.onLushu(null);
                }
            }

            @Override
            public void onNext(List<RouteBook> navigationLushus) {
                if (view != null) {
                    view.onLushu(navigationLushus);
                }
            }
        });
        model.subscribeNavigationStatus(new Subscriber<Pair<Long, Integer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Pair<Long, Integer> pair) {
                // Null pairs are dropped; pair.first goes to onDelete unchanged and pair.second is
                // read as a DeviceFileStatus code.
                if (view == null || pair == null) {
                    return;
                }
                boolean delete;
                // Only the two delete outcomes reach the view: STATUS_DELETED calls
                // onDelete(first, true), STATUS_DELETE_FAIL calls onDelete(first, false), and any
                // other status returns with no call.
                switch (DeviceFileStatus.valueOf(pair.second)) {
                    case STATUS_DELETED:
                        delete = true;
                        break;
                    case STATUS_DELETE_FAIL:
                        delete = false;
                        break;
                    default:
                        return;
                }
                view.onDelete(pair.first, delete);
            }
        });
    }

    @Override
    public void loadSprintNavigationLushu() {
        model.loadNavigationLushu();
    }

    @Override
    public void deleteByServerId(long serverId) {
        model.deleteByServerId(serverId);
    }

    @Override
    public void destroy() {
        model.release();
    }

    @Override
    public boolean isConnected() {
        // Checks the address captured at construction; the model is not consulted.
        return AppStorageHelper.isConnectedAddress(address);
    }
}
