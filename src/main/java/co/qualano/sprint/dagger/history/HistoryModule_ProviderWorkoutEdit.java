/*
 * Declares an ActivityScope injector subcomponent for WorkoutEditActivity. Its Factory is offered
 * as a raw AndroidInjector.Factory by an abstract method, and the private constructor stops
 * instantiation.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.ui.history.WorkoutEditActivity;

import dagger.android.AndroidInjector;

public abstract class HistoryModule_ProviderWorkoutEdit {
  private HistoryModule_ProviderWorkoutEdit() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(WorkoutEditActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface WorkoutEditActivitySubcomponent extends AndroidInjector<WorkoutEditActivity> {
    interface Factory extends AndroidInjector.Factory<WorkoutEditActivity> {}
  }
}
