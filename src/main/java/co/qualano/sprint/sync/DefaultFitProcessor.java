/*
 * Turns a FIT transfer into a stored workout. onStart prepares a WorkoutProcessor that this object
 * keeps and reuses across transfers. Record messages are merged into TrackRecord points and fed to
 * that processor, and session, sport and zone messages fill in the workout it holds. onComplete
 * then saves the file path and starts a sync. mSourceType goes to FitHelper for every point and
 * session conversion.
 */
package co.qualano.sprint.sync;

import co.qualano.sprint.App;
import co.qualano.sprint.service.sync.WorkoutSyncService;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;

import app.track.TrackRecord;
import core.WorkoutProcessor;

import com.garmin.fit.ActivityMesg;
import com.garmin.fit.EventMesg;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.Sport;
import com.garmin.fit.ZonesTargetMesg;
import com.lorvodex.lib.core.entity.Workout;

import im.evrolio.lib.devices.sync.FitTransfer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.workout.processor.ProcessorFactory;

public class DefaultFitProcessor extends BaseFitProcessor {


    /**
     * Set to 0 by the no-argument constructor. FitHelper reads it at call time, so setSourceType
     * only affects messages handled after the change.
     */
    private int mSourceType = 0;
    private final List<RecordMesg> recordMesgList = new ArrayList<>();

    /**
     * Created lazily in onStart. Message handlers dereference it without a null check, so onStart
     * must run before any of them.
     */
    private WorkoutProcessor workoutProcessor;


    @Override
    public void onStart(FitTransfer transfer) {
        // Clearing first stops records left over from an earlier transfer from merging into this
        // transfer's first point.
        recordMesgList.clear();
        if(workoutProcessor == null){
            workoutProcessor = createWorkoutProcessor();
        }
        // init runs on every start, including when the existing processor is reused.
        workoutProcessor.init(null);
    }

    /**
     * Subclasses can override this to supply a different processor. It is called once, from the
     * first onStart.
     */
    protected WorkoutProcessor createWorkoutProcessor() {
        return ProcessorFactory.create(3);
    }

    public WorkoutProcessor getWorkoutProcessor() {
        return workoutProcessor;
    }

    public DefaultFitProcessor() {
        super();
    }

    public DefaultFitProcessor(int sourceType) {
        this.mSourceType = sourceType;
    }

    @Override
    public void onComplete(FitTransfer transfer) {
        // The workout reference is taken before release() and is then used for both its uuid and
        // its id.
        Workout workout = workoutProcessor.getWorkout();
        workoutProcessor.release();
        // The FIT path is saved only when both the transfer and its path exist. The sync below
        // starts either way.
        if (transfer != null && transfer.getPath() != null) {
            DaoWrapperManager.getInstance().getWorkoutExtraDaoWrapper().saveFitPath(workout.getUuid(), transfer.getPath());
        }
        WorkoutSyncService.startSync(App.get(), workout.getId());
    }


    /**
     * Merges buffered records into one point; the chosen main record keeps its own values and fills
     * missing fields from the rest, later records taking precedence over earlier ones.
     */
    private TrackRecord mergeRecordMesgs(List<RecordMesg> recordMesgs) {
        // Returns null only for a null or empty list. A record with both coordinates is removed
        // from the list, so the fill loop skips it. If no record has both, main is the last record
        // and stays in the list, where it can fill nothing from itself. main is changed in place.
        if (recordMesgs == null || recordMesgs.isEmpty()) {
            return null;
        }
        // Takes the first record with a position; without one, the last record is used.
        RecordMesg main = null;
        for (Iterator<RecordMesg> iterator = recordMesgs.iterator(); iterator.hasNext();) {
            main = iterator.next();
            if (main.getPositionLat() != null && main.getPositionLong() != null) {
                iterator.remove();
                break;
            }
        }
        if (main == null) {
            return null;
        }

        // Walking backward lets the latest record with a value win. Example: for R1 (no position,
        // heart rate 120), R2 (position, no heart rate) and R3 (heart rate 130), R2 is main, R3
        // sets 130, and R1 is then skipped because the field is no longer null.
        for (int i = recordMesgs.size() - 1; i >= 0; i--) {
            RecordMesg recordMesg = recordMesgs.get(i);
            if (recordMesg.getHeartRate() != null && main.getHeartRate() == null) {
                main.setHeartRate(recordMesg.getHeartRate());
            }
            if (recordMesg.getPower() != null && main.getPower() == null) {
                main.setPower(recordMesg.getPower());
            }
            if (recordMesg.getCadence() != null && main.getCadence() == null) {
                main.setCadence(recordMesg.getCadence());
            }
            if (recordMesg.getSpeed() != null && main.getSpeed() == null) {
                main.setSpeed(recordMesg.getSpeed());
            }
        }

        return FitHelper.createSourcePointByFitMesg(main, mSourceType);

    }


