/*
 * Injects RouteBookCreateUI's two fields. injectMembers takes the dispatching Android injector
 * from its provider and sets it through DaggerActivity's own injector. It then takes a
 * RouteBookCreatePresenter and sets createPresenter. The static injectCreatePresenter can be
 * called on its own to set just the presenter.
 */
package co.qualano.sprint.ui.routebook;

import co.qualano.sprint.presenter.routebook.RouteBookCreatePresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of RouteBookCreateUI, the Android injector first.
 */
public final class RouteBookCreateUI_MembersInjector implements MembersInjector<RouteBookCreateUI> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Asked once per injectMembers call; whether that yields a new presenter each time depends on
     * the provider.
     */
    private final Provider<RouteBookCreatePresenter> createPresenterProvider;

    public RouteBookCreateUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<RouteBookCreatePresenter> createPresenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.createPresenterProvider = createPresenterProvider;
    }

    public static MembersInjector<RouteBookCreateUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<RouteBookCreatePresenter> createPresenterProvider) {
        return new RouteBookCreateUI_MembersInjector(androidInjectorProvider, createPresenterProvider);
    }

    @Override
    public void injectMembers(RouteBookCreateUI instance) {
        // The base class field is filled first, then the subclass's presenter, following the class
        // hierarchy from top to bottom.
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectCreatePresenter(instance, createPresenterProvider.get());
    }

    public static void injectCreatePresenter(RouteBookCreateUI instance, RouteBookCreatePresenter createPresenter) {
        instance.createPresenter = createPresenter;
    }
}
