/*
 * Injects the route-book client and the file download client into a SprintNavFileModelImpl that
 * already exists. On each call, injectMembers reads each provider once and passes the values to
 * RouteModelImpl_MembersInjector's methods. It uses the same order as the matching factory's
 * get().
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.model.routebook.impl.RouteModelImpl_MembersInjector;
import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.routebook.IRouteBookClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SprintNavFileModelImpl_MembersInjector implements MembersInjector<SprintNavFileModelImpl> {
  private final Provider<IRouteBookClient> routeBookClientProvider;

  private final Provider<IFileDownloadClient> downloadClientProvider;

  public SprintNavFileModelImpl_MembersInjector(Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    this.routeBookClientProvider = routeBookClientProvider;
    this.downloadClientProvider = downloadClientProvider;
  }

  /**
   * The return type is only the MembersInjector interface, so callers reach only injectMembers.
   */
  public static MembersInjector<SprintNavFileModelImpl> create(
      Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    return new SprintNavFileModelImpl_MembersInjector(routeBookClientProvider, downloadClientProvider);
  }

  @Override
  public void injectMembers(SprintNavFileModelImpl instance) {
    // Calling this again on the same instance passes newly provided values a second time.
    RouteModelImpl_MembersInjector.injectRouteBookClient(instance, routeBookClientProvider.get());
    RouteModelImpl_MembersInjector.injectDownloadClient(instance, downloadClientProvider.get());
  }
}
