/*
 * Dagger members injector for XossSprintHistorySyncManager. injectMembers takes one value from
 * each provider per call and writes it straight into the manager's package-private @Inject fields.
 * The manager's constructor triggers it through SprintInjection.inject.
 */
package co.qualano.sprint.sync;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.strava.StravaUploadModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XossSprintHistorySyncManager_MembersInjector implements MembersInjector<XossSprintHistorySyncManager> {
  /**
   * Supplies the upload model field.
   */
  private final Provider<StravaUploadModel> stravaUploadModelProvider;

  /**
   * Supplies the account manager whose user id filters workouts in isSynchronised.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public XossSprintHistorySyncManager_MembersInjector(
      Provider<StravaUploadModel> stravaUploadModelProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.stravaUploadModelProvider = stravaUploadModelProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static factory that only wraps the providers.
   */
  public static MembersInjector<XossSprintHistorySyncManager> create(
      Provider<StravaUploadModel> stravaUploadModelProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new XossSprintHistorySyncManager_MembersInjector(stravaUploadModelProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(XossSprintHistorySyncManager instance) {
    // Both providers are read again on each call, so any scoping comes from their bindings.
    injectStravaUploadModel(instance, stravaUploadModelProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectStravaUploadModel(XossSprintHistorySyncManager instance,
      StravaUploadModel stravaUploadModel) {
    instance.stravaUploadModel = stravaUploadModel;
  }

  /**
   * Direct field write, possible because both classes share a package.
   */
  public static void injectAccountManager(XossSprintHistorySyncManager instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
