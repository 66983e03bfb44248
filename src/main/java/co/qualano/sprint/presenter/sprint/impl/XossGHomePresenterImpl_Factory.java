/*
 * Builds presenters for Dagger from three providers, taking a fresh value from each provider on
 * every get(); create only wraps the providers, and newInstance calls the constructor directly.
 */
package co.qualano.sprint.presenter.sprint.impl;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.view.sprint.SprintHomeView;

import dagger.internal.Factory;

import app.firmware.FirmwareInfo;

import javax.inject.Provider;

public final class XossGHomePresenterImpl_Factory implements Factory<XossGHomePresenterImpl> {
  private final Provider<SprintHomeView> sprintHomeViewProvider;

  private final Provider<SprintHomeModel> homeModelProvider;

  private final Provider<FirmwareInfo> modelProvider;

  public XossGHomePresenterImpl_Factory(Provider<SprintHomeView> sprintHomeViewProvider,
      Provider<SprintHomeModel> homeModelProvider, Provider<FirmwareInfo> modelProvider) {
    this.sprintHomeViewProvider = sprintHomeViewProvider;
    this.homeModelProvider = homeModelProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call builds a new presenter, and its constructor registers a connection listener and a
   * broadcast receiver, so every instance needs destroy().
   */
  @Override
  public XossGHomePresenterImpl get() {
    return newInstance(sprintHomeViewProvider.get(), homeModelProvider.get(), modelProvider.get());
  }

  public static XossGHomePresenterImpl_Factory create(
      Provider<SprintHomeView> sprintHomeViewProvider, Provider<SprintHomeModel> homeModelProvider,
      Provider<FirmwareInfo> modelProvider) {
    return new XossGHomePresenterImpl_Factory(sprintHomeViewProvider, homeModelProvider,
        modelProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold the three dependencies.
   */
  public static XossGHomePresenterImpl newInstance(SprintHomeView sprintHomeView,
      SprintHomeModel sprintModel, FirmwareInfo firmwareInfo) {
    return new XossGHomePresenterImpl(sprintHomeView, sprintModel, firmwareInfo);
  }
}
