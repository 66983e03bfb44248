/*
 * Shows the workout's values through a data-bound model. The model is created with the view and
 * bound to the layout. The workout and the ride stats are put into it and notifyChange refreshes
 * the bound views. The initialized flag tells WorkoutDetailActivity.dispatch when the model exists
 * and the load calls are safe.
 */
package co.qualano.sprint.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.FragmentWorkoutDetailBinding;
import co.qualano.sprint.databinding.history.WorkoutDetailDataModel;
import co.qualano.sprint.model.history.IWorkoutEditModel;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.map.IWorkoutDetailChildView;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.List;

import app.stats.RideStats;

/**
 * Data tab of the workout detail page: the workout's values (averages, maxima, totals) in its
 * units, from {@link WorkoutDetailDataModel}.
 */
public class WorkoutDetailFragment extends DaggerFragment implements IWorkoutDetailChildView {

    /**
     * Package-visible so WorkoutDetailFragment_MembersInjector can set it.
     */
    IWorkoutEditModel editModel;

    private FragmentWorkoutDetailBinding dataBinding;
    private WorkoutDetailDataModel dataModel;
    /**
     * Stays false until onViewCreated runs; it is not reset when the view is destroyed.
     */
    private boolean initialized;

    public static WorkoutDetailFragment newInstance() {
        return new WorkoutDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_detail, container, false);
        // A new model comes with each new view, so values held by the previous view's model are
        // not carried over.
        dataModel = new WorkoutDetailDataModel();
        dataBinding.setViewModel(dataModel);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here on, the activity may call the load methods, because dataModel was created in
        // onCreateView.
        initialized = true;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onLoadWorkout(@NonNull IWorkout workout) {
        dataModel.setWorkout(workout);
        // Refreshes every bound view at once, instead of only the changed properties.
        dataModel.notifyChange();
    }

    @Override
    public void onLoadPoint(@NonNull IWorkout workout, @NonNull RideStats statsCalculator, @NonNull List<ITrackPoint> trackPoints) {
        // The workout is set again because this call may be the first one this part receives with
        // data.
        dataModel.setWorkout(workout);
        dataModel.setExtraInfo(statsCalculator);
        dataModel.notifyChange();
    }
}
