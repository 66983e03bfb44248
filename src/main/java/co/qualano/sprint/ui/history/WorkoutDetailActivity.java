/*
 * Builds a scrolling column with one container per detail part, adds or reuses a fragment in each,
 * resolves the workout id and asks the presenter to load it. The presenter answers through
 * onLoadWorkout and onLoadPoints, which store the results in fields and call dispatch. onStart
 * calls dispatch again, so parts whose views were created after the data arrived still get it.
 * Container ids are saved in the instance state, so after recreation the restored fragments find
 * their containers again instead of new fragments being added.
 */
package co.qualano.sprint.ui.history;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import co.qualano.sprint.R;
import co.qualano.sprint.presenter.history.IWorkoutDetailPresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.ui.map.IWorkoutDetailChildView;
import co.qualano.sprint.view.history.IWorkoutDetailView;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;
import com.lorvodex.lib.core.entity.Workout;

import java.util.ArrayList;
import java.util.List;

import app.stats.RideStats;
import app.workout.db.WorkoutDao;

/**
 * The detail page of a recorded workout (the "workout_id" extra, or the server id "wid" of a
 * notice's link): its summary, data, charts and power, one under the other; the presenter loads
 * the workout and its points, and each part gets them once its view exists.
 */
public class WorkoutDetailActivity extends DaggerActivity implements IWorkoutDetailView {

    /**
     * Package-visible so WorkoutDetailActivity_MembersInjector can set it; it must be set before
     * onCreate calls loadWorkout.
     */
    IWorkoutDetailPresenter detailPresenter;

    /**
     * In the same order as the parts array: summary, data, charts, power.
     */
    private final List<IWorkoutDetailChildView> children = new ArrayList<>();
    private IWorkout workout;
    private List<ITrackPoint> points;
    private RideStats rideStats;
    /**
     * The generated container ids, one per part, written to the saved state as "part_ids".
     */
    private int[] partIds;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NestedScrollView scrollView = new NestedScrollView(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(column);
        // The toolbar layout must be set before the scroll view can be added to its container
        // view.
        setContentView(R.layout.layout_toolbar_container);
        ((ViewGroup) findViewById(R.id.container)).addView(scrollView);
        setupActionBar(true);
        // Fresh fragments are built every time, but one is used only when no restored fragment
        // already sits in its container.
        Fragment[] parts = {WorkoutSummaryFragment.newInstance(), WorkoutDetailFragment.newInstance(),
                WorkoutChartFragment.newInstance(), WorkoutPowerFragment.newInstance()};
        int[] savedIds = savedInstanceState == null ? null : savedInstanceState.getIntArray("part_ids");
        partIds = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            android.widget.FrameLayout container = new android.widget.FrameLayout(this);
            // Reuses the saved id only when the saved array has one id per part; with 4 saved ids
            // and 4 parts, container i gets saved id i, otherwise every container gets a new
            // generated id.
            container.setId(savedIds != null && savedIds.length == parts.length ? savedIds[i] : View.generateViewId());
            column.addView(container, params);
            partIds[i] = container.getId();
            // Looks up a restored fragment only after recreation; on a first start nothing can be
            // there yet.
            Fragment part = savedIds == null ? null : getSupportFragmentManager().findFragmentById(container.getId());
            if (part == null) {
                part = parts[i];
                getSupportFragmentManager().beginTransaction().replace(container.getId(), part).commit();
            }
            // Every part must implement IWorkoutDetailChildView, or this cast throws.
            children.add((IWorkoutDetailChildView) part);
        }
        // Without the extra, the id is 0.
        long id = getIntent().getLongExtra("workout_id", 0);
        if (getIntent().hasExtra("wid")) {
            // a notice's link (ARouter's /workout/detail) names the ride by its server id
            Workout ride = WorkoutDao.getWorkoutByServerId(getIntent().getLongExtra("wid", 0));
            // A server id with no local workout gives id 0.
            id = ride == null ? 0 : ride.getId();
        }
        // Results arrive later through onLoadWorkout and onLoadPoints.
        detailPresenter.loadWorkout(id, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Part views may only now exist, so data that arrived earlier is handed over here.
        dispatch();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the next onCreate give the containers the same ids, so the restored fragments
        // attach to them.
        outState.putIntArray("part_ids", partIds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailPresenter.destroy();
    }

    /**
     * Hands the loaded workout and points to every part whose view exists.
     */
    private void dispatch() {
        for (IWorkoutDetailChildView child : children) {
            // A part whose view is not created yet is skipped; the next dispatch, from onStart or
            // a later load, reaches it.
            if (!child.isInitialized()) {
                continue;
            }
            if (workout != null) {
                child.onLoadWorkout(workout);
            }
            // Points are handed over only once the workout, the points and the stats are all
            // present.
            if (workout != null && points != null && rideStats != null) {
                child.onLoadPoint(workout, rideStats, points);
            }
        }
    }

    @Override
    public void onLoadWorkout(IWorkout workout) {
        this.workout = workout;
        // The title shown in the action bar comes from the loaded workout.
        setTitle(workout.getTitle());
        dispatch();
    }

    @Override
    public void onLoadPoints(IWorkout workout, List<ITrackPoint> points, RideStats rideStats) {
        this.workout = workout;
        this.points = points;
        // Replaces all three values together, so dispatch never mixes stats of one load with
        // points of another.
        this.rideStats = rideStats;
        dispatch();
    }

    @Override
    public void exitActivity() {
        finish();
    }
}
