/*
 * Supplies WorkoutEditPresenterImpl instances for dependency injection through javax.inject
 * Providers. get() builds the presenter through the constructor with the first view and model
 * providers. It then sets the same two fields again from the second pair through
 * WorkoutEditPresenterImpl_MembersInjector, so the presenter ends up holding the second pair's
 * values. create wraps the four providers, and newInstance exposes the package-private
 * constructor.
 */
package co.qualano.sprint.presenter.history.impl;

import co.qualano.sprint.model.history.IWorkoutEditModel;
import co.qualano.sprint.view.history.IWorkoutEditView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutEditPresenterImpl_Factory implements Factory<WorkoutEditPresenterImpl> {
  private final Provider<IWorkoutEditView> editViewProvider;

  private final Provider<IWorkoutEditModel> editModelProvider;

  private final Provider<IWorkoutEditView> editViewProvider2;

  private final Provider<IWorkoutEditModel> editModelProvider2;

  public WorkoutEditPresenterImpl_Factory(
      Provider<IWorkoutEditView> editViewProvider,
      Provider<IWorkoutEditModel> editModelProvider,
      Provider<IWorkoutEditView> editViewProvider2,
      Provider<IWorkoutEditModel> editModelProvider2) {  
    this.editViewProvider = editViewProvider;
    this.editModelProvider = editModelProvider;
    this.editViewProvider2 = editViewProvider2;
    this.editModelProvider2 = editModelProvider2;
  }

  @Override
  public WorkoutEditPresenterImpl get() {    
    // Each get() calls every provider once, so a provider that returns new objects yields a fresh
    // view and model per call. The values passed to the constructor are then replaced by the two
    // injector calls.
    WorkoutEditPresenterImpl instance = newInstance(editViewProvider.get(), editModelProvider.get());    WorkoutEditPresenterImpl_MembersInjector.injectEditView(instance, editViewProvider2.get());
        WorkoutEditPresenterImpl_MembersInjector.injectEditModel(instance, editModelProvider2.get());
    return instance;
  }

  public static WorkoutEditPresenterImpl_Factory create(
      Provider<IWorkoutEditView> editViewProvider,
      Provider<IWorkoutEditModel> editModelProvider,
      Provider<IWorkoutEditView> editViewProvider2,
      Provider<IWorkoutEditModel> editModelProvider2) {  
    return new WorkoutEditPresenterImpl_Factory(editViewProvider, editModelProvider, editViewProvider2, editModelProvider2);
  }

  /**
   * Sits in the presenter's package, which is what lets it reach the package-private constructor.
   */
  public static WorkoutEditPresenterImpl newInstance(IWorkoutEditView editView, IWorkoutEditModel editModel) {    return new WorkoutEditPresenterImpl(editView, editModel);
  }
}
