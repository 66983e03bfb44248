/*
 * Holds the four objects passed to its constructor and hands them to the provider factories in
 * this package. The config instance, RemoteConfigManager and SessionManager are not stored; they
 * are fetched from their static accessors on every call. The getters are package-private, so only
 * code in app.torvilin can call them. The constructor does not check for null; the factories
 * reject null when they read the values.
 */
package app.torvilin;

import app.core.AppContextProvider;
import app.deferred.DeferredProvider;
import app.installations.InstallationsApi;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public class PerfModule {
    private final InstallationsApi clock;
    private final DeferredProvider primaryConfig;
    private final DeferredProvider secondaryConfig;
    private final AppContextProvider transport;

    public PerfModule(AppContextProvider transport, InstallationsApi clock, DeferredProvider primaryConfig, DeferredProvider secondaryConfig) {
        this.transport = transport;
        this.clock = clock;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
    }

    com.google.firebase.perf.config.a_2 getConfigInstance() {
        return com.google.firebase.perf.config.a_2.g();
    }

    AppContextProvider getTransport() {
        return this.transport;
    }

    InstallationsApi getClock() {
        return this.clock;
    }

    DeferredProvider getPrimaryConfig() {
        return this.primaryConfig;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    DeferredProvider getSecondaryConfig() {
        return this.secondaryConfig;
    }
}
