/*
 * Builds StravaLoginPresenterImpl instances for dependency injection. get() calls the two-argument
 * constructor with one model and view pair, then runs the new instance through the members
 * injector, which overwrites model and view with values from a second pair of providers and sets
 * the account manager. Because the injected values are assigned last, the instance keeps the
 * objects from authenticationModelProvider2 and viewProvider2 when the two pairs yield different
 * ones.
 */
package co.qualano.sprint.presenter.strava.impl;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.view.strava.StravaLoginView;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StravaLoginPresenterImpl_Factory implements Factory<StravaLoginPresenterImpl> {
  private final Provider<StravaAuthenticationModel> authenticationModelProvider;

  private final Provider<StravaLoginView> viewProvider;

  // Second provider pair, used for field injection after construction; its values replace those
  // passed to the constructor.
  private final Provider<StravaAuthenticationModel> authenticationModelProvider2;

  private final Provider<StravaLoginView> viewProvider2;

  private final Provider<AccountManager> accountManagerProvider;

  public StravaLoginPresenterImpl_Factory(
      Provider<StravaAuthenticationModel> authenticationModelProvider,
      Provider<StravaLoginView> viewProvider,
      Provider<StravaAuthenticationModel> authenticationModelProvider2,
      Provider<StravaLoginView> viewProvider2,
      Provider<AccountManager> accountManagerProvider) {
    this.authenticationModelProvider = authenticationModelProvider;
    this.viewProvider = viewProvider;
    this.authenticationModelProvider2 = authenticationModelProvider2;
    this.viewProvider2 = viewProvider2;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public StravaLoginPresenterImpl get() {
    // Every get() asks each of the five providers once; whether repeated calls return the same
    // objects depends on each provider's scope.
    StravaLoginPresenterImpl instance = newInstance(authenticationModelProvider.get(), viewProvider.get());
    StravaLoginPresenterImpl_MembersInjector.injectAuthenticationModel(instance, authenticationModelProvider2.get());
    StravaLoginPresenterImpl_MembersInjector.injectView(instance, viewProvider2.get());
    // Without this step accountManager would stay null, since the constructor used here does not
    // take one.
    StravaLoginPresenterImpl_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    return instance;
  }

  // Only stores the providers; no presenter is built until get() is called.
  public static StravaLoginPresenterImpl_Factory create(
      Provider<StravaAuthenticationModel> authenticationModelProvider,
      Provider<StravaLoginView> viewProvider,
      Provider<StravaAuthenticationModel> authenticationModelProvider2,
      Provider<StravaLoginView> viewProvider2,
      Provider<AccountManager> accountManagerProvider) {
    return new StravaLoginPresenterImpl_Factory(authenticationModelProvider, viewProvider, authenticationModelProvider2, viewProvider2, accountManagerProvider);
  }

  // Runs the constructor alone and injects nothing, so the result has a null account manager.
  public static StravaLoginPresenterImpl newInstance(StravaAuthenticationModel authenticationModel,
      StravaLoginView view) {
    return new StravaLoginPresenterImpl(authenticationModel, view);
  }
}
