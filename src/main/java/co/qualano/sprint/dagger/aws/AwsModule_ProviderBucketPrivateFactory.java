/*
 * Supplies the private bucket name as a String with no dependencies. Because it needs nothing,
 * create() hands out one shared instance held in InstanceHolder, which the JVM builds the first
 * time create() touches that class.
 */
package co.qualano.sprint.dagger.aws;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwsModule_ProviderBucketPrivateFactory implements Factory<String> {
  @Override
  public String get() {
    return providerBucketPrivate();
  }

  public static AwsModule_ProviderBucketPrivateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providerBucketPrivate() {
    // Rejects a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AwsModule.providerBucketPrivate());
  }

  private static final class InstanceHolder {
    private static final AwsModule_ProviderBucketPrivateFactory INSTANCE = new AwsModule_ProviderBucketPrivateFactory();
  }
}
