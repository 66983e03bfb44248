/*
 * Builds RegionModelImpl instances for Dagger. get() passes a context and an account client to the
 * constructor, then field-injects a second account client from a separate provider. Because the
 * injection runs after construction, the accountClient field ends up holding the value from
 * accountClientProvider, replacing the one given to the constructor.
 */
package co.qualano.sprint.model.account;

import android.content.Context;

import co.qualano.sprint.net.account.AccountClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionModelImpl_Factory implements Factory<RegionModelImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountClient> clientProvider;

  private final Provider<AccountClient> accountClientProvider;

  public RegionModelImpl_Factory(
      Provider<Context> contextProvider,
      Provider<AccountClient> clientProvider,
      Provider<AccountClient> accountClientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.accountClientProvider = accountClientProvider;
  }

  @Override
  public RegionModelImpl get() {
    RegionModelImpl instance = newInstance(contextProvider.get(), clientProvider.get());
    RegionModelImpl_MembersInjector.injectAccountClient(instance, accountClientProvider.get());
    return instance;
  }

  public static RegionModelImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<AccountClient> clientProvider,
      Provider<AccountClient> accountClientProvider) {
    return new RegionModelImpl_Factory(contextProvider, clientProvider, accountClientProvider);
  }

  /**
   * Constructs without field injection, so the field keeps the client passed in here.
   */
  public static RegionModelImpl newInstance(Context context, AccountClient accountClient) {
    return new RegionModelImpl(context, accountClient);
  }
}
