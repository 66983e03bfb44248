/*
 * Declares the map screen's pairings of the view, presenter and home model interfaces with their
 * concrete classes.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.model.sprint.impl.SprintHomeModelImpl;
import co.qualano.sprint.presenter.sprint.SprintMapPresenter;
import co.qualano.sprint.presenter.sprint.impl.SprintMapPresenterImpl;
import co.qualano.sprint.ui.sprint.SprintMapUI;
import co.qualano.sprint.view.sprint.SprintMapView;

abstract class SprintMapUIModule {

    /**
     * Repeats the SprintHomeModel to SprintHomeModelImpl pairing that SprintHomeModule also
     * declares.
     */
    public abstract SprintHomeModel provideSprintHomeModel(SprintHomeModelImpl sprintHomeModel);

    public abstract SprintMapView provideSprintMapView(SprintMapUI sprintMapUI);

    public abstract SprintMapPresenter provideSprintMapPresenter(SprintMapPresenterImpl sprintMapPresenter);
}
