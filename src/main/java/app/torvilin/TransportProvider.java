/*
 * Dagger factory returning the AppContextProvider that PerfModule stores as transport. If the
 * stored value is null, get throws through Preconditions.checkNotNull with the standard message.
 */
package app.torvilin;

import app.core.AppContextProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransportProvider implements Factory {
    private final PerfModule module;

    public TransportProvider(PerfModule module) {
        this.module = module;
    }

    public static TransportProvider create(PerfModule module) {
        return new TransportProvider(module);
    }

    public static AppContextProvider provideTransport(PerfModule module) {
        return (AppContextProvider) Preconditions.checkNotNull(module.getTransport(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppContextProvider get() {
        return provideTransport(this.module);
    }
}
