/*
 * Loads a user's route book list and pushes it to a RouteBookListView, either from the remote
 * request alone or first from local storage and then from the remote request. A single Rx chain
 * does the work and is registered with the inherited addSubscription, so the base presenter holds
 * it with its other subscriptions. The view gets startRefresh before any data and refreshCompleted
 * on completion or on error.
 */
package co.qualano.sprint.presenter.routebook.impl;

import co.qualano.sprint.model.routebook.RouteBookListModel;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.presenter.routebook.RouteBookListPresenter;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.view.routebook.RouteBookListView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class RouteBookListPresenterImpl extends BasePresenter implements RouteBookListPresenter {

    RouteBookListView view;
    RouteBookListModel model;

    RouteBookListPresenterImpl(RouteBookListView view, RouteBookListModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadRouteBookList(long userId, boolean fromLocal) {
        view.startRefresh();
        // When fromLocal is true, the local query is observed on the main thread so the flatMap
        // can call the view: it shows the local list with flag true and ends the refresh
        // indicator, then switches to the remote request, whose result arrives 500 ms later with
        // flag false. When fromLocal is false, only the remote request runs and no delay is added.
        Observable<List<RouteBook>> o = !fromLocal?
                    model.requestRouteBookList(userId) :
                    model.queryRouteBookList(userId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Func1<List<RouteBook>, Observable<List<RouteBook>>>() {
                        @Override
                        public Observable<List<RouteBook>> call(List<RouteBook> localData) {
                            view.refreshCompleted();
                            view.loadRouteBookList(localData, true);
                            return model.requestRouteBookList(userId);
                        }
                    })
                            .delay(500, TimeUnit.MILLISECONDS);

        addSubscription(
                o.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<RouteBook>>() {
                            @Override
                            public void onNext(List<RouteBook> data) {
                                view.loadRouteBookList(data, false);
                            }

                            @Override
                            public void onCompleted() {
                                view.refreshCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                view.refreshCompleted();
                            }
                }));
    }
}
