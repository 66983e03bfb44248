/*
 * Builds the object-storage chain for two regions. A credentials provider made from the stored
 * storage keys feeds an AmazonS3Client, which is set to a region and then pointed at the API host.
 * That client and a bucket name then feed a TransferUtility. Each region has its own credentials
 * method, client method and two TransferUtility methods, one per bucket, and the AwsConfigs tags
 * tell same-typed values apart. SharedManager is read at the moment each credentials provider or
 * client is built, so later changes to the host or keys reach only objects built afterwards.
 */
package co.qualano.sprint.dagger.aws;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import co.qualano.sprint.storage.SharedManager;

public abstract class AwsModule {
    /**
     * The object storage is reached on the API host (the KEY_LOCAL_HOST setting) with the keys of
     * the storage settings; setEndpoint follows setRegion, which would otherwise reset it.
     */
    private static String storageEndpoint() {
        return "https://" + SharedManager.getInstance().getLocalHost();
    }

    @AwsConfigs(bucket = "example-production-public")
    static String providerBucketPublic() {
        // Returns the same literal as the bucket attribute on its tag, so a bucket rename has to
        // change both, and the bucket parameters with that tag, together.
        return "example-production-public";
    }

    @AwsConfigs(bucket = "example-production-private")
    static String providerBucketPrivate() {
        return "example-production-private";
    }

    /**
     * The storage keys from the settings; the context is not needed for them.
     */
    @AwsConfigs(region = "us-east-1")
    static AWSCredentialsProvider provideCredentialsProviderEast(Context context) {
        // Both key strings are read once, here. StaticCredentialsProvider keeps returning these
        // same credentials, so keys saved later take effect only through a newly built provider.
        return new StaticCredentialsProvider(new BasicAWSCredentials(SharedManager.getInstance().getStorageAccessKeyId(), SharedManager.getInstance().getStorageSecretKey()));
    }

    @AwsConfigs(region = "us-east-1")
    static AmazonS3Client provideAmazonS3ClientE1(@AwsConfigs(region = "us-east-1") AWSCredentialsProvider provider) {
        Log.i("AWS", "provideAmazonS3ClientE1: ");
        // A new client is built on every call, and its credentials come from the provider passed
        // in.
        AmazonS3Client amazonS3Client = new AmazonS3Client(provider);
        amazonS3Client.setRegion(Region.getRegion(Regions.US_EAST_1));
        amazonS3Client.setEndpoint(storageEndpoint());
        return amazonS3Client;
    }

    @AwsConfigs(bucket = "example-production-public", region = "us-east-1")
    static TransferUtility provideTransferUtilityPublicE1(Context context, @AwsConfigs(bucket = "example-production-public") String bucket, @AwsConfigs(region = "us-east-1") AmazonS3Client amazonS3Client) {
        Log.d("AWS", "provideTransferUtilityPublicE1: ");
        // The public and private methods differ only in the bucket string they receive, and the
        // shared builder below does the rest.
        return buildTransferUtility(context, bucket, amazonS3Client);
    }

    @AwsConfigs(bucket = "example-production-private", region = "us-east-1")
    static TransferUtility provideTransferUtilityPrivateE1(Context context, @AwsConfigs(bucket = "example-production-private") String bucket, @AwsConfigs(region = "us-east-1") AmazonS3Client amazonS3Client) {
        Log.d("AWS", "provideTransferUtilityPrivateE1: ");
        return buildTransferUtility(context, bucket, amazonS3Client);
    }

    /**
     * The same storage keys as the east provider.
     */
    @AwsConfigs(region = "us-west-2")
    static AWSCredentialsProvider provideCredentialsProviderWest(Context context) {
        return new StaticCredentialsProvider(new BasicAWSCredentials(SharedManager.getInstance().getStorageAccessKeyId(), SharedManager.getInstance().getStorageSecretKey()));
    }

    @AwsConfigs(region = "us-west-2")
    static AmazonS3Client provideAmazonS3ClientW2(@AwsConfigs(region = "us-west-2") AWSCredentialsProvider provider) {
        AmazonS3Client amazonS3Client = new AmazonS3Client(provider);
        // Mirrors the east client except for the region. Both clients end up with the same
        // endpoint host from storageEndpoint.
        amazonS3Client.setRegion(Region.getRegion(Regions.US_WEST_2));
        amazonS3Client.setEndpoint(storageEndpoint());
        Log.i("AWS", "provideAmazonS3ClientW2: ");
        return amazonS3Client;
    }

    @AwsConfigs(bucket = "example-production-public", region = "us-west-2")
    static TransferUtility provideTransferUtilityPublicW2(Context context, @AwsConfigs(bucket = "example-production-public") String bucket, @AwsConfigs(region = "us-west-2") AmazonS3Client amazonS3Client) {
        Log.d("AWS", "provideTransferUtilityPublicW2: ");
        return buildTransferUtility(context, bucket, amazonS3Client);
    }

    @AwsConfigs(bucket = "example-production-private", region = "us-west-2")
    static TransferUtility provideTransferUtilityPrivateW2(Context context, @AwsConfigs(bucket = "example-production-private") String bucket, @AwsConfigs(region = "us-west-2") AmazonS3Client amazonS3Client) {
        Log.d("AWS", "provideTransferUtilityPrivateW2: ");
        return buildTransferUtility(context, bucket, amazonS3Client);
    }

    /**
     * Binds the result to the given context and client and makes bucket its default, so transfers
     * that name no bucket go to that bucket. A new TransferUtility is built on every call.
     */
    private static TransferUtility buildTransferUtility(Context context, String bucket, AmazonS3Client amazonS3Client) {
        return TransferUtility.builder()
                .context(context)
                .s3Client(amazonS3Client)
                .defaultBucket(bucket)
                .build();
    }
}
