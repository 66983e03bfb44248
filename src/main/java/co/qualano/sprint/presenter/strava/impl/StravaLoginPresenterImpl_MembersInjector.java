/*
 * Assigns the presenter's package-private fields directly from providers, which the language
 * allows because it sits in the same package as StravaLoginPresenterImpl. injectMembers fills
 * model, view and account manager in that order, taking one value from each provider per call. The
 * factory reuses the static inject methods to set fields on an instance it has just constructed.
 */
package co.qualano.sprint.presenter.strava.impl;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.view.strava.StravaLoginView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StravaLoginPresenterImpl_MembersInjector implements MembersInjector<StravaLoginPresenterImpl> {
  private final Provider<StravaAuthenticationModel> authenticationModelProvider;

  private final Provider<StravaLoginView> viewProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public StravaLoginPresenterImpl_MembersInjector(
      Provider<StravaAuthenticationModel> authenticationModelProvider,
      Provider<StravaLoginView> viewProvider, Provider<AccountManager> accountManagerProvider) {
    this.authenticationModelProvider = authenticationModelProvider;
    this.viewProvider = viewProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<StravaLoginPresenterImpl> create(
      Provider<StravaAuthenticationModel> authenticationModelProvider,
      Provider<StravaLoginView> viewProvider, Provider<AccountManager> accountManagerProvider) {
    return new StravaLoginPresenterImpl_MembersInjector(authenticationModelProvider, viewProvider, accountManagerProvider);
  }

  // Overwrites whatever the constructor stored, so running it on an existing presenter replaces
  // its model and view.
  @Override
  public void injectMembers(StravaLoginPresenterImpl instance) {
    injectAuthenticationModel(instance, authenticationModelProvider.get());
    injectView(instance, viewProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  // Static so the factory can call it without an injector instance; the value is stored as given,
  // null included.
  public static void injectAuthenticationModel(StravaLoginPresenterImpl instance,
      StravaAuthenticationModel authenticationModel) {
    instance.authenticationModel = authenticationModel;
  }

  public static void injectView(StravaLoginPresenterImpl instance, StravaLoginView view) {
    instance.view = view;
  }

  public static void injectAccountManager(StravaLoginPresenterImpl instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
