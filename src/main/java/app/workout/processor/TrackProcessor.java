/*
 * Accepts every record, runs calcPoint and calcWorkout on it, and buffers it in memory as a
 * TrackPoint. The buffer reaches the database only when flushPoint runs, for example from
 * finishWorkout during release. process returns null instead of a display point.
 */
package app.workout.processor;

import app.track.TrackRecord;
import app.workout.db.WorkoutDao;
import com.lorvodex.lib.core.calc.data.DisplayPoint;
import com.lorvodex.lib.core.entity.TrackPoint;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

class TrackProcessor extends BaseProcessor {

    /**
     * Unsynchronised buffer that is filled and flushed on the caller's thread.
     */
    private List trackPoints = new ArrayList();

    @Override
    public boolean checkPoint(TrackRecord trackRecord) {
        // Every record updates the pipeline and is accepted, with no pause or filter checks.
        pointPipeline.update(trackRecord);
        return true;
    }

    @Override
    public void flushPoint(boolean immediate) {
        // The immediate flag is ignored; both modes write synchronously and then empty the buffer.
        if (trackPoints.size() > 0) {
            WorkoutDao.saveTrackPoints(this.trackPoints);
            trackPoints.clear();
        }
    }

    @Override
    public DisplayPoint process(TrackRecord trackRecord) {
        if (checkPoint(trackRecord)) {
            calcPoint(trackRecord);
            calcWorkout(trackRecord);
            storePoint(trackRecord);
        }
        return null;
    }

    @Override
    public void storePoint(TrackRecord trackRecord) {
        final TrackPoint trackPoint = createTrackPoint(workout, trackRecord);
        trackPoints.add(trackPoint);
        Logger.debug("zdf", "storeLocation, locationList.size() = " + trackPoints.size());
    }
}
