/*
 * Holds a FragmentScope injector subcomponent for WorkoutMapFragment, and an abstract method that
 * offers its Factory as a raw AndroidInjector.Factory. Nothing can construct the holder.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.ui.history.WorkoutMapFragment;

import dagger.android.AndroidInjector;

public abstract class HistoryModule_ProviderMapFragment {
  private HistoryModule_ProviderMapFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(WorkoutMapFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface WorkoutMapFragmentSubcomponent extends AndroidInjector<WorkoutMapFragment> {
    interface Factory extends AndroidInjector.Factory<WorkoutMapFragment> {}
  }
}
