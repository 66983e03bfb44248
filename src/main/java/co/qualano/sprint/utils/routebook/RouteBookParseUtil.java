package co.qualano.sprint.utils.routebook;

import app.util.JsonUtil;

import co.qualano.sprint.App;
import co.qualano.sprint.common.entity.route.RouteCreDisPoint;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookWayPoint;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteBookParseUtil {

    /**
     * 解析Google路线
     */
    public static RouteBook parseRouteBookByGoogle(JSONObject json) {
        RouteBook routeBook = new RouteBook();
        routeBook.setUuid(UUID.randomUUID().toString());
        routeBook.setUserId(App.get().getCurrentUserId());
        routeBook.setCreateTime(System.currentTimeMillis());
        routeBook.setSport(2);
        // Must follow setCreateTime, because the default title prefix is derived from the creation
        // time.
        routeBook.setTitle(RouteBookUtil.buildDefaultTitlePrefix(routeBook));
        return parseRouteBookByGoogle(json, routeBook);
    }

    public static RouteBook parseRouteBookByGoogle(JSONObject json, RouteBook routeBook) {
        routeBook.setSourceType(RouteBook.TYPE_GOOGLE);
        // Each bounds corner is optional; a missing corner leaves the matching fields on the book
        // unchanged.
        if (json.has("bounds")) {
            JSONObject bounds = JsonUtil.optJsonObject("bounds", json);
            if (bounds != null && bounds.has("northeast")) {
                JSONObject northeast = JsonUtil.optJsonObject("northeast", bounds);
                routeBook.setNortheastLat(JsonUtil.optDouble("lat", northeast));
                routeBook.setNortheastLng(JsonUtil.optDouble("lng", northeast));
            }
            if (bounds != null && bounds.has("southwest")) {
                JSONObject southwest = JsonUtil.optJsonObject("southwest", bounds);
                routeBook.setSouthwestLat(JsonUtil.optDouble("lat", southwest));
                routeBook.setSouthwestLng(JsonUtil.optDouble("lng", southwest));
            }
        }
        routeBook.setCopyrights(JsonUtil.optString("copyrights", json));
        List<IGeoPoint> pointsList = new ArrayList<>();
        // Points from every step of every leg are appended in order into one list. A leg's
        // distance value is added only when that leg has a steps array.
        JSONArray legsArr = JsonUtil.optJsonArray("legs", json);
        double distance = 0;
        if (legsArr != null) {
            for (int i = 0; i < legsArr.length(); i++) {
                // A JSON error inside a leg aborts only the rest of that leg. Points already
                // appended stay, while that leg's distance and addresses may be skipped, and the
                // loop moves on to the next leg.
                try {
                    JSONObject legsObj = legsArr.getJSONObject(i);
                    JSONArray steps = JsonUtil.optJsonArray("steps", legsObj);
                    if (steps != null) {
                        for (int j = 0; j < steps.length(); j++) {
                            JSONObject stepObj = steps.getJSONObject(j);
                            JSONObject polyline = stepObj.getJSONObject("polyline");
                            String points = polyline.getString("points");
                            // points
                            pointsList.addAll(GoogleMapUtil.decodePoints(points));
                        }
                        // distance
                        distance += legsObj.getJSONObject("distance").getDouble("value");
                    }
                    // The start address comes from the first leg and the end address from the
                    // last; with a single leg, both come from the same object.
                    if (i == 0) {
                        routeBook.setStartAddress(RouteBookUtil.simplifyAddress(JsonUtil.optString("start_address", legsObj)));
                    }
                    if (i == legsArr.length() - 1) {
                        routeBook.setEndAddress(RouteBookUtil.simplifyAddress(JsonUtil.optString("end_address", legsObj)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        routeBook.setDistance(distance);
        routeBook.setSourceType(RouteBook.TYPE_GOOGLE);
        // The book is saved before its points are built, which read routeBook.getId() for their
        // book reference.
        DaoWrapperManager.getInstance().getRouteBookDaoWrapper().save(routeBook);

        List<RouteBookPoint> pointList = new ArrayList<>();
        // Old points are deleted only when new points were decoded. With no points, the previously
        // stored points are kept, saveInTx receives an empty list, and the book's in-memory point
        // list is set empty.
        if (pointsList.size() > 0) {
            // 删除原有的点集
            DaoWrapperManager.getInstance().getRouteBookPointDaoWrapper().deleteByRouteBookId(routeBook.getId());
            for (IGeoPoint p : pointsList) {
                RouteBookPoint point = new RouteBookPoint();
                point.setRouteBookId(routeBook.getId());
                point.setLatlng(p);
                pointList.add(point);
            }
        }
        DaoWrapperManager.getInstance().getRouteBookPointDaoWrapper().saveInTx(pointList);
        routeBook.setRouteBookPoints(pointList);
        return routeBook;
    }


    public static void parseWayPoints(List<RouteCreDisPoint> wayPointsList, RouteBook info) {

        List<RouteBookWayPoint> wayPoints = new ArrayList<>();
        // Way points come from the first non-empty source. The order is the caller's list, then
        // the book's way point JSON array, then the book's stored track points.
        if (wayPointsList != null && wayPointsList.size() > 0) {
            for (int i = 0; i < wayPointsList.size(); i++) {
                RouteCreDisPoint point = wayPointsList.get(i);
                RouteBookWayPoint wayPoint = new RouteBookWayPoint();
                wayPoint.setRouteBookId(info.getId());
                wayPoint.setLatitude(point.getLatitude());
                wayPoint.setLongitude(point.getLongitude());
                wayPoint.setTitle(point.getTitle());
                wayPoint.setContent(point.getContent());
                wayPoint.setType(point.getType());
                wayPoints.add(wayPoint);
            }
        } else {
            // Every JSON way point is given type 0, and an entry that fails to parse is skipped.
            JSONArray waypointJsonArray = info.getWaypointJsonArray();
            if (waypointJsonArray != null && waypointJsonArray.length() > 0) {
                for (int i = 0; i < waypointJsonArray.length(); i++) {
                    try {
                        RouteBookWayPoint wayPoint = new RouteBookWayPoint();
                        JSONObject object = waypointJsonArray.getJSONObject(i);
                        wayPoint.setRouteBookId(info.getId());
                        wayPoint.setLatitude(JsonUtil.optDouble("lat", object));
                        wayPoint.setLongitude(JsonUtil.optDouble("lng", object));
                        wayPoint.setTitle(JsonUtil.optString("title", object));
                        wayPoint.setContent(JsonUtil.optString("content", object));
                        wayPoint.setType(0);
                        wayPoints.add(wayPoint);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // With no other source, the first and last stored track points become the way
                // points. A single stored point yields two way points at the same spot, and no
                // stored points yield none.
                List<RouteBookPoint> points = DaoWrapperManager.getInstance().getRouteBookPointDaoWrapper().getByRouteBookIdSync(info.getId());
                if (points.size() > 0) {
                    RouteBookPoint firstPoint = points.get(0);
                    RouteBookWayPoint wayPoint = new RouteBookWayPoint();
                    wayPoint.setRouteBookId(info.getId());
                    wayPoint.setLatitude(firstPoint.getLatitude());
                    wayPoint.setLongitude(firstPoint.getLongitude());
                    wayPoint.setType(firstPoint.getType());
                    wayPoints.add(wayPoint);

                    RouteBookPoint endPoint = points.get(points.size() - 1);
                    RouteBookWayPoint wayPoint2 = new RouteBookWayPoint();
                    wayPoint2.setRouteBookId(info.getId());
                    wayPoint2.setLatitude(endPoint.getLatitude());
                    wayPoint2.setLongitude(endPoint.getLongitude());
                    wayPoint2.setType(endPoint.getType());
                    wayPoints.add(wayPoint2);
                }
            }

        }
        // The book's old way points are deleted before the new set is saved, so the call replaces
        // rather than appends. An empty list leaves the book with no stored way points.
        info.setWayPoints(wayPoints);
        DaoWrapperManager.getInstance().getRouteBookWayPointDaoWrapper().deleteByRouteBookId(info.getId());
        DaoWrapperManager.getInstance().getRouteBookWayPointDaoWrapper().savePoints(wayPoints);
    }
}
