/*
 * Declares the FragmentScope injector subcomponent for WorkoutDetailFragment. Its Factory goes
 * through an abstract method typed as a raw AndroidInjector.Factory, and the private constructor
 * prevents any instance.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.ui.history.WorkoutDetailFragment;

import dagger.android.AndroidInjector;

public abstract class HistoryModule_ProviderWorkoutDetailFragment {
  private HistoryModule_ProviderWorkoutDetailFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(WorkoutDetailFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface WorkoutDetailFragmentSubcomponent extends AndroidInjector<WorkoutDetailFragment> {
    interface Factory extends AndroidInjector.Factory<WorkoutDetailFragment> {}
  }
}
