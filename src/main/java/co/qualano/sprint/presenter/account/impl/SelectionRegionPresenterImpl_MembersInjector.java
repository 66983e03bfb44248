/*
 * Assigns the four dependencies of an existing SelectionRegionPresenterImpl through Dagger's
 * MembersInjector contract. injectMembers fetches one value from each provider in the order view,
 * region model, account model, account manager, and passes each to its static setter. The same
 * static setters are used by SelectionRegionPresenterImpl_Factory, so both construction paths
 * write the fields the same way. Each setter overwrites whatever the field held, including the
 * nulls left by the presenter's destroy.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.model.account.RegionModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectionRegionPresenterImpl_MembersInjector
        implements MembersInjector<SelectionRegionPresenterImpl> {

  private final Provider<AccountView.SelectionRegionView> regionViewProvider;

  private final Provider<RegionModel> regionModelProvider;

  private final Provider<AccountModel> accountModelProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public SelectionRegionPresenterImpl_MembersInjector(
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
   * Wraps the providers without fetching anything; values are requested only in injectMembers.
   */
  public static MembersInjector<SelectionRegionPresenterImpl> create(
          Provider<AccountView.SelectionRegionView> regionViewProvider,
          Provider<RegionModel> regionModelProvider,
          Provider<AccountModel> accountModelProvider,
          Provider<AccountManager> accountManagerProvider) {
    return new SelectionRegionPresenterImpl_MembersInjector(
            regionViewProvider,
            regionModelProvider,
            accountModelProvider,
            accountManagerProvider);
  }

  /**
   * Each call fetches fresh provider values, so injecting the same presenter twice replaces its
   * earlier dependencies.
   */
  @Override
  public void injectMembers(SelectionRegionPresenterImpl instance) {
    injectRegionView(instance, regionViewProvider.get());
    injectRegionModel(instance, regionModelProvider.get());
    injectAccountModel(instance, accountModelProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * These setters assign the presenter's package-visible fields directly, which is why this class
   * must stay in the presenter's package.
   */
  public static void injectRegionView(
          SelectionRegionPresenterImpl instance, AccountView.SelectionRegionView regionView) {
    instance.regionView = regionView;
  }

  public static void injectRegionModel(
          SelectionRegionPresenterImpl instance, RegionModel regionModel) {
    instance.regionModel = regionModel;
  }

  public static void injectAccountModel(
          SelectionRegionPresenterImpl instance, AccountModel accountModel) {
    instance.accountModel = accountModel;
  }

  /**
   * The account manager is read by setupRegion for the current profile and is notified after a
   * successful upload.
   */
  public static void injectAccountManager(
          SelectionRegionPresenterImpl instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
