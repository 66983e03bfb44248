package co.qualano.sprint.model.routebook.impl;

import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.routebook.IRouteBookClient;

import o9.b_2;

import zc.a_2;

/**
 * Fills the inherited RouteModelImpl fields first, then the routeBookClient declared on this
 * class.
 */
public final class RouteBookDetailModelImpl_MembersInjector implements b_2<RouteBookDetailModelImpl> {
  private final a_2<IRouteBookClient> routeBookClientProvider;

  private final a_2<IFileDownloadClient> downloadClientProvider;

  private final a_2<IRouteBookClient> routeBookClientProvider2;

  public RouteBookDetailModelImpl_MembersInjector(
      a_2<IRouteBookClient> routeBookClientProvider,
      a_2<IFileDownloadClient> downloadClientProvider,
      a_2<IRouteBookClient> routeBookClientProvider2) {
    this.routeBookClientProvider = routeBookClientProvider;
    this.downloadClientProvider = downloadClientProvider;
    this.routeBookClientProvider2 = routeBookClientProvider2;
  }

  public static b_2<RouteBookDetailModelImpl> create(
      a_2<IRouteBookClient> routeBookClientProvider,
      a_2<IFileDownloadClient> downloadClientProvider,
      a_2<IRouteBookClient> routeBookClientProvider2) {
    return new RouteBookDetailModelImpl_MembersInjector(routeBookClientProvider, downloadClientProvider, routeBookClientProvider2);
  }

  @Override
  public void injectMembers(RouteBookDetailModelImpl instance) {
    RouteModelImpl_MembersInjector.injectRouteBookClient(instance, routeBookClientProvider.get());
    RouteModelImpl_MembersInjector.injectDownloadClient(instance, downloadClientProvider.get());
    injectRouteBookClient(instance, routeBookClientProvider2.get());
  }

  /**
   * Writes the package-private field directly, so it must stay in the same package as the model.
   */
  public static void injectRouteBookClient(RouteBookDetailModelImpl instance,
      IRouteBookClient routeBookClient) {
    instance.routeBookClient = routeBookClient;
  }
}
