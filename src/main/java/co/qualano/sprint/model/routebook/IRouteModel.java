/*
 * Deprecated contract: load a RouteBook by server id as an Observable, fetch its direction File
 * synchronously (which may throw IOException), and delete local data for a server id.
 */
package co.qualano.sprint.model.routebook;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import java.io.File;
import java.io.IOException;

import rx.Observable;

@Deprecated
public interface IRouteModel {

    Observable<RouteBook> requestRouteBookDetail(long routeBookServerId);

    File downloadDirectionFile(RouteBook book) throws IOException;

    Observable<Boolean> deleteLocalData(long routeBookServerId);
}
