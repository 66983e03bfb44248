/*
 * Assigns the client field of an existing CycplusM1ServerFirmwareModel, taking a value from the
 * provider on each injectMembers call.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.net.sprint.CycplusM1ClientImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CycplusM1ServerFirmwareModel_MembersInjector implements MembersInjector<CycplusM1ServerFirmwareModel> {
  private final Provider<CycplusM1ClientImpl> clientProvider;

  public CycplusM1ServerFirmwareModel_MembersInjector(
      Provider<CycplusM1ClientImpl> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<CycplusM1ServerFirmwareModel> create(
      Provider<CycplusM1ClientImpl> clientProvider) {
    return new CycplusM1ServerFirmwareModel_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(CycplusM1ServerFirmwareModel instance) {
    injectClient(instance, clientProvider.get());
  }

  // Writes the package-private field directly, so this class must stay in the model's package; a
  // null client leaves loadFirmwares to create its own.
  public static void injectClient(CycplusM1ServerFirmwareModel instance,
      CycplusM1ClientImpl client) {
    instance.client = client;
  }
}
