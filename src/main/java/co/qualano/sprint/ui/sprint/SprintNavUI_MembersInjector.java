/*
 * Sets SprintNavUI's injected presenter after handing the base fragment its Android injector. Each
 * provider is asked once per injectMembers call. injectPresenter writes the field directly, so it
 * can also be used on its own.
 */
package co.qualano.sprint.ui.sprint;

import co.qualano.sprint.presenter.sprint.SprintNavigationPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of SprintNavUI, the Android injector first.
 */
public final class SprintNavUI_MembersInjector implements MembersInjector<SprintNavUI> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<SprintNavigationPresenter> presenterProvider;

    /**
     * Stores both providers; neither is read until injectMembers runs.
     */
    public SprintNavUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<SprintNavigationPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SprintNavUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<SprintNavigationPresenter> presenterProvider) {
        return new SprintNavUI_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SprintNavUI instance) {
        // The base fragment's injector is set before the presenter.
        DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SprintNavUI instance, SprintNavigationPresenter presenter) {
        instance.presenter = presenter;
    }
}
