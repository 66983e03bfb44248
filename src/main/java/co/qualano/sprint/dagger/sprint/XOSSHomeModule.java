/*
 * Wires the XOSS device home screen. Three abstract methods each pair an interface type (home
 * view, home model, firmware info) with the implementation class they take. One static method
 * builds the presenter from the three resolved objects, and
 * XOSSHomeModule_ProvideSprintGHomePresenterFactory calls it.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.model.sprint.impl.XossGHomeModelImpl;
import co.qualano.sprint.model.sprint.impl.XossGServerFirmwareModel;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.presenter.sprint.impl.XossGHomePresenterImpl;
import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI;
import co.qualano.sprint.view.sprint.SprintHomeView;

import app.firmware.FirmwareInfo;

public abstract class XOSSHomeModule {
    public abstract SprintHomeView provideHomeView(XossDeviceHomeUI xossDeviceHomeUI);

    public abstract SprintHomeModel provideSprintHomeModel(XossGHomeModelImpl XossGHomeModel);

    public abstract FirmwareInfo provideSprintServerFirmwareModel(XossGServerFirmwareModel
                                                                              Model);

    /**
     * Returns a new XossGHomePresenterImpl on every call and caches nothing, so whether callers
     * share a presenter depends on the code that invokes this.
     */
    public static SprintHomePresenter provideSprintGHomePresenter(SprintHomeView sprintHomeView, SprintHomeModel sprintHomeModel,
                                                                  FirmwareInfo sprintServerFirmwareModel) {
        return new XossGHomePresenterImpl(sprintHomeView, sprintHomeModel, sprintServerFirmwareModel);
    }


}
