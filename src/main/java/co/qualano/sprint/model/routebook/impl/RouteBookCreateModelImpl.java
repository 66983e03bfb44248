/*
 * Builds route books from points. A preview call sends the point list to a directions client and
 * turns the first route of the JSON reply into a PreviewRouteBook with decoded polyline points and
 * summed leg distance. A build call parses a raw reply into a RouteBook on the computation
 * scheduler, saves the reply as a file under the book's uuid and emits the book id. Other calls
 * delete a route book's stored rows on the io scheduler and reverse-geocode a point to its first
 * formatted address. Both network calls log an analytics event first and share one client made in
 * the constructor.
 */
package co.qualano.sprint.model.routebook.impl;

import app.util.JsonUtil;

import co.qualano.sprint.App;
import co.qualano.sprint.common.entity.route.PreviewRouteBook;
import co.qualano.sprint.common.entity.route.RouteCreDisPoint;
import co.qualano.sprint.model.routebook.RouteBookCreateModel;
import co.qualano.sprint.net.routebook.GoogleClient;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.utils.event.BundleWrapper;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.utils.routebook.GoogleMapUtil;
import co.qualano.sprint.utils.routebook.RouteBookUtil;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsEvents;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Deprecated
public class RouteBookCreateModelImpl implements RouteBookCreateModel {
    /**
     * Directions and geocoding client, created once per model instance in the constructor and
     * reused by both network calls.
     */
    private GoogleClient client;

    public RouteBookCreateModelImpl() {
        client = GoogleClient.newInstance();
    }

