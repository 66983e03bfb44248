/*
 * Wires the home screen. Three abstract methods pair the view, home model and FirmwareInfo
 * interfaces with their concrete classes, and one static method builds the presenter from those
 * three values.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.model.sprint.impl.SprintHomeModelImpl;
import co.qualano.sprint.model.sprint.impl.SprintServerFirmwareModel;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.presenter.sprint.impl.SprintHomePresenterImpl;
import co.qualano.sprint.ui.sprint.SprintHomeUI;
import co.qualano.sprint.view.sprint.SprintHomeView;

import app.firmware.FirmwareInfo;

public abstract class SprintHomeModule {


    public abstract SprintHomeView provideHomeView(SprintHomeUI sprintHomeUI);

    public abstract SprintHomeModel provideSprintHomeModel(SprintHomeModelImpl sprintHomeModelImpl);

    public abstract FirmwareInfo provideSprintServerFirmwareModel(SprintServerFirmwareModel sprintServerFirmwareModel);


    /**
     * Builds the presenter by direct construction instead of an abstract pairing, so all three
     * arguments must already be resolved; the generated factory calls this and null-checks the
     * result.
     */
    public static SprintHomePresenter provideSprintGHomePresenter(SprintHomeView sprintHomeView, SprintHomeModel homeModel, FirmwareInfo serverFirmwareModel) {
        return new SprintHomePresenterImpl(sprintHomeView, homeModel, serverFirmwareModel);
    }


}
