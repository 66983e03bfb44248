/*
 * Dagger factory for WorkoutClientImpl. get() builds a client through the package-private
 * constructor, then hands the stored token provider to WorkoutClientImpl_MembersInjector, so each
 * instance it returns already has its provider set.
 */
package co.qualano.sprint.net.history;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutClientImpl_Factory implements Factory {
  private final Provider accessTokenProvider;

  public WorkoutClientImpl_Factory(Provider accessTokenProvider) {
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public WorkoutClientImpl get() {
    WorkoutClientImpl instance = newInstance();
    WorkoutClientImpl_MembersInjector.injectAccessTokenProvider(instance, accessTokenProvider);
    return instance;
  }

  public static WorkoutClientImpl_Factory create(Provider accessTokenProvider) {
    return new WorkoutClientImpl_Factory(accessTokenProvider);
  }

  /**
   * Constructs without injection; the caller must set accessTokenProvider itself, or requests will
   * carry an empty token.
   */
  public static WorkoutClientImpl newInstance() {
    return new WorkoutClientImpl();
  }
}
