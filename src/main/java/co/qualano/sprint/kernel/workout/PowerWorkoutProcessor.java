/*
 * Wraps another WorkoutProcessor: each TrackRecord is passed to the wrapped processor first, and
 * its DisplayPoint is returned unchanged, while the record's power is also fed into a
 * PowerAnalyzer. Both init overloads delegate first and then replace the analyzer with a fresh one
 * from PowerAnalyzerFactory.
 */
package co.qualano.sprint.kernel.workout;

import com.lorvodex.lib.core.calc.data.DisplayPoint;
import com.lorvodex.lib.core.entity.Workout;

import app.workout.processor.DelegatingProcessor;

import core.WorkoutProcessor;

import power.PowerAnalyzer;
import power.PowerAnalyzerFactory;

import app.sensor.SourceConfig;

import app.track.TrackRecord;

public class PowerWorkoutProcessor extends DelegatingProcessor {

    private PowerAnalyzer powerAnalyzer;

    public PowerWorkoutProcessor(WorkoutProcessor processor) {
        super(processor);
    }

    @Override
    public void init(SourceConfig sourceConfig) {
        super.init(sourceConfig);
        powerAnalyzer = PowerAnalyzerFactory.create();
    }

    @Override
    public void init(SourceConfig sourceConfig, Workout workout) {
        super.init(sourceConfig, workout);
        powerAnalyzer = PowerAnalyzerFactory.create();
    }

    @Override
    public DisplayPoint process(TrackRecord trackRecord) {
        DisplayPoint dp = super.process(trackRecord);

        double power = trackRecord.getPower();
        // Until one of the init methods has run, the analyzer is null and the power reading is
        // skipped.
        if (powerAnalyzer != null) {
            powerAnalyzer.addPower(power);
        }
        return dp;
    }

    public PowerAnalyzer getPowerAnalyzer() {
        return powerAnalyzer;
    }
}
