/*
 * Sets MainFragment's accountManager field from a provider. injectMembers asks the provider once
 * per call and writes the result through the static injectAccountManager, which can also be called
 * on its own to set just that field.
 */
package co.qualano.sprint.ui.main;

import co.qualano.sprint.kernel.account.AccountManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of MainFragment.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
    private final Provider<AccountManager> accountManagerProvider;

    public MainFragment_MembersInjector(
        Provider<AccountManager> accountManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
    }

    public static MembersInjector<MainFragment> create(
        Provider<AccountManager> accountManagerProvider) {
        return new MainFragment_MembersInjector(accountManagerProvider);
    }

    @Override
    public void injectMembers(MainFragment instance) {
        // The provider is asked anew on every injection, so each fragment gets whatever instance
        // the provider hands out at that moment.
        injectAccountManager(instance, accountManagerProvider.get());
    }

    public static void injectAccountManager(MainFragment instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
