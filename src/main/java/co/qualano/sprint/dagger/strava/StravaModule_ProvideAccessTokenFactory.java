/*
 * Supplies the Strava access token. Each get obtains the authentication model from the stored
 * provider and returns what StravaModule.provideAccessToken gives for it, which may be null.
 * Unlike the presenter and TrainingPeaks factories, the result skips the non-null check, in line
 * with its @Nullable marking.
 */
package co.qualano.sprint.dagger.strava;

import androidx.annotation.Nullable;

import co.qualano.sprint.model.strava.StravaAuthenticationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StravaModule_ProvideAccessTokenFactory implements Factory {
  private final Provider authenticationModelProvider;

  public StravaModule_ProvideAccessTokenFactory(
      Provider authenticationModelProvider) {
    this.authenticationModelProvider = authenticationModelProvider;
  }

  @Override
  @Nullable
  public String get() {
    return provideAccessToken((StravaAuthenticationModel) authenticationModelProvider.get());
  }

  public static StravaModule_ProvideAccessTokenFactory create(
      Provider authenticationModelProvider) {
    return new StravaModule_ProvideAccessTokenFactory(authenticationModelProvider);
  }

  @Nullable
  public static String provideAccessToken(StravaAuthenticationModel authenticationModel) {
    return StravaModule.provideAccessToken(authenticationModel);
  }
}
