/*
 * Creates RouteBookListModelImpl through its package-private constructor, then sets
 * routeBookClient from the provider on each get() call.
 */
package co.qualano.sprint.model.routebook.impl;

import co.qualano.sprint.net.routebook.IRouteBookClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteBookListModelImpl_Factory implements Factory<RouteBookListModelImpl> {
    private final Provider<IRouteBookClient> routeBookClientProvider;

    public RouteBookListModelImpl_Factory(Provider<IRouteBookClient> routeBookClientProvider) {
        this.routeBookClientProvider = routeBookClientProvider;
    }

    public static RouteBookListModelImpl_Factory create(
            Provider<IRouteBookClient> routeBookClientProvider) {
        return new RouteBookListModelImpl_Factory(routeBookClientProvider);
    }

    @Override
    public RouteBookListModelImpl get() {
        RouteBookListModelImpl instance = newInstance();
        RouteBookListModelImpl_MembersInjector.injectRouteBookClient(
                instance, routeBookClientProvider.get());
        return instance;
    }

    /**
     * Construction only: routeBookClient stays null until injected.
     */
    public static RouteBookListModelImpl newInstance() {
        return new RouteBookListModelImpl();
    }
}
