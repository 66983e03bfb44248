/*
 * Shows the signed-in user's workout history for one year at a time, grouped by month, with a year
 * picker, section tabs, pull-to-refresh and a sync status indicator. When the view is created it
 * asks the injected presenter for the available years. onYearLoaded then picks the last year in
 * that list, loadYear requests its months, and onLoadWorkout hands them to the adapter. Sync
 * progress arrives through the shared WorkoutSyncWatcher, which this fragment joins in
 * onViewCreated and leaves in onDestroy. Tapping a row opens a detail screen, and the result of
 * WorkoutDetailActivity can remove or refresh one row.
 */
package co.qualano.sprint.ui.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.kernel.FirebaseInAppMessageManager;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.history.IHistoryListPresenter;
import co.qualano.sprint.service.sync.SyncInfo;
import co.qualano.sprint.service.sync.WorkoutSyncService;
import co.qualano.sprint.service.sync.WorkoutSyncWatcher;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.ui.tool.SyncIndicatorView;
import co.qualano.sprint.utils.Constant;
import co.qualano.sprint.utils.DensityUtil;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.view.history.IHistoryListView;
import co.qualano.sprint.widget.GeneralLineItemDecoration;
import co.qualano.sprint.widget.YearPicker.YearPicker;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.common.utils.ui.RecyclerViewItemClickHelper;
import com.lorvodex.lib.common.view.SectionRecyclerScrollTabStrip;
import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import java.util.List;

import javax.inject.Inject;

