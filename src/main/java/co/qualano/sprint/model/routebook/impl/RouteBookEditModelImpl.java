/*
 * Route book edit operations, with local storage in the DAO wrappers from DaoWrapperManager and
 * server calls through routeBookClient. The operations are local delete, server delete followed by
 * local cleanup, load by id, server modify followed by a local save, upload of a direction file to
 * S3, and upload of a whole route. Apart from the direction upload, each operation returns an Rx
 * Observable whose work runs on the io scheduler only when it is subscribed. The three client
 * fields are null until the factory or members injector sets them, so every network method needs
 * injection first. The direction upload and publishFitUrl share getUrlSubscription, so
 * unsubscribing from the upload can stop a pending save.
 */
package co.qualano.sprint.model.routebook.impl;

import android.text.TextUtils;

import co.qualano.sprint.dagger.aws.AwsConfigs;
import co.qualano.sprint.model.routebook.RouteBookEditModel;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.route.RouteInfo;
import co.qualano.sprint.net.model.route.RouteWayPointInfo;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookWayPoint;
import co.qualano.sprint.utils.routebook.RouteBookUtil;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.lorvodex.lib.core.api.geo.GeoPointImpl;
import com.lorvodex.lib.net.core.ApiResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@Deprecated
public class RouteBookEditModelImpl implements RouteBookEditModel {
    /**
     * Server client for delete, modify and upload calls; public so the injector in this package
     * can assign it.
     */
    public IRouteBookClient routeBookClient;
    /**
     * Used only to build the object URL once a direction upload completes; the annotation selects
     * which configured client is injected.
     */
    @AwsConfigs(region = "us-east-1")
    AmazonS3Client amazonS3Client;
    /**
     * Uploads direction files; its bucket string is the same literal that uploadDirectionToAWS
     * passes to getUrl, so the stored URL names the bucket the transfer used.
     */
    @AwsConfigs(bucket = "sample-route-bucket", region = "us-east-1")
    TransferUtility transferUtility;
    /**
     * Default Gson, used both to serialize waypoints to JSON and to map the upload response back
     * into RouteInfo.
     */
    private Gson gson = new GsonBuilder().create();

    /**
     * Package-private, so instances come from RouteBookEditModelImpl_Factory, which then injects
     * the fields.
     */
    RouteBookEditModelImpl() {}

    /**
     * Removes the book row and its point and waypoint rows, all keyed by the local id rather than
     * the server id.
     */
    private void deleteRouteDataDB(long id) {
        DaoWrapperManager.getInstance().getRouteBookDaoWrapper().deleteByKey(id);
        DaoWrapperManager.getInstance().getRouteBookPointDaoWrapper().deleteByRouteBookId(id);
        DaoWrapperManager.getInstance().getRouteBookWayPointDaoWrapper().deleteByRouteBookId(id);
    }

    /**
     * Last subscription made by publishFitUrl, kept so the unsubscribe hook of
     * uploadDirectionToAWS can stop it; each new upload on this instance overwrites it.
     */
    private Subscription getUrlSubscription;

    /**
     * Saves the book on the io scheduler, then emits its nav file URL and completes; when the
     * observer is the upload's subject, this completes the stream returned by
     * uploadDirectionToAWS.
     */
    private Subscription publishFitUrl(RouteBook routeBook, Observer<String> observer) {
        return getUrlSubscription = Observable.just(routeBook).subscribeOn(Schedulers.io())
                .flatMap(new Func1<RouteBook, Observable<String>>() {
                    @Override
                    public Observable<String> call(RouteBook routeBook) {
                        DaoWrapperManager.getInstance().getRouteBookDaoWrapper().save(routeBook);
                        return Observable.just(routeBook.getNavFileUrl());
                    }
                }).subscribe(observer);
    }

