/*
 * Dagger factory for WorkoutChartPresenterImpl, holding two raw Providers. get() pulls a view and
 * a model from them, casts them to IWorkoutChartView and IWorkoutChartModel, and builds the
 * presenter through newInstance. newInstance can reach the package-private constructor because it
 * lives in the same package. create and the public constructor give the same factory.
 */
package co.qualano.sprint.presenter.history.impl;

import co.qualano.sprint.model.history.IWorkoutChartModel;
import co.qualano.sprint.ui.map.IWorkoutChartView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutChartPresenterImpl_Factory implements Factory {
  private final Provider chartChildViewProvider;

  private final Provider workoutChartModelProvider;

  public WorkoutChartPresenterImpl_Factory(Provider chartChildViewProvider, Provider workoutChartModelProvider) {
    this.chartChildViewProvider = chartChildViewProvider;
    this.workoutChartModelProvider = workoutChartModelProvider;
  }

  public static WorkoutChartPresenterImpl_Factory create(Provider chartChildViewProvider, Provider workoutChartModelProvider){
    return new WorkoutChartPresenterImpl_Factory(chartChildViewProvider,workoutChartModelProvider);
  }

  @Override
  public WorkoutChartPresenterImpl get() {
    // Builds a new presenter on every call. A provider yielding the wrong type fails here with a
    // ClassCastException.
    return newInstance((IWorkoutChartView) chartChildViewProvider.get(), (IWorkoutChartModel) workoutChartModelProvider.get());
  }

  public static WorkoutChartPresenterImpl newInstance(IWorkoutChartView chartChildView, IWorkoutChartModel workoutChartModel){
    return new WorkoutChartPresenterImpl(chartChildView,workoutChartModel);
  }

}
