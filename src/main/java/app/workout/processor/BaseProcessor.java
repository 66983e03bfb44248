/*
 * Holds one Workout plus a set of per-workout calculators that subclasses drive one TrackRecord at
 * a time. init builds the calculators, loads settings, seeds splits for a resumed workout, then
 * either creates and saves a new Workout or reopens the given one. calcWorkout copies timing,
 * sensor sources and cadence and heart-rate aggregates into the workout, then writes the workout's
 * running totals back onto the record. release first finishes the workout: status 32, splits,
 * title, end time, duration cap, flush and save. It then resets every calculator that initCalc
 * built, and all running sums, so the instance can be initialised again.
 */
package app.workout.processor;

import android.text.TextUtils;

import app.sensor.SourceConfig;
import app.track.GpsFix;
import app.track.HeartRateData;
import app.track.RideStats;
import app.track.SensorData;
import app.track.TrackRecord;
import app.util.ToastUtil;
import app.workout.RemoteSharedPreference;
import app.workout.SportTextUtil;
import app.workout.WorkoutExporter;
import app.workout.db.WorkoutDao;
import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.core.calc.data.DisplayPoint;
import com.lorvodex.lib.core.entity.Segment;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;
import calc.AltitudeWindow;
import calc.AutoPauseDetector;
import calc.ElevationGradeCalc;
import calc.KmSplitCalc;
import calc.PauseChecker;
import calc.PointFilter;
import filter.FilterChain;
import filter.TtsNotifier;
import core.WorkoutProcessor;
import tracker.CadenceFinalizer;
import tracker.CadenceTracker;
import tracker.PowerTracker;
import tracker.SegmentTracker;

import java.util.UUID;

abstract class BaseProcessor implements WorkoutProcessor {

    protected Workout workout;
    /**
     * Running totals behind the integer average cadence; only positive readings are counted, and
     * resetState clears them.
     */
    private int cadenceSum = 0, cadenceCount = 0;
    /**
     * Running totals behind the integer average heart rate, kept the same way as the cadence
     * totals.
     */
    private int heartSum = 0, heartCount = 0;
    protected FilterChain filterChain;
    /**
     * Splits calculator, seeded by persistWorkout on resume and updated with the last record in
     * finishWorkout.
     */
    protected KmSplitCalc workoutSaver;
    /**
     * Set only when a workout is resumed; it decides whether the resumed last point is tagged type
     * 2 or type 1.
     */
    protected boolean indoor = false;
    protected CadenceTracker cadenceTracker;
    protected PowerTracker powerTracker;
    protected TtsNotifier ttsNotifier;
    protected PauseChecker pauseDetector;
    protected PointFilter storageFilter;
    protected TrackPoint lastPoint = null;
    protected RideStats pointPipeline;
    /**
     * Toggled by filterPoint; subclasses that read it skip their gating when it is false.
     */
    protected boolean filterEnabled = true;
    protected ElevationGradeCalc elevationCalc;
    protected DisplayPoint displayPoint;
    protected AutoPauseDetector speedCalc;
    protected SegmentTracker segmentTracker;
    protected AltitudeWindow timerCalc;

    @Override
    public void init(SourceConfig config) {
        // Passing a null workout makes startWorkout create and save a new one.
        init(config, null);
    }

    /**
     * Only a resumed workout seeds the splits; workoutSaver exists only after initCalc, which init
     * calls first.
     */
    private void persistWorkout(Workout workout) {
        if (workout != null) {
            workoutSaver.initSplits(workout);
        }
    }

