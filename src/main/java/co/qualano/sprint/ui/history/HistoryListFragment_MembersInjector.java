/*
 * Fills a HistoryListFragment's injected fields from two providers. injectMembers first sets the
 * dispatching Android injector through DaggerFragment_MembersInjector, then assigns the presenter.
 * Each call takes a new value from each Provider, and create is a static factory over the
 * constructor.
 */
package co.qualano.sprint.ui.history;

import co.qualano.sprint.presenter.history.IHistoryListPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HistoryListFragment_MembersInjector implements MembersInjector<HistoryListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<IHistoryListPresenter> historyListPresenterProvider;

  public HistoryListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<IHistoryListPresenter> historyListPresenterProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.historyListPresenterProvider = historyListPresenterProvider;
  }

  public static MembersInjector<HistoryListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<IHistoryListPresenter> historyListPresenterProvider) {
    return new HistoryListFragment_MembersInjector(dispatchingAndroidInjectorProvider, historyListPresenterProvider);}

  @Override
  public void injectMembers(HistoryListFragment instance) {
    DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectHistoryListPresenter(instance, historyListPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which requires this class and HistoryListFragment
   * to share a package and the field to be non-private.
   */
  public static void injectHistoryListPresenter(HistoryListFragment instance,
      IHistoryListPresenter historyListPresenter) {
    instance.historyListPresenter = historyListPresenter;
  }
}
