package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.net.history.IWorkoutClient;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import r9.c_2;

import zc.a_2;

/**
 * Factory that builds WorkoutSyncModelImpl and fills its three injected fields.
 */
public final class WorkoutSyncModelImpl_Factory implements c_2 {
    private final a_2 workoutClientProvider;

    private final a_2 amazonS3ClientProvider;

    private final a_2 transferUtilityProvider;

    public WorkoutSyncModelImpl_Factory(a_2 workoutClientProvider, a_2 amazonS3ClientProvider, a_2 transferUtilityProvider) {
        this.workoutClientProvider = workoutClientProvider;
        this.amazonS3ClientProvider = amazonS3ClientProvider;
        this.transferUtilityProvider = transferUtilityProvider;
    }

    @Override
    public WorkoutSyncModelImpl get() {
        // The instance is created through the package-private constructor, and then each field is
        // filled from its provider.
        WorkoutSyncModelImpl instance = newInstance();
        // The casts rely on each provider having been passed in the constructor's parameter order.
        WorkoutSyncModelImpl_MembersInjector.injectWorkoutClient(instance, (IWorkoutClient) workoutClientProvider.get());
        WorkoutSyncModelImpl_MembersInjector.injectAmazonS3Client(instance, (AmazonS3Client) amazonS3ClientProvider.get());
        WorkoutSyncModelImpl_MembersInjector.injectTransferUtility(instance, (TransferUtility) transferUtilityProvider.get());
        return instance;
    }

    public static WorkoutSyncModelImpl_Factory create(a_2 workoutClientProvider, a_2 amazonS3ClientProvider, a_2 transferUtilityProvider) {
        return new WorkoutSyncModelImpl_Factory(workoutClientProvider, amazonS3ClientProvider, transferUtilityProvider);
    }

    public static WorkoutSyncModelImpl newInstance() {
        return new WorkoutSyncModelImpl();
    }
}
