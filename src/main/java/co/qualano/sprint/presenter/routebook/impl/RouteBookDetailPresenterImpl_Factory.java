/*
 * Dagger factory that builds a RouteBookDetailPresenterImpl from a view provider and a model
 * provider. get() calls each provider's get() and hands the results to newInstance(). create()
 * wraps the two providers in a new factory.
 */
package co.qualano.sprint.presenter.routebook.impl;

import co.qualano.sprint.model.routebook.RouteBookDetailModel;
import co.qualano.sprint.view.routebook.RouteBookDetailView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteBookDetailPresenterImpl_Factory implements Factory<RouteBookDetailPresenterImpl> {
  private final Provider<RouteBookDetailView> viewProvider;

  private final Provider<RouteBookDetailModel> modelProvider;

  public RouteBookDetailPresenterImpl_Factory(Provider<RouteBookDetailView> viewProvider,
      Provider<RouteBookDetailModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RouteBookDetailPresenterImpl get() {
    return newInstance(viewProvider.get(), modelProvider.get());
  }

  public static RouteBookDetailPresenterImpl_Factory create(Provider<RouteBookDetailView> viewProvider,
      Provider<RouteBookDetailModel> modelProvider) {
    return new RouteBookDetailPresenterImpl_Factory(viewProvider, modelProvider);
  }

  public static RouteBookDetailPresenterImpl newInstance(RouteBookDetailView view,
      RouteBookDetailModel model) {
    // This compiles because the factory shares a package with the presenter, whose constructor is
    // package-private.
    return new RouteBookDetailPresenterImpl(view, model);
  }
}
