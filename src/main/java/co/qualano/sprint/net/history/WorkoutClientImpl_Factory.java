package co.qualano.sprint.net.history;

import r9.c_2;

import zc.a_2;

/**
 * Builds a client per get() and fills the token provider after construction, because the field is
 * injected rather than passed in.
 */
public final class WorkoutClientImpl_Factory implements c_2 {
  private final a_2 accessTokenProvider;

  public WorkoutClientImpl_Factory(a_2 accessTokenProvider) {
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public WorkoutClientImpl get() {
    // The constructor takes no token, so the field stays null until the next line runs.
    WorkoutClientImpl instance = newInstance();
    WorkoutClientImpl_MembersInjector.injectAccessTokenProvider(instance, accessTokenProvider);
    return instance;
  }

  public static WorkoutClientImpl_Factory create(a_2 accessTokenProvider) {
    return new WorkoutClientImpl_Factory(accessTokenProvider);
  }

  public static WorkoutClientImpl newInstance() {
    return new WorkoutClientImpl();
  }
}
