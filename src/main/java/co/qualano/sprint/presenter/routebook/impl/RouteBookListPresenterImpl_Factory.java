/*
 * Builds RouteBookListPresenterImpl instances for Dagger. The factory holds one Provider for the
 * view and one for the model, and each get() call draws a value from both and passes them to the
 * package-private constructor through newInstance. create wraps two providers in a factory, and
 * newInstance lets callers that already have a view and a model skip the providers.
 */
package co.qualano.sprint.presenter.routebook.impl;

import co.qualano.sprint.model.routebook.RouteBookListModel;
import co.qualano.sprint.view.routebook.RouteBookListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteBookListPresenterImpl_Factory implements Factory<RouteBookListPresenterImpl> {
  private final Provider<RouteBookListView> viewProvider;

  private final Provider<RouteBookListModel> modelProvider;

  public RouteBookListPresenterImpl_Factory(Provider<RouteBookListView> viewProvider,
      Provider<RouteBookListModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RouteBookListPresenterImpl get() {
    return newInstance(viewProvider.get(), modelProvider.get());
  }

  public static RouteBookListPresenterImpl_Factory create(
      Provider<RouteBookListView> viewProvider, Provider<RouteBookListModel> modelProvider) {
    return new RouteBookListPresenterImpl_Factory(viewProvider, modelProvider);
  }

  public static RouteBookListPresenterImpl newInstance(
      RouteBookListView view, RouteBookListModel model) {
    return new RouteBookListPresenterImpl(view, model);
  }
}
