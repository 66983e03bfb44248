/*
 * Sets the injected fields of a WorkoutDetailActivity from two providers. injectMembers fetches a
 * value from each provider on every call: it hands the Android injector to the DaggerActivity
 * injector first, then sets the detail presenter through a static setter that other code can also
 * call directly.
 */
package co.qualano.sprint.ui.history;

import co.qualano.sprint.presenter.history.IWorkoutDetailPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of WorkoutDetailActivity, the Android injector first.
 */
public final class WorkoutDetailActivity_MembersInjector implements MembersInjector<WorkoutDetailActivity> {
    /**
     * Supplies the DispatchingAndroidInjector that the DaggerActivity base class needs.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Supplies the presenter that loads the workout and its points for the activity.
     */
    private final Provider<IWorkoutDetailPresenter> detailPresenterProvider;

    public WorkoutDetailActivity_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IWorkoutDetailPresenter> detailPresenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.detailPresenterProvider = detailPresenterProvider;
    }

    public static MembersInjector<WorkoutDetailActivity> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IWorkoutDetailPresenter> detailPresenterProvider) {
        // Only stores the providers; nothing is fetched from them until injectMembers runs.
        return new WorkoutDetailActivity_MembersInjector(androidInjectorProvider, detailPresenterProvider);
    }

    @Override
    public void injectMembers(WorkoutDetailActivity instance) {
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // Runs after the base class field is set; the activity needs this presenter by the time
        // onCreate calls loadWorkout.
        injectDetailPresenter(instance, detailPresenterProvider.get());
    }

    /**
     * Writes the package-visible detailPresenter field directly, so this class must share the
     * activity's package.
     */
    public static void injectDetailPresenter(WorkoutDetailActivity instance, IWorkoutDetailPresenter detailPresenter) {
        instance.detailPresenter = detailPresenter;
    }
}
