/*
 * Fills LoginUI's dependencies from providers: injectMembers sets the Android injector through
 * DaggerActivity_MembersInjector, then the presenter, then the account manager, calling each
 * provider's get once per injection.
 */
package co.qualano.sprint.ui.account;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.account.LoginPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginUI_MembersInjector implements MembersInjector<LoginUI> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<LoginPresenter> loginPresenterProvider;

    private final Provider<AccountManager> accountManagerProvider;

    /**
     * Holds the three providers unresolved; nothing is fetched until injectMembers runs.
     */
    public LoginUI_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<LoginPresenter> loginPresenterProvider,
        Provider<AccountManager> accountManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.loginPresenterProvider = loginPresenterProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<LoginUI> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<LoginPresenter> loginPresenterProvider,
        Provider<AccountManager> accountManagerProvider) {
        return new LoginUI_MembersInjector(
            androidInjectorProvider, loginPresenterProvider, accountManagerProvider);
    }

    @Override
    public void injectMembers(LoginUI instance) {
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectLoginPresenter(instance, loginPresenterProvider.get());
        injectAccountManager(instance, accountManagerProvider.get());
    }

    /**
     * These static setters write the package-private fields directly, which needs this class to
     * share LoginUI's package; each can also be called alone to assign one field.
     */
    public static void injectLoginPresenter(
        LoginUI instance, LoginPresenter loginPresenter) {
        instance.loginPresenter = loginPresenter;
    }

    public static void injectAccountManager(
        LoginUI instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
