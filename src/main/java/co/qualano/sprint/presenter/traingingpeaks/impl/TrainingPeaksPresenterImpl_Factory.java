/*
 * Builds TrainingPeaksPresenterImpl for Dagger. get pulls the auth model and view from their
 * providers and constructs through the two-argument constructor. It then sets accountClient and
 * accountManager through the members injector's static methods, so each call returns a new
 * presenter with all four fields set. create wraps the four providers in a factory, and
 * newInstance is the bare constructor call with no field injection.
 */
package co.qualano.sprint.presenter.traingingpeaks.impl;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.view.trainingpeaks.TrainingPeaksAuthorizeView;

import dagger.internal.Factory;

import trainingpeaks.TrainingPeaksAuthModel;

import javax.inject.Provider;

public final class TrainingPeaksPresenterImpl_Factory implements Factory<TrainingPeaksPresenterImpl> {
  private final Provider<TrainingPeaksAuthModel> authModelProvider;

  private final Provider<TrainingPeaksAuthorizeView> viewProvider;

  private final Provider<AccountClient> accountClientProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public TrainingPeaksPresenterImpl_Factory(
      Provider<TrainingPeaksAuthModel> authModelProvider,
      Provider<TrainingPeaksAuthorizeView> viewProvider,
      Provider<AccountClient> accountClientProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.authModelProvider = authModelProvider;
    this.viewProvider = viewProvider;
    this.accountClientProvider = accountClientProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public TrainingPeaksPresenterImpl get() {
    // Construction comes before field injection, so accountClient and accountManager are still
    // null inside the constructor; code that uses them must run after get returns.
    TrainingPeaksPresenterImpl instance = newInstance(authModelProvider.get(), viewProvider.get());
    TrainingPeaksPresenterImpl_MembersInjector.injectAccountClient(instance, accountClientProvider.get());
    TrainingPeaksPresenterImpl_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    return instance;
  }

  public static TrainingPeaksPresenterImpl_Factory create(
      Provider<TrainingPeaksAuthModel> authModelProvider,
      Provider<TrainingPeaksAuthorizeView> viewProvider,
      Provider<AccountClient> accountClientProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new TrainingPeaksPresenterImpl_Factory(authModelProvider, viewProvider, accountClientProvider, accountManagerProvider);
  }

  public static TrainingPeaksPresenterImpl newInstance(TrainingPeaksAuthModel authModel,
      TrainingPeaksAuthorizeView view) {
    // Skips injection: an instance built here has null accountManager and accountClient until
    // something assigns them.
    return new TrainingPeaksPresenterImpl(authModel, view);
  }
}
