/*
 * Produces a SprintHomePresenter on demand. It keeps three providers, and each get() draws a view,
 * a home model and a FirmwareInfo from them and passes them to
 * SprintHomeModule.provideSprintGHomePresenter through the static wrapper below. create() is a
 * static entry point equivalent to the constructor. Nothing is cached, so every get() builds a new
 * presenter.
 */
package co.qualano.sprint.dagger.sprint;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.view.sprint.SprintHomeView;

import app.firmware.FirmwareInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SprintHomeModule_ProvideSprintGHomePresenterFactory implements Factory {
  private final Provider sprintHomeViewProvider;

  private final Provider homeModelProvider;

  /**
   * Supplies the FirmwareInfo argument, despite its generic name.
   */
  private final Provider modelProvider;

  public SprintHomeModule_ProvideSprintGHomePresenterFactory(
      Provider sprintHomeViewProvider,
      Provider homeModelProvider,
      Provider modelProvider) {
    this.sprintHomeViewProvider = sprintHomeViewProvider;
    this.homeModelProvider = homeModelProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SprintHomePresenter get() {
    // Raw Provider types return Object, which is why each value is cast; a provider that returns
    // the wrong type fails here with ClassCastException.
    return provideSprintGHomePresenter((SprintHomeView) sprintHomeViewProvider.get(),
        (SprintHomeModel) homeModelProvider.get(), (FirmwareInfo) modelProvider.get());
  }

  public static SprintHomeModule_ProvideSprintGHomePresenterFactory create(
      Provider sprintHomeViewProvider,
      Provider homeModelProvider,
      Provider modelProvider) {
    return new SprintHomeModule_ProvideSprintGHomePresenterFactory(sprintHomeViewProvider, homeModelProvider, modelProvider);
  }

  /**
   * Wraps the module method so its result passes through Preconditions.checkNotNullFromProvides before being returned as a presenter.
   */
  public static SprintHomePresenter provideSprintGHomePresenter(SprintHomeView sprintHomeView,
      SprintHomeModel homeModel, FirmwareInfo serverFirmwareModel) {
    // A null return from the module method raises NullPointerException here instead of being
    // handed back.
    return (SprintHomePresenter) Preconditions.checkNotNullFromProvides(SprintHomeModule.provideSprintGHomePresenter(sprintHomeView, homeModel, serverFirmwareModel));
  }
}
