/*
 * Shows one workout's charts and heart-rate zone panel, bound through a WorkoutChartDataModel.
 * onCreateView builds the binding and the model, so onLoadWorkout, onLoadPoint and onLoadChart
 * must come after it. onLoadPoint stores the workout and stats and hands the track points to the
 * presenter for sampling. onLoadChart uses those stored fields with the sampled points and
 * distances, so it must follow onLoadPoint.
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
import co.qualano.sprint.databinding.FragmentWorkoutChartBinding;
import co.qualano.sprint.databinding.history.WorkoutChartDataModel;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.ui.account.athlete.hr.HeartRateZoneActivity;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.map.IWorkoutChartView;
import co.qualano.sprint.ui.map.IWorkoutDetailChildView;
import co.qualano.sprint.ui.web.WebViewUI;
import co.qualano.sprint.utils.event.BundleWrapper;
import co.qualano.sprint.utils.event.FirebaseEventUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorvodex.lib.chart.beans.ZoneData;
import com.lorvodex.lib.chart.interval.BaseIntervalView;
import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import app.stats.RideStats;

import analytics.AnalyticsEvents;

import java.util.List;

import javax.inject.Inject;

public class WorkoutChartFragment extends DaggerFragment implements IWorkoutDetailChildView, IWorkoutChartView {

    @Inject
    IWorkoutChartPresenter chartPresenter;

    private IWorkout workout;
    private RideStats extraInfo;
    private FragmentWorkoutChartBinding dataBinding;
    private WorkoutChartDataModel dataModel;
    /**
     * Becomes true in onViewCreated and stays true; isInitialized reports it.
     */
    private boolean initialized;
    /**
     * Parses the workout's segment heart-rate JSON into ZoneData.
     */
    private Gson gson = new Gson();

    /**
     * The arguments bundle is empty; data reaches this fragment only through the view callbacks.
     */
    public static WorkoutChartFragment newInstance() {

        Bundle args = new Bundle();
        WorkoutChartFragment fragment = new WorkoutChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadPoint(@NonNull IWorkout workout, @NonNull RideStats extraInfo, @NonNull List<
            ITrackPoint> points) {
        // Sampling is handed to the presenter, and the workout and stats are stored at the end for
        // onLoadChart.
        chartPresenter.sampleChartPoint(workout, points);
        dataModel.setExtraInfo(extraInfo);
        dataModel.setWorkout(workout);
        dataModel.notifyChange();
        // The zone panel is filled only when the model shows heart rate and the workout has
        // segment data; malformed JSON is logged and leaves the panel unchanged.
        if (dataModel.getShowHeartRate() && workout.getSegmentHr() != null) {
            try {
                ZoneData zoneData = gson.fromJson(workout.getSegmentHr(), ZoneData.class);
                dataBinding.heartRateIntervalView.setData(zoneData);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        this.workout = workout;
        this.extraInfo = extraInfo;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void endLoading() {

    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_chart, container, false);
        dataModel = new WorkoutChartDataModel();
        dataBinding.setViewModel(dataModel);
        return dataBinding.getRoot();
    }


    @Override
    public void onLoadChart(List<ITrackPoint> samplePoints, List<Float> distances) {
        // This sets the stored workout object's own distance to 0 for subSport 6, so later readers
        // of that object see 0 too.
        if (workout.getSubSport() == 6) {
            workout.setDistance(0.0);
        }
        // The speed/altitude and altitude/slope charts are always drawn, while cadence, heart rate
        // and temperature depend on the model's flags. All take the user's measurement preference,
        // and temperature also takes the temperature preference.
        dataBinding.speedAltitudeChartView.setPointData(workout, extraInfo, samplePoints, distances, AccountManager.getInstance().getUserProfile().getMeasurement_pref());
        if (dataModel.getShowCadence()) {
            dataBinding.cadenceChartView.setPointData(workout, extraInfo, samplePoints, distances, AccountManager.getInstance().getUserProfile().getMeasurement_pref());
        }
        if (dataModel.getShowHeartRate()) {
            dataBinding.heartRateChartView.setPointData(workout, extraInfo, samplePoints, distances, AccountManager.getInstance().getUserProfile().getMeasurement_pref());
        }
        if (dataModel.getShowTemperature()) {
            dataBinding.temperatureChartView.setPointData(workout, extraInfo, samplePoints, distances, AccountManager.getInstance().getUserProfile().getMeasurement_pref(),AccountManager.getInstance().getUserProfile().getTemperature_pref());
        }
        // The selection listener is required by this call but reacts to nothing.
        dataBinding.altitudeSlopeChartView.setPointData(workout, extraInfo, samplePoints, distances, AccountManager.getInstance().getUserProfile().getMeasurement_pref(), new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void onLoadWorkout(@NonNull IWorkout workout) {
        // Updates only the model and the zone panel; it does not store the workout, so onLoadChart
        // still depends on onLoadPoint.
        dataModel.setWorkout(workout);
        dataModel.notifyChange();
        if (dataModel.getShowHeartRate() && workout.getSegmentHr() != null) {
            try {
                ZoneData zoneData = gson.fromJson(workout.getSegmentHr(), ZoneData.class);
                dataBinding.heartRateIntervalView.setData(zoneData);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before the page-initialized message is sent, so isInitialized already
        // returns true when that message is handled.
        initialized = true;
        sendMessage(R.id.msg_id_workout_detail_page_initialized, 1, 0);

        dataBinding.heartRateIntervalView.setActionListener(new BaseIntervalView.ActionListener() {
            @Override
            public void onAboutClick() {
                // The about link opens an in-app web view titled with the app name.
                WebViewUI.start(getContext(), getContext().getString(R.string.app_name), Uri.parse("https://support.example/static/support/about_heart.html"));
            }

            @Override
            public void onSettingClick() {
                // Opening the zone settings also logs an analytics event with the user id and this
                // page as the previous screen.
                startActivity(new Intent(getActivity(), HeartRateZoneActivity.class));

                FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.HEART_RATE_ZONE_SETTING_CLICK, new BundleWrapper()
                        .putValue("user_id" , AccountManager.getInstance().getUserId())
                        .putValue("previous", "workout_chart"));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // An analytics page event is sent each time this page becomes visible.
        if (isVisibleToUser) {
            FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.WORKOUT_CHART_PAGE);
        }
    }
}
