/*
 * Implements the route book model with Rx Observables. deleteLocalData clears a route's cached
 * rows from the database. downloadDirectionFile fetches its navigation file synchronously.
 * requestRouteBookDetail fetches a route's detail from the server, converts it to a RouteBook and
 * refreshes an existing local copy, and compressionRoute simplifies a Route on the computation
 * scheduler. The two network clients are field-injected, so they are set only after the generated
 * members injector or factory has run, while the database is reached through the DaoWrapperManager
 * singleton.
 */
package co.qualano.sprint.model.routebook.impl;

import android.text.TextUtils;

import co.qualano.sprint.model.routebook.IRouteModel;
import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.route.RouteAltitudePointInfo;
import co.qualano.sprint.net.model.route.RouteInfo;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.dao.RouteBookDaoWrapper;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.utils.routebook.RouteBookParseUtil;
import co.qualano.sprint.utils.routebook.RouteBookUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;
import com.lorvodex.lib.nav.entity.Route;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import app.route.simplify.RouteCompressor;

/**
 * 路书相关业务逻辑实现
 */
@Deprecated
public class RouteModelImpl implements IRouteModel {
    /**
     * Used by requestRouteBookDetail; filled by Dagger field injection, not by the constructor.
     */
    @Inject
    IRouteBookClient routeBookClient;
    /**
     * Used by downloadDirectionFile; filled by field injection in the same way.
     */
    @Inject
    IFileDownloadClient downloadClient;

    @Inject
    public RouteModelImpl() {

    }

    @Override
    public Observable<Boolean> deleteLocalData(long serviceId) {
        // Emits true once the three deletes have run, all with the same serviceId. The route-book
        // row is removed by its key, then its track points and way points by route-book id. An
        // exception from any DAO call reaches the subscriber as an error instead of true.
        return Observable.just(serviceId)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long serviceId) {
                        // delete db cache data
                        DaoWrapperManager.getInstance().getRouteBookDaoWrapper().deleteByKey(serviceId);
                        DaoWrapperManager.getInstance().getRouteBookPointDaoWrapper().deleteByRouteBookId(serviceId);
                        DaoWrapperManager.getInstance().getRouteBookWayPointDaoWrapper().deleteByRouteBookId(serviceId);
                        return Observable.just(true);
                    }
                });
    }

    @Override
    public File downloadDirectionFile(RouteBook routeBook) throws IOException {
        // Runs synchronously on the caller's thread and returns only after the download client
        // returns.
        String url = routeBook.getNavFileUrl();
        // A null or empty URL is rejected before any path is built.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Can not download route file with null url !");
        }
        // The target path is derived from the route's uuid, so repeated downloads of the same
        // route use the same path.
        String path = RouteBookUtil.buildDirectionFilePath(routeBook.getUuid());
        File directionFile = downloadClient.download(url, path);
        // A null result and a file that does not exist on disk are both treated as failure.
        if (directionFile == null || !directionFile.exists()) {
            throw new IllegalStateException("Download route direction file failed");
        }

        return directionFile;
    }

    @Override
    public Observable<RouteBook> requestRouteBookDetail(long entityId) {
        // subscribeOn moves the blocking network call and the database work onto the io scheduler.
        return Observable.just(entityId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<RouteBook>>() {
                    @Override
                    public Observable<RouteBook> call(Long serviceId) {
                        try {
                            // Blocking request; an IOException it throws becomes an Observable
                            // error in the catch below.
                            GenericResponse response = routeBookClient.requestRouteDetail(serviceId);
                            if (response != null && response.isSuccess()) {
                                // This Gson instance reads and writes only fields marked @Expose,
                                // both when parsing RouteInfo and when serialising the altitude
                                // array.
                                Gson gson = new GsonBuilder()
                                        .excludeFieldsWithoutExposeAnnotation()
                                        .create();
                                // 1.get route detail
                                RouteInfo routeInfo = gson.fromJson((JsonElement) response.getData(), RouteInfo.class);
                                RouteBook routeBook = routeInfo.convert();
                                routeBook.setWayPointString(routeInfo.getWayPointsString());

                                // altitude
                                RouteAltitudePointInfo[] altitudePoints = routeInfo.getAltitudePoints();
                                // The raw altitude array is stored as JSON even when it is null or
                                // empty; Gson turns a null array into the text null.
                                routeBook.setAltitudeString(gson.toJson(altitudePoints));
                                // Parsed coordinates are set only when there is at least one
                                // point; otherwise the book's altitude list is left as convert()
                                // produced it.
                                if (altitudePoints != null && altitudePoints.length > 0) {
                                    List<AltitudeCoordinate> coordinates =
                                            new ArrayList<>(altitudePoints.length);
                                    for (RouteAltitudePointInfo pointInfo : altitudePoints) {
                                        coordinates.add(pointInfo.convert());
                                    }
                                    routeBook.setAltitudePoints(coordinates);
                                }

                                // 2. save route history
                                RouteBookDaoWrapper wrapper = DaoWrapperManager.getInstance().getRouteBookDaoWrapper();
                                // Looks for a local row with the same server id; reusing its
                                // primary key makes save overwrite that row instead of inserting a
                                // second one.
                                RouteBook local = wrapper.getRouteBookByServiceIdSync(serviceId);
                                // When no local copy exists nothing is written, and the fresh book
                                // is returned without being saved or having its way points parsed.
                                if (local != null) {
                                    routeBook.setId(local.getId());// update local data.
                                    wrapper.save(routeBook);
                                    // way point cache data
                                    RouteBookParseUtil.parseWayPoints(null, routeBook);
                                }

                                // The converted book is emitted whether or not it was saved.
                                return Observable.just(routeBook);
                            } else {
                                // A non-success response is reported as an IllegalStateException
                                // that carries the response code.
                                return Observable.error(new IllegalStateException("request route detail info failed ! " + response.getCode()));
                            }
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                    }
                });
    }

    /**
     * Runs a new RouteCompressor for each call on the computation scheduler, passing the step and
     * count limits through unchanged; the emitted Route is whatever compressRoute returns.
     */
    public Observable<Route> compressionRoute(final Route route, final int stepLimit, final int countLimit) {
        return Observable.just(route)
                .subscribeOn(Schedulers.computation())
                .map(new Func1<Route, Route>() {
                    @Override
                    public Route call(Route route) {
                        return new RouteCompressor().compressRoute(route, stepLimit, countLimit);
                    }
                });
    }
}
