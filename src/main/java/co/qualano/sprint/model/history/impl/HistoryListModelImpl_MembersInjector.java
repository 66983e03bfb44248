/*
 * Sets the workoutClient field of an already constructed HistoryListModelImpl. injectMembers takes
 * one client from the held provider on each call and passes it to the static injectWorkoutClient,
 * which the factory also calls directly with its own provider's value.
 */
package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.net.history.IWorkoutClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryListModelImpl_MembersInjector implements MembersInjector<HistoryListModelImpl> {
  private final Provider<IWorkoutClient> workoutClientProvider;

  public HistoryListModelImpl_MembersInjector(
      Provider<IWorkoutClient> workoutClientProvider) {
    this.workoutClientProvider = workoutClientProvider;
  }

  public static MembersInjector<HistoryListModelImpl> create(
      Provider<IWorkoutClient> workoutClientProvider) {
    return new HistoryListModelImpl_MembersInjector(workoutClientProvider);
  }

  @Override
  public void injectMembers(HistoryListModelImpl instance) {
    injectWorkoutClient(instance, workoutClientProvider.get());
  }

  public static void injectWorkoutClient(HistoryListModelImpl instance,
      IWorkoutClient workoutClient) {
    // A direct field write, so the field must stay visible to this package.
    instance.workoutClient = workoutClient;
  }
}
