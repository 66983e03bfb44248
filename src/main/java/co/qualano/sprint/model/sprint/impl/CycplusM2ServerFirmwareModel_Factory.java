/*
 * Creates CycplusM2ServerFirmwareModel instances for dependency injection: each get() builds a
 * model with its no-argument constructor and then sets its client from the provider.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.net.sprint.CycplusM2ClientImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CycplusM2ServerFirmwareModel_Factory implements Factory<CycplusM2ServerFirmwareModel> {
  private final Provider<CycplusM2ClientImpl> clientProvider;

  public CycplusM2ServerFirmwareModel_Factory(Provider<CycplusM2ClientImpl> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CycplusM2ServerFirmwareModel get() {
    // Each call returns a new model and asks the provider for a client again, so whether clients
    // are shared depends only on the provider.
    CycplusM2ServerFirmwareModel instance = newInstance();
    CycplusM2ServerFirmwareModel_MembersInjector.injectClient(instance, clientProvider.get());
    return instance;
  }

  public static CycplusM2ServerFirmwareModel_Factory create(
      Provider<CycplusM2ClientImpl> clientProvider) {
    return new CycplusM2ServerFirmwareModel_Factory(clientProvider);
  }

  public static CycplusM2ServerFirmwareModel newInstance() {
    return new CycplusM2ServerFirmwareModel();
  }
}
