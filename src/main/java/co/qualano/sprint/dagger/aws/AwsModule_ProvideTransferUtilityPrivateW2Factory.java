/*
 * Supplies the private-bucket TransferUtility for us-west-2. get() resolves a Context, a bucket
 * name and a client from its three Providers, in that order, on every call. It passes them to
 * AwsModule.provideTransferUtilityPrivateW2, which builds a new TransferUtility. The constructor
 * and create() only store the Providers, so nothing is resolved before get().
 */
package co.qualano.sprint.dagger.aws;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsModule_ProvideTransferUtilityPrivateW2Factory implements Factory<TransferUtility> {
  private final Provider<Context> contextProvider;

  /**
   * Whatever string this yields becomes the default bucket of the TransferUtility that is built.
   */
  private final Provider<String> bucketProvider;

  /**
   * It is asked again on every get(), so whether clients are shared depends on how this Provider
   * was wired.
   */
  private final Provider<AmazonS3Client> clientProvider;

  public AwsModule_ProvideTransferUtilityPrivateW2Factory(Provider<Context> contextProvider,
      Provider<String> bucketProvider, Provider<AmazonS3Client> clientProvider) {
    this.contextProvider = contextProvider;
    this.bucketProvider = bucketProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TransferUtility get() {
    return provideTransferUtilityPrivateW2(contextProvider.get(), bucketProvider.get(), clientProvider.get());
  }

  public static AwsModule_ProvideTransferUtilityPrivateW2Factory create(
      Provider<Context> contextProvider, Provider<String> bucketProvider,
      Provider<AmazonS3Client> clientProvider) {
    return new AwsModule_ProvideTransferUtilityPrivateW2Factory(contextProvider, bucketProvider, clientProvider);
  }

  public static TransferUtility provideTransferUtilityPrivateW2(Context context, String bucket,
      AmazonS3Client amazonS3Client) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AwsModule.provideTransferUtilityPrivateW2(context, bucket, amazonS3Client));
  }
}
