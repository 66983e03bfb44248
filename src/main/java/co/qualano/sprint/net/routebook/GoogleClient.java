/*
 * Calls the Google Maps web APIs for place text search, directions and reverse geocoding, each
 * returning an RxJava 1 Observable that emits the raw response body as a String. Every query
 * method builds a parameter map and hands it to get(), which runs the request on the io scheduler,
 * checks the response with ApiHelper and emits the body. Instances come only from newInstance,
 * each with its own RequestConfig: retry off and 30-second connect and read timeouts.
 */
package co.qualano.sprint.net.routebook;

import androidx.collection.ArrayMap;

import co.qualano.sprint.net.AppCookieProvider;
import co.qualano.sprint.net.utils.ApiHelper;

import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.net.core.ApiRequestImpl;
import com.lorvodex.lib.net.core.ApiResponse;
import com.lorvodex.lib.net.core.RequestConfig;
import com.lorvodex.lib.net.core.RxApiClient;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 官方googleAPI
 * 直接使用GoogleApi 获取一些路由走通,poi等数据
 */
public class GoogleClient extends RxApiClient {

    private static final String CHARSET = ";charset=utf-8";
    private static final String MEDIA_TYPE_JSON = "application/json" + CHARSET;

    private static final String GOOGLE_BASE_URL = "https://maps.googleapis.com/maps/api/";
    private static final String GOOGLE_DIRECTION_URL = "directions/json";
    private static final String GOOGLE_GEOCODE_URL = "geocode/json";
    private static final String GOOGLE_SEARCH_URL = "place/textsearch/json";

    private GoogleClient() {
        super(new RequestConfig.Builder()
                .setUserAgent(GOOGLE_BASE_URL)
                .setMarker(new AppCookieProvider())
                .putHeader("content-type", MEDIA_TYPE_JSON)
                .setRetryOnFailure(false)
                .setConnectTimeout(30, TimeUnit.SECONDS)
                .setReadTimeout(30, TimeUnit.SECONDS)
                .build());

    }

    public static GoogleClient newInstance() {
        return new GoogleClient();
    }

    /**
     * Location is sent as "latitude,longitude" and radius is fixed at 1000, which Google reads as
     * metres, so results are biased to about a kilometre around the point.
     */
    public Observable<String> poiSearch(String key, String keyword, IGeoPoint location) {
        Map<String, String> params = new ArrayMap<>();
        params.put("key", key);
        params.put("query", keyword);
        params.put("location", location.getLatitude() + "," + location.getLongitude());
        params.put("radius", String.valueOf(1000));

        return get(GOOGLE_SEARCH_URL, params);
    }

    /**
     * Requests a single walking route from start to end through optional waypoints, with metric
     * units and sensor set to false.
     */
    public Observable<String> BuildRouteDirections(IGeoPoint start,
                                                   IGeoPoint end,
                                                   List<IGeoPoint> waypoints, String key) {

        Map<String, String> params = new ArrayMap<>();

        params.put("sensor", "false");
        params.put("mode", "walking");
        params.put("alternatives", "false");
        params.put("avoid", "highways");//系统设置默认avoid，不走高速

        params.put("units", "metric");

        params.put("origin", start.getLatitude() + "," + start.getLongitude());

        // Null or empty waypoints leave the parameter out, so the route runs straight from origin
        // to destination.
        if (waypoints != null && waypoints.size() > 0) {
            StringBuilder ways = new StringBuilder();
            for (int i = 0; i < waypoints.size(); ++i) {
                IGeoPoint point = waypoints.get(i);
                ways.append(point.getLatitude() + "," + point.getLongitude() + "|");
            }
            // Each point is appended with a trailing "|", so the last character is cut: waypoints
            // (1,2) and (3,4) give "1.0,2.0|3.0,4.0|" and then "1.0,2.0|3.0,4.0".
            ways = new StringBuilder(ways.substring(0, ways.length() - 1));
            params.put("waypoints", ways.toString());
        }

        params.put("destination", end.getLatitude() + "," + end.getLongitude());
        params.put("key", key);

        return get(GOOGLE_DIRECTION_URL, params);
    }

    public Observable<String> geoCodeLatlng(double latitude, double longitude, String key) {

        Map<String, String> params = new ArrayMap<>();
        // Coordinates are joined as "latitude,longitude"; 31.2 and 121.5 give "31.2,121.5".
        params.put("latlng", String.valueOf(latitude) + "," + String.valueOf(longitude));
        params.put("key", key);

        return get(GOOGLE_GEOCODE_URL, params);
    }

    /**
     * Map entries are handed to the builder through addHeaders; nothing is sent until
     * subscription, and the request then runs on Schedulers.io, so callers touching UI must
     * observe on their own thread.
     */
    public Observable<String> get(String url, Map<String, String> headers) {
        return observable(new ApiRequestImpl.Builder()
                .setUrl(url)
                .addHeaders(headers)
                .get()
                .build())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<ApiResponse, Observable<String>>() {
                    @Override
                    public Observable<String> call(ApiResponse apiResponse) {
                        // The check runs before string(), so a failed response is never read;
                        // anything thrown that is not an IOException is rethrown, and RxJava
                        // delivers it to onError.
                        try {
                            ApiHelper.checkResponseAndThrow(apiResponse);
                            return Observable.just(apiResponse.string());

                        } catch (Exception e) {
                            // string() throws the body's IOException undeclared (@SneakyThrows).
                            if (!(e instanceof IOException)) throw e;
                            // An IOException while reading the body is only logged, and the stream
                            // then emits a single null instead of an error, so subscribers must
                            // handle a null body.
                            e.printStackTrace();
                        }
                        return Observable.just(null);
                    }
                });
    }
}
