/*
 * Dagger factory that builds a RouteBookCreatePresenterImpl from a view provider and a model
 * provider. get() calls each provider's get() and passes the results to newInstance(), which only
 * calls the constructor. create() wraps the two providers in a new factory.
 */
package co.qualano.sprint.presenter.routebook.impl;

import co.qualano.sprint.model.routebook.RouteBookCreateModel;
import co.qualano.sprint.view.routebook.RouteBookCreateView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteBookCreatePresenterImpl_Factory implements Factory<RouteBookCreatePresenterImpl> {
  private final Provider<RouteBookCreateView> viewProvider;

  private final Provider<RouteBookCreateModel> modelProvider;

  public RouteBookCreatePresenterImpl_Factory(Provider<RouteBookCreateView> viewProvider,
      Provider<RouteBookCreateModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RouteBookCreatePresenterImpl get() {
    // Each call constructs a new presenter; the factory itself caches nothing.
    return newInstance(viewProvider.get(), modelProvider.get());
  }

  public static RouteBookCreatePresenterImpl_Factory create(
      Provider<RouteBookCreateView> viewProvider, Provider<RouteBookCreateModel> modelProvider) {
    return new RouteBookCreatePresenterImpl_Factory(viewProvider, modelProvider);
  }

  public static RouteBookCreatePresenterImpl newInstance(RouteBookCreateView view,
      RouteBookCreateModel model) {
    return new RouteBookCreatePresenterImpl(view, model);
  }
}