import analytics.AnalyticsEvents;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class HistoryListFragment extends DaggerFragment implements IHistoryListView,
        SwipeRefreshLayout.OnRefreshListener,
        HistoryListAdapter.OnItemClickListener<Workout>, WorkoutSyncWatcher.SyncStatusListener {

    private static final String TAG = "HistoryListActivity";
    /**
     * Request code for WorkoutDetailActivity; onActivityResult acts only on results that carry it
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE_DETAIL = 100;

    /**
     * Set by HistoryListFragment_MembersInjector; year, month, single-row and unsynced-workout
     * requests all go through it.
     */
    @Inject
    IHistoryListPresenter historyListPresenter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private YearPicker yearPicker;
    private SectionRecyclerScrollTabStrip scrollTabStrip;
    private RecyclerView workoutRecyclerView;
    private Toolbar toolbar;
    private View noneView;
    private RecyclerViewItemClickHelper itemClickHelper;
    private HistoryListAdapter historyListAdapter;
    private SyncIndicatorView syncIndicatorView;
    /**
     * Year now shown; it stays 0 until a year is loaded, and onRefresh treats 0 as a cue to fetch
     * the year list instead of months.
     */
    private int year;
    /**
     * Read once in onViewCreated and reused for every year and month request.
     */
    private long userId;
    /**
     * When true, the next onRefresh for a known year first calls loadYear with isLoadFromDb true,
     * then clears itself.
     */
    private boolean isFirstTime = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_history_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        yearPicker = (YearPicker) view.findViewById(R.id.yearPicker);
        scrollTabStrip = (SectionRecyclerScrollTabStrip) view.findViewById(R.id.history_list_script);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        workoutRecyclerView = (RecyclerView) view.findViewById(R.id.history_list_workout);
        syncIndicatorView = (SyncIndicatorView) view.findViewById(R.id.syncIndicatorView);
        noneView = view.findViewById(R.id.history_list_none);

        // initViews must run before the presenter is called, because the load results are written
        // into the adapter and views it sets up.
        initViews();
        userId = App.get().getCurrentUserId();
        // Starts the load chain: onYearLoaded picks the last returned year and loadYear fetches
        // its months.
        historyListPresenter.getYears(userId);
        // The automatic sync is started each time the view is created.
        WorkoutSyncService.startAutoSync(getContext());

        syncIndicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the unsynced state reacts to a tap, so taps in the syncing, success or
                // normal state do nothing.
                if (syncIndicatorView.getCurrentState() == SyncIndicatorView.SyncState.UnSyncedState) {
                    syncWorkOut();
                }
            }
        });

        // Paired with unRegisterSyncListener in onDestroy.
        WorkoutSyncWatcher.INSTANCE.registerSyncListener(this);

        // Choosing another year reloads its months with isLoadFromDb false.
        yearPicker.setOnValueChangeListener((picker, newVal) -> loadYear(newVal, false));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager can mark the page visible before its view is made; onViewCreated loads it then.
        if (isVisibleToUser && getView() != null) {
            // Each time the page becomes visible it resets the watcher's sync count and recomputes
            // the indicator from unsynced workouts. It then reloads the list after a short delay
            // and checks for an in-app popup on the workouts path.
            WorkoutSyncWatcher.INSTANCE.clearSyncCount();
            checkUnSyncedAndShow(false);
            internalRefresh();
            FirebaseInAppMessageManager.Companion.getInstance().checkDynamicPopup(getString(R.string.path_workouts));
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops sync callbacks for this fragment, pairing with the registration in onViewCreated.
        WorkoutSyncWatcher.INSTANCE.unRegisterSyncListener(this);
    }

    private void initViews() {
        workoutRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        historyListAdapter = new HistoryListAdapter(workoutRecyclerView);
        historyListAdapter.setOnItemClickListener(this);
        workoutRecyclerView.setAdapter(historyListAdapter);
        // The tab strip is attached to the same list and adapter; onLoadWorkout calls
        // refreshSections after each load so the strip follows the data.
        scrollTabStrip.setUpRecyclerView(workoutRecyclerView, historyListAdapter, true);

        // add decoration for workout_item
        GeneralLineItemDecoration decoration = new GeneralLineItemDecoration();
        // Divider lines are half a dp tall and inset by 12 dp, converted to pixels for the current
        // screen density.
        decoration.setPadding(DensityUtil.dp2px(12));
        decoration.setDecorationHeight(DensityUtil.dp2px(0.5f));
        decoration.setDecorationColor(ResourcesCompat.getColor(getResources(), R.color.color_eb, null));
        workoutRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a screen started with REQUEST_CODE_DETAIL is handled. -1
        // means a position is absent, and a delete takes precedence over an update when both are
        // set.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DETAIL) {
            final int deletePos = data.getIntExtra("delete_pos", -1);
            final int updatePos = data.getIntExtra("update_pos", -1);
            if (deletePos >= 0) {
                // The row is removed 500 ms later on the app handler instead of at once.
                App.get().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (deletePos >= 0) {
                            historyListAdapter.removeItem(deletePos);
                        }
                    }
                }, 500);
            } else if (updatePos >= 0) {
                // workout_id defaults to 0 when absent; the presenter gets both the row position
                // and the id, and onRefreshWorkoutItem replaces the row at a position.
                long workoutId = data.getLongExtra("workout_id", 0);
                historyListPresenter.refreshWorkout(updatePos, workoutId);
            }
        }
    }

    /**
     * Stores the year, then cancels any month load still pending before requesting the new one, so
     * only the latest request stays active.
     */
    private void loadYear(int year, boolean isLoadFromDb) {
        this.year = year;
        historyListPresenter.cancelLoadMonthDesc();
        historyListPresenter.getMonthDesc(year, userId, isLoadFromDb);
    }

    @Override
    public void onYearLoaded(List<Integer> years) {
        // An empty list leaves the picker and the list untouched. Otherwise the last entry is
        // chosen: for three years the picker gets index 2 and the third year, and loadYear fetches
        // that year's months.
        if (!years.isEmpty()) {
            yearPicker.setYearsList(years);
            yearPicker.setDefaultValue(years.size() - 1, years.get(years.size() - 1));
            loadYear(years.get(years.size() - 1), false);
        }
    }

    @Override
    public boolean onItemClick(int position, Workout workout, View view) {
        Intent intent;
        if (workout.getSport() == 10 && workout.getSubSport() == 0) {
            // The web URL needs the server id, so a workout whose id is 0 or less only gets a
            // toast.
            if (workout.getServerId() <= 0){
                toast(R.string.route_book_detail_not_upload);
                return false;
            }
            // For server id 42 the URL is Constant.URL_INDOOR_CYCLING followed by 42, and the
            // title becomes #42.
            String webUrl = Constant.URL_INDOOR_CYCLING + workout.getServerId();
            intent = new Intent(getActivity(), IndoorCyclingWorkoutDetailActivity.class);
            intent.putExtra("web_url", webUrl);
            intent.putExtra("workout_id", workout.getId());
            intent.putExtra("title", "#" + workout.getServerId());
            // Editing is enabled only when the workout belongs to the current user.
            if (workout.getUserId() != BaseApplication.get().getCurrentUserId()) {
                intent.putExtra("isEdit", false);
            } else {
                intent.putExtra("isEdit", true);
            }
        } else if (workout.getSport() == 2 && workout.getSubSport() == 6) {
            if (workout.getServerId() <= 0){
                toast(R.string.route_book_detail_not_upload);
                return false;
            }
            String webUrl = Constant.URL_INDOOR_CYCLING + workout.getServerId();
            intent = new Intent(getActivity(), IndoorCyclingWorkoutDetailActivity.class);
            intent.putExtra("web_url", webUrl);
            intent.putExtra("workout_id", workout.getId());
            intent.putExtra("title", "#" + workout.getServerId());
            if (workout.getUserId() != BaseApplication.get().getCurrentUserId()) {
                intent.putExtra("isEdit", false);
            } else {
                intent.putExtra("isEdit", true);
            }
        } else {
            intent = new Intent(getContext(), WorkoutDetailActivity.class);
            intent.putExtra("workout_id", workout.getId());
            // list_pos is sent so the result can name this row; onActivityResult reads delete_pos
            // and update_pos.
            intent.putExtra("list_pos", position);
            startActivityForResult(intent, REQUEST_CODE_DETAIL);
            return false;
        }
        startActivity(intent);
        return false;
    }


    @Override
    public void onSyncing() {
        // Sync callbacks are ignored while the fragment is being removed.
        if (isRemoving()) return;
        if (syncIndicatorView != null)
            syncIndicatorView.applyState(SyncIndicatorView.SyncState.SyncingState);
    }

    @Override
    public void onSyncFinish(List<? extends SyncInfo> list) {
        if (isRemoving()) return;
        if (syncIndicatorView != null) {
            // An empty list changes nothing, and null entries are skipped. If any workout is not
            // Uploaded, the unsynced query decides the state. If all are Uploaded, the success
            // state shows and the list reloads.
            if (list.size() > 0) {
                for (SyncInfo syncInfo : list) {
                    if (syncInfo != null && syncInfo.getWorkout().getUploadStatus() != Workout.ParseUploadStatus(Enums.UploadStatus.Uploaded)) {
                        checkUnSyncedAndShow(true);
                        return;
                    }
                }
                syncSuccess();
            }
        }
    }

    /**
     * Sets the indicator from the current user's unsynced workouts. If any exist, it shows
     * Unsynced, or Syncing when a sync is running. If none exist, it shows success with a reload
     * when fromSynced is true, and Normal otherwise.
     */
    private void checkUnSyncedAndShow(boolean fromSynced) {
        // Returns early when logged out, with no user id, no context or no presenter.
        if (!AccountManager.getInstance().isLogged() || AccountManager.getInstance().getUserId() == null
                || getContext() == null  || historyListPresenter == null) return;
        historyListPresenter.queryUnSyncWorkouts(AccountManager.getInstance().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .exists(new Func1<List<Workout>, Boolean>() {
                    @Override
                    public Boolean call(List<Workout> workouts) {
                        return workouts != null && workouts.size() > 0;
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isExist) {
                if (isExist) {
                    if (!WorkoutSyncWatcher.INSTANCE.isSyncing()) {
                        syncIndicatorView.applyState(SyncIndicatorView.SyncState.UnSyncedState);
                    } else {
                        syncIndicatorView.applyState(SyncIndicatorView.SyncState.SyncingState);
                    }
                } else {
                    if (fromSynced) {
                        syncSuccess();
                    } else { syncIndicatorView.applyState(SyncIndicatorView.SyncState.NormalState);}
                }
            }
        });
    }

    /**
     * Holds the success state for 500 ms, then reloads the list and returns the indicator to
     * normal.
     */
    private void syncSuccess() {
        syncIndicatorView.applyState(SyncIndicatorView.SyncState.SyncSuccessState);
        syncIndicatorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                internalRefresh();
                syncIndicatorView.applyState(SyncIndicatorView.SyncState.NormalState);
            }
        }, 500);
    }

    /**
     * Shows Syncing at once, before any callback from the watcher.
     */
    private void syncWorkOut() {
        syncIndicatorView.applyState(SyncIndicatorView.SyncState.SyncingState);
        WorkoutSyncService.startAutoSync(getContext());
    }

    /**
     * Shows the refresh spinner at once and calls onRefresh 500 ms later.
     */
    public void internalRefresh() {
        startRefresh();
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 500);

    }

    @Override
    public void onRefresh() {
        // With no year yet, the year list is fetched again, which in turn loads the last year's
        // months.
        if (year == 0) {
            historyListPresenter.getYears(userId);
        } else {
            if (isFirstTime) {
                isFirstTime = false;
                loadYear(year, true);
            }
            loadYear(year, false);
        }
    }

    @Override
    public void refreshCompleted() {
        // The checks avoid setting the spinner to the state it already has.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startRefresh() {
        if (!swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadWorkout(int year, List<MonthDesc> data) {
        this.year = year;
        // The year's month groups go to the adapter, then the tab strip rebuilds its sections; the
        // empty view shows only when no month came back.
        historyListAdapter.addMonthData(true, data);
        scrollTabStrip.refreshSections();
        if (data.isEmpty()) {
            noneView.setVisibility(View.VISIBLE);
        } else {
            noneView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshWorkoutItem(int position, Workout workout) {
        historyListAdapter.updateItem(position, workout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Outside MainUI the toolbar gets a back arrow that finishes the host activity, and inside
        // MainUI the navigation icon is removed. A page event is sent on every resume.
        if (getActivity() != null) {
            if (!(getActivity() instanceof MainUI)) {
                if (toolbar != null) {
                    toolbar.setNavigationIcon(R.drawable.ic_nav_icon_back);
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                }
            } else {
                if (toolbar != null) {
                    toolbar.setNavigationIcon(null);
                }
            }
        }
        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.HISTORY_LIST_PAGE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (itemClickHelper != null) {
            itemClickHelper.release();
        }
        // The presenter is destroyed with the view rather than with the fragment.
        if (historyListPresenter != null) {
            historyListPresenter.destroy();
        }
    }
}
