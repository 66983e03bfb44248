/*
 * Injects RouteBookDetailUI's fields in two steps. The dispatching Android injector is taken from
 * its provider and set through DaggerActivity's injector, then a RouteBookDetailPresenter from the
 * second provider goes into detailPresenter. The static injectDetailPresenter sets only the
 * presenter and can be used without an instance of this class.
 */
package co.qualano.sprint.ui.routebook;

import co.qualano.sprint.presenter.routebook.RouteBookDetailPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of RouteBookDetailUI, the Android injector first.
 */
public final class RouteBookDetailUI_MembersInjector implements MembersInjector<RouteBookDetailUI> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Asked once per injectMembers call; whether that yields a fresh presenter each time depends
     * on the provider.
     */
    private final Provider<RouteBookDetailPresenter> detailPresenterProvider;

    public RouteBookDetailUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<RouteBookDetailPresenter> detailPresenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.detailPresenterProvider = detailPresenterProvider;
    }

    public static MembersInjector<RouteBookDetailUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<RouteBookDetailPresenter> detailPresenterProvider) {
        return new RouteBookDetailUI_MembersInjector(androidInjectorProvider, detailPresenterProvider);
    }

    @Override
    public void injectMembers(RouteBookDetailUI instance) {
        // The inherited field is filled before the screen's own presenter, following the class
        // hierarchy from the base class down.
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectDetailPresenter(instance, detailPresenterProvider.get());
    }

    public static void injectDetailPresenter(RouteBookDetailUI instance, RouteBookDetailPresenter detailPresenter) {
        instance.detailPresenter = detailPresenter;
    }
}
