/*
 * Runs a POI search through the model for a search word and a location, and hands the result list
 * to a RouteBookPoiSearchView on the main thread. The subscription of the latest search is kept in
 * a field and also registered with the base presenter, so cancelRouteBookPoiSearch can cancel it
 * on its own.
 */
package co.qualano.sprint.presenter.routebook.impl;

import co.qualano.sprint.databinding.routebook.RouteBookPoiSearch;
import co.qualano.sprint.model.routebook.RouteBookPoiSearchModel;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.presenter.routebook.RouteBookPoiSearchPresenter;
import co.qualano.sprint.view.routebook.RouteBookPoiSearchView;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RouteBookPoiSearchPresenterImpl extends BasePresenter implements RouteBookPoiSearchPresenter {

    public RouteBookPoiSearchView view;
    public RouteBookPoiSearchModel model;
    private Subscription subscription;

    public RouteBookPoiSearchPresenterImpl(RouteBookPoiSearchView view, RouteBookPoiSearchModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadRouteBookPoiSearch(String searchWord, IGeoPoint location) {
        // Each call overwrites the field, so a later cancel reaches only the newest search;
        // earlier searches stay registered through addSubscription.
        subscription = model.loadSearchPoi(searchWord, location)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<RouteBookPoiSearch>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // The loading dialog is dismissed on error as well as on results, but an error
                    // produces no result callback.
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<RouteBookPoiSearch> routeBookPoiSearch) {
                        view.dismissLoadingDialog();
                        view.onSearchResult(routeBookPoiSearch);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void cancelRouteBookPoiSearch() {
        if (subscription != null) {
            cancelSubscription(subscription);
        }
    }
}
