/*
 * Dagger factory that builds RouteModelImpl. get() calls the no-argument constructor, then passes
 * the values from both providers to the members injector's static setters, so each call yields a
 * new instance with both clients set. The providers are asked again on every get().
 */
package co.qualano.sprint.model.routebook.impl;

import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.routebook.IRouteBookClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteModelImpl_Factory implements Factory<RouteModelImpl> {
  private final Provider<IRouteBookClient> routeBookClientProvider;

  private final Provider<IFileDownloadClient> downloadClientProvider;

  public RouteModelImpl_Factory(Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    this.routeBookClientProvider = routeBookClientProvider;
    this.downloadClientProvider = downloadClientProvider;
  }

  @Override
  public RouteModelImpl get() {
    // Construction has to come first because the clients are fields, not constructor parameters.
    RouteModelImpl instance = newInstance();
    RouteModelImpl_MembersInjector.injectRouteBookClient(instance, routeBookClientProvider.get());
    RouteModelImpl_MembersInjector.injectDownloadClient(instance, downloadClientProvider.get());
    return instance;
  }

  public static RouteModelImpl_Factory create(
      Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    return new RouteModelImpl_Factory(routeBookClientProvider, downloadClientProvider);
  }

  public static RouteModelImpl newInstance() {
    return new RouteModelImpl();
  }
}
