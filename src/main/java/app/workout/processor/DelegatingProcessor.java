/*
 * Forwards every WorkoutProcessor call unchanged to the processor passed to its constructor, so a
 * subclass overrides only the calls it needs to intercept and inherits the rest. The wrapped
 * processor is never replaced.
 */
package app.workout.processor;

import app.sensor.SourceConfig;
import app.track.TrackRecord;
import com.lorvodex.lib.core.calc.data.DisplayPoint;
import com.lorvodex.lib.core.entity.Workout;
import core.WorkoutProcessor;

public abstract class DelegatingProcessor implements WorkoutProcessor {

    private WorkoutProcessor workoutProcessor;

    /**
     * Takes no null check; a null argument surfaces as a NullPointerException on the first
     * forwarded call.
     */
    public DelegatingProcessor(WorkoutProcessor workoutProcessor) {
        this.workoutProcessor = workoutProcessor;
    }

    @Override
    public void calcPoint(TrackRecord trackRecord) {
        workoutProcessor.calcPoint(trackRecord);
    }

    @Override
    public void calcWorkout(TrackRecord trackRecord) {
        workoutProcessor.calcWorkout(trackRecord);
    }

    @Override
    public boolean checkPoint(TrackRecord trackRecord) {
        return workoutProcessor.checkPoint(trackRecord);
    }

    @Override
    public void filterPoint(boolean filter) {
        workoutProcessor.filterPoint(filter);
    }

    @Override
    public void flushPoint(boolean immediate) {
        workoutProcessor.flushPoint(immediate);
    }

    @Override
    public Workout getWorkout() {
        return workoutProcessor.getWorkout();
    }

    @Override
    public void init(SourceConfig sourceConfig) {
        workoutProcessor.init(sourceConfig);
    }

    @Override
    public void initCalc() {
        workoutProcessor.initCalc();
    }

    /**
     * Forwards to initCalc on the wrapped processor, so it rebuilds that processor's calculators
     * rather than reloading its settings.
     */
    public void initConfigs() {
        workoutProcessor.initCalc();
    }

    @Override
    public DisplayPoint process(TrackRecord trackRecord) {
        return workoutProcessor.process(trackRecord);
    }

    @Override
    public void release() {
        workoutProcessor.release();
    }

    @Override
    public void releaseCalc() {
        workoutProcessor.releaseCalc();
    }

    @Override
    public void storePoint(TrackRecord trackRecord) {
        workoutProcessor.storePoint(trackRecord);
    }

    @Override
    public void updateConfigs(String key, Object val) {
        workoutProcessor.updateConfigs(key, val);
    }

    /**
     * The two-argument init reaches the wrapped processor's own start-or-resume logic.
     */
    @Override
    public void init(SourceConfig sourceConfig, Workout workout) {
        workoutProcessor.init(sourceConfig, workout);
    }
}
