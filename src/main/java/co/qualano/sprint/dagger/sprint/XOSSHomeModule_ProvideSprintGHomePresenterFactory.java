package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.view.sprint.SprintHomeView;

import app.firmware.FirmwareInfo;

import r9.c_2;
import r9.e;

import zc.a_2;

/**
 * Factory for the presenter; each get() pulls fresh values from the three providers and builds a
 * new presenter, with no caching here.
 */
public final class XOSSHomeModule_ProvideSprintGHomePresenterFactory implements c_2 {
  private final a_2 sprintHomeViewProvider;

  private final a_2 homeModelProvider;

  private final a_2 modelProvider;

  public XOSSHomeModule_ProvideSprintGHomePresenterFactory(
      a_2 sprintHomeViewProvider,
      a_2 homeModelProvider,
      a_2 modelProvider) {
    this.sprintHomeViewProvider = sprintHomeViewProvider;
    this.homeModelProvider = homeModelProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SprintHomePresenter get() {
    // The casts rely on each provider yielding the type its name suggests; a wrongly wired
    // provider fails here with a ClassCastException.
    return provideSprintGHomePresenter((SprintHomeView) sprintHomeViewProvider.get(), (SprintHomeModel) homeModelProvider.get(), (FirmwareInfo) modelProvider.get());
  }

  /**
   * Static creator so callers need not use the constructor directly; it only stores the providers.
   */
  public static XOSSHomeModule_ProvideSprintGHomePresenterFactory create(
      a_2 sprintHomeViewProvider,
      a_2 homeModelProvider,
      a_2 modelProvider) {
    return new XOSSHomeModule_ProvideSprintGHomePresenterFactory(sprintHomeViewProvider, homeModelProvider, modelProvider);
  }

  public static SprintHomePresenter provideSprintGHomePresenter(SprintHomeView sprintHomeView,
      SprintHomeModel sprintHomeModel, FirmwareInfo sprintServerFirmwareModel) {
    // The module result is passed through e.e before returning, so any check it makes applies to
    // every presenter built here.
    return (SprintHomePresenter) e.e(XOSSHomeModule.provideSprintGHomePresenter(sprintHomeView, sprintHomeModel, sprintServerFirmwareModel));
  }
}
