/*
 * Builds one FIT file per call, in the order the format expects. The file id comes first, then one
 * record per track point, then a single lap, session and activity, all of which end at the
 * workout's end time. Positions are converted from degrees to semicircles. Sensor values of 0 are
 * left out rather than written as zero. The workout's sport code is mapped to a FIT sport. The
 * directory and base name are fixed at construction, so every build with one instance writes to
 * the same path.
 */
package im.evrolio.lib.devices.sync;

import com.garmin.fit.Activity;
import com.garmin.fit.ActivityMesg;
import com.garmin.fit.DateTime;
import com.garmin.fit.Event;
import com.garmin.fit.EventType;
import com.garmin.fit.FileEncoder;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.Fit;
import com.garmin.fit.LapMesg;
import com.garmin.fit.Manufacturer;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.Sport;
import com.garmin.fit.SubSport;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Writes a workout recorded on the phone (track point times in ms, workout duration in s) as a FIT
 * activity file: file id, one record per track point, one lap, one session and the activity.
 * The sport codes are the ones FitHelper.sessionMesgToWorkout reads back.
 */
public class WorkoutFitFileBuilder {

    /**
     * 2^31 semicircles make 180 degrees in the FIT position unit, so 45 degrees becomes 536870912.
     */
    private static final double SEMICIRCLES_PER_DEGREE = Math.pow(2, 31) / 180.0;

    private final String dir;
    private final String name;

    public WorkoutFitFileBuilder(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    public File build(Workout workout, List<TrackPoint> trackPoints) {
        File file = new File(dir, name + ".fit");
        File parent = file.getParentFile();
        // Parent directories are created before the encoder opens the file, because the file
        // cannot be created in a directory that does not exist.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        DateTime start = new DateTime(new Date(workout.getStartTime()));
        // Without a recorded end time, the end comes from the duration. For example, a start of
        // 1000000 ms plus 3600 s gives 4600000 ms, and the elapsed time below is then 3600.0 s.
        long endMillis = workout.getEndTime() > 0 ? workout.getEndTime()
                : workout.getStartTime() + workout.getDuration() * 1000L;
        DateTime end = new DateTime(new Date(endMillis));
        // Elapsed time spans start to end on the clock, while the timer times below use the
        // workout's duration, so the two differ whenever the end time is not start plus duration.
        float elapsed = (endMillis - workout.getStartTime()) / 1000f;

        FileEncoder encoder = new FileEncoder(file, Fit.ProtocolVersion.V2_0);

        FileIdMesg fileId = new FileIdMesg();
        // The file id is written first, before any record, as the FIT format requires.
        fileId.setType(com.garmin.fit.File.ACTIVITY);
        fileId.setManufacturer(Manufacturer.DEVELOPMENT);
        fileId.setProduct(0);
        fileId.setTimeCreated(start);
        encoder.write(fileId);

        for (TrackPoint point : trackPoints) {
            RecordMesg record = new RecordMesg();
            record.setTimestamp(new DateTime(new Date(point.getTime())));
            // A point at exactly 0, 0 counts as having no position, so it also gets no altitude;
            // distance, speed and grade are written for every point.
            if (point.getLatitude() != 0 || point.getLongitude() != 0) {
                record.setPositionLat((int) Math.round(point.getLatitude() * SEMICIRCLES_PER_DEGREE));
                record.setPositionLong((int) Math.round(point.getLongitude() * SEMICIRCLES_PER_DEGREE));
                record.setAltitude((float) point.getAltitude());
            }
            record.setDistance((float) point.getDistance());
            record.setSpeed((float) point.getSpeed());
            record.setGrade((float) point.getGrade());
            // Heart rate, cadence and power of 0 or less are treated as not measured and are left
            // unset in the record.
            if (point.getHeartRate() > 0) {
                record.setHeartRate((short) point.getHeartRate());
            }
            if (point.getCadence() > 0) {
                record.setCadence((short) point.getCadence());
            }
            if (point.getPower() > 0) {
                record.setPower((int) Math.round(point.getPower()));
            }
            encoder.write(record);
        }

        LapMesg lap = new LapMesg();
        // This is the only lap, index 0, covering the whole workout; the session below points to
        // it through first lap index 0 and one lap.
        lap.setMessageIndex(0);
        lap.setTimestamp(end);
        lap.setStartTime(start);
        lap.setEvent(Event.LAP);
        lap.setEventType(EventType.STOP);
        lap.setTotalElapsedTime(elapsed);
        lap.setTotalTimerTime((float) workout.getDuration());
        lap.setTotalDistance((float) workout.getDistance());
        encoder.write(lap);

        SessionMesg session = new SessionMesg();
        session.setMessageIndex(0);
        session.setTimestamp(end);
        session.setStartTime(start);
        session.setEvent(Event.SESSION);
        session.setEventType(EventType.STOP);
        session.setSport(toFitSport(workout.getSport()));
        // A sub sport code that resolves to INVALID is not written at all.
        SubSport subSport = SubSport.getByValue((short) workout.getSubSport());
        if (subSport != SubSport.INVALID) {
            session.setSubSport(subSport);
        }
        session.setTotalElapsedTime(elapsed);
        session.setTotalTimerTime((float) workout.getDuration());
        session.setTotalDistance((float) workout.getDistance());
        session.setTotalCalories(workout.getCalorie());
        session.setAvgSpeed((float) workout.getAvgSpeed());
        session.setMaxSpeed((float) workout.getMaxSpeed());
        session.setTotalAscent(Math.round(workout.getElevationGain()));
        session.setTotalDescent(Math.round(workout.getElevationLoss()));
        // Maximums are written only together with a positive average, so a workout without heart
        // rate, cadence or power leaves both out.
        if (workout.getAvgHeartRate() > 0) {
            session.setAvgHeartRate((short) workout.getAvgHeartRate());
            session.setMaxHeartRate((short) workout.getMaxHeartRate());
        }
        if (workout.getAvgCadence() > 0) {
            session.setAvgCadence((short) workout.getAvgCadence());
            session.setMaxCadence((short) workout.getMaxCadence());
        }
        if (workout.getAvgPower() > 0) {
            session.setAvgPower((int) Math.round(workout.getAvgPower()));
            session.setMaxPower((int) Math.round(workout.getMaxPower()));
        }
        session.setFirstLapIndex(0);
        session.setNumLaps(1);
        encoder.write(session);

        ActivityMesg activity = new ActivityMesg();
        activity.setTimestamp(end);
        activity.setTotalTimerTime((float) workout.getDuration());
        activity.setNumSessions(1);
        activity.setType(Activity.MANUAL);
        activity.setEvent(Event.ACTIVITY);
        activity.setEventType(EventType.STOP);
        encoder.write(activity);

        // Closing the encoder completes the file, so no message can be written after it.
        encoder.close();
        return file;
    }

    /**
     * Maps the workout's sport codes 11, 1, 2 and 10 to walking, running, cycling and training;
     * any other code becomes GENERIC.
     */
    private static Sport toFitSport(int sport) {
        switch (sport) {
            case 11:
                return Sport.WALKING;
            case 1:
                return Sport.RUNNING;
            case 2:
                return Sport.CYCLING;
            case 10:
                return Sport.TRAINING;
            default:
                return Sport.GENERIC;
        }
    }
}
