/*
 * Supplies TrainingPeaksAuthModel objects to the injection graph. get() takes a Context from the
 * stored Provider on every call and passes it to
 * UserProfileFragmentModule.providerTrainingPeaksAuthModel. The static helper lets callers skip
 * the Provider and also rejects a null result.
 */
package co.qualano.sprint.dagger.account;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import trainingpeaks.TrainingPeaksAuthModel;

public final class UserProfileFragmentModule_ProviderTrainingPeaksAuthModelFactory implements Factory<TrainingPeaksAuthModel> {
  private final Provider<Context> contextProvider;

  public UserProfileFragmentModule_ProviderTrainingPeaksAuthModelFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrainingPeaksAuthModel get() {
    // Nothing is cached here, so every get() resolves the Context again and calls the module
    // method again.
    return providerTrainingPeaksAuthModel(contextProvider.get());
  }

  public static UserProfileFragmentModule_ProviderTrainingPeaksAuthModelFactory create(
      Provider<Context> contextProvider) {
    return new UserProfileFragmentModule_ProviderTrainingPeaksAuthModelFactory(contextProvider);
  }

  public static TrainingPeaksAuthModel providerTrainingPeaksAuthModel(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(UserProfileFragmentModule.providerTrainingPeaksAuthModel(context));
  }
}
