/*
 * Builds WorkoutEditModelImpl instances for Dagger. get() constructs a bare model through the
 * no-argument constructor, then assigns its workoutClient field from the provider through the
 * members injector. create() wraps a provider in a new factory, and newInstance() returns a model
 * with no client set.
 */
package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.net.history.IWorkoutClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutEditModelImpl_Factory implements Factory<WorkoutEditModelImpl> {
  private final Provider<IWorkoutClient> workoutClientProvider;

  public WorkoutEditModelImpl_Factory(Provider<IWorkoutClient> workoutClientProvider) {
    this.workoutClientProvider = workoutClientProvider;
  }

  @Override
  public WorkoutEditModelImpl get() {
    WorkoutEditModelImpl instance = newInstance();
    WorkoutEditModelImpl_MembersInjector.injectWorkoutClient(instance, workoutClientProvider.get());
    return instance;
  }

  public static WorkoutEditModelImpl_Factory create(
      Provider<IWorkoutClient> workoutClientProvider) {
    return new WorkoutEditModelImpl_Factory(workoutClientProvider);
  }

  public static WorkoutEditModelImpl newInstance() {
    return new WorkoutEditModelImpl();
  }
}
