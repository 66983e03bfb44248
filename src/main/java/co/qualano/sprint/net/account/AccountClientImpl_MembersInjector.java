/*
 * Assigns the provider held at creation to an AccountClientImpl's accessTokenProvider field. The
 * static method is also called by AccountClientImpl_Factory.
 */
package co.qualano.sprint.net.account;

import co.qualano.sprint.dagger.account.AccessToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountClientImpl_MembersInjector implements MembersInjector {
    private final Provider accessTokenProvider;

    public AccountClientImpl_MembersInjector(Provider accessTokenProvider) {
        this.accessTokenProvider = accessTokenProvider;
    }

    public static MembersInjector create(Provider accessTokenProvider) {
        return new AccountClientImpl_MembersInjector(accessTokenProvider);
    }

    @AccessToken
    public static void injectAccessTokenProvider(AccountClientImpl accountClientImpl, Provider accessTokenProvider) {
        accountClientImpl.accessTokenProvider = accessTokenProvider;
    }

    public void injectMembers(AccountClientImpl accountClientImpl) {
        injectAccessTokenProvider(accountClientImpl, accessTokenProvider);
    }

    /**
     * The untyped overload casts, so any object other than an AccountClientImpl fails with
     * ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((AccountClientImpl) obj);
    }
}
