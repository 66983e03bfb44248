package co.qualano.sprint.dagger.strava;

import androidx.annotation.Nullable;

import co.qualano.sprint.model.strava.StravaAuthenticationModel;

import r9.c_2;

import zc.a_2;

/**
 * Factory for the qualified access token; get() reads from the authentication model on every call.
 */
public final class StravaModule_ProvideAccessTokenFactory implements c_2 {
  private final a_2 authenticationModelProvider;

  public StravaModule_ProvideAccessTokenFactory(
      a_2 authenticationModelProvider) {
    this.authenticationModelProvider = authenticationModelProvider;
  }

  @Override
  @Nullable
  public String get() {
    return provideAccessToken((StravaAuthenticationModel) authenticationModelProvider.get());
  }

  public static StravaModule_ProvideAccessTokenFactory create(
      a_2 authenticationModelProvider) {
    return new StravaModule_ProvideAccessTokenFactory(authenticationModelProvider);
  }

  /**
   * Marked Nullable and, unlike the other factories, not passed through e.e, so a null token
   * reaches the caller unchanged.
   */
  @Nullable
  public static String provideAccessToken(StravaAuthenticationModel authenticationModel) {
    return StravaModule.provideAccessToken(authenticationModel);
  }
}