    /**
     * A null argument starts a new workout, and a non-null one resumes it; both paths set status
     * 16 and save before any point arrives.
     */
    private void startWorkout(Workout workout) {
        if (workout == null) {
            indoor = false;
            lastPoint = null;
            this.workout = new Workout();
            // A new workout gets a random UUID, the current user, zeroed times and totals, and the
            // sport from key_sport_type, with 2 as the default.
            this.workout.setUuid(UUID.randomUUID().toString());
            this.workout.setUserId(BaseApplication.get().getCurrentUserId());
            this.workout.setStartTime(0);
            this.workout.setEndTime(0);
            this.workout.setDistance(0);
            this.workout.setDuration(0);
            this.workout.setSport(RemoteSharedPreference.getInstance().getInt("key_sport_type", 2));
            this.workout.setWorkStatus(16);
            WorkoutDao.saveWorkout(this.workout);
        } else {
            // Indoor only when the workout is not at status 32 and its location source is 1, 9 or
            // 8; for example, status 16 with source 9 gives true.
            indoor = workout.getWorkStatus() != 32
                    && (workout.getLocSource() == 1
                    || workout.getLocSource() == 9
                    || workout.getLocSource() == 8);
            // The latest stored point is re-tagged with point type 2 when indoor, otherwise 1, and
            // saved again; a workout with no stored points skips this.
            lastPoint = WorkoutDao.getLatestTrackPoint(workout.getId());
            if (lastPoint != null) {
                lastPoint.setPointType(indoor ? 2 : 1);
                WorkoutDao.saveTrackPoint(lastPoint);
            }
            this.workout = workout;
            // A resumed workout is marked not uploaded and its real-time speed starts at zero.
            this.workout.setUploadStatus(Enums.UploadStatus.NotUpload);
            this.workout.setRealTimeSpeed(0);
            this.workout.setWorkStatus(16);
            WorkoutDao.saveWorkout(this.workout);
            Segment.createSegment(this.workout);
        }
    }

    /**
     * The current cadence and heart rate are written even when zero, but maxima and averages use
     * only positive readings. Example: cadences 80, 0, 90 give count 2, sum 170 and average 85,
     * because the division is integer.
     */
    private void applySensorData(Workout saveWorkout, TrackRecord trackRecord) {
        if (trackRecord == null) {
            return;
        }
        SensorData sensors = trackRecord.getSensors();
        if (sensors != null) {
            final int cadence = sensors.getCadence();
            saveWorkout.setCadence(cadence);
            if (cadence > 0) {
                if (cadence > saveWorkout.getMaxCadence()) {
                    saveWorkout.setMaxCadence(cadence);
                }
                ++cadenceCount;
                cadenceSum += cadence;
                saveWorkout.setAvgCadence(cadenceSum / cadenceCount);
            }
            // The first positive cumulative cadence becomes the start value and is not replaced;
            // every later positive value overwrites the end value. The wheel totals below work the
            // same way.
            final int sumCadence = sensors.getSumCadence();
            if (sumCadence > 0) {
                if (saveWorkout.getStartCadence() == 0) {
                    saveWorkout.setStartCadence(sumCadence);
                }
                saveWorkout.setEndCadence(sumCadence);
            }
            final int sumWheel = sensors.getSumWheel();
            if (sumWheel > 0) {
                if (saveWorkout.getStartWheel() == 0) {
                    saveWorkout.setStartWheel(sumWheel);
                }
                saveWorkout.setEndWheel(sumWheel);
            }
            final int wheelRpm = sensors.getWheelRpm();
            if (wheelRpm > 0 && wheelRpm > saveWorkout.getMaxWheelRevolution()) {
                saveWorkout.setMaxWheelRevolution(wheelRpm);
            }
        }

        HeartRateData heartRateData = trackRecord.getHeartRateData();
        if (heartRateData != null) {
            final int heartRate = heartRateData.getHeartRate();
            saveWorkout.setHeartRate(heartRate);

            // A positive heart rate forces heart source 2, overriding the source that
            // applySensorSources set earlier in calcWorkout.
            if (heartRate > 0) {
                saveWorkout.setHeartSource(2);
                if (heartRate > saveWorkout.getMaxHeartRate()) {
                    saveWorkout.setMaxHeartRate(heartRate);
                }
                ++heartCount;
                heartSum += heartRate;
                saveWorkout.setAvgHeartRate(heartSum / heartCount);
            }
        }
    }

