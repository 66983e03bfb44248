/*
 * Builds AccountClientImpl instances for Dagger. get() calls the no-argument constructor and then
 * sets accessTokenProvider through the members injector, so the field is filled only after
 * construction.
 */
package co.qualano.sprint.net.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountClientImpl_Factory implements Factory {
    private final Provider accessTokenProvider;

    public AccountClientImpl_Factory(Provider accessTokenProvider) {
        this.accessTokenProvider = accessTokenProvider;
    }

    public static AccountClientImpl_Factory create(Provider accessTokenProvider) {
        return new AccountClientImpl_Factory(accessTokenProvider);
    }

    @Override
    public AccountClientImpl get() {
        AccountClientImpl instance = newInstance();
        AccountClientImpl_MembersInjector.injectAccessTokenProvider(instance, accessTokenProvider);
        return instance;
    }

    public static AccountClientImpl newInstance() {
        return new AccountClientImpl();
    }
}
