/*
 * Route book helpers: build a default title from the creation time, build the file path for a
 * saved directions response, sample stored track points into an encoded polyline, and parse a
 * directions JSON response. parseDirection hands the response to parseGoogleDirection. On status
 * OK, that method builds or updates the book from the first route through RouteBookParseUtil, then
 * sets its way points. On any other status it shows a toast and returns null. simplifyAddress
 * trims trailing comma-separated parts from the addresses used as start and end labels.
 */
package co.qualano.sprint.utils.routebook;

import androidx.annotation.NonNull;

import app.util.DateUtil;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.common.entity.route.RouteCreDisPoint;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;

import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import geo.PolylineUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.DecimalRounding;
import filesync.FileSyncUtils;

import files.FileUtils;

/**
 * 路线簿
 */
public class RouteBookUtil {
    /**
     * 构建默认的路线名称前缀（不包含后面编号）
     */
    public static String buildDefaultTitlePrefix(RouteBook info) {
        StringBuilder title = new StringBuilder();
        title.append(DateUtil.formatDate(info.getCreateTime(), 1));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(info.getCreateTime());
        // The creation hour picks the period: 6–11 is morning, 12 noon, 13–16 afternoon, 17–21
        // evening, and all other hours (22 through 5) night. A book created at 14:30 gets the
        // formatted date followed by the afternoon string.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 6 && hour < 12) {
            // 上午
            title.append(App.get().getString(R.string.st_morning));
        } else if (hour == 12) {
            //中午
            title.append(App.get().getString(R.string.st_noon));
        } else if (hour >= 13 && hour < 17) {
            //下午
            title.append(App.get().getString(R.string.st_afternoon));
        } else if (hour >= 17 && hour < 22) {
            //傍晚
            title.append(App.get().getString(R.string.st_evening));
        } else {
            //深夜
            title.append(App.get().getString(R.string.st_night));
        }
        return title.toString();
    }


    /**
     * 构建路线文件的存放路径/名称
     */
    @NonNull
    public static String buildDirectionFilePath(String name) {
        // Example: name "a" becomes a.xs, appended to whatever FileSyncUtils.buildFullPath returns
        // for route/direction/.
        name = name + ".xs";
        String SAVE_PATH_PREFIX = "route/direction/";
        return FileSyncUtils.buildFullPath(SAVE_PATH_PREFIX) + name;
    }

    /**
     * 获取线型展示
     *
     * @param routeId
     * @param pointSize
     * @param coordinate 坐标系类型
     * @return
     */
    public static String getPolyline(long routeId, int pointSize, int coordinate) {
        List<RouteBookPoint> pointList = DaoWrapperManager.getInstance().getRouteBookPointDaoWrapper().queryForMap(routeId);

        int size = pointList.size();
        if (size == 0) {
            // Returns null, not an empty polyline, when the route has no stored points.
            return null;
        }
        // span is the stride that keeps roughly pointSize samples. Example: 11 points with
        // pointSize 4 give span 3 and indices 0, 3, 6 and 9; index 10 is never reached, so the end
        // point is appended below. A pointSize of 0 makes the double division infinite, which
        // casts to Integer.MAX_VALUE, so only the first and last points are taken.
        int span = (int) Math.ceil((double) size * 1 / pointSize);
        boolean saved = false;
        List<IGeoPoint> latLngList = new ArrayList<>();

        for (int i = 0; i < size; i += span) {
            RouteBookPoint point = pointList.get(i);
            // Points that fail the lat/lng validity check are dropped. Each kept point is
            // converted to the requested coordinate type before encoding.
            if (DecimalRounding.isLatLngValid(point.getLatitude(), point.getLongitude())) {
                IGeoPoint latLng = new GeoPoint(0, point.getLatitude(), point.getLongitude()).convertToType(coordinate);
                latLngList.add(latLng);
            }
            if (i == size - 1) {
                saved = true;
            }
        }
        // 确保加入终点
        if (!saved) {
            RouteBookPoint point = pointList.get(size - 1);
            if (DecimalRounding.isLatLngValid(point.getLatitude(), point.getLongitude())) {
                IGeoPoint latLng = new GeoPoint(0, point.getLatitude(), point.getLongitude()).convertToType(coordinate);
                latLngList.add(latLng);
            }
        }

        return PolylineUtils.encodePolyline(latLngList);
    }


    public static RouteBook parseDirection(String result, List<RouteCreDisPoint> pointList, RouteBook info, int mapType) throws JSONException {
        RouteBook routeBook;
        // With mapType 0, JSON exceptions reach the caller. Any other map type parses the same
        // Google format but turns every exception into a null result.
        if (mapType == 0) {
            routeBook = parseGoogleDirection(result, pointList, info);
        } else {
            try {
                //谷歌地图序列化Json数据
                routeBook = parseGoogleDirection(result, pointList, info);
            } catch (Exception e) {
                routeBook = null;
            }
        }

        return routeBook;
    }

    private static RouteBook parseGoogleDirection(String result, List<RouteCreDisPoint> pointList, RouteBook info) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        String resultStatus = jsonObject.getString("status");
        // Only status OK with at least one route produces a book. An OK response with an empty
        // routes array falls through to null without a toast.
        if ("OK".equals(resultStatus)) {
            JSONArray routesArr = jsonObject.getJSONArray("routes");
            if (routesArr != null && routesArr.length() >= 1) {
                JSONObject routeJson = routesArr.getJSONObject(0);
                // With no existing book, a new one is created and saved. Otherwise the given book
                // is updated in place and its stored points are replaced.
                if (info == null) {
                    info = RouteBookParseUtil.parseRouteBookByGoogle(routeJson);
                } else {
                    RouteBookParseUtil.parseRouteBookByGoogle(routeJson, info);
                }
                RouteBookParseUtil.parseWayPoints(pointList, info);
                return info;
            }
        } else {
            // Each known status appends its own text; an unlisted status toasts just the prefix.
            String errorMessage = "error : ";
            if ("NOT_FOUND".equals(resultStatus)) {
                errorMessage = errorMessage + "Unable to resolve position";
            }

            if ("ZERO_RESULTS".equals(resultStatus)) {
                errorMessage = errorMessage + "No route found";
            }

            if ("MAX_WAYPOINTS_EXCEEDED".equals(resultStatus)) {
                errorMessage = errorMessage + "Check points exceed limits";
            }

            if ("INVALID_REQUEST".equals(resultStatus)) {
                errorMessage = errorMessage + "Invalid request";
            }

            if ("OVER_QUERY_LIMIT".equals(resultStatus)) {
                errorMessage = errorMessage + "exceed the limit";
            }

            if ("REQUEST_DENIED".equals(resultStatus)) {
                errorMessage = errorMessage + "Request rejected";
            }

            if ("UNKNOWN_ERROR".equals(resultStatus)) {
                errorMessage = errorMessage + "unknown error";
            }
            App.get().toast(errorMessage);
        }
        return null;
    }

    public static String saveDirectionFile(String result, String title) {
        String fileName = buildDirectionFilePath(title);
        return FileUtils.writeToFile(result, fileName);
    }

    /**
     * 化简地址：去掉最后两段
     */
    public static String simplifyAddress(String address) {
        // Example: "A, B, C, D" loses its last two comma parts and becomes "A, B". An address with
        // one comma keeps only the part before it, and one with no comma is only trimmed.
        for (int i = 0; i < 2; i++) {
            int index = address.lastIndexOf(',');
            if (index < 0) {
                break;
            }
            address = address.substring(0, index);
        }
        return address.trim();
    }
}
