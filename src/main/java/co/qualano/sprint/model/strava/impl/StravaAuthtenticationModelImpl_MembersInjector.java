/*
 * Dagger members injector that assigns the package-private accountClient field of an existing
 * StravaAuthtenticationModelImpl from a provider, either through injectMembers or directly.
 */
package co.qualano.sprint.model.strava.impl;

import co.qualano.sprint.net.account.AccountClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StravaAuthtenticationModelImpl_MembersInjector
        implements MembersInjector<StravaAuthtenticationModelImpl> {
    private final Provider<AccountClient> accountClientProvider;

    public StravaAuthtenticationModelImpl_MembersInjector(Provider<AccountClient> accountClientProvider) {
        this.accountClientProvider = accountClientProvider;
    }

    @Override
    public void injectMembers(StravaAuthtenticationModelImpl instance) {
        // Asks the provider for a client on every call, so each injected instance gets whatever
        // the provider returns at that moment.
        injectAccountClient(instance, accountClientProvider.get());
    }

    public static MembersInjector<StravaAuthtenticationModelImpl> create(Provider<AccountClient> accountClientProvider) {
        return new StravaAuthtenticationModelImpl_MembersInjector(accountClientProvider);
    }

    /**
     * Static so the factory can pass in a client it already obtained; any client set by the
     * two-argument constructor is overwritten.
     */
    public static void injectAccountClient(StravaAuthtenticationModelImpl instance, AccountClient accountClient) {
        instance.accountClient = accountClient;
    }
}
