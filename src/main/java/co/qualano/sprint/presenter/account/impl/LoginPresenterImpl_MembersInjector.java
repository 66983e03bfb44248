/*
 * Fills the package-visible dependency fields of an already built LoginPresenterImpl.
 * injectMembers pulls one value from each of the three providers and hands it to a static setter.
 * LoginPresenterImpl_Factory calls the same static setters directly, so both paths write the same
 * three fields. The setters assign whatever value they get, null included, without checks.
 */
package co.qualano.sprint.presenter.account.impl;

import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.view.account.AccountView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterImpl_MembersInjector implements MembersInjector<LoginPresenterImpl> {
  private final Provider<AccountClient> accountClientProvider;

  private final Provider<AccountView.LoginView> loginViewProvider;

  private final Provider<AccountModel> accountModelProvider;

  public LoginPresenterImpl_MembersInjector(Provider<AccountClient> accountClientProvider,
      Provider<AccountView.LoginView> loginViewProvider,
      Provider<AccountModel> accountModelProvider) {
    this.accountClientProvider = accountClientProvider;
    this.loginViewProvider = loginViewProvider;
    this.accountModelProvider = accountModelProvider;
  }

  public static MembersInjector<LoginPresenterImpl> create(
      Provider<AccountClient> accountClientProvider,
      Provider<AccountView.LoginView> loginViewProvider,
      Provider<AccountModel> accountModelProvider) {
    return new LoginPresenterImpl_MembersInjector(accountClientProvider, loginViewProvider, accountModelProvider);
  }

  @Override
  public void injectMembers(LoginPresenterImpl instance) {
    // Each setter touches only its own field, so changing the order of these calls changes nothing
    // but the order in which the providers are queried.
    injectAccountClient(instance, accountClientProvider.get());
    injectLoginView(instance, loginViewProvider.get());
    injectAccountModel(instance, accountModelProvider.get());
  }

  public static void injectAccountClient(LoginPresenterImpl instance,
      AccountClient accountClient) {
    instance.accountClient = accountClient;
  }

  public static void injectLoginView(LoginPresenterImpl instance,
      AccountView.LoginView loginView) {
    instance.loginView = loginView;
  }

  public static void injectAccountModel(LoginPresenterImpl instance,
      AccountModel accountModel) {
    instance.accountModel = accountModel;
  }
}
