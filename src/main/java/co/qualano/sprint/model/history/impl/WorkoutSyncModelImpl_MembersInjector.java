/*
 * Fills the three injected fields of an existing WorkoutSyncModelImpl from providers.
 * injectMembers calls the static setters in turn, and the factory calls the same setters directly
 * after construction, so both routes set the same fields. The setters write the model's
 * package-private fields directly, which is why this class sits in the same package.
 */
package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.dagger.aws.AwsConfigs;
import co.qualano.sprint.net.history.IWorkoutClient;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutSyncModelImpl_MembersInjector implements MembersInjector {
    private final Provider workoutClientProvider;

    private final Provider amazonS3ClientProvider;

    private final Provider transferUtilityProvider;

    public WorkoutSyncModelImpl_MembersInjector(Provider workoutClientProvider, Provider amazonS3ClientProvider, Provider transferUtilityProvider) {
        this.workoutClientProvider = workoutClientProvider;
        this.amazonS3ClientProvider = amazonS3ClientProvider;
        this.transferUtilityProvider = transferUtilityProvider;
    }

    /**
     * Each call fetches values from the providers again and overwrites any earlier ones.
     */
    public void injectMembers(WorkoutSyncModelImpl instance) {
        injectWorkoutClient(instance, (IWorkoutClient) workoutClientProvider.get());
        injectAmazonS3Client(instance, (AmazonS3Client) amazonS3ClientProvider.get());
        injectTransferUtility(instance, (TransferUtility) transferUtilityProvider.get());
    }

    public static MembersInjector create(Provider workoutClientProvider, Provider amazonS3ClientProvider, Provider transferUtilityProvider) {
        return new WorkoutSyncModelImpl_MembersInjector(workoutClientProvider, amazonS3ClientProvider, transferUtilityProvider);
    }

    /**
     * The qualifier matches the one on the field it sets, selecting the region-bound client.
     */
    @AwsConfigs(region = "us-east-1")
    public static void injectAmazonS3Client(WorkoutSyncModelImpl instance, AmazonS3Client amazonS3Client) {
        instance.amazonS3Client = amazonS3Client;
    }

    /**
     * Carries the same bucket and region qualifier as the transfer utility field, so the matching
     * binding is supplied.
     */
    @AwsConfigs(
            bucket = "xoss-production-private",
            region = "us-east-1"
    )
    public static void injectTransferUtility(WorkoutSyncModelImpl instance, TransferUtility transferUtility) {
        instance.transferUtility = transferUtility;
    }

    /**
     * No qualifier here, matching the unannotated field.
     */
    public static void injectWorkoutClient(WorkoutSyncModelImpl instance, IWorkoutClient workoutClient) {
        instance.workoutClient = workoutClient;
    }

    /**
     * Untyped overload needed by the raw MembersInjector interface; passing anything other than a
     * WorkoutSyncModelImpl throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((WorkoutSyncModelImpl) instance);
    }
}
