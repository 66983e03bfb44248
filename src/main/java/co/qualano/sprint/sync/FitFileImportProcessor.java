/*
 * Reads an imported FIT file into an existing workout and streams its points through an Rx
 * PublishSubject. Record messages are merged into TrackPoints, stamped with the workout id and the
 * gap since the previous point, and then emitted. onSport maps the sport and saves the workout,
 * and onComplete completes the subject. Unlike the sync processor, session messages are ignored
 * here and no WorkoutProcessor is used.
 */
package co.qualano.sprint.sync;

import com.garmin.fit.ActivityMesg;
import com.garmin.fit.EventMesg;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.Sport;
import com.garmin.fit.ZonesTargetMesg;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import im.evrolio.lib.devices.sync.FitTransfer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.workout.db.WorkoutDao;

import rx.subjects.PublishSubject;

public class FitFileImportProcessor extends BaseFitProcessor {

    /**
     * Subscribers get each point through onNext and the end through onCompleted. Nothing here
     * sends onError.
     */
    private PublishSubject<TrackPoint> publishSubject;
    private final List<RecordMesg> recordMesgList = new ArrayList<>();
    /**
     * Supplied by the caller and changed in place by the sport and zone handlers. It is saved only
     * in onSport.
     */
    private Workout workout;
    /**
     * The last emitted point, used to compute the next point's duration. It is null until the
     * first emission.
     */
    private TrackPoint lastOne;

    public FitFileImportProcessor(PublishSubject<TrackPoint> publishSubject, Workout workout) {
        this.publishSubject = publishSubject;
        this.workout = workout;
    }



    /**
     * Nothing is reset here, so recordMesgList and lastOne carry over if the same instance handles
     * another transfer.
     */
    @Override
    public void onStart(FitTransfer transfer) {

    }

    @Override
    public void onComplete(FitTransfer transfer) {

        publishSubject.onCompleted();
    }




    /**
     * Same selection and backward fill as the sync processor's merge. The difference is that it
     * builds a TrackPoint through createTrackPointByFitMesg, with no source type.
     */
    private TrackPoint mergeRecordMesgs(List<RecordMesg> recordMesgs) {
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

        return FitHelper.createTrackPointByFitMesg(main);
    }

    @Override
    public void onSport(SessionMesg sessionMesg) {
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
            if (sessionMesg.getSubSport().getValue() == 6) {
                workout.setSport(10);
            }
        }
        // Saving happens here, so zone values set before onSport are persisted and ones arriving
        // later are not saved by this class.
        WorkoutDao.saveWorkout(workout);
    }

    @Override
    protected void onSessionMesg(SessionMesg sessionMesg) {

    }

    @Override
    protected void onRecordMesg(RecordMesg recordMesg) {
        recordMesgList.add(recordMesg);
        TrackPoint point = mergeRecordMesgs(recordMesgList);
        if (point != null) {
            if(lastOne != null){
                // The first emitted point gets no duration because lastOne is still null.
                point.setDurationEach(TrackPoint.getDurationEach(lastOne, point));
            }
            // Id and duration are set before onNext so subscribers see the finished point.
            point.setWorkoutId(workout.getId());
            publishSubject.onNext(point);
            lastOne = point;
            recordMesgList.clear();
        }
        if (recordMesgList.size() > 100) {
            recordMesgList.clear();
        }
    }

    @Override
    protected void onEventMesg(EventMesg eventMesg) {

    }

    @Override
    protected void onActivityMesg(ActivityMesg activityMesg) {

    }

    @Override
    protected void onZonesTargetMesg(ZonesTargetMesg zonesTargetMesg) {
        // Zone values are written to the workout without saving it. They reach storage only if
        // onSport saves it afterwards.
        Integer ftp = zonesTargetMesg.getFunctionalThresholdPower();
        if (ftp != null) {
            workout.setPowerFTP(ftp);
        }
        Short maxHeartRate = zonesTargetMesg.getMaxHeartRate();
        if (maxHeartRate != null) {
            workout.setMaxHeartRateZones(maxHeartRate);
        }
    }
}
