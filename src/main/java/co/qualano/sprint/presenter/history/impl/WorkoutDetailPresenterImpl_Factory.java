/*
 * Dagger factory for WorkoutDetailPresenterImpl, holding two raw Providers. get() pulls a view and
 * a model from them, casts them to IWorkoutDetailView and IWorkoutModel, and builds the presenter
 * through newInstance. newInstance can reach the package-private constructor because it lives in
 * the same package. create and the public constructor give the same factory.
 */
package co.qualano.sprint.presenter.history.impl;

import co.qualano.sprint.model.history.IWorkoutModel;
import co.qualano.sprint.view.history.IWorkoutDetailView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutDetailPresenterImpl_Factory implements Factory {
  private final Provider detailViewProvider;

  private final Provider workoutModelProvider;

  public WorkoutDetailPresenterImpl_Factory(Provider detailViewProvider, Provider workoutModelProvider) {
    this.detailViewProvider = detailViewProvider;
    this.workoutModelProvider = workoutModelProvider;
  }

  public static WorkoutDetailPresenterImpl_Factory create(Provider detailViewProvider, Provider workoutModelProvider){
    return new WorkoutDetailPresenterImpl_Factory(detailViewProvider,workoutModelProvider);
  }

  @Override
  public WorkoutDetailPresenterImpl get() {
    // Builds a new presenter on every call. A provider yielding the wrong type fails here with a
    // ClassCastException.
    return newInstance((IWorkoutDetailView) detailViewProvider.get(), (IWorkoutModel) workoutModelProvider.get());
  }

  public static WorkoutDetailPresenterImpl newInstance(IWorkoutDetailView detailView, IWorkoutModel workoutModel){
    return new WorkoutDetailPresenterImpl(detailView,workoutModel);
  }

}
