/*
 * Sets the injected fields of a WorkoutEditActivity from two providers. Each injectMembers call
 * fetches from both providers, gives the Android injector to the DaggerActivity injector first,
 * and then sets the edit presenter through a static setter that can be called on its own.
 */
package co.qualano.sprint.ui.history;

import co.qualano.sprint.presenter.history.IWorkoutEditPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of WorkoutEditActivity, the Android injector first.
 */
public final class WorkoutEditActivity_MembersInjector implements MembersInjector<WorkoutEditActivity> {
    /**
     * Supplies the DispatchingAndroidInjector that the DaggerActivity base class needs.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Supplies the presenter that loads, saves and deletes the workout.
     */
    private final Provider<IWorkoutEditPresenter> editPresenterProvider;

    public WorkoutEditActivity_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IWorkoutEditPresenter> editPresenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.editPresenterProvider = editPresenterProvider;
    }

    public static MembersInjector<WorkoutEditActivity> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IWorkoutEditPresenter> editPresenterProvider) {
        // Only keeps the providers; nothing is fetched until injectMembers.
        return new WorkoutEditActivity_MembersInjector(androidInjectorProvider, editPresenterProvider);
    }

    @Override
    public void injectMembers(WorkoutEditActivity instance) {
        DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // The presenter is set after the base class field and must be in place before onCreate
        // calls loadWorkout.
        injectEditPresenter(instance, editPresenterProvider.get());
    }

    /**
     * Writes the package-visible editPresenter field directly, so this class needs the activity's
     * package.
     */
    public static void injectEditPresenter(WorkoutEditActivity instance, IWorkoutEditPresenter editPresenter) {
        instance.editPresenter = editPresenter;
    }
}
