/*
 * Dagger members injector for RegistryUI: injectMembers first hands the DispatchingAndroidInjector
 * to the DaggerActivity base, then sets the RegistryPresenter field. Both values come fresh from
 * their providers on each call.
 */
package co.qualano.sprint.ui.account;

import co.qualano.sprint.presenter.account.RegistryPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of RegistryUI, the Android injector first.
 */
public final class RegistryUI_MembersInjector implements MembersInjector<RegistryUI> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<RegistryPresenter> registryPresenterProvider;

    public RegistryUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<RegistryPresenter> registryPresenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.registryPresenterProvider = registryPresenterProvider;
    }

    public static MembersInjector<RegistryUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<RegistryPresenter> registryPresenterProvider) {
        return new RegistryUI_MembersInjector(androidInjectorProvider, registryPresenterProvider);
    }

    @Override
    public void injectMembers(RegistryUI instance) {
        // The base-class field goes through DaggerActivity_MembersInjector rather than being set
        // here, so every subclass injects it the same way before adding its own fields.
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectRegistryPresenter(instance, registryPresenterProvider.get());
    }

    /**
     * Static and public, so other generated code can set just the presenter.
     */
    public static void injectRegistryPresenter(RegistryUI instance, RegistryPresenter registryPresenter) {
        instance.registryPresenter = registryPresenter;
    }
}
