/*
 * Sets the workoutClient field of an existing WorkoutEditModelImpl. injectMembers takes one client
 * from the held provider per call and hands it to the static injectWorkoutClient, which the
 * factory also calls directly after constructing a model.
 */
package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.net.history.IWorkoutClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutEditModelImpl_MembersInjector implements MembersInjector<WorkoutEditModelImpl> {
  private final Provider<IWorkoutClient> workoutClientProvider;

  public WorkoutEditModelImpl_MembersInjector(
      Provider<IWorkoutClient> workoutClientProvider) {
    this.workoutClientProvider = workoutClientProvider;
  }

  public static MembersInjector<WorkoutEditModelImpl> create(
      Provider<IWorkoutClient> workoutClientProvider) {
    return new WorkoutEditModelImpl_MembersInjector(workoutClientProvider);
  }

  @Override
  public void injectMembers(WorkoutEditModelImpl instance) {
    injectWorkoutClient(instance, workoutClientProvider.get());
  }

  public static void injectWorkoutClient(WorkoutEditModelImpl instance,
      IWorkoutClient workoutClient) {
    // A direct field write, so the field must stay package-visible.
    instance.workoutClient = workoutClient;
  }
}
