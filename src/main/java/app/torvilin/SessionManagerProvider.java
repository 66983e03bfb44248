/*
 * Dagger factory for SessionManager. Each get goes through the module to
 * SessionManager.getInstance(), so it reflects that static accessor at the time of the call, and a
 * null result is rejected by Preconditions.checkNotNull.
 */
package app.torvilin;

import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerProvider implements Factory {
    private final PerfModule module;

    public SessionManagerProvider(PerfModule module) {
        this.module = module;
    }

    public static SessionManagerProvider create(PerfModule module) {
        return new SessionManagerProvider(module);
    }

    public static SessionManager provideSessionManager(PerfModule module) {
        return (SessionManager) Preconditions.checkNotNull(module.getSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(this.module);
    }
}
