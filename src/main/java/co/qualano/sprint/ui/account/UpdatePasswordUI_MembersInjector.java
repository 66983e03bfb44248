/*
 * Sets UpdatePasswordUI's presenter from its provider, after the base activity's Android injector.
 * The providers given to the constructor or create are kept, and each is asked for a value once
 * per injectMembers call.
 */
package co.qualano.sprint.ui.account;

import co.qualano.sprint.presenter.account.UpdatePasswordPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of UpdatePasswordUI, the Android injector first.
 */
public final class UpdatePasswordUI_MembersInjector implements MembersInjector<UpdatePasswordUI> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<UpdatePasswordPresenter> presenterProvider;

    public UpdatePasswordUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<UpdatePasswordPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UpdatePasswordUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<UpdatePasswordPresenter> presenterProvider) {
        return new UpdatePasswordUI_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(UpdatePasswordUI instance) {
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // The provider's binding decides whether this is a new or a shared presenter; the activity
        // destroys it in onDestroy.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the package-visible field directly, so the field can also be set without a provider.
     */
    public static void injectPresenter(UpdatePasswordUI instance, UpdatePasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
