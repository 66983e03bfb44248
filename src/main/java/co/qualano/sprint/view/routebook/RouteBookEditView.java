/*
 * Callbacks for editing a route book: loading the RouteBook, then a boolean result and a separate
 * cancel notification for each of upload, modify and delete.
 */
package co.qualano.sprint.view.routebook;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.view.IView;

public interface RouteBookEditView extends IView{
    void loadRouteBook(RouteBook routeBook);
    void cancelUploadResult();
    void uploadResult(boolean result);
    void cancelModifyResult();
    void modifyResult(boolean result);
    void cancelDeleteResult();
    void deleteResult(boolean result);
}
