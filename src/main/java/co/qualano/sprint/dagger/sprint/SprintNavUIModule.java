/*
 * Declares the navigation screen's pairings. The device navigation model, route book client, nav
 * file model, view and presenter interfaces are each matched to the concrete class taken as the
 * method's parameter.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.model.sprint.ISprintNavFileModel;
import co.qualano.sprint.model.sprint.SprintNavigationLushuModel;
import co.qualano.sprint.model.sprint.impl.SprintDeviceNavigationModel;
import co.qualano.sprint.model.sprint.impl.SprintNavFileModelImpl;
import co.qualano.sprint.net.routebook.IRouteBookClient;
import co.qualano.sprint.net.routebook.RouteBookClientImpl;
import co.qualano.sprint.presenter.sprint.SprintNavigationPresenter;
import co.qualano.sprint.presenter.sprint.impl.SprintNavigationPresenterImpl;
import co.qualano.sprint.ui.sprint.SprintNavUI;
import co.qualano.sprint.view.sprint.SprintNavigationView;

abstract class SprintNavUIModule {

    /**
     * This is the only pairing here that carries a SprintNavModel tag, set to the NAV_DEVICE_MODEL
     * value, which marks it as the device-backed SprintNavigationLushuModel.
     */
    @SprintNavModel(SprintQualifier.NAV_DEVICE_MODEL)
    public abstract SprintNavigationLushuModel provideSprintDeviceNavModel(SprintDeviceNavigationModel sprintNavigationModel);

    /**
     * SprintNavigationSyncUIModule repeats both the route book client pairing and the nav file
     * model pairing.
     */
    abstract IRouteBookClient provideRouteBookClient(RouteBookClientImpl routeBookClient);

    abstract ISprintNavFileModel provideSprintNavFileModel(SprintNavFileModelImpl sprintNavFileModel);

    public abstract SprintNavigationView provideSprintNavgationView(SprintNavUI sprintNavUI);

    public abstract SprintNavigationPresenter provideSprintNavigationPresenter(SprintNavigationPresenterImpl sprintNavigationPresenter);

}
