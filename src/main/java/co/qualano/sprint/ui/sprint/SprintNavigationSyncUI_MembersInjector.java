/*
 * Sets SprintNavigationSyncUI's injected presenter after handing the DaggerActivity base its
 * Android injector through DaggerActivity_MembersInjector.injectAndroidInjector. Each provider is
 * asked once per injectMembers call. injectPresenter writes the field directly and can be used
 * with a ready presenter.
 */
package co.qualano.sprint.ui.sprint;

import co.qualano.sprint.presenter.sprint.SprintNavigationSyncPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of SprintNavigationSyncUI, the Android injector first.
 */
public final class SprintNavigationSyncUI_MembersInjector implements MembersInjector<SprintNavigationSyncUI> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<SprintNavigationSyncPresenter> presenterProvider;

    /**
     * Stores both providers; neither is read until injectMembers runs.
     */
    public SprintNavigationSyncUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<SprintNavigationSyncPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SprintNavigationSyncUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<SprintNavigationSyncPresenter> presenterProvider) {
        return new SprintNavigationSyncUI_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SprintNavigationSyncUI instance) {
        // The activity base's injector is set before the presenter.
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SprintNavigationSyncUI instance, SprintNavigationSyncPresenter presenter) {
        instance.presenter = presenter;
    }
}
