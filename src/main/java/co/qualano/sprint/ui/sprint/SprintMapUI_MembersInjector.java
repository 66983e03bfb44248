/*
 * Sets SprintMapUI's one injected field, its presenter, after handing the base fragment its
 * Android injector. injectMembers asks each provider once per call. injectPresenter writes the
 * field directly and can also be used on its own.
 */
package co.qualano.sprint.ui.sprint;

import co.qualano.sprint.presenter.sprint.SprintMapPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of SprintMapUI, the Android injector first.
 */
public final class SprintMapUI_MembersInjector implements MembersInjector<SprintMapUI> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<SprintMapPresenter> presenterProvider;

    /**
     * Stores both providers; neither is read until injectMembers runs.
     */
    public SprintMapUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<SprintMapPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SprintMapUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<SprintMapPresenter> presenterProvider) {
        return new SprintMapUI_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SprintMapUI instance) {
        // The base fragment's injector is set before the presenter, so a failing presenter
        // provider leaves only the injector set.
        DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SprintMapUI instance, SprintMapPresenter presenter) {
        instance.presenter = presenter;
    }
}
