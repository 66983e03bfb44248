package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.dagger.aws.AwsConfigs;
import co.qualano.sprint.net.history.IWorkoutClient;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import o9.b_2;

import zc.a_2;

/**
 * Sets the injected fields directly, which is why those fields are package-private rather than
 * private.
 */
public final class WorkoutSyncModelImpl_MembersInjector implements b_2 {
    private final a_2 workoutClientProvider;

    private final a_2 amazonS3ClientProvider;

    private final a_2 transferUtilityProvider;

    public WorkoutSyncModelImpl_MembersInjector(a_2 workoutClientProvider, a_2 amazonS3ClientProvider, a_2 transferUtilityProvider) {
        this.workoutClientProvider = workoutClientProvider;
        this.amazonS3ClientProvider = amazonS3ClientProvider;
        this.transferUtilityProvider = transferUtilityProvider;
    }

    public void injectMembers(WorkoutSyncModelImpl instance) {
        injectWorkoutClient(instance, (IWorkoutClient) workoutClientProvider.get());
        injectAmazonS3Client(instance, (AmazonS3Client) amazonS3ClientProvider.get());
        injectTransferUtility(instance, (TransferUtility) transferUtilityProvider.get());
    }

    public static b_2 create(a_2 workoutClientProvider, a_2 amazonS3ClientProvider, a_2 transferUtilityProvider) {
        return new WorkoutSyncModelImpl_MembersInjector(workoutClientProvider, amazonS3ClientProvider, transferUtilityProvider);
    }

    /**
     * The annotations repeat the field qualifiers, so the S3 client and the transfer utility are
     * resolved with the same region and bucket as the fields they fill.
     */
    @AwsConfigs(region = "us-east-1")
    public static void injectAmazonS3Client(WorkoutSyncModelImpl instance, AmazonS3Client amazonS3Client) {
        instance.amazonS3Client = amazonS3Client;
    }

    @AwsConfigs(
            bucket = "xoss-production-private",
            region = "us-east-1"
    )
    public static void injectTransferUtility(WorkoutSyncModelImpl instance, TransferUtility transferUtility) {
        instance.transferUtility = transferUtility;
    }

    public static void injectWorkoutClient(WorkoutSyncModelImpl instance, IWorkoutClient workoutClient) {
        instance.workoutClient = workoutClient;
    }

    /**
     * Untyped entry point; passing anything other than WorkoutSyncModelImpl throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((WorkoutSyncModelImpl) instance);
    }
}
