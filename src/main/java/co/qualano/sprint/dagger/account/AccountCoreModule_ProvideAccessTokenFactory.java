/*
 * Supplies the access token by pulling an AccountManager from the held provider on every get() and
 * passing it to AccountCoreModule.provideAccessToken. No null check is applied, so a missing token
 * reaches the caller as null.
 */
package co.qualano.sprint.dagger.account;

import androidx.annotation.Nullable;

import co.qualano.sprint.kernel.account.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCoreModule_ProvideAccessTokenFactory implements Factory {
    private final Provider accountManagerProvider;

    public AccountCoreModule_ProvideAccessTokenFactory(Provider accountManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    @Nullable
    public String get() {
        // The cast is needed because Provider returns an untyped object.
        return provideAccessToken((AccountManager) accountManagerProvider.get());
    }

    /**
     * Returns a new factory on each call; the manager is not resolved until get() runs.
     */
    public static AccountCoreModule_ProvideAccessTokenFactory create(Provider accountManagerProvider) {
        return new AccountCoreModule_ProvideAccessTokenFactory(accountManagerProvider);
    }

    @Nullable
    public static String provideAccessToken(AccountManager accountManager) {
        return AccountCoreModule.provideAccessToken(accountManager);
    }
}
