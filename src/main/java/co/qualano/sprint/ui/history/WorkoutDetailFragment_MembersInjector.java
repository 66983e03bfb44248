/*
 * Sets the injected fields of a WorkoutDetailFragment from two providers. Each injectMembers call
 * fetches from both providers, passes the Android injector to the DaggerFragment injector first,
 * and then sets the edit model through a static setter that can also be called on its own.
 */
package co.qualano.sprint.ui.history;

import co.qualano.sprint.model.history.IWorkoutEditModel;
import co.qualano.sprint.ui.dagger.DaggerFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of WorkoutDetailFragment, the Android injector first.
 */
public final class WorkoutDetailFragment_MembersInjector implements MembersInjector<WorkoutDetailFragment> {
    /**
     * Supplies the DispatchingAndroidInjector that the DaggerFragment base class needs.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Supplies the edit model for the fragment's editModel field.
     */
    private final Provider<IWorkoutEditModel> editModelProvider;

    public WorkoutDetailFragment_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IWorkoutEditModel> editModelProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.editModelProvider = editModelProvider;
    }

    public static MembersInjector<WorkoutDetailFragment> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<IWorkoutEditModel> editModelProvider) {
        // Only stores the providers; values are fetched at injection time.
        return new WorkoutDetailFragment_MembersInjector(androidInjectorProvider, editModelProvider);
    }

    @Override
    public void injectMembers(WorkoutDetailFragment instance) {
        // The base class field is set before the fragment's own field.
        DaggerFragment_MembersInjector.injectDispatchingAndroidInjector(instance, androidInjectorProvider.get());
        injectEditModel(instance, editModelProvider.get());
    }

    /**
     * Assigns the package-visible field directly, so this class must share the fragment's package.
     */
    public static void injectEditModel(WorkoutDetailFragment instance, IWorkoutEditModel editModel) {
        instance.editModel = editModel;
    }
}
