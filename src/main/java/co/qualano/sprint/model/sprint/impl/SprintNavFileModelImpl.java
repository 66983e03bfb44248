/*
 * Turns a route book into Route objects and device files. getRoute finds or downloads the
 * direction file for a book and parses it into a Route; compressionRoute shrinks a Route;
 * convertAndSaveRoute joins a Route's steps with the book's altitude profile and writes them as
 * one ".ro" file named by server id. Missing altitude data or download links are fetched with
 * requestRouteBookDetail from the parent RouteModelImpl. Each result is an Observable, so no work
 * starts until it is subscribed.
 */
package co.qualano.sprint.model.sprint.impl;

import android.text.TextUtils;

import co.qualano.sprint.model.routebook.impl.RouteModelImpl;
import co.qualano.sprint.model.sprint.ISprintNavFileModel;
import co.qualano.sprint.net.model.route.RouteAltitudePointInfo;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.nav.entity.Route;
import com.lorvodex.lib.nav.entity.RouteStep;
import com.lorvodex.lib.nav.parse.GoogleRouteParser;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import app.route.simplify.RouteCompressor;
import app.route.simplify.RouteStepMerger;

import geo.route.AltitudePoint;
import geo.route.RouteFileData;
import geo.route.RouteSegment;

import filesync.FileSyncUtils;

public class SprintNavFileModelImpl extends RouteModelImpl implements ISprintNavFileModel {
    /**
     * Emits the book's altitude profile as exactly one list of RouteBookPoints.
     */
    private Observable<List<RouteBookPoint>> getAltitude(final RouteBook routeBook) {
        return
                Observable
                        .just(routeBook)
                        .flatMap(new Func1<RouteBook, Observable<RouteBook>>() {
                            @Override
                            public Observable<RouteBook> call(RouteBook book) {
                                // The book detail is fetched by server id only when the stored
                                // altitude string is empty; otherwise the given book is used as
                                // is.
                                if (TextUtils.isEmpty(book.getAltitudeString())) {
                                    return requestRouteBookDetail(book.getServerId());
                                } else {
                                    return Observable.just(book);
                                }
                            }
                        }).
                        subscribeOn(Schedulers.computation())
                        .flatMap(new Func1<RouteBook, Observable<List<RouteBookPoint>>>() {
                            @Override
                            public Observable<List<RouteBookPoint>> call(RouteBook routeBook) {
                                // The altitude string is a JSON array of RouteAltitudePointInfo;
                                // each element converts to one RouteBookPoint.
                                String altitudeString = routeBook.getAltitudeString();
                                Type type = new TypeToken<RouteAltitudePointInfo[]>() {
                                }.getType();
                                RouteAltitudePointInfo[] pointInfos = (RouteAltitudePointInfo[]) new Gson()
                                        .newBuilder()
                                        .create()
                                        .fromJson(altitudeString, type);
                                // Gson returns null for an empty string, so an empty string or
                                // empty array gives an empty list rather than an error; malformed
                                // JSON throws and reaches onError.
                                if (pointInfos != null && pointInfos.length > 0) {
                                    List<RouteBookPoint> list = new ArrayList<>(pointInfos.length);
                                    for (RouteAltitudePointInfo pointInfo : pointInfos) {
                                        list.add(pointInfo.convert());
                                    }
                                    return Observable.just(list);
                                } else {
                                    return Observable.just(Collections.<RouteBookPoint>emptyList());
                                }
                            }
                        });
    }

    @Override
    public Observable<Route> compressionRoute(Route route, final int stepLimit, final int countLimit) {
        return Observable.just(route)
                .subscribeOn(Schedulers.computation())
                .map(new Func1<Route, Route>() {
                    @Override
                    public Route call(Route route) {
                        return new RouteCompressor().compressRoute(route, stepLimit, countLimit);
                    }
                });
    }

