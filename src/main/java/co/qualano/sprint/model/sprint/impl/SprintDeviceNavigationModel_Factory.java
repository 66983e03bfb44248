/*
 * Dagger factory that builds SprintDeviceNavigationModel instances from an injected
 * ISprintNavFileModel provider. get asks the provider on every call and creates a new model each
 * time, while create and newInstance are static entry points for building the factory or a model
 * directly.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.model.sprint.ISprintNavFileModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintDeviceNavigationModel_Factory implements Factory<SprintDeviceNavigationModel> {
  private final Provider<ISprintNavFileModel> routeModelProvider;

  public SprintDeviceNavigationModel_Factory(Provider<ISprintNavFileModel> routeModelProvider) {
    this.routeModelProvider = routeModelProvider;
  }

  @Override
  public SprintDeviceNavigationModel get() {
    return newInstance(routeModelProvider.get());
  }

  public static SprintDeviceNavigationModel_Factory create(
      Provider<ISprintNavFileModel> routeModelProvider) {
    return new SprintDeviceNavigationModel_Factory(routeModelProvider);
  }

  public static SprintDeviceNavigationModel newInstance(ISprintNavFileModel nFileModel) {
    return new SprintDeviceNavigationModel(nFileModel);
  }
}
