package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.view.sprint.SprintHomeView;

import app.firmware.FirmwareInfo;

import r9.c_2;
import r9.e;

import zc.a_2;

/**
 * Factory that builds a new presenter on each get(), pulling the view, model and firmware from
 * their providers.
 */
public final class SprintHomeModule_ProvideSprintGHomePresenterFactory implements c_2 {
  private final a_2 sprintHomeViewProvider;

  private final a_2 homeModelProvider;

  /**
   * Supplies the FirmwareInfo argument, the third constructor parameter.
   */
  private final a_2 modelProvider;

  public SprintHomeModule_ProvideSprintGHomePresenterFactory(
      a_2 sprintHomeViewProvider,
      a_2 homeModelProvider,
      a_2 modelProvider) {
    this.sprintHomeViewProvider = sprintHomeViewProvider;
    this.homeModelProvider = homeModelProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SprintHomePresenter get() {
    // The casts follow the argument order of provideSprintGHomePresenter. Swapping providers
    // breaks at runtime, not at compile time.
    return provideSprintGHomePresenter((SprintHomeView) sprintHomeViewProvider.get(),
        (SprintHomeModel) homeModelProvider.get(), (FirmwareInfo) modelProvider.get());
  }

  public static SprintHomeModule_ProvideSprintGHomePresenterFactory create(
      a_2 sprintHomeViewProvider,
      a_2 homeModelProvider,
      a_2 modelProvider) {
    return new SprintHomeModule_ProvideSprintGHomePresenterFactory(sprintHomeViewProvider, homeModelProvider, modelProvider);
  }

  /**
   * Wraps the module method so its result passes through e.e before being returned as a presenter.
   */
  public static SprintHomePresenter provideSprintGHomePresenter(SprintHomeView sprintHomeView,
      SprintHomeModel homeModel, FirmwareInfo serverFirmwareModel) {
    return (SprintHomePresenter) e.e(SprintHomeModule.provideSprintGHomePresenter(sprintHomeView, homeModel, serverFirmwareModel));
  }
}
