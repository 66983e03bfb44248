/*
 * Supplies WorkoutSyncPresenterImpl instances from javax.inject Providers. get() constructs the
 * presenter with the first service and model providers. It then reassigns both fields from the
 * second pair through WorkoutSyncPresenterImpl_MembersInjector, so the presenter keeps the second
 * pair's values. create wraps the four providers, and newInstance gives access to the
 * package-private constructor, whose argument order is service, then model.
 */
package co.qualano.sprint.presenter.history.impl;

import co.qualano.sprint.model.history.IWorkoutSyncModel;
import co.qualano.sprint.service.sync.IWorkoutSyncService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutSyncPresenterImpl_Factory implements Factory<WorkoutSyncPresenterImpl> {
  private final Provider<IWorkoutSyncService> syncServiceProvider;

  private final Provider<IWorkoutSyncModel> syncModelProvider;

  private final Provider<IWorkoutSyncService> syncServiceProvider2;

  private final Provider<IWorkoutSyncModel> syncModelProvider2;

  public WorkoutSyncPresenterImpl_Factory(
      Provider<IWorkoutSyncService> syncServiceProvider,
      Provider<IWorkoutSyncModel> syncModelProvider,
      Provider<IWorkoutSyncService> syncServiceProvider2,
      Provider<IWorkoutSyncModel> syncModelProvider2) {  
    this.syncServiceProvider = syncServiceProvider;
    this.syncModelProvider = syncModelProvider;
    this.syncServiceProvider2 = syncServiceProvider2;
    this.syncModelProvider2 = syncModelProvider2;
  }

  @Override
  public WorkoutSyncPresenterImpl get() {    
    // Every provider is called once per get(). The presenter's queues come from the constructor
    // and are untouched by the later field injection.
    WorkoutSyncPresenterImpl instance = newInstance(syncServiceProvider.get(), syncModelProvider.get());    WorkoutSyncPresenterImpl_MembersInjector.injectSyncService(instance, syncServiceProvider2.get());
        WorkoutSyncPresenterImpl_MembersInjector.injectSyncModel(instance, syncModelProvider2.get());
    return instance;
  }

  public static WorkoutSyncPresenterImpl_Factory create(
      Provider<IWorkoutSyncService> syncServiceProvider,
      Provider<IWorkoutSyncModel> syncModelProvider,
      Provider<IWorkoutSyncService> syncServiceProvider2,
      Provider<IWorkoutSyncModel> syncModelProvider2) {  
    return new WorkoutSyncPresenterImpl_Factory(syncServiceProvider, syncModelProvider, syncServiceProvider2, syncModelProvider2);
  }

  /**
   * Shares the presenter's package, which is what lets it call the package-private constructor.
   */
  public static WorkoutSyncPresenterImpl newInstance(IWorkoutSyncService syncService, IWorkoutSyncModel syncModel) {    return new WorkoutSyncPresenterImpl(syncService, syncModel);
  }
}
