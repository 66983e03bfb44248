/*
 * Builds WorkoutModelImpl instances for Dagger from two providers, one for the workout client and
 * one for the file download client. get() creates a bare model through the no-argument
 * constructor, then assigns both fields through the members injector, the workout client first.
 * create() only wraps the two providers. newInstance() returns a model with neither field set,
 * though requestWorkoutDetail needs the workout client and requestWorkoutPoint needs the download
 * client.
 */
package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.history.IWorkoutClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutModelImpl_Factory implements Factory<WorkoutModelImpl> {
  private final Provider<IWorkoutClient> workoutClientProvider;

  private final Provider<IFileDownloadClient> downloadClientProvider;

  public WorkoutModelImpl_Factory(Provider<IWorkoutClient> workoutClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    this.workoutClientProvider = workoutClientProvider;
    this.downloadClientProvider = downloadClientProvider;
  }

  @Override
  public WorkoutModelImpl get() {
    WorkoutModelImpl instance = newInstance();
    WorkoutModelImpl_MembersInjector.injectWorkoutClient(instance, workoutClientProvider.get());
    WorkoutModelImpl_MembersInjector.injectDownloadClient(instance, downloadClientProvider.get());
    return instance;
  }

  public static WorkoutModelImpl_Factory create(Provider<IWorkoutClient> workoutClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    return new WorkoutModelImpl_Factory(workoutClientProvider, downloadClientProvider);
  }

  public static WorkoutModelImpl newInstance() {
    return new WorkoutModelImpl();
  }
}
