package co.qualano.sprint.dagger.trainingpeaks;

import android.content.Context;

import r9.c_2;
import r9.e;

import trainingpeaks.TrainingPeaksAuthModel;

import zc.a_2;

/**
 * Factory for the TrainingPeaks auth model; every get() builds a new model from the current
 * Context.
 */
public final class TrainingPeaksModule_ProviderTrainingPeaksAuthModelFactory implements
        c_2 {
  private final a_2 contextProvider;

  public TrainingPeaksModule_ProviderTrainingPeaksAuthModelFactory(
      a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrainingPeaksAuthModel get() {
    return providerTrainingPeaksAuthModel((Context) contextProvider.get());
  }

  public static TrainingPeaksModule_ProviderTrainingPeaksAuthModelFactory create(
      a_2 contextProvider) {
    return new TrainingPeaksModule_ProviderTrainingPeaksAuthModelFactory(contextProvider);
  }

  public static TrainingPeaksAuthModel providerTrainingPeaksAuthModel(Context context) {
    // The result goes through e.e before returning, like the presenter factory, unlike the
    // nullable token.
    return (TrainingPeaksAuthModel) e.e(TrainingPeaksModule.providerTrainingPeaksAuthModel(context));
  }
}
