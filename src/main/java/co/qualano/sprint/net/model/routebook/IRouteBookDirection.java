/*
 * Contract for a computed route direction: total distance and duration, geo points, encoded path,
 * and waypoint titles and distances by index, convertible into RouteBookPoint lists and
 * Serializable.
 */
package co.qualano.sprint.net.model.routebook;

import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.io.Serializable;
import java.util.List;

/**
 * Note：
 * 数据来源的抽象接口
 */
public interface IRouteBookDirection extends Serializable {

    List<RouteBookPoint> convertToRouteBookPoints();

    double getDuration();

    double getDistance();

    List<IGeoPoint> getPoints();

    String getWayPointTitle(int index);

    double getWayPointDistance(int index);

    String getEncodePath();
}
