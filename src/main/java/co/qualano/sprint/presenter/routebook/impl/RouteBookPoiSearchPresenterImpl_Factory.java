/*
 * Dagger Factory for RouteBookPoiSearchPresenterImpl. It stores providers for the view and the
 * model, and get() draws one value from each and builds a new presenter through newInstance, so
 * every call yields a separate instance. The static create method makes a factory from the two
 * providers, and newInstance calls the public constructor directly for callers that already hold
 * the objects.
 */
package co.qualano.sprint.presenter.routebook.impl;

import co.qualano.sprint.model.routebook.RouteBookPoiSearchModel;
import co.qualano.sprint.view.routebook.RouteBookPoiSearchView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteBookPoiSearchPresenterImpl_Factory implements Factory<RouteBookPoiSearchPresenterImpl> {
  private final Provider<RouteBookPoiSearchView> viewProvider;

  private final Provider<RouteBookPoiSearchModel> modelProvider;

  public RouteBookPoiSearchPresenterImpl_Factory(Provider<RouteBookPoiSearchView> viewProvider,
      Provider<RouteBookPoiSearchModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RouteBookPoiSearchPresenterImpl get() {
    return newInstance(viewProvider.get(), modelProvider.get());
  }

  public static RouteBookPoiSearchPresenterImpl_Factory create(
      Provider<RouteBookPoiSearchView> viewProvider,
      Provider<RouteBookPoiSearchModel> modelProvider) {
    return new RouteBookPoiSearchPresenterImpl_Factory(viewProvider, modelProvider);
  }

  public static RouteBookPoiSearchPresenterImpl newInstance(RouteBookPoiSearchView view,
      RouteBookPoiSearchModel model) {
    return new RouteBookPoiSearchPresenterImpl(view, model);
  }
}
