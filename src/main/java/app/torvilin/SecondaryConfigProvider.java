/*
 * Dagger factory returning the secondary DeferredProvider stored in PerfModule. Both get and the
 * static provideSecondaryConfig read it from the module and throw through
 * Preconditions.checkNotNull if it is null.
 */
package app.torvilin;

import app.deferred.DeferredProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryConfigProvider implements Factory {
    private final PerfModule module;

    public SecondaryConfigProvider(PerfModule module) {
        this.module = module;
    }

    public static SecondaryConfigProvider create(PerfModule module) {
        return new SecondaryConfigProvider(module);
    }

    public static DeferredProvider provideSecondaryConfig(PerfModule module) {
        return (DeferredProvider) Preconditions.checkNotNull(module.getSecondaryConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeferredProvider get() {
        return provideSecondaryConfig(this.module);
    }
}
