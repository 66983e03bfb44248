package co.qualano.sprint.ui.history;

import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import o9.b_2;

import zc.a_2;

/**
 * Fills a WorkoutPowerFragment's injected fields from the two providers given at construction.
 */
public final class WorkoutPowerFragment_MembersInjector implements b_2<WorkoutPowerFragment> {
  private final a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final a_2<IWorkoutChartPresenter> chartPresenterProvider;

  public WorkoutPowerFragment_MembersInjector(
      a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      a_2<IWorkoutChartPresenter> chartPresenterProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.chartPresenterProvider = chartPresenterProvider;
  }

  public static b_2<WorkoutPowerFragment> create(
      a_2<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      a_2<IWorkoutChartPresenter> chartPresenterProvider) {
    return new WorkoutPowerFragment_MembersInjector(dispatchingAndroidInjectorProvider, chartPresenterProvider);
  }

  @Override
  public void injectMembers(WorkoutPowerFragment instance) {
    // Base DaggerFragment fields are filled before this class's own presenter.
    DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // Each call to injectMembers asks the provider again, so whether the presenter is shared
    // depends on its binding.
    injectChartPresenter(instance, chartPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why it must stay non-private in the
   * fragment.
   */
  public static void injectChartPresenter(WorkoutPowerFragment instance,
      IWorkoutChartPresenter chartPresenter) {
    instance.chartPresenter = chartPresenter;
  }
}
