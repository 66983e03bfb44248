/*
 * Creates CycplusM1ServerFirmwareModel instances for dependency injection: each get() builds a
 * model with its no-argument constructor and then sets its client from the provider.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.net.sprint.CycplusM1ClientImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CycplusM1ServerFirmwareModel_Factory implements Factory<CycplusM1ServerFirmwareModel> {
  private final Provider<CycplusM1ClientImpl> clientProvider;

  public CycplusM1ServerFirmwareModel_Factory(Provider<CycplusM1ClientImpl> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CycplusM1ServerFirmwareModel get() {
    // Each call returns a new model and asks the provider for a client again, so whether clients
    // are shared depends only on the provider.
    CycplusM1ServerFirmwareModel instance = newInstance();
    CycplusM1ServerFirmwareModel_MembersInjector.injectClient(instance, clientProvider.get());
    return instance;
  }

  public static CycplusM1ServerFirmwareModel_Factory create(
      Provider<CycplusM1ClientImpl> clientProvider) {
    return new CycplusM1ServerFirmwareModel_Factory(clientProvider);
  }

  public static CycplusM1ServerFirmwareModel newInstance() {
    return new CycplusM1ServerFirmwareModel();
  }
}
