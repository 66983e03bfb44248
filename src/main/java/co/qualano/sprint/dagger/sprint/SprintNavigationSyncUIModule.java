/*
 * Declares the navigation sync screen's pairings of the route book client, nav file model, view
 * and presenter interfaces with their concrete classes. The first three are package-private, and
 * only the presenter pairing is public.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.model.sprint.ISprintNavFileModel;
import co.qualano.sprint.model.sprint.impl.SprintNavFileModelImpl;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.net.routebook.RouteBookClientImpl;
import co.qualano.sprint.presenter.sprint.SprintNavigationSyncPresenter;
import co.qualano.sprint.presenter.sprint.impl.SprintNavigationSyncPresenterImpl;
import co.qualano.sprint.ui.sprint.SprintNavigationSyncUI;
import co.qualano.sprint.view.sprint.SprintNavigationSyncView;

abstract class SprintNavigationSyncUIModule {

    /**
     * These match the route book and nav file pairings in SprintNavUIModule, so both screens name
     * the same implementation classes.
     */
    abstract IRouteBookClient provideRouteBookClient(RouteBookClientImpl routeBookClient);

    abstract ISprintNavFileModel provideSprintNavFileModel(SprintNavFileModelImpl sprintNavFileModel);

    abstract SprintNavigationSyncView provideSprintNavigationSyncView(SprintNavigationSyncUI view);

    public abstract SprintNavigationSyncPresenter provideSprintNavigationSyncPresenter(SprintNavigationSyncPresenterImpl presenter);
}
