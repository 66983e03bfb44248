/*
 * POI keyword search for route planning. loadSearchPoi logs an analytics event, asks the client
 * for a search near the start point using the app's key, and parses the JSON text on the io
 * scheduler into RouteBookPoiSearch items. Parsing yields items only when the root status is "OK";
 * any other status gives an empty list, and a JSONException is logged and returns the items parsed
 * before it.
 */
package co.qualano.sprint.model.routebook.impl;

import app.util.JsonUtil;

import co.qualano.sprint.App;
import co.qualano.sprint.databinding.routebook.RouteBookPoiSearch;
import co.qualano.sprint.model.routebook.RouteBookPoiSearchModel;
import co.qualano.sprint.net.routebook.GoogleClient;
import co.qualano.sprint.utils.event.BundleWrapper;
import co.qualano.sprint.utils.event.FirebaseEventUtils;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.core.api.geo.GeoPoint;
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
public class RouteBookPoiSearchModelImpl implements RouteBookPoiSearchModel {

    /**
     * Created in the constructor rather than injected, so each model owns its own client.
     */
    private GoogleClient client;

    public RouteBookPoiSearchModelImpl() {
        client = GoogleClient.newInstance();
    }

    /**
     * For
     * {"status":"OK","results":[{"name":"X","formatted_address":"Y","geometry":{"location":{"lat":1.5,"lng":2.5}}}]}
     * this yields one item named X at address Y with lat 1.5 and lng 2.5. A missing "status"
     * throws and returns an empty list.
     */
    private List<RouteBookPoiSearch> processPoiResponse(String poiResponse) {
        List<RouteBookPoiSearch> searches = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(poiResponse);
            String status = root.getString("status");
            if ("OK".equals(status)) {
                JSONArray results = root.getJSONArray("results");
                for (int index = 0; index < results.length(); index++) {
                    RouteBookPoiSearch search = new RouteBookPoiSearch();
                    JSONObject result = results.getJSONObject(index);
                    String name = JsonUtil.optString("name", result);
                    search.setName(name);
                    String address = JsonUtil.optString("formatted_address", result);
                    search.setAddress(address);
                    JSONObject geometry = JsonUtil.optJsonObject("geometry", result);
                    JSONObject location = JsonUtil.optJsonObject("location", geometry);
                    double lat = JsonUtil.optDouble("lat", location);
                    search.setLat(lat);
                    double lng = JsonUtil.optDouble("lng", location);
                    search.setLng(lng);
                    // Carries the same lat and lng as the plain fields, converted through
                    // GeoPoint.ofCommon.
                    GeoPoint geoPoint = GeoPoint.ofCommon(lat, lng);
                    search.setGeoPoint(geoPoint);
                    searches.add(search);
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return searches;
    }

    @Override
    public Observable<List<RouteBookPoiSearch>> loadSearchPoi(String poiKeyword, IGeoPoint startPoint) {
        // The event is sent when the method is called, before any subscription and even if the
        // search is never subscribed.
        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.POI_SEARCH, new BundleWrapper()
                .putValue("user_id", BaseApplication.get().getCurrentUserId())
                .putValue("platform", "Android")
                .putValue("useFor", "poiSearch"));
        return client.poiSearch(App.get().getGoogleKey(), poiKeyword, startPoint)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<List<RouteBookPoiSearch>>>() {
                    @Override
                    public Observable<List<RouteBookPoiSearch>> call(String response) {
                        // Parsing never errors the stream; bad JSON gives an empty or partial
                        // list.
                        return Observable.just(processPoiResponse(response));
                    }
                });
    }
}
