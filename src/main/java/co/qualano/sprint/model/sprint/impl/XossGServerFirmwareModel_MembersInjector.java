/*
 * Assigns an XossGClientImpl from a provider to the client field of an existing
 * XossGServerFirmwareModel. The static injectClient is the same method the factory calls.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.net.sprint.XossGClientImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XossGServerFirmwareModel_MembersInjector implements MembersInjector<XossGServerFirmwareModel> {
  private final Provider<XossGClientImpl> clientProvider;

  public XossGServerFirmwareModel_MembersInjector(Provider<XossGClientImpl> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<XossGServerFirmwareModel> create(
      Provider<XossGClientImpl> clientProvider) {
    return new XossGServerFirmwareModel_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(XossGServerFirmwareModel instance) {
    injectClient(instance, clientProvider.get());
  }

  /**
   * A non-null client set here stops loadFirmwares from building its own client from model and
   * hardware.
   */
  public static void injectClient(XossGServerFirmwareModel instance, XossGClientImpl client) {
    instance.client = client;
  }
}
