/*
 * Dagger factory for HistoryListPresenterImpl, holding two raw Providers. get() pulls a view and a
 * model from them, casts them to IHistoryListView and IHistoryListModel, and builds the presenter
 * through newInstance. newInstance can reach the package-private constructor because it lives in
 * the same package. create and the public constructor give the same factory.
 */
package co.qualano.sprint.presenter.history.impl;

import co.qualano.sprint.model.history.IHistoryListModel;
import co.qualano.sprint.view.history.IHistoryListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryListPresenterImpl_Factory implements Factory {
  private final Provider historyListViewProvider;

  private final Provider historyListModelProvider;

  public HistoryListPresenterImpl_Factory(Provider historyListViewProvider, Provider historyListModelProvider) {
    this.historyListViewProvider = historyListViewProvider;
    this.historyListModelProvider = historyListModelProvider;
  }

  public static HistoryListPresenterImpl_Factory create(Provider historyListViewProvider, Provider historyListModelProvider){
    return new HistoryListPresenterImpl_Factory(historyListViewProvider,historyListModelProvider);
  }

  @Override
  public HistoryListPresenterImpl get() {
    // Builds a new presenter on every call. A provider yielding the wrong type fails here with a
    // ClassCastException.
    return newInstance((IHistoryListView) historyListViewProvider.get(), (IHistoryListModel) historyListModelProvider.get());
  }

  public static HistoryListPresenterImpl newInstance(IHistoryListView historyListView, IHistoryListModel historyListModel){
    return new HistoryListPresenterImpl(historyListView,historyListModel);
  }

}
