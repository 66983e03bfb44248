/*
 * Sets the injected fields of a WorkoutChartFragment from two providers. injectMembers fetches a
 * value from each provider on every call, hands the Android injector to the DaggerFragment
 * injector first, and then sets the presenter through the static setter, which can also be called
 * on its own.
 */
package co.qualano.sprint.ui.history;

import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of WorkoutChartFragment, the Android injector first.
 */
public final class WorkoutChartFragment_MembersInjector implements MembersInjector<WorkoutChartFragment> {
    /**
     * Supplies the DispatchingAndroidInjector that the DaggerFragment base class needs.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Supplies the chart presenter; get() is called once per injected fragment, so whether
     * fragments share a presenter depends on how this provider is bound.
     */
    private final Provider<IWorkoutChartPresenter> chartPresenterProvider;

    public WorkoutChartFragment_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IWorkoutChartPresenter> chartPresenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.chartPresenterProvider = chartPresenterProvider;
    }

    public static MembersInjector<WorkoutChartFragment> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IWorkoutChartPresenter> chartPresenterProvider) {
        // Only wraps the providers; nothing is fetched from them until injectMembers runs.
        return new WorkoutChartFragment_MembersInjector(androidInjectorProvider, chartPresenterProvider);
    }

    @Override
    public void injectMembers(WorkoutChartFragment instance) {
        // The base class fields are set before the fragment's own, so the presenter is assigned
        // last.
        DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, androidInjectorProvider.get());
        injectChartPresenter(instance, chartPresenterProvider.get());
    }

    /**
     * Writes the package-visible chartPresenter field directly, which is why this class must sit
     * in the fragment's package.
     */
    public static void injectChartPresenter(WorkoutChartFragment instance, IWorkoutChartPresenter chartPresenter) {
        instance.chartPresenter = chartPresenter;
    }
}
