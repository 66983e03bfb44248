/*
 * Sets routeBookClient on an existing RouteBookListModelImpl, either through injectMembers or by
 * the factory calling the static setter directly after construction.
 */
package co.qualano.sprint.model.routebook.impl;

import co.qualano.sprint.net.routebook.IRouteBookClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteBookListModelImpl_MembersInjector
        implements MembersInjector<RouteBookListModelImpl> {
    private final Provider<IRouteBookClient> routeBookClientProvider;

    public RouteBookListModelImpl_MembersInjector(
            Provider<IRouteBookClient> routeBookClientProvider) {
        this.routeBookClientProvider = routeBookClientProvider;
    }

    public static MembersInjector<RouteBookListModelImpl> create(
            Provider<IRouteBookClient> routeBookClientProvider) {
        return new RouteBookListModelImpl_MembersInjector(routeBookClientProvider);
    }

    @Override
    public void injectMembers(RouteBookListModelImpl instance) {
        injectRouteBookClient(instance, routeBookClientProvider.get());
    }

    /**
     * Writes the package-private field directly, which works because this class is in the same
     * package.
     */
    public static void injectRouteBookClient(
            RouteBookListModelImpl instance, IRouteBookClient routeBookClient) {
        instance.routeBookClient = routeBookClient;
    }
}
