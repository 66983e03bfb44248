/*
 * Creates RegistryPresenterImpl instances for Dagger. get builds the presenter with its
 * no-argument constructor, then sets the registry view and account model through
 * RegistryPresenterImpl_MembersInjector. Each value is taken from its provider at that moment.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.view.account.AccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryPresenterImpl_Factory implements Factory<RegistryPresenterImpl> {
  private final Provider<AccountView.RegistryView> registryViewProvider;

  private final Provider<AccountModel> accountModelProvider;

  public RegistryPresenterImpl_Factory(Provider<AccountView.RegistryView> registryViewProvider,
      Provider<AccountModel> accountModelProvider) {
    this.registryViewProvider = registryViewProvider;
    this.accountModelProvider = accountModelProvider;
  }

  public static RegistryPresenterImpl_Factory create(
      Provider<AccountView.RegistryView> registryViewProvider,
      Provider<AccountModel> accountModelProvider) {
    return new RegistryPresenterImpl_Factory(registryViewProvider, accountModelProvider);
  }

  @Override
  public RegistryPresenterImpl get() {
    // The view and model are set after construction, so both fields stay null until the two
    // setters below have run.
    RegistryPresenterImpl instance = newInstance();
    RegistryPresenterImpl_MembersInjector.injectRegistryView(instance, registryViewProvider.get());
    RegistryPresenterImpl_MembersInjector.injectAccountModel(instance, accountModelProvider.get());
    return instance;
  }

  public static RegistryPresenterImpl newInstance() {
    return new RegistryPresenterImpl();
  }
}
