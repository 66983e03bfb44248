/*
 * Holds the FragmentScope injector subcomponent for WorkoutSummaryFragment, whose Factory is
 * passed in as a raw AndroidInjector.Factory. The private constructor keeps the abstract holder
 * from being created or subclassed outside.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.ui.history.WorkoutSummaryFragment;

import dagger.android.AndroidInjector;

public abstract class HistoryModule_ProviderSummaryFragment {
  private HistoryModule_ProviderSummaryFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(WorkoutSummaryFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface WorkoutSummaryFragmentSubcomponent extends AndroidInjector<WorkoutSummaryFragment> {
    interface Factory extends AndroidInjector.Factory<WorkoutSummaryFragment> {}
  }
}
