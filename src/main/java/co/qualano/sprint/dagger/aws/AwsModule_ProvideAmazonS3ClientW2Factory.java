/*
 * Supplies the us-west-2 AmazonS3Client. get() pulls a credentials provider from the stored
 * Provider on every call and hands it to AwsModule.provideAmazonS3ClientW2, which builds a new
 * client each time. The static helper lets callers bypass the Provider.
 */
package co.qualano.sprint.dagger.aws;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsModule_ProvideAmazonS3ClientW2Factory implements Factory<AmazonS3Client> {
  private final Provider<AWSCredentialsProvider> providerProvider;

  public AwsModule_ProvideAmazonS3ClientW2Factory(
      Provider<AWSCredentialsProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public AmazonS3Client get() {
    // The credentials provider is resolved anew on each call and is not kept by this factory.
    return provideAmazonS3ClientW2(providerProvider.get());
  }

  public static AwsModule_ProvideAmazonS3ClientW2Factory create(
      Provider<AWSCredentialsProvider> providerProvider) {
    return new AwsModule_ProvideAmazonS3ClientW2Factory(providerProvider);
  }

  public static AmazonS3Client provideAmazonS3ClientW2(AWSCredentialsProvider provider) {
    // A null from the module method becomes a NullPointerException here instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(AwsModule.provideAmazonS3ClientW2(provider));
  }
}
