/*
 * Assigns the client field of an existing CycplusM2ServerFirmwareModel, taking a value from the
 * provider on each injectMembers call.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.net.sprint.CycplusM2ClientImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CycplusM2ServerFirmwareModel_MembersInjector implements MembersInjector<CycplusM2ServerFirmwareModel> {
  private final Provider<CycplusM2ClientImpl> clientProvider;

  public CycplusM2ServerFirmwareModel_MembersInjector(
      Provider<CycplusM2ClientImpl> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<CycplusM2ServerFirmwareModel> create(
      Provider<CycplusM2ClientImpl> clientProvider) {
    return new CycplusM2ServerFirmwareModel_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(CycplusM2ServerFirmwareModel instance) {
    injectClient(instance, clientProvider.get());
  }

  // Writes the package-private field directly, so this class must stay in the model's package; a
  // null client leaves loadFirmwares to create its own.
  public static void injectClient(CycplusM2ServerFirmwareModel instance,
      CycplusM2ClientImpl client) {
    instance.client = client;
  }
}
