/*
 * Supplies the current UserProfile by resolving an AccountManager from the held provider each time
 * get() runs and delegating to AccountCoreModule.provideUserProfile.
 */
package co.qualano.sprint.dagger.account;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountCoreModule_ProvideUserProfileFactory implements Factory {
    /**
     * Not resolved at construction; every get() asks it again and reads the profile afresh, so no
     * profile is cached here.
     */
    private final Provider accountManagerProvider;

    public AccountCoreModule_ProvideUserProfileFactory(Provider accountManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public UserProfile get() {
        return provideUserProfile((AccountManager) accountManagerProvider.get());
    }

    /**
     * Builds a new factory per call, unlike the AccountManager factory, which hands out one shared
     * instance from its holder class.
     */
    public static AccountCoreModule_ProvideUserProfileFactory create(Provider accountManagerProvider) {
        return new AccountCoreModule_ProvideUserProfileFactory(accountManagerProvider);
    }

    public static UserProfile provideUserProfile(AccountManager accountManager) {
        // The module result goes through Preconditions.checkNotNullFromProvides, as the non-null AccountManager result does. The
        // nullable token factory skips this step.
        return (UserProfile) Preconditions.checkNotNullFromProvides(AccountCoreModule.provideUserProfile(accountManager));
    }
}
