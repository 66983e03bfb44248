/*
 * Provides the file download client for the graph through a static method.
 */
package co.qualano.sprint.dagger;

import co.qualano.sprint.net.FileDownloadClient;
import co.qualano.sprint.net.IFileDownloadClient;

import dagger.Module;
import dagger.Provides;

/**
 * Clients the models share that are not bound by a screen's own module.
 */
@Module
public abstract class ModelModule {

    /**
     * Unscoped: every route model gets its own download client.
     */
    @Provides
    public static IFileDownloadClient providerFileDownloadClient() {
        return new FileDownloadClient();
    }
}
