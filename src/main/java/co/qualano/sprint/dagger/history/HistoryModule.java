/*
 * Lists the history activities, fragments and sync service as abstract no-argument methods, each
 * tagged with the scope of the component it lives in. ActivityScope covers the list fragment and
 * the detail and edit activities. FragmentScope covers the map, summary, power, detail and chart
 * fragments, and ServiceScope covers the sync service. For each method there is a matching
 * HistoryModule_Provider class that declares an AndroidInjector subcomponent for the same type.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.dagger.scope.ServiceScope;
import co.qualano.sprint.service.sync.WorkoutSyncService;
import co.qualano.sprint.ui.history.HistoryListFragment;
import co.qualano.sprint.ui.history.WorkoutChartFragment;
import co.qualano.sprint.ui.history.WorkoutDetailActivity;
import co.qualano.sprint.ui.history.WorkoutDetailFragment;
import co.qualano.sprint.ui.history.WorkoutEditActivity;
import co.qualano.sprint.ui.history.WorkoutMapFragment;
import co.qualano.sprint.ui.history.WorkoutPowerFragment;
import co.qualano.sprint.ui.history.WorkoutSummaryFragment;

/**
 * simple Activity Module
 *
 */
public abstract class HistoryModule {
	@ActivityScope
	public abstract HistoryListFragment providerHistoryList();

	@ActivityScope
	public abstract WorkoutDetailActivity providerWorkoutDetail();

	@ActivityScope
	public abstract WorkoutEditActivity providerWorkoutEdit();

	@FragmentScope
	public abstract WorkoutMapFragment providerMapFragment();

	@FragmentScope
	public abstract WorkoutSummaryFragment providerSummaryFragment();

	@FragmentScope
	public abstract WorkoutPowerFragment providerPowerFragment();

	@FragmentScope
	public abstract WorkoutDetailFragment providerWorkoutDetailFragment();

	@ServiceScope
	public abstract WorkoutSyncService providerWorkoutSyncService();

	@FragmentScope
	public abstract WorkoutChartFragment providerWorkoutChart();

}
