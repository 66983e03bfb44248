/*
 * Puts a map fragment into a container with a generated id, listens for the map to be ready, and
 * asks the presenter for the workout. The map adapter and the converted track points can arrive in
 * either order. Each arrival stores its value and calls drawTrack, which draws only once both are
 * present.
 */
package co.qualano.sprint.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.presenter.history.IWorkoutDetailPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.map.AbsMapFragment;
import co.qualano.sprint.ui.map.IMapAdapter;
import co.qualano.sprint.ui.map.MapFragmentFactory;
import co.qualano.sprint.ui.map.OnMapReadyListener;
import co.qualano.sprint.view.history.IWorkoutDetailView;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;
import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.ArrayList;
import java.util.List;

import app.stats.RideStats;

/**
 * The track of the workout of the "workout_id" argument on a map; its presenter loads it.
 */
public class WorkoutMapFragment extends DaggerFragment implements IWorkoutDetailView, OnMapReadyListener {

    /**
     * The argument key that newInstance writes and onViewCreated reads.
     */
    public static final String ARG_WORKOUT_ID = "workout_id";

    /**
     * Package-visible so WorkoutMapFragment_MembersInjector can set it.
     */
    IWorkoutDetailPresenter detailPresenter;

    /**
     * Null until OnMapReady; drawTrack checks it before drawing.
     */
    private IMapAdapter<?, ?> mapAdapter;
    /**
     * Null until the points load; an empty list is kept, but nothing is drawn for it.
     */
    private List<IGeoPoint> track;

    public static WorkoutMapFragment newInstance(long workoutId) {
        WorkoutMapFragment fragment = new WorkoutMapFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_WORKOUT_ID, workoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout mapContainer = new FrameLayout(inflater.getContext());
        // The child map fragment is placed into this view by its id, so the view needs one.
        mapContainer.setId(View.generateViewId());
        return mapContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AbsMapFragment map = MapFragmentFactory.newMap(0, 0, false, 14f,
                IMapAdapter.LOCATION_MODE_NORMAL, IMapAdapter.MAP_TILE_NORMAL);
        // The listener is set before the map is committed, so the ready callback reaches this
        // fragment.
        map.setOnMapReadyListener(this);
        getChildFragmentManager().beginTransaction().replace(view.getId(), map).commit();
        // Loads after the map is added, but the points may still come back before the map is
        // ready; drawTrack waits for both.
        detailPresenter.loadWorkout(requireArguments().getLong(ARG_WORKOUT_ID), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detailPresenter.destroy();
    }

    @Override
    public <MARKER, POLYLINE> void OnMapReady(IMapAdapter<MARKER, POLYLINE> mapAdapter) {
        this.mapAdapter = mapAdapter;
        drawTrack();
    }

    private void drawTrack() {
        // Draws only when both the map and a non-empty track exist. Whichever arrives second
        // triggers the drawing.
        if (mapAdapter != null && track != null && !track.isEmpty()) {
            mapAdapter.drawWorkout(track, true, true, true);
        }
    }

    @Override
    public void onLoadWorkout(IWorkout workout) {
    }

    @Override
    public void onLoadPoints(IWorkout workout, List<ITrackPoint> points, RideStats rideStats) {
        List<IGeoPoint> geoPoints = new ArrayList<>(points.size());
        for (ITrackPoint point : points) {
            // Keeps only the latitude and longitude of each point, in the same order as the
            // points.
            geoPoints.add(GeoPoint.ofEarth(point.getLatitude(), point.getLongitude()));
        }
        track = geoPoints;
        drawTrack();
    }

    @Override
    public void exitActivity() {
        // Null when the fragment is no longer attached, and then there is nothing to finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
