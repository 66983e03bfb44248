/*
 * Groups the workout detail view, presenter and model pairings for the map fragment under
 * FragmentScope, with WorkoutMapFragment acting as the detail view.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.model.history.IWorkoutModel;
import co.qualano.sprint.model.history.impl.WorkoutModelImpl;
import co.qualano.sprint.presenter.history.IWorkoutDetailPresenter;
import co.qualano.sprint.presenter.history.impl.WorkoutDetailPresenterImpl;
import co.qualano.sprint.ui.history.WorkoutMapFragment;
import co.qualano.sprint.view.history.IWorkoutDetailView;

/**
 * simple MapFragment Module
 *
 */
public abstract class HistoryMapModule {
	/**
	 * These are the same interfaces as the ActivityScope detail group in HistoryMVPModule, here
	 * tied to the fragment.
	 */
	@FragmentScope
	public abstract IWorkoutDetailView providerWorkoutDetailView(WorkoutMapFragment detailFragment);

	@FragmentScope
	public abstract IWorkoutDetailPresenter providerWorkoutDetailPresenter(WorkoutDetailPresenterImpl detailPresenter);

	@FragmentScope
	public abstract IWorkoutModel providerWorkoutDetailModel(WorkoutModelImpl detailModel);
}
