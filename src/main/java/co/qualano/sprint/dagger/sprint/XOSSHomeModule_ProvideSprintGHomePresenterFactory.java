/*
 * Builds the XOSS home presenter on demand. The three providers given to create or to the
 * constructor are stored. Each get pulls one value from each provider in the order view, home
 * model, firmware info, casts them, and passes them to the static method, which delegates to
 * XOSSHomeModule.provideSprintGHomePresenter. Because the providers are raw types, a provider that
 * returns the wrong type only fails with a ClassCastException when get runs.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.view.sprint.SprintHomeView;

import app.firmware.FirmwareInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XOSSHomeModule_ProvideSprintGHomePresenterFactory implements Factory {
  /**
   * Raw provider fields; get casts each one by position, so the constructor arguments must arrive
   * in view, home model, firmware order.
   */
  private final Provider sprintHomeViewProvider;

  private final Provider homeModelProvider;

  private final Provider modelProvider;

  public XOSSHomeModule_ProvideSprintGHomePresenterFactory(
      Provider sprintHomeViewProvider,
      Provider homeModelProvider,
      Provider modelProvider) {
    this.sprintHomeViewProvider = sprintHomeViewProvider;
    this.homeModelProvider = homeModelProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SprintHomePresenter get() {
    // Asks all three providers again on every call, so a new presenter is built each time, even
    // when the providers hand back the same view or models.
    return provideSprintGHomePresenter((SprintHomeView) sprintHomeViewProvider.get(), (SprintHomeModel) homeModelProvider.get(), (FirmwareInfo) modelProvider.get());
  }

  /**
   * Static entry point that behaves the same as calling the constructor.
   */
  public static XOSSHomeModule_ProvideSprintGHomePresenterFactory create(
      Provider sprintHomeViewProvider,
      Provider homeModelProvider,
      Provider modelProvider) {
    return new XOSSHomeModule_ProvideSprintGHomePresenterFactory(sprintHomeViewProvider, homeModelProvider, modelProvider);
  }

  public static SprintHomePresenter provideSprintGHomePresenter(SprintHomeView sprintHomeView,
      SprintHomeModel sprintHomeModel, FirmwareInfo sprintServerFirmwareModel) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before returning, so any check it makes applies to
    // every presenter built here.
    return (SprintHomePresenter) Preconditions.checkNotNullFromProvides(XOSSHomeModule.provideSprintGHomePresenter(sprintHomeView, sprintHomeModel, sprintServerFirmwareModel));
  }
}
