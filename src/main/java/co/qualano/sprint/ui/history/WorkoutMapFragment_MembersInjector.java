/*
 * Sets the injected fields of a WorkoutMapFragment from two providers. Every injectMembers call
 * fetches from both providers and gives the Android injector to the DaggerFragment injector first.
 * It then sets the detail presenter through a static setter that other code can also call
 * directly.
 */
package co.qualano.sprint.ui.history;

import co.qualano.sprint.presenter.history.IWorkoutDetailPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of WorkoutMapFragment, the Android injector first.
 */
public final class WorkoutMapFragment_MembersInjector implements MembersInjector<WorkoutMapFragment> {
    /**
     * Supplies the DispatchingAndroidInjector that the DaggerFragment base class needs.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Supplies the presenter that loads the workout whose track the map draws.
     */
    private final Provider<IWorkoutDetailPresenter> detailPresenterProvider;

    public WorkoutMapFragment_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IWorkoutDetailPresenter> detailPresenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.detailPresenterProvider = detailPresenterProvider;
    }

    public static MembersInjector<WorkoutMapFragment> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IWorkoutDetailPresenter> detailPresenterProvider) {
        // Only keeps the providers; values are fetched at injection time.
        return new WorkoutMapFragment_MembersInjector(androidInjectorProvider, detailPresenterProvider);
    }

    @Override
    public void injectMembers(WorkoutMapFragment instance) {
        DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, androidInjectorProvider.get());
        // The base class field is set first, and the presenter must be in place before
        // onViewCreated calls loadWorkout.
        injectDetailPresenter(instance, detailPresenterProvider.get());
    }

    /**
     * Writes the package-visible detailPresenter field directly, so this class must share the
     * fragment's package.
     */
    public static void injectDetailPresenter(WorkoutMapFragment instance, IWorkoutDetailPresenter detailPresenter) {
        instance.detailPresenter = detailPresenter;
    }
}
