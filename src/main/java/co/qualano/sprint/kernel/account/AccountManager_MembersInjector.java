/*
 * Fills AccountManager's two package-private lazy fields from providers. Each provider is wrapped
 * in DoubleCheck.lazy, so the model it supplies is created on the first get() and then reused.
 * create builds the injector from typed providers; injectMembers calls the two static setters,
 * which can also be used on their own. It must run on an instance before that instance's
 * initialization reads the fields.
 */
package co.qualano.sprint.kernel.account;

import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.model.account.RegionModel;

import dagger.Lazy;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AccountManager_MembersInjector implements MembersInjector<AccountManager> {
  private final Provider accountModelRefProvider;

  private final Provider regionModelLazyProvider;

  public AccountManager_MembersInjector(
      Provider accountModelRefProvider,
      Provider regionModelLazyProvider) {
    this.accountModelRefProvider = accountModelRefProvider;
    this.regionModelLazyProvider = regionModelLazyProvider;
  }

  public static MembersInjector<AccountManager> create(
      Provider<AccountModel> accountModelRefProvider, Provider<RegionModel> regionModelLazyProvider) {
    return new AccountManager_MembersInjector(accountModelRefProvider, regionModelLazyProvider);}


  @Override
  public void injectMembers(AccountManager instance) {
    injectAccountModelRef(instance, DoubleCheck.lazy(accountModelRefProvider));
    injectRegionModelLazy(instance, DoubleCheck.lazy(regionModelLazyProvider));
  }

  public static void injectAccountModelRef(
      AccountManager instance, Lazy<AccountModel> accountModelRef) {
    instance.accountModelRef = accountModelRef;
  }

  public static void injectRegionModelLazy(
      AccountManager instance, Lazy<RegionModel> regionModelLazy) {
    instance.regionModelLazy = regionModelLazy;
  }
}