    private void finishWorkout() {
        if (workout == null) {
            return;
        }
        // When this holds, the workout is closed with status 32 and saved; otherwise a toast is
        // shown and the workout is deleted, and any exception is only printed.
        if (workout.getDistance() >= 0
                || workout.getSport() == 10 && workout.getDuration() > 0) {
            workout.setWorkStatus(32);
            // The pipeline's current record may be null; it is passed to the splits update as is,
            // and the end time is extended only when the record is present.
            final TrackRecord trackRecord = pointPipeline.getCurrent();
            workoutSaver.updateSplits(workout, trackRecord);
            // Split JSON is built by the exporter from the workout UUID and stored on the workout.
            String splitsJson = WorkoutExporter.paceJson(workout.getUuid());
            workout.setSegmentKM(splitsJson);

            if (TextUtils.isEmpty(workout.getTitle())) {
                workout.setTitle(SportTextUtil.workoutTitle(BaseApplication.get(), workout));
            }
            if (trackRecord != null) {
                workout.setEndTime(Math.max(workout.getEndTime(), trackRecord.getTime()));
            }

            // Integer division truncates to whole seconds. Example: start 1000 ms and end 61000 ms
            // give 60 s, so a stored 75 s is lowered to 60 s, while a stored 50 s is kept.
            long computedDuration = (workout.getEndTime() - workout.getStartTime()) / 1000;
            if (workout.getDuration() > computedDuration) {
                workout.setDuration(computedDuration);
            }

            // Buffered points are flushed before the final save, so the saved workout and its
            // points are written together.
            flushPoint(true);

            WorkoutDao.saveWorkout(workout);

            // Cadence source 4 gets an extra finishing pass, keyed by workout id, after the
            // workout is saved.
            if (this.workout.getCadenceSource() == 4) {
                CadenceFinalizer.finish(workout.getId());
            }
        } else {
            // A workout that cannot be finished is discarded.
            try {
                ToastUtil.showShortText(BaseApplication.get(), BaseApplication.get().getBasicStrings(3));
                WorkoutDao.deleteWorkout(workout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run after finishWorkout, because finishing reads the pipeline's current record and the
     * split state that this clears.
     */
    private void resetState() {
        segmentTracker.reset();
        cadenceTracker.reset();
        powerTracker.reset();
        speedCalc.reset();
        pauseDetector.reset();
        filterChain.reset();
        elevationCalc.reset();
        timerCalc.reset();
        workoutSaver.reset();
        storageFilter.reset();
        pointPipeline.reset();
        displayPoint.clear();
        cadenceSum = cadenceCount = 0;
        heartSum = heartCount = 0;
        indoor = false;
        lastPoint = null;
    }

    /**
     * Sensor type 4 also sets power source 1; the heart source set here can be replaced by
     * applySensorData.
     */
    private void applySensorSources(Workout workout, TrackRecord trackRecord) {
        if (workout == null || trackRecord == null) {
            return;
        }
        GpsFix gpsFix = trackRecord.getGps();
        if (gpsFix != null) {
            // The location source is set from the location source of the fix.
            workout.setLocSource(gpsFix.getLocationSource());
        }

        SensorData sensors = trackRecord.getSensors();
        if (sensors != null) {
            workout.setCadenceSource(sensors.getSensorType());
            if (sensors.getSensorType() == 4) {
                workout.setPowerSource(1);
            }
        }

        HeartRateData heartRateData = trackRecord.getHeartRateData();
        if (heartRateData != null) {
            workout.setHeartSource(heartRateData.getHeartRateSource());
        }
    }

    /**
     * Copies the pipeline's distance and elapsed milliseconds into the record's per-step fields,
     * so the pipeline must already have been updated with this record, as the subclasses'
     * checkPoint does.
     */
    protected void applyAltitudeInfo(TrackRecord trackRecord) {
        trackRecord.setDistanceEach(pointPipeline.getDistance());
        trackRecord.setDurationEach(pointPipeline.getElapsedMillis());
    }

    protected boolean passesFilter(TrackRecord trackRecord) {
        return filterChain.accept(trackRecord);
    }

    /**
     * Empty hook; init calls it right after initCalc, so overrides can use the calculators.
     */
    public void loadConfigs() {
    }

    @Override
    public void calcPoint(TrackRecord trackRecord) {
        applyAltitudeInfo(trackRecord);
    }

    @Override
    public void calcWorkout(TrackRecord trackRecord) {
        // The first record's time becomes the start time, and every record's time becomes the end
        // time.
        final long time = trackRecord.getTime();
        if (workout.getStartTime() == 0) {
            workout.setStartTime(time);
        }
        workout.setEndTime(time);
        // Sources are applied before the aggregates, so a positive heart rate's source 2 wins.
        applySensorSources(workout, trackRecord);
        workout.setStep(trackRecord.getSampleType());
        applySensorData(workout, trackRecord);
        // These totals are read from the workout as it stands; this method does not compute
        // distance, duration or elevation.
        trackRecord.setDistance(workout.getDistance());
        trackRecord.setDuration(workout.getDuration());
        trackRecord.setElevationGain(workout.getElevationGain());
        trackRecord.setElevationLoss(workout.getElevationLoss());
    }

    protected boolean isIdle(TrackRecord trackRecord) {
        return speedCalc.isAutoPaused(trackRecord);
    }

    @Override
    public void storePoint(TrackRecord trackRecord) {

    }

    @Override
    public void filterPoint(boolean filter) {
        this.filterEnabled = filter;
    }

    @Override
    public void flushPoint(boolean immediate) {

    }

    protected boolean isPaused(TrackRecord trackRecord) {
        return pauseDetector.isPause(trackRecord);
    }

    @Override
    public Workout getWorkout() {
        return workout;
    }

    @Override
    public void updateConfigs(String key, Object value) {

    }

    /**
     * A record flagged as paused counts as an invalid fix.
     */
    protected boolean isInvalidFix(TrackRecord trackRecord) {
        return trackRecord.isPaused();
    }

    /**
     * True only for sport 10 on a non-null workout, so it is false before a workout is created or
     * resumed.
     */
    protected boolean isIndoorSport() {
        return workout != null && workout.getSport() == 10;
    }

    /**
     * Calculators are built first, because loadConfigs overrides and persistWorkout use them; the
     * workout is then seeded and started.
     */
    @Override
    public void init(SourceConfig sourceConfig, Workout workout) {
        initCalc();
        loadConfigs();
        persistWorkout(workout);
        startWorkout(workout);
    }

    /**
     * Each call replaces every calculator with a fresh instance, dropping the state of the
     * previous ones.
     */
    @Override
    public void initCalc() {
        segmentTracker = new SegmentTracker();
        cadenceTracker = new CadenceTracker();
        powerTracker = new PowerTracker();
        speedCalc = new AutoPauseDetector();
        pauseDetector = new PauseChecker();
        filterChain = new FilterChain();
        elevationCalc = new ElevationGradeCalc();
        timerCalc = new AltitudeWindow();
        workoutSaver = new KmSplitCalc();
        storageFilter = new PointFilter();
        pointPipeline = new RideStats();
        displayPoint = new DisplayPoint();
    }

    /**
     * Stamps the point with the workout id and the workout's current location source, not the
     * source of the fix.
     */
    protected TrackPoint createTrackPoint(Workout workout, TrackRecord trackRecord) {
        TrackPoint trackPoint = trackRecord.toTrackPoint();
        trackPoint.setWorkoutId(workout.getId());
        trackPoint.setSource(workout.getLocSource());
        return trackPoint;
    }

    /**
     * Refreshes the shared displayPoint that process returns.
     */
    protected void updateDisplay(TrackRecord trackRecord) {
        if (displayPoint != null) {
            displayPoint.loadWorkout(trackRecord, workout);
        }
    }

    @Override
    public void release() {
        // Finishing comes before the reset, because it needs the pipeline and split state that
        // releaseCalc clears.
        finishWorkout();
        releaseCalc();
    }

    @Override
    public void releaseCalc() {
        resetState();
    }


}
