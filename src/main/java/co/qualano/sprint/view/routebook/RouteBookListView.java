/*
 * Receives route book lists, each tagged with an isLocal flag, and inherits refresh handling from
 * IRefreshableView.
 */
package co.qualano.sprint.view.routebook;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.view.IRefreshableView;
import co.qualano.sprint.view.IView;

import java.util.List;

public interface RouteBookListView extends IView, IRefreshableView
{
    void loadRouteBookList(List<RouteBook> routeBookList, boolean isLocal);
}
