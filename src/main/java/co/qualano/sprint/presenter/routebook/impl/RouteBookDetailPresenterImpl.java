/*
 * Drives the route book detail screen. It loads a stored route book, refreshes it from the server,
 * attaches its track and way points, and downsamples altitude data for the chart. Model calls run
 * as Rx chains whose results reach the view on the Android main thread. loadRouteBook() shows a
 * cancellable loading dialog whose cancel stops the chain and closes the screen.
 */
package co.qualano.sprint.presenter.routebook.impl;

import android.content.DialogInterface;

import co.qualano.sprint.R;
import co.qualano.sprint.model.routebook.RouteBookDetailModel;
import co.qualano.sprint.net.exception.RequestNotFoundException;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.presenter.routebook.RouteBookDetailPresenter;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;
import co.qualano.sprint.utils.routebook.GoogleMapUtil;
import co.qualano.sprint.view.routebook.RouteBookDetailView;

import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sampling.AltitudeSampler;
import sampling.Sampler;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RouteBookDetailPresenterImpl extends BasePresenter implements RouteBookDetailPresenter {
    RouteBookDetailView view;
    RouteBookDetailModel model;

    /**
     * Package-private, so instances are built through RouteBookDetailPresenterImpl_Factory in the
     * same package.
     */
    RouteBookDetailPresenterImpl(RouteBookDetailView view, RouteBookDetailModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void deleteLocalData(long localKey) {
        // On success the dialog is dismissed, a toast is shown and the screen exits. On error the
        // stack trace is only printed and the screen stays as it is.
        model.deleteLocalData(localKey).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.dismissLoadingDialog();
                        view.toast(R.string.workout_detail_loading_failed_service_delete);
                        view.exitActivity();
                    }
                });
    }

    @Override
    public void loadModifyRouteBook(long localKey) {
        // Passes the stored record to the view for editing; errors are only printed.
        addSubscription(model.queryRouteBook(localKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RouteBook>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RouteBook message) {
                        view.onModifyRouteBook(message);

                    }
                }));
    }

    @Override
    public void loadRouteBook(long localKey) {
        // The chain runs in this order. It reads the local record, shows it and requests the
        // server copy by its server id, then shows the server copy. Next it loads track points on
        // an IO thread. Finally it decodes the encoded points on the main thread. An error at any
        // step skips the remaining steps and goes to onError.
        Subscription subscription = model.queryRouteBook(localKey)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<RouteBook, Observable<RouteBook>>() {
                    @Override
                    public Observable<RouteBook> call(RouteBook message) {
                        // The local copy is shown first, so the screen has content while the
                        // server request runs.
                        view.onLoadRouteBook(message);
                        return model.requestRouteBookDetail(message.getServerId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<RouteBook, Observable<RouteBook>>() {
                    @Override
                    public Observable<RouteBook> call(RouteBook message) {
                        view.onLoadRouteBook(message);
                        return Observable.just(message);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<RouteBook, Observable<RouteBook>>() {
                    @Override
                    public Observable<RouteBook> call(RouteBook message) {
                        // This step runs on the IO scheduler set just above, so the blocking
                        // database read and the model's point request stay off the main thread.
                        List<RouteBookPoint> points = model.queryRoutePoints(message.getId());
                        // Locally stored points are used when present. Only when the result is
                        // null or empty are points requested through the model, and its checked
                        // exceptions are turned into Observable errors so they reach onError.
                        if (points == null || points.isEmpty()) {
                            try {
                                points = model.requestPoints(message);
                            } catch (IOException e) {
                                return Observable.error(e);
                            } catch (JSONException e) {
                                return Observable.error(e);
                            }
                        }
                        // Way points are read from the way point table by the record's getId(),
                        // whichever branch supplied the track points.
                        message.setWayPoints(DaoWrapperManager.getInstance().getRouteBookWayPointDaoWrapper().getByRouteBookId(message.getId()));
                        message.setRouteBookPoints(points);
                        return Observable.just(message);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RouteBook>() {
                    @Override
                    public void onCompleted() {
                        // The dialog closes on completion, after onNext has passed the points to
                        // the view.
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A not-found error is handed to the view without dismissing the dialog
                        // here. Any other error dismisses the dialog and shows a load-error toast.
                        if (e instanceof RequestNotFoundException) {
                            view.onNotFoundData();
                        } else {
                            view.dismissLoadingDialog();
                            view.toast(R.string.route_book_detail_load_error);
                        }
                    }

                    @Override
                    public void onNext(RouteBook message) {
                        List<RouteBookPoint> routeBookingPoints = new ArrayList<>();
                        // The track given to the view comes from decoding getEncodingPoints() with
                        // decodePoints(), not from the RouteBookPoint list attached in the IO
                        // step.
                        List<IGeoPoint> points = GoogleMapUtil.decodePoints(message.getEncodingPoints());
                        for (IGeoPoint iGeoPoint : points) {
                            routeBookingPoints.add(new RouteBookPoint(((long) (Math.random() * 1000)), (long) (Math.random() * 1000), iGeoPoint.getLatitude(), iGeoPoint.getLongitude(), 0));
                        }
                        view.onLoadRoutePoint(routeBookingPoints, message.getWayPoints());
                    }
                });

        // The dialog is shown after subscribing. Cancelling it unsubscribes the whole chain, drops
        // the chain from the registered list and exits the activity.
        view.showLoadingDialog(R.string.dialog_loading, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (subscription != null) {
                    cancelSubscription(subscription);
                    view.exitActivity();
                }
            }
        });
        addSubscription(subscription);
    }

    @Override
    public void sampleChartPoint(RouteBook book, List<AltitudeCoordinate> points) {
        // Downsampling runs on the computation scheduler. sample2 receives 0, the book's distance
        // as a float, the altitude points and the literal 200. The sampler's points and distances
        // are then passed to the line chart on the main thread, and errors are only printed.
        addSubscription(Observable.just(book)
                .subscribeOn(Schedulers.computation())
                .flatMap(new Func1<RouteBook, Observable<Sampler>>() {
                    @Override
                    public Observable<Sampler> call(RouteBook book) {
                        Sampler sampler = new AltitudeSampler();
                        sampler.sample2(0, ((float) book.getDistance()), points, 200);
                        return Observable.just(sampler);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Sampler>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Sampler altitudeSampler) {
                        view.onLoadLineChartData(altitudeSampler.getPoints(), altitudeSampler.getDistances());
                    }
                }));
    }
}
