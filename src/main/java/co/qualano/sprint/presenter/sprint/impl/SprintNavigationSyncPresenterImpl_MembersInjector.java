/*
 * Dagger members injector that writes a navigation file model and a view directly into the
 * package-visible fields of SprintNavigationSyncPresenterImpl, which is why those fields cannot be
 * private.
 */
package co.qualano.sprint.presenter.sprint.impl;

import co.qualano.sprint.model.sprint.ISprintNavFileModel;
import co.qualano.sprint.view.sprint.SprintNavigationSyncView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SprintNavigationSyncPresenterImpl_MembersInjector implements MembersInjector<SprintNavigationSyncPresenterImpl> {
  private final Provider<ISprintNavFileModel> sprintNavModelProvider;

  private final Provider<SprintNavigationSyncView> viewProvider;

  public SprintNavigationSyncPresenterImpl_MembersInjector(
      Provider<ISprintNavFileModel> sprintNavModelProvider,
      Provider<SprintNavigationSyncView> viewProvider) {
    this.sprintNavModelProvider = sprintNavModelProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<SprintNavigationSyncPresenterImpl> create(
      Provider<ISprintNavFileModel> sprintNavModelProvider,
      Provider<SprintNavigationSyncView> viewProvider) {
    return new SprintNavigationSyncPresenterImpl_MembersInjector(sprintNavModelProvider, viewProvider);
  }

  @Override
  public void injectMembers(SprintNavigationSyncPresenterImpl instance) {
    injectSprintNavModel(instance, sprintNavModelProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectSprintNavModel(SprintNavigationSyncPresenterImpl instance,
      ISprintNavFileModel sprintNavModel) {
    // A plain field write with no check, so whatever the provider returns, null included, is
    // stored.
    instance.sprintNavModel = sprintNavModel;
  }

  public static void injectView(SprintNavigationSyncPresenterImpl instance,
      SprintNavigationSyncView view) {
    instance.view = view;
  }
}
