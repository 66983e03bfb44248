/*
 * Dagger factory that creates a RouteBookDetailModelImpl and fills its fields. It holds one
 * provider per injected field: an IRouteBookClient and an IFileDownloadClient for fields declared
 * in RouteModelImpl, and a second IRouteBookClient for the subclass's own field. Each get builds a
 * new instance, injects the superclass fields through RouteModelImpl_MembersInjector first and
 * then the subclass field, calling every provider once.
 */
package co.qualano.sprint.model.routebook.impl;

import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.routebook.IRouteBookClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteBookDetailModelImpl_Factory implements Factory<RouteBookDetailModelImpl> {
  private final Provider<IRouteBookClient> routeBookClientProvider;

  private final Provider<IFileDownloadClient> downloadClientProvider;

  /**
   * Supplies the subclass's own routeBookClient. Whether it yields the same object as the first
   * provider depends on how the providers are bound.
   */
  private final Provider<IRouteBookClient> routeBookClientProvider2;

  public RouteBookDetailModelImpl_Factory(
      Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider,
      Provider<IRouteBookClient> routeBookClientProvider2) {
    this.routeBookClientProvider = routeBookClientProvider;
    this.downloadClientProvider = downloadClientProvider;
    this.routeBookClientProvider2 = routeBookClientProvider2;
  }

  @Override
  public RouteBookDetailModelImpl get() {
    RouteBookDetailModelImpl instance = newInstance();
    RouteModelImpl_MembersInjector.injectRouteBookClient(instance, routeBookClientProvider.get());
    RouteModelImpl_MembersInjector.injectDownloadClient(instance, downloadClientProvider.get());
    RouteBookDetailModelImpl_MembersInjector.injectRouteBookClient(instance, routeBookClientProvider2.get());
    return instance;
  }

  public static RouteBookDetailModelImpl_Factory create(
      Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider,
      Provider<IRouteBookClient> routeBookClientProvider2) {
    return new RouteBookDetailModelImpl_Factory(routeBookClientProvider, downloadClientProvider, routeBookClientProvider2);
  }

  public static RouteBookDetailModelImpl newInstance() {
    return new RouteBookDetailModelImpl();
  }
}
