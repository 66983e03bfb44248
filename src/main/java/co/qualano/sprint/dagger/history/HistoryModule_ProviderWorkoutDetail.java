/*
 * Holds an ActivityScope injector subcomponent for WorkoutDetailActivity. An abstract method
 * presents its Factory as a raw AndroidInjector.Factory, and the holder cannot be instantiated.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.ui.history.WorkoutDetailActivity;

import dagger.android.AndroidInjector;

public abstract class HistoryModule_ProviderWorkoutDetail {
  private HistoryModule_ProviderWorkoutDetail() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(WorkoutDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface WorkoutDetailActivitySubcomponent extends AndroidInjector<WorkoutDetailActivity> {
    interface Factory extends AndroidInjector.Factory<WorkoutDetailActivity> {}
  }
}
