/*
 * Pairs the chart view, presenter and model interfaces with WorkoutPowerFragment and the chart
 * implementations under FragmentScope, giving the power fragment its own chart group.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.model.history.IWorkoutChartModel;
import co.qualano.sprint.model.history.impl.WorkoutChartModelImpl;
import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.presenter.history.impl.WorkoutChartPresenterImpl;
import co.qualano.sprint.ui.history.WorkoutPowerFragment;
import co.qualano.sprint.ui.map.IWorkoutChartView;

/**
 * simple powerFragment Module
 *
 */
public abstract class HistoryPowerModule {
	/**
	 * The other chart groups use the same three interfaces; only the fragment acting as the view
	 * differs.
	 */
	@FragmentScope
	public abstract IWorkoutChartView providerWorkoutSummaryView(WorkoutPowerFragment powerFragment);

	@FragmentScope
	public abstract IWorkoutChartPresenter providerWorkoutChartPresenter(WorkoutChartPresenterImpl chartPresenter);

	@FragmentScope
	public abstract IWorkoutChartModel providerWorkoutChartModel(WorkoutChartModelImpl chartModel);
}
