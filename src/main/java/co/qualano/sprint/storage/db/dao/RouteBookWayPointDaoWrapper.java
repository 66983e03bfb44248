/*
 * Adds route-book-scoped delete and list queries to the geographic base wrapper, and savePoints,
 * which hands a list of way points to saveInTx.
 */
package co.qualano.sprint.storage.db.dao;

import co.qualano.sprint.storage.db.entity.routebook.RouteBookWayPoint;

import java.util.List;

import query.QueryCondition;

public class RouteBookWayPointDaoWrapper extends AbstractGeoDaoWrapper<RouteBookWayPoint, Long> {

    public RouteBookWayPointDaoWrapper() {
        super(RouteBookWayPoint.class);
    }

    public void deleteByRouteBookId(long routeBookId) {
        queryBuilder().whereAnd(QueryCondition.eq("routeBookId", routeBookId)).delete();
    }

    public List<RouteBookWayPoint> getByRouteBookId(long routeBookId) {
        return queryBuilder().whereAnd(QueryCondition.eq("routeBookId", routeBookId)).list();
    }

    public void savePoints(List<RouteBookWayPoint> wayPoints) {
        // This calls the overridden saveInTx, so the points pass through its coordinate conversion
        // loop first.
        saveInTx(wayPoints);
    }
}
