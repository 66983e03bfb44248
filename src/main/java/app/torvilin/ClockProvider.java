/*
 * Dagger factory that hands out the InstallationsApi held by a PerfModule. get delegates to the
 * static provideClock, which throws a NullPointerException with the standard message if the module
 * holds null.
 */
package app.torvilin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.installations.InstallationsApi;

public final class ClockProvider implements Factory {
    private final PerfModule module;

    public ClockProvider(PerfModule module) {
        this.module = module;
    }

    public static ClockProvider create(PerfModule module) {
        return new ClockProvider(module);
    }

    public static InstallationsApi provideClock(PerfModule module) {
        return (InstallationsApi) Preconditions.checkNotNull(module.getClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InstallationsApi get() {
        return provideClock(this.module);
    }
}
