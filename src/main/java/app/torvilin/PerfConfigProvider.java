/*
 * Dagger factory for the performance config object. Each get asks the module, which calls a_2.g()
 * anew on every call. A null result is rejected by Preconditions.checkNotNull with the standard
 * non-nullable provides message.
 */
package app.torvilin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerfConfigProvider implements Factory {
    private final PerfModule module;

    public PerfConfigProvider(PerfModule module) {
        this.module = module;
    }

    public static PerfConfigProvider create(PerfModule module) {
        return new PerfConfigProvider(module);
    }

    public static com.google.firebase.perf.config.a_2 providePerfConfig(PerfModule module) {
        return (com.google.firebase.perf.config.a_2) Preconditions.checkNotNull(module.getConfigInstance(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.perf.config.a_2 get() {
        return providePerfConfig(this.module);
    }
}
