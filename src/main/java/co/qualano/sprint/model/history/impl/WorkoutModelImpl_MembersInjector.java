/*
 * Fills the two injected fields of an existing WorkoutModelImpl. injectMembers takes one value
 * from each held provider and writes it through the static helpers, which the factory also calls
 * directly. The extraDao field is not handled here, because the model's own field initializer sets
 * it during construction, before any injection.
 */
package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.history.IWorkoutClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutModelImpl_MembersInjector implements MembersInjector<WorkoutModelImpl> {
  private final Provider<IWorkoutClient> workoutClientProvider;

  private final Provider<IFileDownloadClient> downloadClientProvider;

  public WorkoutModelImpl_MembersInjector(Provider<IWorkoutClient> workoutClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    this.workoutClientProvider = workoutClientProvider;
    this.downloadClientProvider = downloadClientProvider;
  }

  public static MembersInjector<WorkoutModelImpl> create(
      Provider<IWorkoutClient> workoutClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    return new WorkoutModelImpl_MembersInjector(workoutClientProvider, downloadClientProvider);
  }

  @Override
  public void injectMembers(WorkoutModelImpl instance) {
    injectWorkoutClient(instance, workoutClientProvider.get());
    injectDownloadClient(instance, downloadClientProvider.get());
  }

  /**
   * Each helper is a plain field write that touches only its own field. They can run in either
   * order, but the fields must stay visible to this package.
   */
  public static void injectDownloadClient(WorkoutModelImpl instance,
      IFileDownloadClient downloadClient) {
    instance.downloadClient = downloadClient;
  }

  public static void injectWorkoutClient(WorkoutModelImpl instance, IWorkoutClient workoutClient) {
    instance.workoutClient = workoutClient;
  }
}
