/*
 * Fills the injected members of RouteBookPoiSearchUI. injectMembers first sets the base activity's
 * Android injector and then the searchPresenter field. Each value is fetched from its Provider at
 * the moment of injection. The constructor and create only store the two providers.
 * injectSearchPresenter writes the package-private field, which works because the injector is in
 * the same package.
 */
package co.qualano.sprint.ui.routebook;

import co.qualano.sprint.presenter.routebook.RouteBookPoiSearchPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RouteBookPoiSearchUI_MembersInjector implements MembersInjector<RouteBookPoiSearchUI> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RouteBookPoiSearchPresenter> searchPresenterProvider;

  public RouteBookPoiSearchUI_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RouteBookPoiSearchPresenter> searchPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<RouteBookPoiSearchUI> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RouteBookPoiSearchPresenter> searchPresenterProvider) {
    return new RouteBookPoiSearchUI_MembersInjector(androidInjectorProvider, searchPresenterProvider);
  }

  @Override
  public void injectMembers(RouteBookPoiSearchUI instance) {
    DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSearchPresenter(instance, searchPresenterProvider.get());
  }

  public static void injectSearchPresenter(RouteBookPoiSearchUI instance,
      RouteBookPoiSearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
