/*
 * Holds a ServiceScope injector subcomponent for WorkoutSyncService, whose Factory an abstract
 * method exposes as a raw AndroidInjector.Factory. The private constructor means nothing can
 * instantiate the holder.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.ServiceScope;
import co.qualano.sprint.service.sync.WorkoutSyncService;

import dagger.android.AndroidInjector;

public abstract class HistoryModule_ProviderWorkoutSyncService {
  private HistoryModule_ProviderWorkoutSyncService() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(WorkoutSyncServiceSubcomponent.Factory builder);

  @ServiceScope
  public interface WorkoutSyncServiceSubcomponent extends AndroidInjector<WorkoutSyncService> {
    interface Factory extends AndroidInjector.Factory<WorkoutSyncService> {}
  }
}
