/*
 * Loads the locally stored route books that have a server id and hands them to the navigation
 * model through setLushuList. The query runs on whichever thread subscribes, since no scheduler is
 * set.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.model.sprint.ISprintNavFileModel;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SprintLocalNavigationModel extends SprintDeviceNavigationModel {

    public SprintLocalNavigationModel() {
    }

    SprintLocalNavigationModel(ISprintNavFileModel routeModel) {
        super(routeModel);
    }

    protected Observable<List<RouteBook>> loadLushuFromLocal() {
        return Observable.create(new Observable.OnSubscribe<List<RouteBook>>() {
            @Override
            public void call(Subscriber<? super List<RouteBook>> subscriber) {
                // All route books, newest createTime first.
                List<RouteBook> list = DaoWrapperManager.getInstance().getRouteBookDaoWrapper().queryBuilder()
                        .orderDesc("createTime")
                        .list();
                Iterator<RouteBook> iterator = list.iterator();
                while (iterator.hasNext()) {
                    RouteBook book = iterator.next();
                    // Books with a server id of 0 or less are removed, so only those with a
                    // positive server id remain, still in that order.
                    if (book.getServerId() <= 0) {
                        iterator.remove();
                    }
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void loadNavigationLushu() {
        loadLushuFromLocal().subscribe(new Subscriber<List<RouteBook>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // A failure in the query reaches onError and sets the list to null rather than
                // leaving the old one.
                setLushuList(null);
            }

            @Override
            public void onNext(List<RouteBook> list) {
                setLushuList(list);
            }
        });
    }


}
