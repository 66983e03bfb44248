/*
 * Dagger factory for XossGServerFirmwareModel. get() calls the no-argument constructor, so model
 * and hardware stay null. It then sets the client field from the provider through
 * XossGServerFirmwareModel_MembersInjector.injectClient.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.net.sprint.XossGClientImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XossGServerFirmwareModel_Factory implements Factory<XossGServerFirmwareModel> {
  private final Provider<XossGClientImpl> clientProvider;

  public XossGServerFirmwareModel_Factory(Provider<XossGClientImpl> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public XossGServerFirmwareModel get() {
    XossGServerFirmwareModel instance = newInstance();
    XossGServerFirmwareModel_MembersInjector.injectClient(instance, clientProvider.get());
    return instance;
  }

  public static XossGServerFirmwareModel_Factory create(Provider<XossGClientImpl> clientProvider) {
    return new XossGServerFirmwareModel_Factory(clientProvider);
  }

  /**
   * Without injection, the returned model would build its client from null model and hardware on
   * its first load.
   */
  public static XossGServerFirmwareModel newInstance() {
    return new XossGServerFirmwareModel();
  }
}
