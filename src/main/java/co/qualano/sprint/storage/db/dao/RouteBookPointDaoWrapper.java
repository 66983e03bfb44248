/*
 * Adds route-book-scoped queries to the geographic base wrapper: deleting and fully loading the
 * points of one route book, plus a lighter load that reads only position columns.
 */
package co.qualano.sprint.storage.db.dao;

import android.database.Cursor;
import android.util.Log;

import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;

import java.util.ArrayList;
import java.util.List;

import query.QueryCondition;

public class RouteBookPointDaoWrapper extends AbstractGeoDaoWrapper<RouteBookPoint, Long> {

    public RouteBookPointDaoWrapper() {
        super(RouteBookPoint.class);
    }

    public void deleteByRouteBookId(long routeBookId) {
        queryBuilder().whereAnd(QueryCondition.eq("routeBookId", routeBookId)).delete();
    }

    public List<RouteBookPoint> getByRouteBookIdSync(long id) {
        return queryBuilder().whereAnd(QueryCondition.eq("routeBookId", id)).list();
    }

    public List<RouteBookPoint> queryForMap(long id) {

        // The select list is id, latitude and longitude, in that order, which the loop below reads
        // by cursor index 0, 1 and 2.
        String sql = "SELECT `" +
                mapColumns("id")
                + "`,`" +
                mapColumns("latitude") +
                "`,`" +
                mapColumns("longitude")
                +
                "` FROM " + tableName() +
                " WHERE " + mapColumns("routeBookId") + "=?";

        Log.d("db", "queryForMap: " + sql);
        Cursor cursor = query(sql, String.valueOf(id));
        List<RouteBookPoint> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            long pointId = cursor.getInt(0);
            double latitude = cursor.getDouble(1);
            double longitude = cursor.getDouble(2);
            // Each point gets the requested id as its route book id and 0.0 for the last
            // constructor argument, since only position is loaded.
            list.add(new RouteBookPoint(pointId, id, latitude, longitude, 0.0));
        }
        cursor.close();

        return list;
    }
}
