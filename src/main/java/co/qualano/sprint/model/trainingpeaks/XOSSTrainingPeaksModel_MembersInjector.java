/*
 * Dagger member injector that sets the package-private accountClient field of
 * XOSSTrainingPeaksModel from a Provider, asking the provider for a value on each injectMembers
 * call. The untyped injectMembers(Object) casts its argument and forwards to the typed overload,
 * so any other type throws ClassCastException.
 */
package co.qualano.sprint.model.trainingpeaks;

import co.qualano.sprint.net.account.AccountClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XOSSTrainingPeaksModel_MembersInjector implements MembersInjector {
  private final Provider accountClientProvider;

  public XOSSTrainingPeaksModel_MembersInjector(Provider accountClientProvider) {
    this.accountClientProvider = accountClientProvider;
  }

  public static MembersInjector create(Provider accountClientProvider) {
    return new XOSSTrainingPeaksModel_MembersInjector(accountClientProvider);
    }

  public void injectMembers(XOSSTrainingPeaksModel instance) {
    injectAccountClient(instance, (AccountClient) accountClientProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((XOSSTrainingPeaksModel) instance);
  }

  public static void injectAccountClient(XOSSTrainingPeaksModel instance,
      AccountClient accountClient) {
    instance.accountClient = accountClient;
  }
}
