/*
 * Dagger factory returning the primary DeferredProvider stored in PerfModule. Both get and the
 * static providePrimaryConfig read it from the module and throw through Preconditions.checkNotNull
 * if it is null.
 */
package app.torvilin;

import app.deferred.DeferredProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryConfigProvider implements Factory {
    private final PerfModule module;

    public PrimaryConfigProvider(PerfModule module) {
        this.module = module;
    }

    public static PrimaryConfigProvider create(PerfModule module) {
        return new PrimaryConfigProvider(module);
    }

    public static DeferredProvider providePrimaryConfig(PerfModule module) {
        return (DeferredProvider) Preconditions.checkNotNull(module.getPrimaryConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeferredProvider get() {
        return providePrimaryConfig(this.module);
    }
}
