/*
 * Builds SprintHomePresenterImpl instances from three providers, passing view, home model and
 * firmware info to the constructor in that order. get reads each provider on every call and
 * constructs a new presenter each time. Because the constructor registers a connection listener
 * and a broadcast receiver, each presenter obtained needs its own destroy call. create wraps the
 * providers, and newInstance builds a presenter directly from ready values.
 */
package co.qualano.sprint.presenter.sprint.impl;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.view.sprint.SprintHomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.firmware.FirmwareInfo;

public final class SprintHomePresenterImpl_Factory implements Factory<SprintHomePresenterImpl> {
  private final Provider<SprintHomeView> sprintHomeViewProvider;

  private final Provider<SprintHomeModel> homeModelProvider;

  private final Provider<FirmwareInfo> modelProvider;

  public SprintHomePresenterImpl_Factory(Provider<SprintHomeView> sprintHomeViewProvider,
      Provider<SprintHomeModel> homeModelProvider, Provider<FirmwareInfo> modelProvider) {
    this.sprintHomeViewProvider = sprintHomeViewProvider;
    this.homeModelProvider = homeModelProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SprintHomePresenterImpl get() {
    return newInstance(sprintHomeViewProvider.get(), homeModelProvider.get(), modelProvider.get());
  }

  public static SprintHomePresenterImpl_Factory create(
      Provider<SprintHomeView> sprintHomeViewProvider,
      Provider<SprintHomeModel> homeModelProvider, Provider<FirmwareInfo> modelProvider) {
    return new SprintHomePresenterImpl_Factory(sprintHomeViewProvider, homeModelProvider, modelProvider);
  }

  public static SprintHomePresenterImpl newInstance(SprintHomeView sprintHomeView,
      SprintHomeModel homeModel, FirmwareInfo model) {
    return new SprintHomePresenterImpl(sprintHomeView, homeModel, model);
  }
}
