package co.qualano.sprint.dagger.account;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;

import r9.c_2;
import r9.e;

import zc.a_2;

/**
 * Resolves the manager through its provider on every get(), so each call reads the profile afresh.
 */
public final class AccountCoreModule_ProvideUserProfileFactory implements c_2 {
    private final a_2 accountManagerProvider;

    public AccountCoreModule_ProvideUserProfileFactory(a_2 accountManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public UserProfile get() {
        return provideUserProfile((AccountManager) accountManagerProvider.get());
    }

    public static AccountCoreModule_ProvideUserProfileFactory create(a_2 accountManagerProvider) {
        return new AccountCoreModule_ProvideUserProfileFactory(accountManagerProvider);
    }

    public static UserProfile provideUserProfile(AccountManager accountManager) {
        // The module result goes through e.e, as the non-null AccountManager result does. The
        // nullable token factory skips this step.
        return (UserProfile) e.e(AccountCoreModule.provideUserProfile(accountManager));
    }
}
