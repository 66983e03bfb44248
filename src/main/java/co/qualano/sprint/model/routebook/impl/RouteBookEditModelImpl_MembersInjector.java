/*
 * Assigns the three dependencies of RouteBookEditModelImpl on an instance that already exists.
 * injectMembers pulls one value from each provider and hands it to the matching static setter; the
 * factory calls those setters directly after construction. The setters write the fields directly,
 * which works because the fields are public or package-private and this class is in the same
 * package.
 */
package co.qualano.sprint.model.routebook.impl;

import co.qualano.sprint.dagger.aws.AwsConfigs;
import co.qualano.sprint.net.routebook.IRouteBookClient;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteBookEditModelImpl_MembersInjector
        implements MembersInjector<RouteBookEditModelImpl> {
    private final Provider<IRouteBookClient> routeBookClientProvider;

    private final Provider<AmazonS3Client> amazonS3ClientProvider;

    private final Provider<TransferUtility> transferUtilityProvider;

    public RouteBookEditModelImpl_MembersInjector(
            Provider<IRouteBookClient> routeBookClientProvider,
            Provider<AmazonS3Client> amazonS3ClientProvider,
            Provider<TransferUtility> transferUtilityProvider) {
        this.routeBookClientProvider = routeBookClientProvider;
        this.amazonS3ClientProvider = amazonS3ClientProvider;
        this.transferUtilityProvider = transferUtilityProvider;
    }

    public static MembersInjector<RouteBookEditModelImpl> create(
            Provider<IRouteBookClient> routeBookClientProvider,
            Provider<AmazonS3Client> amazonS3ClientProvider,
            Provider<TransferUtility> transferUtilityProvider) {
        return new RouteBookEditModelImpl_MembersInjector(
                routeBookClientProvider, amazonS3ClientProvider, transferUtilityProvider);
    }

    /**
     * Sets the client, then the S3 client, then the transfer utility, asking each provider once
     * per call.
     */
    @Override
    public void injectMembers(RouteBookEditModelImpl instance) {
        injectRouteBookClient(instance, routeBookClientProvider.get());
        injectAmazonS3Client(instance, amazonS3ClientProvider.get());
        injectTransferUtility(instance, transferUtilityProvider.get());
    }

    /**
     * Carries the same qualifier as the field it fills, so the S3 client bound for that region is
     * the one requested.
     */
    @AwsConfigs(region = "us-east-1")
    public static void injectAmazonS3Client(
            RouteBookEditModelImpl instance, AmazonS3Client amazonS3Client) {
        instance.amazonS3Client = amazonS3Client;
    }

    /**
     * Qualifier matches the field's, selecting the transfer utility configured for the bucket and
     * region.
     */
    @AwsConfigs(bucket = "sample-route-bucket", region = "us-east-1")
    public static void injectTransferUtility(
            RouteBookEditModelImpl instance, TransferUtility transferUtility) {
        instance.transferUtility = transferUtility;
    }

    /**
     * Has no qualifier because the client field is unqualified.
     */
    public static void injectRouteBookClient(
            RouteBookEditModelImpl instance, IRouteBookClient routeBookClient) {
        instance.routeBookClient = routeBookClient;
    }
}
