/*
 * Dagger factory for RemoteConfigManager. Each get goes through the module to
 * RemoteConfigManager.getInstance(), so it returns whatever that static accessor holds at the time
 * of the call rather than a value fixed at construction. A null result is rejected by
 * Preconditions.checkNotNull.
 */
package app.torvilin;

import com.google.firebase.perf.config.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigManagerProvider implements Factory {
    private final PerfModule module;

    public RemoteConfigManagerProvider(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigManagerProvider create(PerfModule module) {
        return new RemoteConfigManagerProvider(module);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfModule module) {
        return (RemoteConfigManager) Preconditions.checkNotNull(module.getRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(this.module);
    }
}
