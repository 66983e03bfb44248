/*
 * Callbacks for a route book detail screen: the RouteBook on load and after modification, its
 * points and waypoints as separate lists, chart data, and signals to exit or that no data was
 * found.
 */
package co.qualano.sprint.view.routebook;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookWayPoint;
import co.qualano.sprint.view.IRefreshableView;
import co.qualano.sprint.view.IView;

import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;

import java.util.List;

public interface RouteBookDetailView extends IView, IRefreshableView
{
    void onLoadRouteBook(RouteBook routeBook);
    void onModifyRouteBook(RouteBook routeBook);
    void onLoadRoutePoint(List<RouteBookPoint> routeBookPointList, List<RouteBookWayPoint> routeBookWayPointList);

    /**
     * Line chart input arrives as altitude coordinates alongside a list of Float total distances.
     */
    void onLoadLineChartData(List<AltitudeCoordinate> coords, List<Float> totalDistances);
    void exitActivity();
    void onNotFoundData();
}
