/*
 * Dagger Factory for SearchSprintPresenterImpl: get() draws a Context, a DeviceProvider and a
 * SearchSprintView from its providers and builds a new presenter through newInstance. It always
 * uses the three-argument constructor, so presenters made here start with search type 0 until
 * setSearchDeviceType is called. create wraps the three providers, and newInstance builds a
 * presenter directly from the objects.
 */
package co.qualano.sprint.presenter.sprint.impl;

import android.content.Context;

import co.qualano.sprint.view.sprint.SearchSprintView;

import dagger.internal.Factory;

import javax.inject.Provider;

import device.DeviceProvider;

public final class SearchSprintPresenterImpl_Factory implements Factory<SearchSprintPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<SearchSprintView> mViewProvider;

  public SearchSprintPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<DeviceProvider> deviceProvider, Provider<SearchSprintView> mViewProvider) {
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SearchSprintPresenterImpl get() {
    return newInstance(contextProvider.get(), deviceProvider.get(), mViewProvider.get());
  }

  public static SearchSprintPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<DeviceProvider> deviceProvider, Provider<SearchSprintView> mViewProvider) {
    return new SearchSprintPresenterImpl_Factory(contextProvider, deviceProvider, mViewProvider);
  }

  public static SearchSprintPresenterImpl newInstance(Context context,
      DeviceProvider deviceProvider, SearchSprintView mView) {
    return new SearchSprintPresenterImpl(context, deviceProvider, mView);
  }
}
