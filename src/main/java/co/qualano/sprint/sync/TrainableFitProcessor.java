/*
 * FIT processor that adds power analysis on top of the default processing. Each record goes either
 * straight to the workout processor, for workouts with sport code 10, or to the default handling,
 * and its power is always fed to a PowerAnalyzer. When a session message has no normalized power,
 * values from the analyzer are written to the workout, which is then saved. onStart creates the
 * analyzer, so it must run before any record arrives.
 */
package co.qualano.sprint.sync;

import com.garmin.fit.SessionMesg;
import com.garmin.fit.RecordMesg;
import com.lorvodex.lib.core.entity.Workout;

import app.track.TrackRecord;

import app.workout.db.WorkoutDao;

import core.WorkoutProcessor;

import power.PowerAnalyzerFactory;
import power.PowerAnalyzer;

import im.evrolio.lib.devices.sync.FitTransfer;

public class TrainableFitProcessor extends DefaultFitProcessor {
    /**
     * Created anew for each transfer in onStart.
     */
    private PowerAnalyzer powerAnalyzer;

    public TrainableFitProcessor(int sourceType) {
        super(sourceType);
    }

    @Override
    protected void onRecordMesg(RecordMesg mesg) {
        Workout workout = getWorkout();
        // For sport 10 the point goes straight to the workout processor and the default record
        // handling is skipped.
        if (workout != null && workout.getSport() == 10) {
            TrackRecord sourcePoint = FitHelper.createSourcePointByFitMesg(mesg, getSourceType());
            if (sourcePoint != null) {
                WorkoutProcessor workoutProcessor = getWorkoutProcessor();
                if (workoutProcessor != null) {
                    workoutProcessor.process(sourcePoint);
                }
            }
        } else {
            super.onRecordMesg(mesg);
        }

        // Runs in both branches; missing power is passed as null, not 0.
        Integer power = mesg.getPower();
        powerAnalyzer.addPower(power == null ? null : power.doubleValue());
    }

    @Override
    protected void onSessionMesg(SessionMesg sessionMesg) {
        super.onSessionMesg(sessionMesg);

        // If the session already has a normalized power, the workout keeps the session's values
        // and is not saved here.
        if (sessionMesg.getNormalizedPower() != null) {
            return;
        }

        Workout workout = getWorkout();
        if (powerAnalyzer == null || workout == null) {
            return;
        }
        workout.setPowerFTP(powerAnalyzer.getFtp());
        workout.setPowerTSS(powerAnalyzer.getTss());
        workout.setPowerIF(powerAnalyzer.getIf());
        workout.setPowerNP(powerAnalyzer.getNp());
        workout.setMaxPower(powerAnalyzer.getMax());
        // The session's average wins; the analyzer's average is only the fallback.
        double avgPower = sessionMesg.getAvgPower() == null ? powerAnalyzer.getAverage() : sessionMesg.getAvgPower();
        workout.setAvgPower(avgPower);
        // For example, NP 220 and average 200 give a VI of 1.1.
        workout.setPowerVI(powerAnalyzer.getNp() / avgPower);

        WorkoutDao.saveWorkout(workout);
    }

    @Override
    public void onStart(FitTransfer fitTransfer) {
        super.onStart(fitTransfer);
        // The base class starts first, and each transfer gets a fresh analyzer, so power values
        // never carry over from an earlier file.
        powerAnalyzer = PowerAnalyzerFactory.create();
    }
}
