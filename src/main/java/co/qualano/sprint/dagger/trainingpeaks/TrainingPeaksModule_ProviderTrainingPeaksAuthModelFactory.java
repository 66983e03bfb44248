/*
 * Builds the TrainingPeaks auth model on demand. Each get takes a Context from the stored
 * provider, casts it, and calls the static method, which forwards to
 * TrainingPeaksModule.providerTrainingPeaksAuthModel and checks the result. Since that module
 * method constructs a new object each time, every get yields a separate auth model.
 */
package co.qualano.sprint.dagger.trainingpeaks;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import trainingpeaks.TrainingPeaksAuthModel;

import javax.inject.Provider;

public final class TrainingPeaksModule_ProviderTrainingPeaksAuthModelFactory implements
        Factory {
  /**
   * Raw provider; a value that is not a Context fails the cast in get.
   */
  private final Provider contextProvider;

  public TrainingPeaksModule_ProviderTrainingPeaksAuthModelFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrainingPeaksAuthModel get() {
    return providerTrainingPeaksAuthModel((Context) contextProvider.get());
  }

  public static TrainingPeaksModule_ProviderTrainingPeaksAuthModelFactory create(
      Provider contextProvider) {
    return new TrainingPeaksModule_ProviderTrainingPeaksAuthModelFactory(contextProvider);
  }

  public static TrainingPeaksAuthModel providerTrainingPeaksAuthModel(Context context) {
    // The result goes through Preconditions.checkNotNullFromProvides before returning, like the presenter factory, unlike the
    // nullable token.
    return (TrainingPeaksAuthModel) Preconditions.checkNotNullFromProvides(TrainingPeaksModule.providerTrainingPeaksAuthModel(context));
  }
}
