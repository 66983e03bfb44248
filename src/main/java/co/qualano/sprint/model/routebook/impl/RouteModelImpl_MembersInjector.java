/*
 * Dagger members injector that writes the route-book client and the download client into an
 * existing RouteModelImpl. injectMembers pulls one value from each provider and stores it through
 * the static setters, which the factory also calls directly after construction. The setters assign
 * package-visible fields, which requires this class to live in RouteModelImpl's package.
 */
package co.qualano.sprint.model.routebook.impl;

import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.routebook.IRouteBookClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteModelImpl_MembersInjector implements MembersInjector<RouteModelImpl> {
  private final Provider<IRouteBookClient> routeBookClientProvider;

  private final Provider<IFileDownloadClient> downloadClientProvider;

  public RouteModelImpl_MembersInjector(Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    this.routeBookClientProvider = routeBookClientProvider;
    this.downloadClientProvider = downloadClientProvider;
  }

  public static MembersInjector<RouteModelImpl> create(
      Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    return new RouteModelImpl_MembersInjector(routeBookClientProvider, downloadClientProvider);
  }

  @Override
  public void injectMembers(RouteModelImpl instance) {
    // The route-book client is set before the download client; neither setter depends on the
    // other.
    injectRouteBookClient(instance, routeBookClientProvider.get());
    injectDownloadClient(instance, downloadClientProvider.get());
  }

  public static void injectRouteBookClient(RouteModelImpl instance,
      IRouteBookClient routeBookClient) {
    instance.routeBookClient = routeBookClient;
  }

  public static void injectDownloadClient(RouteModelImpl instance,
      IFileDownloadClient downloadClient) {
    instance.downloadClient = downloadClient;
  }
}
