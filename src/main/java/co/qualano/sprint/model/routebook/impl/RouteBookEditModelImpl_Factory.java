/*
 * Builds RouteBookEditModelImpl instances for Dagger. get() calls the package-private constructor,
 * then assigns the client, S3 client and transfer utility through the members injector's static
 * setters. A value is taken from each provider on every get() call, so whether instances share
 * these objects depends on the providers.
 */
package co.qualano.sprint.model.routebook.impl;

import co.qualano.sprint.net.routebook.IRouteBookClient;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteBookEditModelImpl_Factory implements Factory<RouteBookEditModelImpl> {

    private final Provider<IRouteBookClient> routeBookClientProvider;

    private final Provider<AmazonS3Client> amazonS3ClientProvider;

    private final Provider<TransferUtility> transferUtilityProvider;

    public RouteBookEditModelImpl_Factory(Provider<IRouteBookClient> routeBookClientProvider,
                                          Provider<AmazonS3Client> amazonS3ClientProvider,
                                          Provider<TransferUtility> transferUtilityProvider) {
        this.routeBookClientProvider = routeBookClientProvider;
        this.amazonS3ClientProvider = amazonS3ClientProvider;
        this.transferUtilityProvider = transferUtilityProvider;
    }

    /**
     * Static entry point that only wraps the three providers; nothing is resolved until get().
     */
    public static RouteBookEditModelImpl_Factory create(
            Provider<IRouteBookClient> routeBookClientProvider,
            Provider<AmazonS3Client> amazonS3ClientProvider,
            Provider<TransferUtility> transferUtilityProvider) {
        return new RouteBookEditModelImpl_Factory(
                routeBookClientProvider, amazonS3ClientProvider, transferUtilityProvider);
    }

    /**
     * Fields are filled in the order client, S3 client, transfer utility, each with a fresh
     * provider lookup.
     */
    @Override
    public RouteBookEditModelImpl get() {
        RouteBookEditModelImpl instance = newInstance();
        RouteBookEditModelImpl_MembersInjector.injectRouteBookClient(
                instance, routeBookClientProvider.get());
        RouteBookEditModelImpl_MembersInjector.injectAmazonS3Client(
                instance, amazonS3ClientProvider.get());
        RouteBookEditModelImpl_MembersInjector.injectTransferUtility(
                instance, transferUtilityProvider.get());
        return instance;
    }

    /**
     * Constructs without injection, so all three fields stay null until set by the caller.
     */
    public static RouteBookEditModelImpl newInstance() {
        return new RouteBookEditModelImpl();
    }
}
