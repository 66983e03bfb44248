/*
 * Relays route book creation requests from the view to the model and delivers each result to the
 * view on the Android main thread. Each subscription is registered with the base class so
 * destroy() stops it. The build, direction and geocode subscriptions are also kept in fields so
 * they can be cancelled one at a time. A failed build reports 0 and a failed direction request
 * reports null, while geocoding and local-delete failures are ignored.
 */
package co.qualano.sprint.presenter.routebook.impl;

import co.qualano.sprint.common.entity.route.PreviewRouteBook;
import co.qualano.sprint.common.entity.route.RouteCreDisPoint;
import co.qualano.sprint.model.routebook.RouteBookCreateModel;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.presenter.routebook.RouteBookCreatePresenter;
import co.qualano.sprint.view.routebook.RouteBookCreateView;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RouteBookCreatePresenterImpl extends BasePresenter implements RouteBookCreatePresenter {
    RouteBookCreateView view;
    RouteBookCreateModel model;
    /**
     * Each field holds the latest subscription of its kind. A newer request overwrites the field,
     * but the older subscription stays registered for destroy().
     */
    Subscription buildDownSub;
    Subscription requestDirectionSub;
    Subscription geoCodeSub;
    /**
     * Index of the point whose address was last requested; it is -1 before any geocode request.
     */
    private int mCurrentIndex = -1;

    public RouteBookCreatePresenterImpl(RouteBookCreateView view, RouteBookCreateModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void buildDownResponse(String routeName, List<RouteCreDisPoint> points, int avoidDist) {
        // On success the view gets the model's Long, and on error it gets 0L. Both paths dismiss
        // the loading dialog.
        buildDownSub = model.buildDownResponse(routeName, points, avoidDist)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        view.dismissLoadingDialog();
                        view.onUploadRouteParseResult(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.onUploadRouteParseResult(0L);
                    }
                });
        addSubscription(buildDownSub);
    }

    @Override
    public void cancelBuildDownResponse() {
        // The field is null until buildDownResponse() has run once. cancelSubscription() skips
        // unsubscribing if the subscription is already unsubscribed.
        if (buildDownSub != null) {
            cancelSubscription(buildDownSub);
        }
    }

    @Override
    public void cancelRequestDirectionResponse() {
        if (requestDirectionSub != null) {
            cancelSubscription(requestDirectionSub);
        }
    }

    @Override
    public void deleteLocalData(long key) {
        // The result and any error are ignored. The subscription is registered only so that
        // destroy() can stop it.
        addSubscription(model.deleteNotUploadData(key).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                }));
    }

    @Override
    public void geoCodeMapLat(IGeoPoint latlng, RouteCreDisPoint disPoint, int index) {
        // A pending request is cancelled only when it was for the same point index; a request for
        // a different index keeps running. Example: calls with index 2 and then 2 cancel the
        // first, while calls with 2 and then 3 leave both running.
        if (geoCodeSub != null) {
            if (mCurrentIndex == index) {
                cancelSubscription(geoCodeSub);
            }
        }
        mCurrentIndex = index;
        geoCodeSub = model.geoCodeMapLatlng(latlng)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String address) {
                        // disPoint and index are passed back so the view knows which point the
                        // address belongs to.
                        view.onLatlngGeoCodeResult(address, disPoint, index);
                    }
                });

        addSubscription(geoCodeSub);
    }

    @Override
    public void requestDirectionResponse(List<IGeoPoint> fComPoints) {
        // The view receives the PreviewRouteBook on success, or null on error, before the dialog
        // is dismissed in both cases.
        requestDirectionSub = model.RequestRouteDirectionResponse(fComPoints)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PreviewRouteBook>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.onBuildRouteDirectionResult(null);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PreviewRouteBook previewRouteBook) {
                        view.onBuildRouteDirectionResult(previewRouteBook);
                        view.dismissLoadingDialog();
                    }
                });

        addSubscription(requestDirectionSub);
    }
}