    @Override
    public Observable<String> convertAndSaveRoute(final Route route, final RouteBook model) {
        // The altitude list is fetched first, then built into RouteFileData, then written; a
        // failure at any stage ends the stream with onError.
        return getAltitude(model)
                .subscribeOn(Schedulers.computation())
                .flatMap(new Func1<List<RouteBookPoint>, Observable<RouteFileData>>() {
                    @Override
                    public Observable<RouteFileData> call(List<RouteBookPoint> routeBookPoints) {
                        List<AltitudePoint> points = new ArrayList<>();
                        for (RouteBookPoint routeBookPoint : routeBookPoints) {
                            // Altitude is rounded and narrowed to short: 123.6 becomes 124, while
                            // a value above 32767 wraps, e.g. 40000 becomes -25536.
                            short alt = (short) Math.round(routeBookPoint.getAltitude());
                            AltitudePoint point = new AltitudePoint(
                                    routeBookPoint.getLatitude(),
                                    routeBookPoint.getLongitude(),
                                    alt);
                            points.add(point);
                        }

                        // The file data is keyed by the book's server id.
                        RouteFileData routeFileData = new RouteFileData(model.getServerId(), 1);
                        List<RouteStep> steps = route.getAllSteps();
                        // A route with no steps writes only the altitude points.
                        if (steps != null && !steps.isEmpty()) {
                            List<RouteSegment> segmentList = new ArrayList<>(steps.size());
                            for (int i = 0; i < steps.size(); i++) {
                                RouteStep step = steps.get(i);
                                IGeoPoint start = step.getStartLoc().toGeoPoint().toEarth();
                                IGeoPoint end = step.getEndLoc().toGeoPoint().toEarth();
                                int distance = step.getDistance().getValue();
                                int maneuver = Route.parseManeuverType(step.getManeuver());
                                // When a step after the first parses to maneuver 0,
                                // markJoinManeuver is given it and the step before, and the
                                // maneuver is parsed again from the updated step.
                                if (i > 0 && maneuver == 0) {
                                    RouteStep preStep = steps.get(i - 1);
                                    RouteStepMerger.markJoinManeuver(preStep, step);
                                    maneuver = Route.parseManeuverType(step.getManeuver());
                                }
                                List<IGeoPoint> polyPath = step.getPolyPath();
                                RouteSegment segment = new RouteSegment(start, end, distance, maneuver, polyPath);
                                segmentList.add(segment);
                            }
                            routeFileData.setRoutes(segmentList);
                        }
                        routeFileData.setPoints(points);
                        return Observable.just(routeFileData);
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<RouteFileData, Observable<String>>() {
                    @Override
                    public Observable<String> call(RouteFileData routeFileData) {
                        // E.g. server id 42 gives "42.ro" under the sprint direction folder, so a
                        // second save for the same book overwrites the first.
                        String path = FileSyncUtils.buildPath("route/direction/sprint/") + model.getServerId() + ".ro";
                        DataOutputStream dos = null;
                        try {
                            File file = new File(path);
                            // A false result from createNewFile ends with an error; an existing
                            // file is opened by FileOutputStream, which truncates it.
                            if (!file.exists()) {
                                if (!file.createNewFile()) {
                                    return Observable.error(new IllegalAccessException("create file failed !"));
                                }
                            }
                            dos = new DataOutputStream(new FileOutputStream(path));
                            routeFileData.writeTo(dos);
                            dos.flush();
                            return Observable.just(path);
                        } catch (IOException e) {
                            return Observable.error(e);
                        } finally {
                            // The stream is closed in every case; a failure to close is only
                            // printed and does not change the result.
                            if (dos != null) {
                                try {
                                    dos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<Route> getRoute(final RouteBook routeBook, int index) {
        // Only Google-sourced books are handled; others throw at once from this call, not through
        // onError.
        if (routeBook.getSourceType() != RouteBook.TYPE_GOOGLE) {
            throw new IllegalArgumentException("unsupported route source type #" + routeBook.getSourceType());
        }
        // The cached direction file is named by the book's uuid with ".xs".
        String fileName = FileSyncUtils.buildPath("route", "direction") + File.separator + routeBook.getUuid() + ".xs";
        final File directionFile  = new File(fileName );
        return Observable.just(routeBook)
                .flatMap(new Func1<RouteBook, Observable<RouteBook>>() {
                    @Override
                    public Observable<RouteBook> call(RouteBook book) {
                        // Book detail is fetched only for a book with a server id above 0 that has
                        // no cached file and no navigation file URL yet; otherwise the given book
                        // passes on.
                        if (book.getServerId() > 0 && !directionFile.exists() && TextUtils.isEmpty(book.getNavFileUrl())) {
                            return requestRouteBookDetail(book.getServerId());
                        } else {
                            return Observable.just(book);
                        }
                    }
                })
                .flatMap(new Func1<RouteBook, Observable<String>>() {
                    @Override
                    public Observable<String> call(RouteBook book) {
                        // A cached file is reused; only otherwise is downloadDirectionFile called,
                        // with its IOException turned into onError.
                        if (directionFile.exists()){
                            return Observable.just(directionFile.getAbsolutePath());
                        }
                        try {
                            return Observable.just(downloadDirectionFile(book).getAbsolutePath());
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<Route>>() {
                    @Override
                    public Observable<Route> call(String path) {
                        // Parses the file into a Route; a read failure becomes onError.
                        GoogleRouteParser routeParser = new GoogleRouteParser();
                        try {
                            Route route = routeParser.loadRoute(path);
                            return Observable.just(route);
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                    }
                });
    }
}
