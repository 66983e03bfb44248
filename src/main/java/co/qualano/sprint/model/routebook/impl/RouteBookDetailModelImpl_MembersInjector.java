/*
 * Injects fields into a RouteBookDetailModelImpl that already exists, using the same three
 * providers and order as the factory: the superclass client and download client first through
 * RouteModelImpl_MembersInjector, then this class's own client. The static injectRouteBookClient
 * writes the package-private field directly and is also what the factory calls, so both paths set
 * the field the same way.
 */
package co.qualano.sprint.model.routebook.impl;

import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.routebook.IRouteBookClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteBookDetailModelImpl_MembersInjector implements MembersInjector<RouteBookDetailModelImpl> {
  private final Provider<IRouteBookClient> routeBookClientProvider;

  private final Provider<IFileDownloadClient> downloadClientProvider;

  private final Provider<IRouteBookClient> routeBookClientProvider2;

  public RouteBookDetailModelImpl_MembersInjector(
      Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider,
      Provider<IRouteBookClient> routeBookClientProvider2) {
    this.routeBookClientProvider = routeBookClientProvider;
    this.downloadClientProvider = downloadClientProvider;
    this.routeBookClientProvider2 = routeBookClientProvider2;
  }

  public static MembersInjector<RouteBookDetailModelImpl> create(
      Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider,
      Provider<IRouteBookClient> routeBookClientProvider2) {
    return new RouteBookDetailModelImpl_MembersInjector(routeBookClientProvider, downloadClientProvider, routeBookClientProvider2);
  }

  @Override
  public void injectMembers(RouteBookDetailModelImpl instance) {
    // Each call asks every provider again, so injecting the same instance twice may replace its
    // earlier clients, depending on the provider.
    RouteModelImpl_MembersInjector.injectRouteBookClient(instance, routeBookClientProvider.get());
    RouteModelImpl_MembersInjector.injectDownloadClient(instance, downloadClientProvider.get());
    injectRouteBookClient(instance, routeBookClientProvider2.get());
  }

  /**
   * Plain assignment with no check, so a null client is stored as given.
   */
  public static void injectRouteBookClient(RouteBookDetailModelImpl instance,
      IRouteBookClient routeBookClient) {
    instance.routeBookClient = routeBookClient;
  }
}
