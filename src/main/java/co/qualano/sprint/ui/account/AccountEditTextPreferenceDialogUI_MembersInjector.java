/*
 * Dagger members injector: each injectMembers call takes one AccountManager from its provider and
 * stores it in the dialog's package-private field through the static injectAccountManager, which
 * other generated code can also call directly.
 */
package co.qualano.sprint.ui.account;

import co.qualano.sprint.kernel.account.AccountManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of AccountEditTextPreferenceDialogUI.
 */
public final class AccountEditTextPreferenceDialogUI_MembersInjector implements MembersInjector<AccountEditTextPreferenceDialogUI> {
    private final Provider<AccountManager> accountManagerProvider;

    public AccountEditTextPreferenceDialogUI_MembersInjector(
        Provider<AccountManager> accountManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
    }

    public static MembersInjector<AccountEditTextPreferenceDialogUI> create(
        Provider<AccountManager> accountManagerProvider) {
        return new AccountEditTextPreferenceDialogUI_MembersInjector(accountManagerProvider);
    }

    @Override
    public void injectMembers(AccountEditTextPreferenceDialogUI instance) {
        // Takes a fresh get on every injection; whether that is the same instance depends on how
        // the binding is scoped.
        injectAccountManager(instance, accountManagerProvider.get());
    }

    public static void injectAccountManager(AccountEditTextPreferenceDialogUI instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
