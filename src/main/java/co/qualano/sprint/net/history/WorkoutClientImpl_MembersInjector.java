package co.qualano.sprint.net.history;

import co.qualano.sprint.dagger.account.AccessToken;

import o9.b_2;

import zc.a_2;

/**
 * Sets the token provider on an existing client; the client reads the field on every request, so
 * injection must happen before the first call.
 */
public final class WorkoutClientImpl_MembersInjector implements b_2 {
  private final a_2 accessTokenProvider;

  public WorkoutClientImpl_MembersInjector(a_2 accessTokenProvider) {
    this.accessTokenProvider = accessTokenProvider;
  }

  public void injectMembers(WorkoutClientImpl instance) {
    injectAccessTokenProvider(instance, accessTokenProvider);
  }

  /**
   * Untyped entry point; a non-WorkoutClientImpl argument fails with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((WorkoutClientImpl) instance);
  }

  public static b_2 create(a_2 accessTokenProvider) {
    return new WorkoutClientImpl_MembersInjector(accessTokenProvider);
  }

  @AccessToken
  public static void injectAccessTokenProvider(WorkoutClientImpl instance,
      a_2 accessTokenProvider) {
    instance.accessTokenProvider = accessTokenProvider;
  }
}