    /**
     * Local-only removal: no server call is made, and the result is true once the rows are
     * deleted; database exceptions reach subscribers as errors.
     */
    @Override
    public Observable<Boolean> deleteLocalRouteBook(RouteBook routeBook) {
        return Observable.just(routeBook).subscribeOn(Schedulers.io())
                .flatMap(new Func1<RouteBook, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(RouteBook routeBook) {
                        deleteRouteDataDB(routeBook.getId());
                        return Observable.just(true);
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteRouteBook(RouteBook routeBook) {
        return Observable.just(routeBook).subscribeOn(Schedulers.io())
                .flatMap(new Func1<RouteBook, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(RouteBook routeBook) {
                        // The server is asked first, and local rows go only after it reports
                        // success; an IOException is logged and reported as false, the same as a
                        // refusal.
                        try {
                            boolean success = routeBookClient.deleteRouteBook(routeBook.getServerId());
                            if (success) {
                                deleteRouteDataDB(routeBook.getId());
                                return Observable.just(true);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return Observable.just(false);
                    }
                });
    }

    /**
     * Delegates to the DAO's own observable, so threading here is whatever rxLoad uses.
     */
    @Override
    public Observable<RouteBook> loadRouteBooKByID(long id) {
        return DaoWrapperManager.getInstance().getRouteBookDaoWrapper().rxLoad(id);
    }

    /**
     * Local save follows the server: a null or unsuccessful response emits false instead of an
     * error and leaves the database untouched.
     */
    @Override
    public Observable<Boolean> modifyRouteBook(RouteBook routeBook) {
        return routeBookClient.modifyRouteBook(routeBook).subscribeOn(Schedulers.io())
                .flatMap(new Func1<ApiResponse, Observable<Boolean>>() {

                    @Override
                    public Observable<Boolean> call(ApiResponse response) {
                        boolean isSuccess = false;
                        if (response != null && response.isSuccessful()) {
                            DaoWrapperManager.getInstance().getRouteBookDaoWrapper().save(routeBook);
                            isSuccess = true;
                        }

                        return Observable.just(isSuccess);
                    }
                });
    }

    /**
     * The upload starts at call time, not on subscribe, and the URL comes through a PublishSubject
     * without replay, so subscribe at once or the URL emitted on completion is missed.
     */
    public Observable<String> uploadDirectionToAWS(RouteBook routeBook, String directionFilePath) {
        // A null or empty path fails fast with an error observable and starts no transfer.
        if (TextUtils.isEmpty(directionFilePath)) {
            return Observable.error(new IllegalStateException("route book direction file path is empty !"));
        }

        File file = new File(directionFilePath);
        if (!file.exists()) {
            return Observable.error(new FileNotFoundException("No such file : " + file.getAbsolutePath()));
        }
        // Key is the fixed prefix plus the bare file name: "/tmp/x/abc.dat" becomes
        // "route_nav_files/abc.dat", so two files with the same name share a key.
        String directionKey = "route_nav_files" + "/" + file.getName();
        final TransferObserver observer = transferUtility.upload(
                directionKey,
                file);

        final PublishSubject<String> finalPublishSubject = PublishSubject.create();
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED acts; other states are ignored, and failures arrive through
                // onError instead.
                if (state == TransferState.COMPLETED) {
                    // Publishing is skipped if the transfer record can no longer be found by id.
                    if (transferUtility.getTransferById(observer.getId()) != null) {
                        // The URL is built from bucket and key, then set on the book before
                        // publishFitUrl saves it and emits it to the subject.
                        URL url = amazonS3Client.getUrl("sample-route-bucket", directionKey);
                        routeBook.setNavFileUrl(url.toString());
                        publishFitUrl(routeBook, finalPublishSubject);
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                // Transfer failures end the returned stream with that exception.
                finalPublishSubject.onError(ex);
            }

        });

        // Unsubscribing cancels the transfer and stops any save-and-emit still pending in
        // getUrlSubscription.
        return finalPublishSubject.doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                transferUtility.cancel(observer.getId());
                if (getUrlSubscription != null && !getUrlSubscription.isUnsubscribed()) {
                    getUrlSubscription.unsubscribe();
                }
            }
        });
    }

    /**
     * Two steps on the io scheduler: build a RouteInfo from local data, then post it and copy the
     * server's fields back into the book.
     */
    @Override
    public Observable<Boolean> uploadRouteBook(RouteBook routeBook) {
        return Observable.just(routeBook).subscribeOn(Schedulers.io())
                .flatMap(new Func1<RouteBook, Observable<RouteInfo>>() {
                    @Override
                    public Observable<RouteInfo> call(RouteBook routeBook) {
                        RouteInfo routeInfo = new RouteInfo(routeBook);
                        final List<RouteBookWayPoint> wayPoints = DaoWrapperManager.getInstance().getRouteBookWayPointDaoWrapper().getByRouteBookId(routeBook.getId());
                        // Waypoints are serialized as a JSON array string only when the book has
                        // any; otherwise the field keeps RouteInfo's own value.
                        if (wayPoints != null && !wayPoints.isEmpty()) {
                            List<RouteWayPointInfo> wayPointInfos = new ArrayList<>();
                            for (GeoPointImpl wayPoint : wayPoints) {
                                // Each point is converted with toEarth and cast back to
                                // RouteBookWayPoint, so toEarth must return that type or the
                                // stream fails with a ClassCastException.
                                RouteWayPointInfo wayPointInfo = new RouteWayPointInfo((RouteBookWayPoint) wayPoint.toEarth());
                                wayPointInfos.add(wayPointInfo);
                            }
                            routeInfo.setWayPointsString(gson.toJson(wayPointInfos));
                        }

                        // The encoded polyline is built by RouteBookUtil from points stored under
                        // the book's local id.
                        String routePolyline = RouteBookUtil.getPolyline(routeBook.getId(), 200, 0);
                        routeInfo.setEncodingPoints(routePolyline);

                        return Observable.just(routeInfo);
                    }
                }).flatMap(new Func1<RouteInfo, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final RouteInfo routeInfo) {
                        // Any exception, network or parsing, becomes onError, while a null or
                        // unsuccessful response emits false.
                        try {
                            GenericResponse response = routeBookClient.uploadRoute(routeInfo);

                            if (response != null && response.isSuccess()) {
                                // The response data must be a JsonElement, since it is cast before
                                // Gson maps it to RouteInfo.
                                RouteInfo data = gson.fromJson((JsonElement) response.getData(), RouteInfo.class);

                                routeBook.setServerId(data.getServerId());
                                routeBook.setImageUrl(data.getImageUrl());
                                routeBook.setNavFileUrl(data.getNavFile());

                                // Server times are scaled by 1000, so 1500000000 becomes
                                // 1500000000000 as stored.
                                routeBook.setCreateTime(data.getCreateTime() * 1000L);
                                routeBook.setUpdateTime(data.getUpdateTime() * 1000L);

                                // Flagged as uploaded before the save, so the stored row records
                                // both the upload and the new server id.
                                routeBook.setIsUpload(true);

                                DaoWrapperManager.getInstance().getRouteBookDaoWrapper().save(routeBook);
                                return Observable.just(true);
                            }

                            return Observable.just(false);
                        } catch (Exception e) {
                            return Observable.error(e);
                        }
                    }
                });
    }
}
