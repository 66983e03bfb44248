/*
 * Dagger members injector for AccountPreferenceUI: injectMembers pulls an AccountManager and an
 * AccountPreferencePresenter from their providers and writes them into the fragment's
 * package-private fields, the manager first. The static inject methods let other generated code
 * set one field at a time.
 */
package co.qualano.sprint.ui.account;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.account.AccountPreferencePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of AccountPreferenceUI.
 */
public final class AccountPreferenceUI_MembersInjector implements MembersInjector<AccountPreferenceUI> {
    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<AccountPreferencePresenter> accountPreferencePresenterProvider;

    public AccountPreferenceUI_MembersInjector(
        Provider<AccountManager> accountManagerProvider,
        Provider<AccountPreferencePresenter> accountPreferencePresenterProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.accountPreferencePresenterProvider = accountPreferencePresenterProvider;
    }

    public static MembersInjector<AccountPreferenceUI> create(
        Provider<AccountManager> accountManagerProvider,
        Provider<AccountPreferencePresenter> accountPreferencePresenterProvider) {
        return new AccountPreferenceUI_MembersInjector(accountManagerProvider, accountPreferencePresenterProvider);
    }

    @Override
    public void injectMembers(AccountPreferenceUI instance) {
        // Each call takes new values from the providers, so a second injection may replace the
        // presenter unless its binding is scoped.
        injectAccountManager(instance, accountManagerProvider.get());
        injectAccountPreferencePresenter(instance, accountPreferencePresenterProvider.get());
    }

    public static void injectAccountManager(AccountPreferenceUI instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    /**
     * This writes straight to the field, which is why the field cannot be private in the fragment.
     */
    public static void injectAccountPreferencePresenter(AccountPreferenceUI instance, AccountPreferencePresenter accountPreferencePresenter) {
        instance.accountPreferencePresenter = accountPreferencePresenter;
    }
}
