/*
 * Dagger factory that builds a SprintNavigationPresenterImpl from a view and a navigation model
 * taken from its two providers. Its constructor subscribes to the model at once, so each instance
 * starts listening as soon as it is built.
 */
package co.qualano.sprint.presenter.sprint.impl;

import co.qualano.sprint.model.sprint.SprintNavigationLushuModel;
import co.qualano.sprint.view.sprint.SprintNavigationView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintNavigationPresenterImpl_Factory implements Factory<SprintNavigationPresenterImpl> {
  private final Provider<SprintNavigationView> viewProvider;

  private final Provider<SprintNavigationLushuModel> sprintDeviceNavigationLushuModelProvider;

  public SprintNavigationPresenterImpl_Factory(Provider<SprintNavigationView> viewProvider,
      Provider<SprintNavigationLushuModel> sprintDeviceNavigationLushuModelProvider) {
    this.viewProvider = viewProvider;
    this.sprintDeviceNavigationLushuModelProvider = sprintDeviceNavigationLushuModelProvider;
  }

  @Override
  public SprintNavigationPresenterImpl get() {
    // Both providers are asked again on every call, and newInstance always calls the constructor,
    // so each get returns a new presenter with its own model subscriptions.
    return newInstance(viewProvider.get(), sprintDeviceNavigationLushuModelProvider.get());
  }

  public static SprintNavigationPresenterImpl_Factory create(
      Provider<SprintNavigationView> viewProvider,
      Provider<SprintNavigationLushuModel> sprintDeviceNavigationLushuModelProvider) {
    return new SprintNavigationPresenterImpl_Factory(viewProvider, sprintDeviceNavigationLushuModelProvider);
  }

  public static SprintNavigationPresenterImpl newInstance(SprintNavigationView view,
      SprintNavigationLushuModel model) {
    return new SprintNavigationPresenterImpl(view, model);
  }
}
