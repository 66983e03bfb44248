/*
 * Static entry points that let the three sync managers be injected without holding a component
 * reference. Each call looks up App, then its application component, then the sprint component,
 * and then calls the matching inject overload.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.App;
import co.qualano.sprint.sync.SprintNavigationSyncManager;
import co.qualano.sprint.sync.XossGHistorySyncManager;
import co.qualano.sprint.sync.XossSprintHistorySyncManager;

public class SprintInjection {

    public static void inject(SprintNavigationSyncManager sprintNavigationSyncManager) {
        // The class keeps no fields, so this lookup chain runs again on every call.
        App.get().getApplicationComponent().getSprintComponent().builder().inject(sprintNavigationSyncManager);
    }

    public static void inject(XossGHistorySyncManager xossGHistorySyncManager) {
        App.get().getApplicationComponent().getSprintComponent().builder().inject(xossGHistorySyncManager);
    }

    public static void inject(XossSprintHistorySyncManager xossSprintHistorySyncManager) {
        App.get().getApplicationComponent().getSprintComponent().builder().inject(xossSprintHistorySyncManager);
    }
}
