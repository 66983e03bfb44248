/*
 * Uses BasicProcessor's gating, but for each accepted record it skips calcPoint and updateDisplay.
 * Instead it writes speed, maximum and average speed, calories, grade and elevation gain straight
 * into the shared display point that process returns.
 */
package app.workout.processor;

import app.track.SensorData;
import app.track.TrackRecord;
import com.lorvodex.lib.core.calc.data.DisplayPoint;
import calorie.CalorieCalc;
import logging.Logger;

class SpeedProcessor extends BasicProcessor {

    @Override
    public void calcWorkout(TrackRecord trackRecord) {
        long interval = pointPipeline.getElapsedMillis();
        // Elapsed time outside 1 to 10 becomes 1. For example, 1000 gives 1 and 5 stays 5; the
        // value is then passed as an int to the calorie calculation.
        if (interval < 1 || interval > 10) {
            interval = 1;
        }
        pointPipeline.getDistance();
        double avgSpeed = 0.0;

        SensorData sensorData = trackRecord.getSensors();
        if (sensorData != null) {
            displayPoint.setDuration((long) sensorData.getCadenceSum());
            displayPoint.setDistance((double) sensorData.getWheelSum());
            displayPoint.setCurrentDistance(trackRecord.getSpeed());
            displayPoint.setHeartRate(sensorData.getCadence());
            sensorData.getWheelSum();
        }

        double speedMps = sensorData != null ? sensorData.getSpeedCa() : trackRecord.getSpeed();
        // Sensor speed is preferred over record speed, and the factor 3.6 converts m/s to km/h.
        // Example: 5 m/s gives 18 km/h; zero or negative speed gives 0.
        double speedKph = speedMps > 0.0 ? speedMps * 3.6f : 0.0;
        displayPoint.setCurrentDistance(speedKph);
        if (speedKph > displayPoint.getMaxSpeed()) {
            displayPoint.setMaxSpeed(speedKph);
        }
        long activeTime = displayPoint.getDuration();
        // The average is distance over duration, both read from the display point, and stays 0
        // while the duration is 0.
        if (activeTime > 0) {
            avgSpeed = displayPoint.getDistance() / activeTime;
        }
        displayPoint.setAvgSpeed(avgSpeed);
        int calorie;
        // Heart-rate calories are preferred; the speed-based fallback uses the record's raw speed,
        // not speedKph. Each record's calories are added to the running display total.
        if (trackRecord.hasHeartRateData()) {
            calorie = CalorieCalc.fromHeartRate(trackRecord.getHeartRateData().getHeartRate(), (int) interval);
        } else {
            calorie = CalorieCalc.fromSpeed(trackRecord.getSpeed(), (int) interval);
        }
        displayPoint.setCalorie(displayPoint.getCalorie() + calorie);
        elevationCalc.addPoint(trackRecord);
        float grade = elevationCalc.getGrade();
        Logger.info("zdf", "grade = " + grade);
        displayPoint.setGrade(grade);

        float elevGain = elevationCalc.getElevation();
        Logger.info("zdf", "elevation = " + elevGain);
        // Only a positive elevation change is added to the accumulated gain.
        if (elevGain > 0) {
            displayPoint.setElevationGain(displayPoint.getElevationGain() + elevGain);
        }
    }

    @Override
    public DisplayPoint process(TrackRecord trackRecord) {
        if (checkPoint(trackRecord)) {
            calcWorkout(trackRecord);
        }
        return displayPoint;
    }
}
