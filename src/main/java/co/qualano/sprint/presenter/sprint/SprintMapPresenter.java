/*
 * Extends SyncPresenter with deleting an entry by sport id and requesting the remaining memory.
 */
package co.qualano.sprint.presenter.sprint;

import co.qualano.sprint.presenter.sync.SyncPresenter;

public interface SprintMapPresenter extends SyncPresenter {

    void delete(long sportId);

    void requestRemainingMemory();

}
