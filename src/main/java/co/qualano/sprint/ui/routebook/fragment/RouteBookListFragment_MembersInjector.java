/*
 * Fills a RouteBookListFragment's injected fields from two providers. injectMembers first sets the
 * base fragment's dispatching injector and then the list presenter, asking each provider for an
 * instance on every call. create is the factory for this injector. injectListPresenter writes the
 * field directly, so listPresenter must stay non-private and in this package.
 */
package co.qualano.sprint.ui.routebook.fragment;

import co.qualano.sprint.presenter.routebook.RouteBookListPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RouteBookListFragment_MembersInjector implements MembersInjector<RouteBookListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<RouteBookListPresenter> listPresenterProvider;

  public RouteBookListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<RouteBookListPresenter> listPresenterProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<RouteBookListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<RouteBookListPresenter> listPresenterProvider) {
    return new RouteBookListFragment_MembersInjector(dispatchingAndroidInjectorProvider, listPresenterProvider);
  }

  @Override
  public void injectMembers(RouteBookListFragment instance) {
    // The base class's member is set first, then this subclass's own field.
    DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectListPresenter(instance, listPresenterProvider.get());
  }

  public static void injectListPresenter(RouteBookListFragment instance,
      RouteBookListPresenter listPresenter) {
    // Assigns the field with no null check, so whatever the provider returned is stored.
    instance.listPresenter = listPresenter;
  }
}
