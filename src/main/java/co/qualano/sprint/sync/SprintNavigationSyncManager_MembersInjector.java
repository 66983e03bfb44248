/*
 * Dagger members injector for SprintNavigationSyncManager. injectMembers takes one value from each
 * provider per call and writes it straight into the manager's package-private, qualifier-annotated
 * model fields. The manager's constructor calls SprintInjection.inject before using those fields,
 * so they must be filled by then.
 */
package co.qualano.sprint.sync;

import co.qualano.sprint.dagger.sprint.SprintNavModel;
import co.qualano.sprint.model.sprint.SprintNavigationLushuModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SprintNavigationSyncManager_MembersInjector implements MembersInjector<SprintNavigationSyncManager> {
  /**
   * Supplies the model for the "local"-qualified field.
   */
  private final Provider<SprintNavigationLushuModel> localModelProvider;

  /**
   * Supplies the model for the "device"-qualified field.
   */
  private final Provider<SprintNavigationLushuModel> deviceNavigationLushuModelProvider;

  public SprintNavigationSyncManager_MembersInjector(
      Provider<SprintNavigationLushuModel> localModelProvider,
      Provider<SprintNavigationLushuModel> deviceNavigationLushuModelProvider) {
    this.localModelProvider = localModelProvider;
    this.deviceNavigationLushuModelProvider = deviceNavigationLushuModelProvider;
  }

  /**
   * Static factory that only wraps the two providers.
   */
  public static MembersInjector<SprintNavigationSyncManager> create(
      Provider<SprintNavigationLushuModel> localModelProvider,
      Provider<SprintNavigationLushuModel> deviceNavigationLushuModelProvider) {
    return new SprintNavigationSyncManager_MembersInjector(localModelProvider, deviceNavigationLushuModelProvider);
  }

  @Override
  public void injectMembers(SprintNavigationSyncManager instance) {
    // Each call reads both providers again, so any scoping comes from their bindings.
    injectLocalModel(instance, localModelProvider.get());
    injectDeviceNavigationLushuModel(instance, deviceNavigationLushuModelProvider.get());
  }

  /**
   * The qualifier here matches the one on the target field.
   */
  @SprintNavModel("local")
  public static void injectLocalModel(SprintNavigationSyncManager instance,
      SprintNavigationLushuModel localModel) {
    instance.localModel = localModel;
  }

  /**
   * Writes the "device" model by direct field access, which works because both classes share a
   * package.
   */
  @SprintNavModel("device")
  public static void injectDeviceNavigationLushuModel(SprintNavigationSyncManager instance,
      SprintNavigationLushuModel deviceNavigationLushuModel) {
    instance.deviceNavigationLushuModel = deviceNavigationLushuModel;
  }
}
