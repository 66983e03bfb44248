/*
 * Binds a chart data model to its layout and fills it from the detail page's two load calls.
 * onLoadWorkout also parses the workout's stored power segments into the interval view.
 * onLoadPoint hands the points to the chart presenter, which answers through onLoadChart. The
 * workout and stats kept from the load calls are then drawn in the power chart, in the user's
 * measurement preference.
 */
package co.qualano.sprint.ui.history;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.FragmentWorkoutPowerBinding;
import co.qualano.sprint.databinding.history.WorkoutChartDataModel;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.ui.account.athlete.pw.PowerZoneActivity;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.map.IWorkoutChartView;
import co.qualano.sprint.ui.map.IWorkoutDetailChildView;
import co.qualano.sprint.ui.web.WebViewUI;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorvodex.lib.chart.beans.ZoneData;
import com.lorvodex.lib.chart.interval.BaseIntervalView;
import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.List;

import app.stats.RideStats;

/**
 * Power tab of the workout detail page: the power line chart of the sampled points and the
 * power zones of the workout.
 */
public class WorkoutPowerFragment extends DaggerFragment implements IWorkoutDetailChildView, IWorkoutChartView {

    IWorkoutChartPresenter chartPresenter;

    private FragmentWorkoutPowerBinding dataBinding;
    private WorkoutChartDataModel dataModel;
    /**
     * Kept from the load calls because onLoadChart receives only the sampled points and distances.
     */
    private IWorkout workout;
    private RideStats extraInfo;
    /**
     * Set in onViewCreated and read by WorkoutDetailActivity.dispatch before any load call is
     * made.
     */
    private boolean initialized;

    public static WorkoutPowerFragment newInstance() {
        return new WorkoutPowerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_power, container, false);
        dataModel = new WorkoutChartDataModel();
        dataBinding.setViewModel(dataModel);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set first, although the listener below is not needed by the load calls.
        initialized = true;

        // Handles the interval view's about and settings actions.
        dataBinding.powerIntervalView.setActionListener(new BaseIntervalView.ActionListener() {
            @Override
            public void onAboutClick() {
                // Opens the power help page in the app's web view, titled with the app name.
                WebViewUI.start(getContext(), getContext().getString(R.string.app_name), Uri.parse("https://support-pages.example/static/support/about_power.html"));
            }

            @Override
            public void onSettingClick() {
                // Opens the screen where the power zones are set.
                startActivity(new Intent(getActivity(), PowerZoneActivity.class));
            }
        });
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onLoadWorkout(@NonNull IWorkout workout) {
        this.workout = workout;
        dataModel.setWorkout(workout);
        dataModel.notifyChange();
        // Null or empty segment data leaves the interval view as it was.
        if (workout.getSegmentPw() != null && !workout.getSegmentPw().isEmpty()) {
            try {
                dataBinding.powerIntervalView.setData(new Gson().fromJson(workout.getSegmentPw(), ZoneData.class));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadPoint(@NonNull IWorkout workout, @NonNull RideStats extraInfo, @NonNull List<ITrackPoint> points) {
        this.workout = workout;
        this.extraInfo = extraInfo;
        dataModel.setExtraInfo(extraInfo);
        dataModel.setWorkout(workout);
        dataModel.notifyChange();
        // The presenter samples the points and calls onLoadChart back.
        chartPresenter.sampleChartPoint(workout, points);
    }

    @Override
    public void onLoadChart(List<ITrackPoint> samplePoints, List<Float> distances) {
        // Skips the drawing when no view has been bound yet or no workout has loaded.
        if (dataBinding == null || workout == null) {
            return;
        }
        // Draws with the stats from onLoadPoint, which may be null if no points call has stored
        // them.
        dataBinding.powerChartView.setPointData(workout, extraInfo, samplePoints, distances,
                AccountManager.getInstance().getUserProfile().getMeasurement_pref());
    }

    @Override
    public void startLoading() {
    }

    @Override
    public void endLoading() {
    }
}
