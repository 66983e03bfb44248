/*
 * Shows the summary card for one recorded workout. onCreateView inflates the data-bound layout,
 * and onViewCreated marks the fragment as initialized. The host then calls onLoadWorkout to fill
 * in the header, avatar, thumbnail and upload or feature badges. It calls onLoadPoint to pass the
 * points to the chart presenter and to fill in distance, speed, elevation, duration and calories
 * in the user's chosen units. Both load methods use binding without a null check, so they must
 * only run after the view exists.
 */
package co.qualano.sprint.ui.history;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.common.entity.IXUser;
import co.qualano.sprint.databinding.FragmentWorkoutSummaryBinding;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.map.IWorkoutChartView;
import co.qualano.sprint.ui.map.IWorkoutDetailChildView;
import co.qualano.sprint.ui.web.bridge.ReArActivity;
import co.qualano.sprint.utils.SpliceIconUtil;

import com.bumptech.glide.Glide;
import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import app.units.FeetConverter;
import app.units.MilesConverter;
import app.units.SpeedConverter;

import app.util.DateUtil;
import app.util.NumberFormatUtil;

import app.stats.RideStats;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class WorkoutSummaryFragment extends DaggerFragment implements IWorkoutDetailChildView, IWorkoutChartView {

    /**
     * This field is set by the members injector, not here. onLoadPoint uses it first, so injection
     * must happen before any points arrive.
     */
    IWorkoutChartPresenter chartPresenter;
    private FragmentWorkoutSummaryBinding binding;
    private IWorkout workout;
    private RideStats extraInfo;
    /**
     * It becomes true in onViewCreated and is reported by isInitialized, which lets callers wait
     * until binding is non-null.
     */
    private boolean initialized;

    public WorkoutSummaryFragment() {
        // Required empty public constructor
    }

    public static WorkoutSummaryFragment newInstance() {
        return new WorkoutSummaryFragment();
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The loading callbacks do nothing in this view.
     */
    @Override
    public void startLoading() {

    }

    /**
     * 加载完成
     */
    @Override
    public void endLoading() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_summary,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialized = true;
    }

    @Override
    public void onLoadWorkout(@NonNull IWorkout workout) {
        binding.workoutDetailTitle.setText(workout.getTitle());
        binding.workoutDetailTime.setText(DateUtil.formatDate(workout.getStartTime(), 6));
        // The signed-in user is used without a check, so this call needs a logged-in user.
        IXUser user = App.get().getSignInUser();
        binding.workoutDetailUserName.setText(user.getName());
        String url = user.getAvatar();
        // A null or empty avatar URL loads the bundled default drawable instead. The image is
        // circle-cropped and cached on disk.
        Glide.with(this)
                .load(TextUtils.isEmpty(url) ? R.drawable.avatar_default : url)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.workoutDetailUserAvatar);
        // Measured sizes are 0 until the thumbnail has been laid out, and in that case the query
        // asks for h_0,w_0.
        int w = binding.thumbnail.getMeasuredWidth();
        int h = binding.thumbnail.getMeasuredHeight();
        // The URL gets a resize query built from the measured view. For example, 720×405 gives
        // "?x-oss-process=image/resize,h_405,w_720,m_fill".
        Glide.with(this)
                .load(workout.getThumbnail() + "?x-oss-process=image/resize,h_" + h + ",w_" + w + ",m_fill")
                .placeholder(R.drawable.ic_default_thumb)
                .error(R.drawable.ic_default_thumb)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.thumbnail);
        binding.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen is passed the local id from getId(), not the server id.
                Intent intent = new Intent(getContext(), WorkoutMapActivity.class);
                intent.putExtra("workout_id", workout.getId());
                startActivity(intent);
            }
        });
        // A server id above 0 means the workout was uploaded. For example, 1234 shows "#1234"; 0
        // or less shows "Not upload".
        binding.workoutId.setText(workout.getServerId() > 0 ? "#" + workout.getServerId() : "Not upload");
        Glide.with(requireContext()).load(R.drawable.ic_rear_gif).into(binding.imgRear);
        // The rear section is shown only when ReArActivity.Companion.isSupport accepts this
        // workout.
        binding.llRear.setVisibility(ReArActivity.Companion.isSupport(workout) ? View.VISIBLE : View.GONE);
        binding.imgRear.setOnClickListener(v -> {
            // The upload check comes before the support check, so an unuploaded workout gets the
            // not-uploaded toast even when it is supported.
            if (workout.getServerId() > 0) {
                if (ReArActivity.Companion.isSupport(workout)) {
                    ReArActivity.Companion.start(requireContext(), String.valueOf(workout.getServerId()));
                } else {
                    toast(R.string.str_xoss_g_firmware_update_toast);
                }
            } else {
                toast(R.string.route_book_detail_not_upload);
            }
        });
        // A null drawable hides the feature icon rather than leaving an old image in place.
        Drawable drawable = SpliceIconUtil.Companion.getInstance().generateWorkoutSpliceIcon(requireContext(), workout);
        if (drawable != null) {
            binding.imgFeatureIcon.setImageDrawable(drawable);
            binding.imgFeatureIcon.setVisibility(View.VISIBLE);
        } else {
            binding.imgFeatureIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadPoint(@NonNull IWorkout workout, @NonNull RideStats extraInfo, @NonNull List<ITrackPoint> points) {
        // The points go to the presenter for sampling. This view's onLoadChart is empty.
        chartPresenter.sampleChartPoint(workout, points);
        this.workout = workout;
        this.extraInfo = extraInfo;
        // The same preference string goes to every converter. The value "f" also chooses the
        // British kcal label below.
        String measurement = AccountManager.getInstance().getUserProfile().getMeasurement_pref();


        MilesConverter distanceConverter = new MilesConverter(String.valueOf(workout.getDistance()));
        binding.workoutDetailDataDistance.setText(NumberFormatUtil.formatKilometersTwoDecimals(distanceConverter.getValue(measurement)));
        binding.workoutDetailDataDistanceUnit.setText(distanceConverter.getUnitLabel(measurement));

        // Average speed is distance over duration, times 3.6, then converted. For example, 36000
        // and 3600 give 10 × 3.6 = 36.0.
        double speed = workout.getDistance() / workout.getDuration() * 3.6;
        SpeedConverter speedConverter = new SpeedConverter(String.valueOf(speed));
        double speedResult = speedConverter.getValue(measurement);
        binding.workoutDetailDataAvgSpeed.setText(NumberFormatUtil.formatOneDecimalDouble(speedResult));
        binding.workoutDetailDataAvgSpeedUnit.setText(speedConverter.getUnitLabel(measurement));

        // Max speed is scaled by the same 3.6 factor, so both speeds reach the converter in the
        // same unit.
        SpeedConverter maxSpeedConverter = new SpeedConverter(String.valueOf(workout.getMaxSpeed() * 3.6));
        binding.workoutDetailDataMaxSpeed.setText(NumberFormatUtil.formatOneDecimalDouble(maxSpeedConverter.getValue(measurement)));
        binding.workoutDetailDataMaxSpeedUnit.setText(maxSpeedConverter.getUnitLabel(measurement));

        // Elevation is cut to an int before conversion and again after it. For example, 123.9 is
        // passed as "123" and shown as a whole number.
        FeetConverter feetConverter = new FeetConverter(String.valueOf((int) workout.getElevationGain()));
        binding.workoutDetailDataElevGain.setText(String.valueOf((int) feetConverter.getValue(measurement)));
        binding.workoutDetailDataElevGainUnit.setText(feetConverter.getUnitLabel(measurement));

        // The long literal makes the millisecond product a long, which keeps it from overflowing
        // int for long durations.
        binding.workoutDetailDataDuration.setText(DateUtil.formatDate(workout.getDuration() * 1000L, 2));
        binding.workoutDetailDataCalorie.setText(String.valueOf(workout.getCalorie()));
        // equals is called on the preference string, so a null measurement preference would throw
        // here.
        binding.workoutDetailDataCalorieUnit.setText(getString(measurement.equals("f") ? R.string.unit_kcal_british : R.string.unit_kcal));
    }

    @Override
    public void onLoadChart(List<ITrackPoint> data, List<Float> position) {
    }

}
