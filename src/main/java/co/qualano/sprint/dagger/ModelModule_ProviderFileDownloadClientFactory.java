/*
 * Holds no state, so create() always returns the same shared factory. Each get() still builds a
 * fresh client through ModelModule, and a null result throws instead of being injected.
 */
package co.qualano.sprint.dagger;

import co.qualano.sprint.net.IFileDownloadClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link IFileDownloadClient} instances from
 * {@link ModelModule}.
 */
@SuppressWarnings("nullness")
public final class ModelModule_ProviderFileDownloadClientFactory implements Factory<IFileDownloadClient> {
  @Override
  public IFileDownloadClient get() {
    return providerFileDownloadClient();
  }

  public static ModelModule_ProviderFileDownloadClientFactory create() {
    // Reading INSTANCE loads InstanceHolder on first use, so the factory is built lazily once.
    return InstanceHolder.INSTANCE;
  }

  public static IFileDownloadClient providerFileDownloadClient() {
    return Preconditions.checkNotNullFromProvides(ModelModule.providerFileDownloadClient());
  }

  /**
   * Class initialisation runs once and is thread safe, so no locking is needed for the shared
   * instance.
   */
  private static final class InstanceHolder {
    private static final ModelModule_ProviderFileDownloadClientFactory INSTANCE = new ModelModule_ProviderFileDownloadClientFactory();
  }
}
