/*
 * Pairs each view, presenter and model interface of the workout history screens with the concrete
 * class meant to satisfy it. Each abstract method is one pairing: the parameter type is the
 * implementation and the return type is the interface. The scope annotations split the pairings
 * into groups. List, detail and edit use ActivityScope, chart uses FragmentScope, and sync uses
 * ServiceScope. Each view interface is paired with an activity or fragment class rather than with
 * a separate implementation.
 */
package co.qualano.sprint.dagger.history;

import co.qualano.sprint.dagger.scope.ActivityScope;
import co.qualano.sprint.dagger.scope.FragmentScope;
import co.qualano.sprint.dagger.scope.ServiceScope;
import co.qualano.sprint.model.history.IHistoryListModel;
import co.qualano.sprint.model.history.IWorkoutChartModel;
import co.qualano.sprint.model.history.IWorkoutEditModel;
import co.qualano.sprint.model.history.IWorkoutModel;
import co.qualano.sprint.model.history.IWorkoutSyncModel;
import co.qualano.sprint.model.history.impl.HistoryListModelImpl;
import co.qualano.sprint.model.history.impl.WorkoutChartModelImpl;
import co.qualano.sprint.model.history.impl.WorkoutEditModelImpl;
import co.qualano.sprint.model.history.impl.WorkoutModelImpl;
import co.qualano.sprint.model.history.impl.WorkoutSyncModelImpl;
import co.qualano.sprint.presenter.history.IHistoryListPresenter;
import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.presenter.history.IWorkoutDetailPresenter;
import co.qualano.sprint.presenter.history.IWorkoutEditPresenter;
import co.qualano.sprint.presenter.history.IWorkoutSyncPresenter;
import co.qualano.sprint.presenter.history.impl.HistoryListPresenterImpl;
import co.qualano.sprint.presenter.history.impl.WorkoutChartPresenterImpl;
import co.qualano.sprint.presenter.history.impl.WorkoutDetailPresenterImpl;
import co.qualano.sprint.presenter.history.impl.WorkoutEditPresenterImpl;
import co.qualano.sprint.presenter.history.impl.WorkoutSyncPresenterImpl;
import co.qualano.sprint.service.sync.IWorkoutSyncService;
import co.qualano.sprint.service.sync.WorkoutSyncService;
import co.qualano.sprint.ui.history.HistoryListFragment;
import co.qualano.sprint.ui.history.WorkoutChartFragment;
import co.qualano.sprint.ui.history.WorkoutDetailActivity;
import co.qualano.sprint.ui.history.WorkoutEditActivity;
import co.qualano.sprint.ui.map.IWorkoutChartView;
import co.qualano.sprint.view.history.IHistoryListView;
import co.qualano.sprint.view.history.IWorkoutDetailView;
import co.qualano.sprint.view.history.IWorkoutEditView;

/**
 * simple Workout MVP Module
 *
 */
public abstract class HistoryMVPModule {
    /**
     * The list view, presenter and model form one ActivityScope group built around
     * HistoryListFragment.
     */
    @ActivityScope
    public abstract IHistoryListView providerHistoryListView(HistoryListFragment historyListFragment);

    @ActivityScope
    public abstract IHistoryListPresenter providerHistoryListPresenter(HistoryListPresenterImpl listPresenter);

    @ActivityScope
    public abstract IHistoryListModel providerHistoryListModel(HistoryListModelImpl listModel);

    /**
     * The chart group uses FragmentScope with WorkoutChartFragment as its view. HistoryPowerModule
     * and HistorySummaryModule pair the same three chart interfaces with other fragments.
     */
    @FragmentScope
    public abstract IWorkoutChartView providerWorkoutChartView(WorkoutChartFragment chartFragment);

    @FragmentScope
    public abstract IWorkoutChartPresenter providerWorkoutChartPresenter(WorkoutChartPresenterImpl chartPresenter);

    @FragmentScope
    public abstract IWorkoutChartModel providerWorkoutChartModel(WorkoutChartModelImpl chartModel);

    /**
     * Here the detail view is the activity itself. HistoryMapModule pairs the same three detail
     * interfaces with WorkoutMapFragment under FragmentScope.
     */
    @ActivityScope
    public abstract IWorkoutDetailView providerWorkoutDetailView(WorkoutDetailActivity detailActivity);

    @ActivityScope
    public abstract IWorkoutDetailPresenter providerWorkoutDetailPresenter(WorkoutDetailPresenterImpl detailPresenter);

    @ActivityScope
    public abstract IWorkoutModel providerWorkoutDetailModel(WorkoutModelImpl detailModel);

    @ActivityScope
    public abstract IWorkoutEditView providerWorkoutEditView(WorkoutEditActivity editActivity);

    @ActivityScope
    public abstract IWorkoutEditPresenter providerWorkoutEditPresenter(WorkoutEditPresenterImpl editPresenter);

    /**
     * HistoryDetailModule pairs the edit model interface with the same implementation, but under
     * FragmentScope.
     */
    @ActivityScope
    public abstract IWorkoutEditModel providerWorkoutEditModel(WorkoutEditModelImpl editModel);

    /**
     * The sync pairings use ServiceScope, so the service interface, presenter and model belong to
     * WorkoutSyncService rather than to a screen.
     */
    @ServiceScope
    public abstract IWorkoutSyncService providerWorkoutSyncService(WorkoutSyncService syncService);

    @ServiceScope
    public abstract IWorkoutSyncPresenter providerWorkoutSyncPresenter(WorkoutSyncPresenterImpl syncPresenter);

    @ServiceScope
    public abstract IWorkoutSyncModel providerWorkoutSyncModel(WorkoutSyncModelImpl syncModel);

}
