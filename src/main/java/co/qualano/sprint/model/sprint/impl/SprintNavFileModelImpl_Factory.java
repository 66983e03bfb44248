/*
 * Builds SprintNavFileModelImpl objects for Dagger. Each get() call makes a new instance with the
 * no-argument constructor. It then reads the route-book client and the file download client from
 * the two providers the factory holds. Both values go to RouteModelImpl_MembersInjector's
 * injection methods, route-book client first.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.model.routebook.impl.RouteModelImpl_MembersInjector;
import co.qualano.sprint.net.IFileDownloadClient;
import co.qualano.sprint.net.routebook.IRouteBookClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintNavFileModelImpl_Factory implements Factory<SprintNavFileModelImpl> {
  private final Provider<IRouteBookClient> routeBookClientProvider;

  private final Provider<IFileDownloadClient> downloadClientProvider;

  public SprintNavFileModelImpl_Factory(Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    this.routeBookClientProvider = routeBookClientProvider;
    this.downloadClientProvider = downloadClientProvider;
  }

  @Override
  public SprintNavFileModelImpl get() {
    SprintNavFileModelImpl instance = newInstance();
    // Both providers are asked again on every get(), so what each new instance receives depends on
    // how those providers are scoped.
    RouteModelImpl_MembersInjector.injectRouteBookClient(instance, routeBookClientProvider.get());
    RouteModelImpl_MembersInjector.injectDownloadClient(instance, downloadClientProvider.get());
    return instance;
  }

  public static SprintNavFileModelImpl_Factory create(
      Provider<IRouteBookClient> routeBookClientProvider,
      Provider<IFileDownloadClient> downloadClientProvider) {
    return new SprintNavFileModelImpl_Factory(routeBookClientProvider, downloadClientProvider);
  }

  /**
   * The object is built without injection, so a caller that uses newInstance directly must supply
   * both clients itself.
   */
  public static SprintNavFileModelImpl newInstance() {
    return new SprintNavFileModelImpl();
  }
}
