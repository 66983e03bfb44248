/*
 * Offers one inject overload for each of the three sync managers, and SprintInjection reaches it
 * through the application component.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.sync.SprintNavigationSyncManager;
import co.qualano.sprint.sync.XossGHistorySyncManager;
import co.qualano.sprint.sync.XossSprintHistorySyncManager;

public interface SprintComponent {

    void inject(SprintNavigationSyncManager sprintNavigationSyncManager);

    void inject(XossGHistorySyncManager xossGHistorySyncManager);

    void inject(XossSprintHistorySyncManager xossSprintHistorySyncManager);

    interface Builder {

        /**
         * Despite its name, returns the component itself rather than a builder, so callers chain
         * inject directly on the result.
         */
        SprintComponent builder();
    }


}