    @Override
    public Observable<PreviewRouteBook> RequestRouteDirectionResponse(List<IGeoPoint> latLngs) {
        // Logs an analytics event with the current user id, the platform and this request's
        // purpose before the request is built.
        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.NET_INFO, new BundleWrapper()
                .putValue("user_id", BaseApplication.get().getCurrentUserId())
                .putValue("platform", "Android")
                .putValue("useFor", "RequestRouteDirection"));
        // first and last points are origin and destination, the remaining ones are waypoints
        IGeoPoint startLatLng = latLngs.remove(0);
        // Both removals change the caller's list, leaving only waypoints in it: for points A, B,
        // C, D the start is A, the end is D and the list passed on is [B, C]. A list of fewer than
        // two points makes a removal throw IndexOutOfBoundsException.
        IGeoPoint endLatLng = latLngs.remove(latLngs.size() - 1);
        String key = App.get().getGoogleKey();
        return client.BuildRouteDirections(startLatLng, endLatLng, latLngs, key).flatMap(new Func1<String, Observable<? extends PreviewRouteBook>>() {
            @Override
            public Observable<? extends PreviewRouteBook> call(String strRouteJson) {
                // Each reply string becomes exactly one PreviewRouteBook; a reply that fails to
                // parse still yields a preview holding the raw text.
                return Observable.just(processResponseForPreview(strRouteJson));
            }
        });
    }

    @Override
    public Observable<Long> buildDownResponse(String strResponse, List<RouteCreDisPoint> latlngs, final int type) {
        // subscribeOn moves the parse and the file write onto the computation scheduler at
        // subscription, so the subscribing thread does none of this work.
        return Observable.just(strResponse).subscribeOn(Schedulers.computation()).flatMap(new Func1<String, Observable<Long>>() {
            @Override
            public Observable<Long> call(String data) {
                RouteBook routeBook = null;
                try {
                    // Passes the caller's points and type with a null book, unlike requestPoints
                    // in the detail model, which passes an existing book and no points.
                    routeBook = RouteBookUtil.parseDirection(strResponse, latlngs, null, type);
                    if (routeBook != null) {
                        // The raw reply is written under the book's uuid only after parsing
                        // produced a book, so a failed parse writes no file.
                        RouteBookUtil.saveDirectionFile(strResponse, routeBook.getUuid());
                        return Observable.just(routeBook.getId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 0 is emitted both when parseDirection returns null and when it throws
                // JSONException, so 0 marks a failed build.
                return Observable.just(0L);
            }
        });
    }

    @Override
    public Observable<Boolean> deleteNotUploadData(final long routeId) {

        // The deletes run on the io scheduler. Waypoint and point rows keyed by the route book id
        // are removed before the route book row itself, and true is emitted whenever no delete
        // throws.
        return Observable.just(routeId).subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long id) {
                        DaoWrapperManager.getInstance().getRouteBookWayPointDaoWrapper().deleteByRouteBookId(routeId);
                        DaoWrapperManager.getInstance().getRouteBookPointDaoWrapper().deleteByRouteBookId(routeId);
                        DaoWrapperManager.getInstance().getRouteBookDaoWrapper().deleteByKey(routeId);
                        return Observable.just(true);
                    }
                });
    }

    @Override
    public Observable<String> geoCodeMapLatlng(IGeoPoint point) {
        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.NET_INFO, new BundleWrapper()
                .putValue("user_id", BaseApplication.get().getCurrentUserId())
                .putValue("platform", "Android")
                .putValue("useFor", "geoCodeMapLatLng"));
        String key = App.get().getGoogleKey();
        // Latitude and longitude are sent separately with the key, and the JSON reply is reduced
        // to a single address string.
        return client.geoCodeLatlng(point.getLatitude(), point.getLongitude(), key).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    String status = json.getString("status");
                    // Only an "OK" status with at least one result yields an address. The first
                    // result's formatted_address is taken, so any further matches are ignored.
                    if ("OK".equals(status)) {
                        JSONArray caddress = json.getJSONArray("results");
                        if (caddress == null || caddress.length() == 0) {
                            return null;
                        }
                        JSONObject current_address = caddress.getJSONObject(0);
                        String address_line = JsonUtil.optString("formatted_address", current_address);
                        return Observable.just(address_line);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }


    /**
     * Stores the raw reply on the preview first, so it is kept even when the status is not OK or
     * the JSON fails to parse. In those cases resolvePreviewRouteInfo is never reached and no
     * points or distance are set.
     */
    private PreviewRouteBook processResponseForPreview(String strResponse) {
        PreviewRouteBook preview = new PreviewRouteBook();
        preview.setStrGoogleDirection(strResponse);
        try {
            JSONObject json = new JSONObject(strResponse);
            String status = json.getString("status");
            if ("OK".equals(status)) {
                JSONArray routes = json.getJSONArray("routes");
                if (routes != null && routes.length() >= 1) {
                    // Only the first route is used; any alternative routes in the reply are
                    // ignored.
                    JSONObject route = routes.getJSONObject(0);
                    preview = resolvePreviewRouteInfo(route, preview);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return preview;

    }

    /**
     * Walks every leg and every step of one route, appending each step's decoded polyline to a
     * single point list in order and adding each leg's distance value. Two legs with values 1200
     * and 800 give a distance of 2000.
     */
    private PreviewRouteBook resolvePreviewRouteInfo(JSONObject route, PreviewRouteBook preview) {
        List<IGeoPoint> latLngs = new ArrayList<>();
        double distance = 0;
        JSONArray legs = JsonUtil.optJsonArray("legs", route);
        if (legs != null) {
            for (int j = 0; j < legs.length(); j++) {
                try {
                    JSONObject legsTemp = legs.getJSONObject(j);
                    JSONArray steps = JsonUtil.optJsonArray("steps", legsTemp);
                    // A leg without steps adds neither points nor distance.
                    if (steps != null) {
                        for (int m = 0; m < steps.length(); m++) {
                            String polylineStr = steps.getJSONObject(m).getJSONObject("polyline").getString("points");
                            latLngs.addAll(GoogleMapUtil.decodePoints(polylineStr));
                        }
                        // Distance is added only after all of a leg's steps decode. A
                        // JSONException mid-leg therefore keeps that leg's earlier points but
                        // drops its distance, and the loop goes on to the next leg.
                        JSONObject distanceMap = legsTemp.getJSONObject("distance");
                        distance += distanceMap.getDouble("value");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The preview always gets a fresh list. With no legs it is empty and the distance is 0.
        preview.setLatLngList(latLngs);
        preview.setDistance(distance);
        return preview;
    }
}
