/*
 * Sets the package-private sprintClient field of an existing SprintServerFirmwareModel from a
 * SprintClient provider. The static injectSprintClient is also called by the factory, so both
 * paths assign the field the same way.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.net.sprint.SprintClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SprintServerFirmwareModel_MembersInjector implements MembersInjector<SprintServerFirmwareModel> {
  private final Provider<SprintClient> sprintClientProvider;

  public SprintServerFirmwareModel_MembersInjector(Provider<SprintClient> sprintClientProvider) {
    this.sprintClientProvider = sprintClientProvider;
  }

  public static MembersInjector<SprintServerFirmwareModel> create(
      Provider<SprintClient> sprintClientProvider) {
    return new SprintServerFirmwareModel_MembersInjector(sprintClientProvider);
  }

  @Override
  public void injectMembers(SprintServerFirmwareModel instance) {
    injectSprintClient(instance, sprintClientProvider.get());
  }

  /**
   * A null value is accepted here, and loadFirmwares then creates its own client on first use.
   */
  public static void injectSprintClient(SprintServerFirmwareModel instance,
      SprintClient sprintClient) {
    instance.sprintClient = sprintClient;
  }
}
