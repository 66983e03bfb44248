/*
 * Writes the registry view and account model into the package-visible fields of an existing
 * RegistryPresenterImpl. injectMembers queries both providers once per call.
 * RegistryPresenterImpl_Factory uses the same two static setters, so both injection paths set the
 * same fields the same way.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistryPresenterImpl_MembersInjector implements MembersInjector<RegistryPresenterImpl> {
  private final Provider<AccountView.RegistryView> registryViewProvider;

  private final Provider<AccountModel> accountModelProvider;

  public RegistryPresenterImpl_MembersInjector(
      Provider<AccountView.RegistryView> registryViewProvider,
      Provider<AccountModel> accountModelProvider) {
    this.registryViewProvider = registryViewProvider;
    this.accountModelProvider = accountModelProvider;
  }

  public static MembersInjector<RegistryPresenterImpl> create(
      Provider<AccountView.RegistryView> registryViewProvider,
      Provider<AccountModel> accountModelProvider) {
    return new RegistryPresenterImpl_MembersInjector(registryViewProvider, accountModelProvider);
  }

  @Override
  public void injectMembers(RegistryPresenterImpl instance) {
    // Calling this again on the same presenter replaces both fields, which also puts back a view
    // that destroy had set to null.
    injectRegistryView(instance, registryViewProvider.get());
    injectAccountModel(instance, accountModelProvider.get());
  }

  public static void injectRegistryView(RegistryPresenterImpl instance,
      AccountView.RegistryView registryView) {
    instance.registryView = registryView;
  }

  public static void injectAccountModel(RegistryPresenterImpl instance,
      AccountModel accountModel) {
    instance.accountModel = accountModel;
  }
}