    @Override
    public void onSport(SessionMesg sessionMesg) {
        // A null sport leaves the workout's sport unchanged. Any sport not matched below is stored
        // as 2.
        Workout workout = workoutProcessor.getWorkout();
        if (sessionMesg.getSport() != null) {
            if (sessionMesg.getSport() == Sport.WALKING) {
                workout.setSport(11);
            } else if (sessionMesg.getSport() == Sport.RUNNING) {
                workout.setSport(1);
            } else if (sessionMesg.getSport() == Sport.CYCLING) {
                workout.setSport(2);
            } else if (sessionMesg.getSport() == Sport.TRAINING) {
                workout.setSport(10);
            } else {
                workout.setSport(2);
            }

        }
        // sub sport 6: indoor cycling
        if (sessionMesg.getSubSport() != null) {
            // This check runs after the sport mapping, so it overrides it. Cycling with sub sport
            // 6 ends at 10, and the override also applies when the sport itself is null.
            if (sessionMesg.getSubSport().getValue() == 6) {
                workout.setSport(10);
            }
        }
    }

    public Workout getWorkout() {
        // Unlike the message handlers, this returns null when onStart has never run.
        return workoutProcessor != null ? workoutProcessor.getWorkout() : null;
    }

    @Override
    protected void onSessionMesg(SessionMesg sessionMesg) {
        // Copies session fields into the workout owned by the processor, tagged with the current
        // source type.
        FitHelper.sessionMesgToWorkout(sessionMesg, workoutProcessor.getWorkout(), mSourceType);
    }

    @Override
    protected void onRecordMesg(RecordMesg recordMesg) {
        recordMesgList.add(recordMesg);
        // The buffer is cleared only after a point is processed. If the helper returns null, the
        // records stay and merge with the next one.
        TrackRecord point = mergeRecordMesgs(recordMesgList);
        if (point != null) {
            workoutProcessor.process(point);
            recordMesgList.clear();
        }
        // Caps the buffer so repeated null results cannot grow it past 100 records.
        if (recordMesgList.size() > 100) {
            recordMesgList.clear();
        }
    }

    @Override
    protected void onEventMesg(EventMesg eventMesg) {
        handleEvent(eventMesg);
    }

    @Override
    protected void onActivityMesg(ActivityMesg activityMesg) {

    }

    private void handleEvent(EventMesg eventMesg) {

    }

    public int getSourceType() {
        return mSourceType;
    }

    @Override
    protected void onZonesTargetMesg(ZonesTargetMesg zonesTargetMesg) {
        // Only non-null zone values overwrite the workout, so absent fields keep their earlier
        // values.
        Integer ftp = zonesTargetMesg.getFunctionalThresholdPower();
        if (ftp != null) {
            workoutProcessor.getWorkout().setPowerFTP(ftp);
        }
        Short maxHeartRate = zonesTargetMesg.getMaxHeartRate();
        if (maxHeartRate != null) {
            workoutProcessor.getWorkout().setMaxHeartRateZones(maxHeartRate);
        }
    }

    public void setSourceType(int sourceType) {
        this.mSourceType = sourceType;
    }
}
