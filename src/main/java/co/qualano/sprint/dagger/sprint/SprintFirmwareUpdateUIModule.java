/*
 * Declares the firmware update screen's pairings: the view and presenter interfaces with their
 * concrete classes, and FirmwareInfo with the server firmware model.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.model.sprint.impl.SprintServerFirmwareModel;
import co.qualano.sprint.presenter.sprint.SprintFirmwarePresenter;
import co.qualano.sprint.presenter.sprint.impl.SprintFirmwarePresenterImpl;
import co.qualano.sprint.ui.sprint.SprintFirmwareUpdateUI;
import co.qualano.sprint.view.sprint.SprintFirmwareUpdateView;

import app.firmware.FirmwareInfo;

abstract class SprintFirmwareUpdateUIModule {


    public abstract SprintFirmwareUpdateView provideFirmwareUpdateView(SprintFirmwareUpdateUI firmwareUpdateUI);

    public abstract SprintFirmwarePresenter provideFirmwarePresenter(SprintFirmwarePresenterImpl firmwarePresenter);


    /**
     * SprintHomeModule repeats this same FirmwareInfo to SprintServerFirmwareModel pairing in its
     * own declarations.
     */
    public abstract FirmwareInfo provideSprintServerFirmwareModel(SprintServerFirmwareModel sprintServerFirmwareModel);


}
