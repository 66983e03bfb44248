/*
 * Sets ResetPasswordUI's presenter and account manager from their providers, after the base
 * activity's Android injector, in one injectMembers call per instance. The providers are kept from
 * construction, through the constructor or create, and each is asked for a value once per call.
 * The static setters let the same fields be written without a provider.
 */
package co.qualano.sprint.ui.account;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.account.ResetPasswordPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of ResetPasswordUI, the Android injector first.
 */
public final class ResetPasswordUI_MembersInjector implements MembersInjector<ResetPasswordUI> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ResetPasswordPresenter> presenterProvider;

    private final Provider<AccountManager> accountManagerProvider;

    public ResetPasswordUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<ResetPasswordPresenter> presenterProvider,
        Provider<AccountManager> accountManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    /**
     * Same as the constructor. The returned injector keeps the three providers, not values taken
     * from them.
     */
    public static MembersInjector<ResetPasswordUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<ResetPasswordPresenter> presenterProvider,
        Provider<AccountManager> accountManagerProvider) {
        return new ResetPasswordUI_MembersInjector(androidInjectorProvider, presenterProvider, accountManagerProvider);
    }

    @Override
    public void injectMembers(ResetPasswordUI instance) {
        // The base activity's field is written first, so the Android injector is already in place
        // when the two fields below are set.
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAccountManager(instance, accountManagerProvider.get());
    }

    /**
     * Assigns the field directly, which works only because the field is visible within this
     * package.
     */
    public static void injectPresenter(ResetPasswordUI instance, ResetPasswordPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAccountManager(ResetPasswordUI instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
