/*
 * Fills the injected members of RouteBookEditUI. injectMembers first sets the base activity's
 * Android injector and then the editPresenter field. Each value is fetched from its Provider at
 * the moment of injection. The constructor and create only store the two providers.
 * injectEditPresenter assigns the public field directly, so it can also be called on its own.
 */
package co.qualano.sprint.ui.routebook;

import co.qualano.sprint.presenter.routebook.RouteBookEditPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RouteBookEditUI_MembersInjector implements MembersInjector<RouteBookEditUI> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RouteBookEditPresenter> editPresenterProvider;

  public RouteBookEditUI_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RouteBookEditPresenter> editPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.editPresenterProvider = editPresenterProvider;
  }

  public static MembersInjector<RouteBookEditUI> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RouteBookEditPresenter> editPresenterProvider) {
    return new RouteBookEditUI_MembersInjector(androidInjectorProvider, editPresenterProvider);
  }

  @Override
  public void injectMembers(RouteBookEditUI instance) {
    DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectEditPresenter(instance, editPresenterProvider.get());
  }

  public static void injectEditPresenter(RouteBookEditUI instance,
      RouteBookEditPresenter editPresenter) {
    instance.editPresenter = editPresenter;
  }
}
