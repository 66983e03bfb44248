/*
 * Extends IRouteModel with a reactive RouteBook lookup and two synchronous RouteBookPoint lists,
 * one queried by id and one derived from a book, which may throw IOException or JSONException.
 */
package co.qualano.sprint.model.routebook;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

import rx.Observable;

@Deprecated
public interface RouteBookDetailModel extends IRouteModel {

    Observable<RouteBook> queryRouteBook(long routeId);

    List<RouteBookPoint> queryRoutePoints(long routeId);

    List<RouteBookPoint> requestPoints(RouteBook book) throws IOException, JSONException;
}
