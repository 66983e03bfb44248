/*
 * Sets the view and model fields of an existing WorkoutEditPresenterImpl from two Providers.
 * injectMembers fetches one value from each provider and hands it to the static inject methods,
 * which the factory also calls directly right after construction.
 */
package co.qualano.sprint.presenter.history.impl;

import co.qualano.sprint.model.history.IWorkoutEditModel;
import co.qualano.sprint.view.history.IWorkoutEditView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutEditPresenterImpl_MembersInjector implements MembersInjector<WorkoutEditPresenterImpl> {
  private final Provider<IWorkoutEditView> editViewProvider;

  private final Provider<IWorkoutEditModel> editModelProvider;

  public WorkoutEditPresenterImpl_MembersInjector(
      Provider<IWorkoutEditView> editViewProvider,
      Provider<IWorkoutEditModel> editModelProvider) {  
    this.editViewProvider = editViewProvider;
    this.editModelProvider = editModelProvider;
  }

  @Override
  public void injectMembers(WorkoutEditPresenterImpl instance) {  
    injectEditView(instance, editViewProvider.get());
    injectEditModel(instance, editModelProvider.get());
  }

  public static MembersInjector<WorkoutEditPresenterImpl> create(
      Provider<IWorkoutEditView> editViewProvider,
      Provider<IWorkoutEditModel> editModelProvider) {  
      return new WorkoutEditPresenterImpl_MembersInjector(editViewProvider, editModelProvider);
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * presenter's package. A later call replaces whatever value was stored before.
   */
  public static void injectEditView(WorkoutEditPresenterImpl instance, IWorkoutEditView editView) {
    instance.editView = editView;
  }

  public static void injectEditModel(WorkoutEditPresenterImpl instance, IWorkoutEditModel editModel) {
    instance.editModel = editModel;
  }
}
