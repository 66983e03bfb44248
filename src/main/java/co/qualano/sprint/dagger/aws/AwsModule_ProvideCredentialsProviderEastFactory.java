/*
 * Supplies the east credentials provider. get() takes a Context from the stored Provider and
 * passes it to AwsModule.provideCredentialsProviderEast, which reads the current storage keys from
 * SharedManager on each call and wraps them in a new provider.
 */
package co.qualano.sprint.dagger.aws;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsModule_ProvideCredentialsProviderEastFactory implements Factory<AWSCredentialsProvider> {
  private final Provider<Context> contextProvider;

  public AwsModule_ProvideCredentialsProviderEastFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AWSCredentialsProvider get() {
    // Each call builds a new credentials provider, so keys saved since the last call are picked
    // up.
    return provideCredentialsProviderEast(contextProvider.get());
  }

  public static AwsModule_ProvideCredentialsProviderEastFactory create(
      Provider<Context> contextProvider) {
    return new AwsModule_ProvideCredentialsProviderEastFactory(contextProvider);
  }

  public static AWSCredentialsProvider provideCredentialsProviderEast(Context context) {
    // A null result from the module is turned into a NullPointerException rather than handed on.
    return Preconditions.checkNotNullFromProvides(AwsModule.provideCredentialsProviderEast(context));
  }
}
