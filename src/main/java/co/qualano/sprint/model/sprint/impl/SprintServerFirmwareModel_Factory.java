/*
 * Dagger factory for SprintServerFirmwareModel. get() builds an instance with the default
 * constructor, then sets its sprintClient field from the provider's current value. It does this
 * through SprintServerFirmwareModel_MembersInjector.injectSprintClient.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.net.sprint.SprintClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintServerFirmwareModel_Factory implements Factory<SprintServerFirmwareModel> {
  private final Provider<SprintClient> sprintClientProvider;

  public SprintServerFirmwareModel_Factory(Provider<SprintClient> sprintClientProvider) {
    this.sprintClientProvider = sprintClientProvider;
  }

  @Override
  public SprintServerFirmwareModel get() {
    SprintServerFirmwareModel instance = newInstance();
    SprintServerFirmwareModel_MembersInjector.injectSprintClient(instance, sprintClientProvider.get());
    return instance;
  }

  public static SprintServerFirmwareModel_Factory create(
      Provider<SprintClient> sprintClientProvider) {
    return new SprintServerFirmwareModel_Factory(sprintClientProvider);
  }

  /**
   * The returned instance still has a null sprintClient, so its first loadFirmwares call creates a
   * SprintClientImpl instead.
   */
  public static SprintServerFirmwareModel newInstance() {
    return new SprintServerFirmwareModel();
  }
}
