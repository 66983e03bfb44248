/*
 * Fills WorkoutSyncService.syncPresenter from a Provider. injectMembers asks the Provider for an
 * instance on every call and passes it to the static injectSyncPresenter, which assigns the field
 * directly. That is why the field is package-visible and this class sits in the same package.
 */
package co.qualano.sprint.service.sync;

import co.qualano.sprint.presenter.history.IWorkoutSyncPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutSyncService_MembersInjector implements MembersInjector<WorkoutSyncService> {
  private final Provider<IWorkoutSyncPresenter> syncPresenterProvider;

  public WorkoutSyncService_MembersInjector(Provider<IWorkoutSyncPresenter> syncPresenterProvider) {
    this.syncPresenterProvider = syncPresenterProvider;
  }

  public static MembersInjector<WorkoutSyncService> create(
      Provider<IWorkoutSyncPresenter> syncPresenterProvider) {
    return new WorkoutSyncService_MembersInjector(syncPresenterProvider);
  }

  @Override
  public void injectMembers(WorkoutSyncService instance) {
    injectSyncPresenter(instance, syncPresenterProvider.get());
  }

  public static void injectSyncPresenter(WorkoutSyncService instance,
      IWorkoutSyncPresenter syncPresenter) {
    instance.syncPresenter = syncPresenter;
  }
}
