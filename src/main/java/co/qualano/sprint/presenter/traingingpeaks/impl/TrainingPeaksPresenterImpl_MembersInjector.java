/*
 * Sets the field-injected dependencies, accountClient and accountManager, on an already
 * constructed TrainingPeaksPresenterImpl. injectMembers takes one value from each provider and
 * assigns it. The static inject methods do the same for a given value, and they are what the
 * factory calls after construction.
 */
package co.qualano.sprint.presenter.traingingpeaks.impl;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.account.AccountClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingPeaksPresenterImpl_MembersInjector implements MembersInjector<TrainingPeaksPresenterImpl> {
  private final Provider<AccountClient> accountClientProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public TrainingPeaksPresenterImpl_MembersInjector(
      Provider<AccountClient> accountClientProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.accountClientProvider = accountClientProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(TrainingPeaksPresenterImpl instance) {
    // Overwrites whatever the fields already hold, including values passed to the four-argument
    // constructor.
    injectAccountClient(instance, accountClientProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static MembersInjector<TrainingPeaksPresenterImpl> create(
      Provider<AccountClient> accountClientProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new TrainingPeaksPresenterImpl_MembersInjector(accountClientProvider, accountManagerProvider);
  }

  public static void injectAccountClient(TrainingPeaksPresenterImpl instance,
      AccountClient accountClient) {
    // Assigning the package-private field directly requires this class to share the presenter's
    // package.
    instance.accountClient = accountClient;
  }

  public static void injectAccountManager(TrainingPeaksPresenterImpl instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
