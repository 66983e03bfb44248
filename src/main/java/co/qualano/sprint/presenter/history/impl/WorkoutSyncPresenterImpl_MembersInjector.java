/*
 * Assigns the service and model fields of an existing WorkoutSyncPresenterImpl from two Providers.
 * injectMembers fetches one value from each provider and passes it to the static inject methods,
 * which the factory also calls right after construction.
 */
package co.qualano.sprint.presenter.history.impl;

import co.qualano.sprint.model.history.IWorkoutSyncModel;
import co.qualano.sprint.service.sync.IWorkoutSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutSyncPresenterImpl_MembersInjector implements MembersInjector<WorkoutSyncPresenterImpl> {
  private final Provider<IWorkoutSyncService> syncServiceProvider;

  private final Provider<IWorkoutSyncModel> syncModelProvider;

  public WorkoutSyncPresenterImpl_MembersInjector(
      Provider<IWorkoutSyncService> syncServiceProvider,
      Provider<IWorkoutSyncModel> syncModelProvider) {  
    this.syncServiceProvider = syncServiceProvider;
    this.syncModelProvider = syncModelProvider;
  }

  @Override
  public void injectMembers(WorkoutSyncPresenterImpl instance) {  
    injectSyncService(instance, syncServiceProvider.get());
    injectSyncModel(instance, syncModelProvider.get());
  }

  public static MembersInjector<WorkoutSyncPresenterImpl> create(
      Provider<IWorkoutSyncService> syncServiceProvider,
      Provider<IWorkoutSyncModel> syncModelProvider) {  
      return new WorkoutSyncPresenterImpl_MembersInjector(syncServiceProvider, syncModelProvider);
  }

  /**
   * Assigns the package-private field directly, which is possible only from the same package. It
   * replaces what the constructor stored but leaves the queues and the current entry as they are.
   */
  public static void injectSyncService(WorkoutSyncPresenterImpl instance, IWorkoutSyncService syncService) {
    instance.syncService = syncService;
  }

  public static void injectSyncModel(WorkoutSyncPresenterImpl instance, IWorkoutSyncModel syncModel) {
    instance.syncModel = syncModel;
  }
}
