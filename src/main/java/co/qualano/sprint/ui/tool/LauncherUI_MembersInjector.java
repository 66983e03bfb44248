/*
 * Sets the accountManager field of LauncherUI from a Provider, fetching a value from it on each
 * injectMembers call. The Object overload casts to LauncherUI, so passing any other type throws
 * ClassCastException. The static injectAccountManager assigns a given instance directly.
 */
package co.qualano.sprint.ui.tool;

import co.qualano.sprint.kernel.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherUI_MembersInjector implements MembersInjector {
  private final Provider accountManagerProvider;

  public LauncherUI_MembersInjector(Provider accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector create(Provider accountManagerProvider) {
    return new LauncherUI_MembersInjector(accountManagerProvider);
  }

  public void injectMembers(LauncherUI instance) {
    injectAccountManager(instance, (AccountManager) accountManagerProvider.get());
  }

  public void injectMembers(Object instance) {
    injectMembers((LauncherUI) instance);
  }

  public static void injectAccountManager(LauncherUI instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
