/*
 * Declares an ActivityScope injector subcomponent for HistoryListFragment. An abstract method
 * exposes the subcomponent's Factory as a raw AndroidInjector.Factory, and the private constructor
 * stops instantiation.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.ui.history.HistoryListFragment;

import dagger.android.AndroidInjector;

public abstract class HistoryModule_ProviderHistoryList {
  private HistoryModule_ProviderHistoryList() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(HistoryListFragmentSubcomponent.Factory builder);

  @ActivityScope
  public interface HistoryListFragmentSubcomponent extends AndroidInjector<HistoryListFragment> {
    interface Factory extends AndroidInjector.Factory<HistoryListFragment> {}
  }
}
