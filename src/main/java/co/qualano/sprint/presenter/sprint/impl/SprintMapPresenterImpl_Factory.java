/*
 * Builds SprintMapPresenterImpl instances from a home-model provider and a view provider. get
 * reads both providers on every call and constructs a new presenter, whose constructor immediately
 * points the model at the view's address and subscribes to memory replies. newInstance builds one
 * from ready values, and create wraps the providers.
 */
package co.qualano.sprint.presenter.sprint.impl;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.view.sprint.SprintMapView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintMapPresenterImpl_Factory implements Factory<SprintMapPresenterImpl> {
  private final Provider<SprintHomeModel> sprintHomeModelProvider;

  private final Provider<SprintMapView> viewProvider;

  public SprintMapPresenterImpl_Factory(Provider<SprintHomeModel> sprintHomeModelProvider,
      Provider<SprintMapView> viewProvider) {
    this.sprintHomeModelProvider = sprintHomeModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SprintMapPresenterImpl get() {
    return newInstance(sprintHomeModelProvider.get(), viewProvider.get());
  }

  public static SprintMapPresenterImpl_Factory create(
      Provider<SprintHomeModel> sprintHomeModelProvider, Provider<SprintMapView> viewProvider) {
    return new SprintMapPresenterImpl_Factory(sprintHomeModelProvider, viewProvider);
  }

  public static SprintMapPresenterImpl newInstance(SprintHomeModel sprintHomeModel,
      SprintMapView syncView) {
    return new SprintMapPresenterImpl(sprintHomeModel, syncView);
  }
}
