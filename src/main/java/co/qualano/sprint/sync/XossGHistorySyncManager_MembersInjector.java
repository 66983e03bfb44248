/*
 * Dagger members injector for XossGHistorySyncManager. injectMembers takes one value from each
 * provider per call and writes it straight into the manager's package-private @Inject fields. The
 * manager runs it via SprintInjection.inject in its constructor.
 */
package co.qualano.sprint.sync;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.strava.StravaUploadModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XossGHistorySyncManager_MembersInjector implements MembersInjector<XossGHistorySyncManager> {
  /**
   * Supplies the upload model field.
   */
  private final Provider<StravaUploadModel> stravaUploadModelProvider;

  /**
   * Supplies the account manager that isSynchronised reads the user id from.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public XossGHistorySyncManager_MembersInjector(
      Provider<StravaUploadModel> stravaUploadModelProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.stravaUploadModelProvider = stravaUploadModelProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static factory that only wraps the providers.
   */
  public static MembersInjector<XossGHistorySyncManager> create(
      Provider<StravaUploadModel> stravaUploadModelProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new XossGHistorySyncManager_MembersInjector(stravaUploadModelProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(XossGHistorySyncManager instance) {
    // Each call reads both providers again; any scoping comes from their bindings.
    injectStravaUploadModel(instance, stravaUploadModelProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectStravaUploadModel(XossGHistorySyncManager instance,
      StravaUploadModel stravaUploadModel) {
    instance.stravaUploadModel = stravaUploadModel;
  }

  /**
   * Direct field write, allowed because both classes share a package.
   */
  public static void injectAccountManager(XossGHistorySyncManager instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
