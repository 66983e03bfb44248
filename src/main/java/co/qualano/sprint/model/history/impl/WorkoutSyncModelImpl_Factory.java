/*
 * Builds WorkoutSyncModelImpl objects for Dagger: get() constructs one through newInstance, then
 * fills the workout client, S3 client and transfer utility fields from the three providers through
 * the members injector's static setters. Each get() call asks every provider afresh and returns a
 * new instance.
 */
package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.net.history.IWorkoutClient;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutSyncModelImpl_Factory implements Factory {
    private final Provider workoutClientProvider;

    private final Provider amazonS3ClientProvider;

    private final Provider transferUtilityProvider;

    /**
     * Providers are only stored here, so nothing is resolved until get() runs.
     */
    public WorkoutSyncModelImpl_Factory(Provider workoutClientProvider, Provider amazonS3ClientProvider, Provider transferUtilityProvider) {
        this.workoutClientProvider = workoutClientProvider;
        this.amazonS3ClientProvider = amazonS3ClientProvider;
        this.transferUtilityProvider = transferUtilityProvider;
    }

    @Override
    public WorkoutSyncModelImpl get() {
        WorkoutSyncModelImpl instance = newInstance();
        // The casts rely on each provider yielding the matching type; a wrong one throws
        // ClassCastException here.
        WorkoutSyncModelImpl_MembersInjector.injectWorkoutClient(instance, (IWorkoutClient) workoutClientProvider.get());
        WorkoutSyncModelImpl_MembersInjector.injectAmazonS3Client(instance, (AmazonS3Client) amazonS3ClientProvider.get());
        WorkoutSyncModelImpl_MembersInjector.injectTransferUtility(instance, (TransferUtility) transferUtilityProvider.get());
        return instance;
    }

    public static WorkoutSyncModelImpl_Factory create(Provider workoutClientProvider, Provider amazonS3ClientProvider, Provider transferUtilityProvider) {
        return new WorkoutSyncModelImpl_Factory(workoutClientProvider, amazonS3ClientProvider, transferUtilityProvider);
    }

    /**
     * Bare construction with no injection; the three fields stay null until set.
     */
    public static WorkoutSyncModelImpl newInstance() {
        return new WorkoutSyncModelImpl();
    }
}
