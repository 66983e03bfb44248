/*
 * A Dagger module whose @Binds methods tell Dagger to hand out the parameter object whenever the
 * returned interface is requested. Dagger does this with no method body and no extra wrapper
 * instance.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.FragmentScope;
import dagger.Binds;
import dagger.Module;
import co.qualano.sprint.model.history.IWorkoutChartModel;
import co.qualano.sprint.model.history.impl.WorkoutChartModelImpl;
import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.presenter.history.impl.WorkoutChartPresenterImpl;
import co.qualano.sprint.ui.history.WorkoutSummaryFragment;
import co.qualano.sprint.ui.map.IWorkoutChartView;

/**
 * simple SummaryFragment Module
 *
 */
@Module
public abstract class HistorySummaryModule {
	/**
	 * FragmentScope makes the component reuse one bound instance for its lifetime. The chart view
	 * is the summary fragment itself.
	 */
	@Binds
	@FragmentScope
	public abstract IWorkoutChartView providerWorkoutSummaryView(WorkoutSummaryFragment summaryFragment);

	@Binds
	@FragmentScope
	public abstract IWorkoutChartPresenter providerWorkoutChartPresenter(WorkoutChartPresenterImpl chartPresenter);

	@Binds
	@FragmentScope
	public abstract IWorkoutChartModel providerWorkoutChartModel(WorkoutChartModelImpl chartModel);

}
