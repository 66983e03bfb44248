/*
 * Dagger factory that builds StravaAuthtenticationModelImpl with its one-argument constructor,
 * then sets the accountClient field through the members injector so the model has its client
 * before get returns. Each get call creates a new instance and pulls fresh values from both
 * providers.
 */
package co.qualano.sprint.model.strava.impl;

import android.content.Context;

import co.qualano.sprint.net.account.AccountClient;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StravaAuthtenticationModelImpl_Factory implements Factory<StravaAuthtenticationModelImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<AccountClient> accountClientProvider;

    public StravaAuthtenticationModelImpl_Factory(
            Provider<Context> contextProvider, Provider<AccountClient> accountClientProvider) {
        this.contextProvider = contextProvider;
        this.accountClientProvider = accountClientProvider;
    }

    @Override
    public StravaAuthtenticationModelImpl get() {
        // The client field stays null between this line and the injection below, so the order of
        // these two steps matters.
        StravaAuthtenticationModelImpl instance = newInstance((Context) contextProvider.get());
        StravaAuthtenticationModelImpl_MembersInjector.injectAccountClient(
                instance, (AccountClient) accountClientProvider.get());
        return instance;
    }

    /**
     * Static entry points let other Dagger code obtain a factory or a bare instance without
     * holding providers itself.
     */
    public static StravaAuthtenticationModelImpl_Factory create(
            Provider<Context> contextProvider, Provider<AccountClient> accountClientProvider) {
        return new StravaAuthtenticationModelImpl_Factory(contextProvider, accountClientProvider);
    }

    public static StravaAuthtenticationModelImpl newInstance(Context context) {
        return new StravaAuthtenticationModelImpl(context);
    }
}
