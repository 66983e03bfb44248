/*
 * Puts the access-token provider into an existing WorkoutClientImpl. The Object overload casts and
 * delegates, and both paths end in injectAccessTokenProvider, which is also what
 * WorkoutClientImpl_Factory calls after construction.
 */
package co.qualano.sprint.net.history;

import co.qualano.sprint.dagger.account.AccessToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutClientImpl_MembersInjector implements MembersInjector {
  private final Provider accessTokenProvider;

  public WorkoutClientImpl_MembersInjector(Provider accessTokenProvider) {
    this.accessTokenProvider = accessTokenProvider;
  }

  public void injectMembers(WorkoutClientImpl instance) {
    injectAccessTokenProvider(instance, accessTokenProvider);
  }

  /**
   * Any argument that is not a WorkoutClientImpl throws ClassCastException at the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((WorkoutClientImpl) instance);
  }

  public static MembersInjector create(Provider accessTokenProvider) {
    return new WorkoutClientImpl_MembersInjector(accessTokenProvider);
  }

  @AccessToken
  public static void injectAccessTokenProvider(WorkoutClientImpl instance,
      Provider accessTokenProvider) {
    // Direct write to the package-private field, possible because both classes share a package; a
    // null provider leaves requests with an empty token.
    instance.accessTokenProvider = accessTokenProvider;
  }
}
