/*
 * Builds LoginPresenterImpl objects for Dagger. Each get call creates a presenter with the
 * no-argument constructor. It then fills the presenter's account client, login view and account
 * model fields from the three stored providers, using the static setters of
 * LoginPresenterImpl_MembersInjector. The providers are queried only when get runs, so whether a
 * call receives fresh or shared instances depends on how those providers are bound.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.view.account.AccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final Provider<AccountClient> accountClientProvider;

  private final Provider<AccountView.LoginView> loginViewProvider;

  private final Provider<AccountModel> accountModelProvider;

  public LoginPresenterImpl_Factory(Provider<AccountClient> accountClientProvider,
      Provider<AccountView.LoginView> loginViewProvider,
      Provider<AccountModel> accountModelProvider) {
    this.accountClientProvider = accountClientProvider;
    this.loginViewProvider = loginViewProvider;
    this.accountModelProvider = accountModelProvider;
  }

  public static LoginPresenterImpl_Factory create(
      Provider<AccountClient> accountClientProvider,
      Provider<AccountView.LoginView> loginViewProvider,
      Provider<AccountModel> accountModelProvider) {
    return new LoginPresenterImpl_Factory(accountClientProvider, loginViewProvider, accountModelProvider);
  }

  @Override
  public LoginPresenterImpl get() {
    // Construction comes first and field injection second, so the presenter's constructor cannot
    // rely on any of the three fields being set.
    LoginPresenterImpl instance = newInstance();
    LoginPresenterImpl_MembersInjector.injectAccountClient(instance, accountClientProvider.get());
    LoginPresenterImpl_MembersInjector.injectLoginView(instance, loginViewProvider.get());
    LoginPresenterImpl_MembersInjector.injectAccountModel(instance, accountModelProvider.get());
    return instance;
  }

  public static LoginPresenterImpl newInstance() {
    return new LoginPresenterImpl();
  }
}
