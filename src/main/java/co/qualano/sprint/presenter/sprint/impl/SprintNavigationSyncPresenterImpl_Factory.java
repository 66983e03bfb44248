/*
 * Dagger factory that creates a SprintNavigationSyncPresenterImpl through its one-view constructor
 * and then fills its sprintNavModel and view fields through the members injector. The constructor
 * view and the field view come from two separate providers, viewProvider2 and viewProvider.
 */
package co.qualano.sprint.presenter.sprint.impl;

import co.qualano.sprint.model.sprint.ISprintNavFileModel;
import co.qualano.sprint.view.sprint.SprintNavigationSyncView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintNavigationSyncPresenterImpl_Factory implements Factory<SprintNavigationSyncPresenterImpl> {
  private final Provider<SprintNavigationSyncView> viewProvider2;

  private final Provider<ISprintNavFileModel> sprintNavModelProvider;

  private final Provider<SprintNavigationSyncView> viewProvider;

  public SprintNavigationSyncPresenterImpl_Factory(
      Provider<SprintNavigationSyncView> viewProvider2,
      Provider<ISprintNavFileModel> sprintNavModelProvider,
      Provider<SprintNavigationSyncView> viewProvider) {
    this.viewProvider2 = viewProvider2;
    this.sprintNavModelProvider = sprintNavModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SprintNavigationSyncPresenterImpl get() {
    // Construction must come first because fields can only be set on an existing instance; until
    // both inject calls have run, sprintNavModel is null.
    SprintNavigationSyncPresenterImpl instance = newInstance(viewProvider2.get());
    SprintNavigationSyncPresenterImpl_MembersInjector.injectSprintNavModel(instance, sprintNavModelProvider.get());
    SprintNavigationSyncPresenterImpl_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static SprintNavigationSyncPresenterImpl_Factory create(
      Provider<SprintNavigationSyncView> viewProvider2,
      Provider<ISprintNavFileModel> sprintNavModelProvider,
      Provider<SprintNavigationSyncView> viewProvider) {
    return new SprintNavigationSyncPresenterImpl_Factory(viewProvider2, sprintNavModelProvider, viewProvider);
  }

  public static SprintNavigationSyncPresenterImpl newInstance(SprintNavigationSyncView view) {
    return new SprintNavigationSyncPresenterImpl(view);
  }
}
