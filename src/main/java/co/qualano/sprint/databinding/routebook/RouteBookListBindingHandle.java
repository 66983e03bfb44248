/*
 * Declares the callbacks a route-book list layout calls to create a book, open the manual, or open
 * one book's details.
 */
package co.qualano.sprint.databinding.routebook;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

public interface RouteBookListBindingHandle {
    /**
     * 创建路书
     *
     * */
    void createRouteBook();

    void onViewRouteBookManual();

    void goToRouteBookInfo(RouteBook routeBook);
}
