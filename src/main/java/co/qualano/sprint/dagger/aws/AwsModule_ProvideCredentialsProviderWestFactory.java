/*
 * Supplies the west credentials provider. get() takes a Context from the stored Provider and
 * passes it to AwsModule.provideCredentialsProviderWest, which reads the current storage keys from
 * SharedManager on each call and wraps them in a new provider.
 */
package co.qualano.sprint.dagger.aws;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsModule_ProvideCredentialsProviderWestFactory implements Factory<AWSCredentialsProvider> {
  private final Provider<Context> contextProvider;

  public AwsModule_ProvideCredentialsProviderWestFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AWSCredentialsProvider get() {
    // Each call builds a new credentials provider, so keys saved since the last call are picked
    // up.
    return provideCredentialsProviderWest(contextProvider.get());
  }

  public static AwsModule_ProvideCredentialsProviderWestFactory create(
      Provider<Context> contextProvider) {
    return new AwsModule_ProvideCredentialsProviderWestFactory(contextProvider);
  }

  public static AWSCredentialsProvider provideCredentialsProviderWest(Context context) {
    // A null result from the module is turned into a NullPointerException rather than handed on.
    return Preconditions.checkNotNullFromProvides(AwsModule.provideCredentialsProviderWest(context));
  }
}
