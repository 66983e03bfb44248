/*
 * Fills a WorkoutSummaryFragment through Dagger's MembersInjector interface. It holds a provider
 * for the dispatching Android injector and one for the chart presenter. On each injectMembers call
 * it gets a value from both, hands the first to the DaggerFragment base routine, and assigns the
 * second to the fragment's chartPresenter field. injectChartPresenter does only that last
 * assignment, for callers that need just the field set.
 */
package co.qualano.sprint.ui.history;

import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutSummaryFragment_MembersInjector implements MembersInjector<WorkoutSummaryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<IWorkoutChartPresenter> chartPresenterProvider;

  public WorkoutSummaryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<IWorkoutChartPresenter> chartPresenterProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.chartPresenterProvider = chartPresenterProvider;
  }

  public static MembersInjector<WorkoutSummaryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<IWorkoutChartPresenter> chartPresenterProvider) {
    return new WorkoutSummaryFragment_MembersInjector(dispatchingAndroidInjectorProvider, chartPresenterProvider);
  }

  @Override
  public void injectMembers(WorkoutSummaryFragment instance) {
    DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // This runs after the base injection, so onLoadPoint later finds a presenter in place.
    injectChartPresenter(instance, chartPresenterProvider.get());
  }

  public static void injectChartPresenter(WorkoutSummaryFragment instance,
      IWorkoutChartPresenter chartPresenter) {
    // The direct field write is why WorkoutSummaryFragment declares chartPresenter without
    // private.
    instance.chartPresenter = chartPresenter;
  }
}
