/*
 * Declares the callbacks for saving the edited RouteBook or deleting it from the edit screen.
 */
package co.qualano.sprint.databinding.routebook;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

public interface RouteBookEditBiningHandle {
    void onSave(RouteBook book);

    void onDelete();
}
