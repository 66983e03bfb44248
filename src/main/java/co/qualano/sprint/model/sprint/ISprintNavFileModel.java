/*
 * Route-file contract built on IRouteModel. It loads a route book as an Rx Observable of Route,
 * compresses a route under a maximum compression rate, and converts and saves a processed route,
 * emitting a String.
 */
package co.qualano.sprint.model.sprint;

import co.qualano.sprint.model.routebook.IRouteModel;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import com.lorvodex.lib.nav.entity.Route;

import rx.Observable;

public interface ISprintNavFileModel extends IRouteModel {

    Observable<Route> getRoute(RouteBook book, int maxCompressRate);

    Observable<Route> compressionRoute(Route route, int maxCompressRate, int originSize);

    /**
     * 保存处理后的route
     * @param route route
     */
    Observable<String> convertAndSaveRoute(Route route, RouteBook routeBook);
}
