package co.qualano.sprint.dagger.account;

import androidx.annotation.Nullable;

import co.qualano.sprint.kernel.account.AccountManager;

import r9.c_2;

import zc.a_2;

public final class AccountCoreModule_ProvideAccessTokenFactory implements c_2 {
    private final a_2 accountManagerProvider;

    public AccountCoreModule_ProvideAccessTokenFactory(a_2 accountManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    @Nullable
    public String get() {
        // The cast is needed because a_2 returns an untyped object.
        return provideAccessToken((AccountManager) accountManagerProvider.get());
    }

    public static AccountCoreModule_ProvideAccessTokenFactory create(a_2 accountManagerProvider) {
        return new AccountCoreModule_ProvideAccessTokenFactory(accountManagerProvider);
    }

    @Nullable
    public static String provideAccessToken(AccountManager accountManager) {
        return AccountCoreModule.provideAccessToken(accountManager);
    }
}
