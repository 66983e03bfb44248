/*
 * Contract for the device navigation list: it supplies the device address, receives route books,
 * and gets an id with a success flag after each delete.
 */
package co.qualano.sprint.view.sprint;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.view.IView;

import java.util.List;

public interface SprintNavigationView extends IView{
    String getAddress();
    void onLushu(List<RouteBook> routeBooks);

    void onDelete(long id, boolean success);
}
