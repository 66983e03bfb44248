/*
 * Gates each record and feeds accepted ones into the point pipeline and calcPoint, then refreshes
 * the display point, without updating workout totals or storing points.
 */
package app.workout.processor;

import app.sensor.SourceConfig;
import app.track.TrackRecord;
import com.lorvodex.lib.core.calc.data.DisplayPoint;

class BasicProcessor extends BaseProcessor {

    @Override
    public boolean checkPoint(TrackRecord trackRecord) {
        if (trackRecord == null) {
            return false;
        }
        // Sport 10 is rejected only when the pause checker reports a pause; other sports need a
        // non-paused record that also passes the filter chain.
        if (isIndoorSport()) {
            if (isPaused(trackRecord)) {
                return false;
            }
        } else {
            if (isInvalidFix(trackRecord)) {
                return false;
            }
            if (!passesFilter(trackRecord)) {
                return false;
            }
        }
        pointPipeline.update(trackRecord);
        return true;
    }

    @Override
    public void init(SourceConfig sourceConfig) {
        // Builds calculators and loads configs but neither creates nor resumes a workout, so
        // isIndoorSport returns false while workout is null.
        initCalc();
        loadConfigs();
    }

    @Override
    public DisplayPoint process(TrackRecord trackRecord) {
        if (checkPoint(trackRecord)) {
            calcPoint(trackRecord);
        }
        updateDisplay(trackRecord);
        return displayPoint;
    }
}
