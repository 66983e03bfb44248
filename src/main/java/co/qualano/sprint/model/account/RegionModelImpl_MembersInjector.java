/*
 * Sets the accountClient field of an existing RegionModelImpl from a provider, taking a fresh
 * value on each injectMembers call.
 */
package co.qualano.sprint.model.account;

import co.qualano.sprint.net.account.AccountClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionModelImpl_MembersInjector implements MembersInjector<RegionModelImpl> {
  private final Provider<AccountClient> accountClientProvider;

  public RegionModelImpl_MembersInjector(Provider<AccountClient> accountClientProvider) {
    this.accountClientProvider = accountClientProvider;
  }

  public static MembersInjector<RegionModelImpl> create(
      Provider<AccountClient> accountClientProvider) {
    return new RegionModelImpl_MembersInjector(accountClientProvider);
  }

  @Override
  public void injectMembers(RegionModelImpl instance) {
    injectAccountClient(instance, accountClientProvider.get());
  }

  /**
   * Static so RegionModelImpl_Factory can call it after construction, which replaces the client
   * that was passed to the constructor.
   */
  public static void injectAccountClient(RegionModelImpl instance,
      AccountClient accountClient) {
    instance.accountClient = accountClient;
  }
}
