/*
 * Builds a SelectionRegionPresenterImpl for Dagger. get creates a bare instance through the
 * no-argument constructor, then assigns the four dependencies through the static setters of
 * SelectionRegionPresenterImpl_MembersInjector, in the order view, region model, account model,
 * account manager. Every get call asks each provider once, so whether presenters share
 * dependencies depends on how those providers are scoped.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.model.account.RegionModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectionRegionPresenterImpl_Factory implements Factory<SelectionRegionPresenterImpl> {

  private final Provider<AccountView.SelectionRegionView> regionViewProvider;

  private final Provider<RegionModel> regionModelProvider;

  private final Provider<AccountModel> accountModelProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public SelectionRegionPresenterImpl_Factory(
          Provider<AccountView.SelectionRegionView> regionViewProvider,
          Provider<RegionModel> regionModelProvider,
          Provider<AccountModel> accountModelProvider,
          Provider<AccountManager> accountManagerProvider) {
    this.regionViewProvider = regionViewProvider;
    this.regionModelProvider = regionModelProvider;
    this.accountModelProvider = accountModelProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * The fields are set only after construction, so the presenter's constructor cannot use any of
   * them. The instance is usable once this method returns.
   */
  @Override
  public SelectionRegionPresenterImpl get() {
    SelectionRegionPresenterImpl instance = newInstance();
    SelectionRegionPresenterImpl_MembersInjector.injectRegionView(instance, regionViewProvider.get());
    SelectionRegionPresenterImpl_MembersInjector.injectRegionModel(instance, regionModelProvider.get());
    SelectionRegionPresenterImpl_MembersInjector.injectAccountModel(instance, accountModelProvider.get());
    SelectionRegionPresenterImpl_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static SelectionRegionPresenterImpl_Factory create(
          Provider<AccountView.SelectionRegionView> regionViewProvider,
          Provider<RegionModel> regionModelProvider,
          Provider<AccountModel> accountModelProvider,
          Provider<AccountManager> accountManagerProvider) {
    return new SelectionRegionPresenterImpl_Factory(
            regionViewProvider,
            regionModelProvider,
            accountModelProvider,
            accountManagerProvider);
  }

  /**
   * The returned presenter has all four dependency fields null, and calling its methods in that
   * state dereferences null. get fills the fields right after.
   */
  public static SelectionRegionPresenterImpl newInstance() {
    return new SelectionRegionPresenterImpl();
  }
}
