/*
 * Exposes the pipeline's steps one by one beside process, so a caller can run a record through
 * them as a whole or in parts. getWorkout gives the workout being built.
 */
package core;

import com.lorvodex.lib.core.calc.data.DisplayPoint;
import com.lorvodex.lib.core.entity.Workout;

import app.sensor.SourceConfig;
import app.track.TrackRecord;

/**
 * Turns a stream of track records into a workout: each record is checked, calculated into the point and the
 * workout, stored, and reported as the point to display.
 */
public interface WorkoutProcessor {

    /** Starts a new workout. */
    void init(SourceConfig sourceConfig);

    /** Starts a new workout, or resumes the given one when it is not null. */
    void init(SourceConfig sourceConfig, Workout workout);

    void initCalc();

    /** Runs one record through check, calculation and storage; returns the point to display. */
    DisplayPoint process(TrackRecord trackRecord);

    /** Whether the record is kept (not filtered out or paused). */
    boolean checkPoint(TrackRecord trackRecord);

    void calcPoint(TrackRecord trackRecord);

    void calcWorkout(TrackRecord trackRecord);

    void storePoint(TrackRecord trackRecord);

    /** Turns the point filters on or off. */
    void filterPoint(boolean filter);

    /** Writes the buffered points, at once or in the background. */
    void flushPoint(boolean immediate);

    Workout getWorkout();

    /** Applies a changed setting. */
    void updateConfigs(String key, Object value);

    /** Finishes the workout and resets the calculators. */
    void release();

    void releaseCalc();
}
