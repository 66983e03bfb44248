/*
 * Declares a FragmentScope injector subcomponent for WorkoutPowerFragment. Its Factory is exposed
 * as a raw AndroidInjector.Factory through an abstract method, and the private constructor blocks
 * instantiation.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.ui.history.WorkoutPowerFragment;

import dagger.android.AndroidInjector;

public abstract class HistoryModule_ProviderPowerFragment {
  private HistoryModule_ProviderPowerFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(WorkoutPowerFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface WorkoutPowerFragmentSubcomponent extends AndroidInjector<WorkoutPowerFragment> {
    interface Factory extends AndroidInjector.Factory<WorkoutPowerFragment> {}
  }
}
