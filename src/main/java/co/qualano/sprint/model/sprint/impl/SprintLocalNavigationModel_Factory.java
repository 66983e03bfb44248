/*
 * Dagger factory for SprintLocalNavigationModel that passes the ISprintNavFileModel from its
 * provider into the package-private constructor, so each get builds a new model.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.model.sprint.ISprintNavFileModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintLocalNavigationModel_Factory implements Factory<SprintLocalNavigationModel> {
  private final Provider<ISprintNavFileModel> routeModelProvider;

  public SprintLocalNavigationModel_Factory(Provider<ISprintNavFileModel> routeModelProvider) {
    this.routeModelProvider = routeModelProvider;
  }

  @Override
  public SprintLocalNavigationModel get() {
    return newInstance(routeModelProvider.get());
  }

  public static SprintLocalNavigationModel_Factory create(
      Provider<ISprintNavFileModel> routeModelProvider) {
    return new SprintLocalNavigationModel_Factory(routeModelProvider);
  }

  /**
   * Static path for callers that already hold a route model, skipping the provider.
   */
  public static SprintLocalNavigationModel newInstance(ISprintNavFileModel routeModel) {
    return new SprintLocalNavigationModel(routeModel);
  }
}
