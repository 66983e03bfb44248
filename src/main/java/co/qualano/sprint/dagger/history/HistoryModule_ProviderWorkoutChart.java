/*
 * Declares a FragmentScope injector subcomponent for WorkoutChartFragment, plus an abstract method
 * that widens its Factory to a raw AndroidInjector.Factory. The private constructor prevents
 * instances.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.ui.history.WorkoutChartFragment;

import dagger.android.AndroidInjector;

public abstract class HistoryModule_ProviderWorkoutChart {
  private HistoryModule_ProviderWorkoutChart() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(WorkoutChartFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface WorkoutChartFragmentSubcomponent extends AndroidInjector<WorkoutChartFragment> {
    interface Factory extends AndroidInjector.Factory<WorkoutChartFragment> {}
  }
}
