/*
 * Dagger factory that builds a RouteBookEditPresenterImpl from a view provider and a model
 * provider. get() calls each provider's get() and passes the results to newInstance(), which only
 * calls the public constructor. create() wraps the providers in a new factory.
 */
package co.qualano.sprint.presenter.routebook.impl;

import co.qualano.sprint.model.routebook.RouteBookEditModel;
import co.qualano.sprint.view.routebook.RouteBookEditView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteBookEditPresenterImpl_Factory implements Factory<RouteBookEditPresenterImpl> {
  private final Provider<RouteBookEditView> viewProvider;

  private final Provider<RouteBookEditModel> modelProvider;

  public RouteBookEditPresenterImpl_Factory(Provider<RouteBookEditView> viewProvider,
      Provider<RouteBookEditModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RouteBookEditPresenterImpl get() {
    // Each call constructs a new presenter; the factory itself caches nothing.
    return newInstance(viewProvider.get(), modelProvider.get());
  }

  public static RouteBookEditPresenterImpl_Factory create(Provider<RouteBookEditView> viewProvider,
      Provider<RouteBookEditModel> modelProvider) {
    return new RouteBookEditPresenterImpl_Factory(viewProvider, modelProvider);
  }

  public static RouteBookEditPresenterImpl newInstance(RouteBookEditView view,
      RouteBookEditModel model) {
    return new RouteBookEditPresenterImpl(view, model);
  }
}
