/*
 * Converts messages decoded by the Garmin FIT SDK into the app's track and workout entities, and
 * maps device identifiers to source-type codes. getSourceType turns a device id, optionally
 * refined by a model string, into one of the SOURCE_TYPE_* constants. That constant is then passed
 * to createSourcePointByFitMesg or sessionMesgToWorkout, which translate it through the private
 * lookup methods into location, cadence and heart-rate source codes. createTrackPointByFitMesg
 * converts a record without any source information. Each conversion copies only the fields that
 * are non-null in the message, so unset fields keep the target's default or earlier values.
 */
package co.qualano.sprint.sync;

import android.util.Log;

import co.qualano.sprint.utils.XossModelUtil;

import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.Sport;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import app.track.GpsFix;
import app.track.HeartRateData;
import app.track.SensorData;
import app.track.TrackRecord;

public class FitHelper {
    /**
     * Sprint 数据
     */
    public static final int SOURCE_TYPE_SPRINT = 3;

    /**
     * Bike+ 数据
     */
    public static final int SOURCE_TYPE_BICI = 6;

    /**
     * IPGS 上传源
     */
    public static final int SOURCE_TYPE_IPGS = 1;

    /**
     * 未知上传源
     */
    public static final int SOURCE_TYPE_OTHER = -1;

    /**
     * BrytonS1 上传源
     */
    public static final int SOURCE_TYPE_BRYTON = 2;

    /**
     * 迪卡侬Discovery上传源
     */
    public static final int SOURCE_TYPE_DISCOVERY = 4;

    /**
     * 来自手机
     */
    public static final int SOURCE_TYPE_PHONE = 5;

    /**
     * MageneC202上传源
     */
    public static final int SOURCE_TYPE_MAGENE = 7;

    /**
     * Garmin导入（Tag id）
     */
    public static final int SOURCE_TYPE_GARMIN = 8;

    /**
     * 来自 ThinkRider app 端record数据
     */
    public static final int SOURCE_TYPE_THINKRIDER = 9;

    /**
     * 来自 TicWatch 录制数据
     */
    public static final int SOURCE_TYPE_TIC_WATCH = 10;

    /**
     * 来自 AndroidWear 录制数据
     */
    public static final int SOURCE_TYPE_ANDROID_WEAR = 11;

    /**
     * 来自 XOSS_G 录制数据
     */
    public static final int SOURCE_TYPE_XOSS_G = 12;

    /**
     * 来自 XOSS_G_PLUS 录制数据
     */
    public static final int SOURCE_TYPE_XOSS_G_PLUS = 13;

    /**
     * 来自 COOSPO M1 录制数据
     */
    public static final int SOURCE_TYPE_COOSPO_M1 = 14;

    /**
     * 来自 COOSPO M2 录制数据
     */
    public static final int SOURCE_TYPE_COOSPO_M2 = 15;

    /**
     * 来自 CYCPLUS M1 录制数据
     */
    public static final int SOURCE_TYPE_CYCPLUS_M1 = 16;

    /**
     * 来自 CYCPLUS M2 录制数据
     */
    public static final int SOURCE_TYPE_CYCPLUS_M2 = 17;

    /**
     * 来自 XOSS NAV 录制数据
     */
    public static final int SOURCE_TYPE_XOSS_NAV = 18;

    /**
     * 来自 CHILEAF 600 录制数据
     */
    public static final int SOURCE_TYPE_CHILEAF_600 = 19;

    /**
     * 来自 星护 G2-N5 录制数据
     */
    public static final int SOURCE_TYPE_XOSS_G_2_N5 = 20;

    /**
     * 来自 星护 G2-N6 录制数据
     */
    public static final int SOURCE_TYPE_XOSS_G_2_N6 = 21;

    /**
     * 来自 星护 G2-N7 录制数据
     */
    public static final int SOURCE_TYPE_XOSS_G_2_N7 = 22;

    /**
     * 来自 星护 G2-N8 录制数据
     */
    public static final int SOURCE_TYPE_XOSS_G_2_N8 = 23;

    /**
     * 来自 X2 Pro 录制数据
     */
    public static final int SOURCE_TYPE_XOSS_X2_PRO = 24;

    /**
     * 来自 XOSS_NAV+(A2)
     */
    public static final int SOURCE_TYPE_XOSS_NAV_PLUS = 25;

    /**
     * X2 Pro PLX
     */
    public static final int SOURCE_TYPE_XOSS_X2_PRO_PLX = 26;

    /**
     * XOSS NAV A3
     */
    public static final int SOURCE_TYPE_XOSS_NAV_A3 = 27;

    /**
     * XOSS G3-N11
     */
    public static final int SOURCE_TYPE_XOSS_G_3_N11 = 28;

    /**
     * XOSS G3-N12
     */
    public static final int SOURCE_TYPE_XOSS_G_3_N12 = 29;

    /**
     * XOSS G3-N13
     */
    public static final int SOURCE_TYPE_XOSS_G_3_N13 = 30;

    /**
     * XOSS G3-N14
     */
    public static final int SOURCE_TYPE_XOSS_G_3_N14 = 31;

    /**
     * None
     */
    public static final int SOURCE_TYPE_NONE = 0;

    /**
     * Builds a TrackRecord from one FIT record message. A GpsFix is always attached, even when the
     * record has no position. Cadence and heart-rate objects are attached only when their values
     * are present and above zero; otherwise the record gets null for them. locationSource is a
     * SOURCE_TYPE_* constant and is translated separately for the GPS, cadence and heart-rate
     * source fields, so SOURCE_TYPE_SPRINT yields location 10, cadence 9 and heart rate 7.
     */
    public static TrackRecord createSourcePointByFitMesg(RecordMesg recordMesg, int locationSource) {
        GpsFix gpsFix = new GpsFix();
        gpsFix.setLocationSource(getLocationSource(locationSource));
        // Each axis is checked and converted on its own, so a record with only one coordinate
        // yields a fix whose other coordinate keeps its default.
        if (recordMesg.getPositionLat() != null) {
            double latitude = toDegrees(recordMesg.getPositionLat());
            gpsFix.setLatitude(latitude);
        }
        if (recordMesg.getPositionLong() != null) {
            double longitude = toDegrees(recordMesg.getPositionLong());
            gpsFix.setLongitude(longitude);
        }
        if (recordMesg.getAltitude() != null) {
            gpsFix.setAltitude(recordMesg.getAltitude());
        }

        if (recordMesg.getSpeed() != null) {
            gpsFix.setSpeedGps(recordMesg.getSpeed());
        }

        if (recordMesg.getTimestamp() != null) {
            // getDate().getTime() gives milliseconds since the Unix epoch, whereas
            // createTrackPointByFitMesg stores the FIT DateTime's own timestamp value.
            gpsFix.setTime(recordMesg.getTimestamp().getDate().getTime());
        }
        SensorData sensorData = null;
        // A zero cadence is treated like a missing one, and the FIT speed is recorded as sensor
        // speed only inside this branch.
        if (recordMesg.getCadence() != null) {
            if (recordMesg.getCadence() > 0) {
                sensorData = new SensorData();
                sensorData.setCadence(recordMesg.getCadence());
                if (recordMesg.getSpeed() != null)
                    sensorData.setSpeedCa(recordMesg.getSpeed());
                sensorData.setSensorType(getCadenceSource(locationSource));
            }
        }

        HeartRateData heartRateData = null;
        // A zero heart rate counts as no reading, which leaves heartRateData null.
        if (recordMesg.getHeartRate() != null) {
            if (recordMesg.getHeartRate() > 0) {
                heartRateData = new HeartRateData();
                heartRateData.setHeartRate(recordMesg.getHeartRate());
                heartRateData.setHeartRateSource(getHeartrateSource(locationSource));
            }
        }

        TrackRecord spr = new TrackRecord();
        spr.setGps(gpsFix);
        spr.setSensors(sensorData);
        spr.setHeartRateData(heartRateData);

        // A missing temperature only logs an error; the record is still returned with temperature
        // unset.
        if (recordMesg.getTemperature() != null) {
            spr.setTemperature(recordMesg.getTemperature());
        } else {
            Log.e("Fit Helper", "recordMesg.getTemperature() is null");
        }

        if (recordMesg.getPower() != null) {
            spr.setPower(recordMesg.getPower());
        }

        return spr;
    }

    /**
     * Maps a SOURCE_TYPE_* value to a cadence-sensor source code. Only IPGS (3), Bryton (5) and
     * Sprint (9) have codes; any other source, phone and Garmin included, returns -1.
     */
    private static int getCadenceSource(int locationSource) {
        int result = -1;
        switch (locationSource) {
            case SOURCE_TYPE_IPGS:
                result = 3;
                break;
            case SOURCE_TYPE_BRYTON:
                result = 5;
                break;
            case SOURCE_TYPE_SPRINT:
                result = 9;
                break;

        }
        return result;
    }

    /**
     * Follows the same pattern as getCadenceSource but with heart-rate codes: IPGS 3, Bryton 4,
     * Sprint 7, and -1 for anything else.
     */
    private static int getHeartrateSource(int locationSource) {
        int result = -1;
        switch (locationSource) {
            case SOURCE_TYPE_IPGS:
                result = 3;
                break;
            case SOURCE_TYPE_BRYTON:
                result = 4;
                break;
            case SOURCE_TYPE_SPRINT:
                result = 7;
                break;
        }
        return result;
    }

    /**
     * 根据fit文件头部的信息,推算出我们后台对应的地点来源
     *
     * @return 地点来源, -1 表示未知
     */
    private static int getLocationSource(int sourceType) {
        // The codes differ from the constants themselves: for example SOURCE_TYPE_IPGS (1) becomes
        // 3, SOURCE_TYPE_SPRINT (3) becomes 10 and SOURCE_TYPE_XOSS_G_3_N12 (29) becomes 28. Any
        // value without a case, SOURCE_TYPE_OTHER included, reaches default and yields -1.
        int result = -1;
        switch (sourceType) {
            case SOURCE_TYPE_NONE:
                result = 0;
                break;
            case SOURCE_TYPE_PHONE:
                result = 1;
                break;
            case SOURCE_TYPE_BICI:
                result = 2;
                break;
            case SOURCE_TYPE_IPGS:
                result = 3;
                break;
            case SOURCE_TYPE_BRYTON:
                result = 4;
                break;
            case SOURCE_TYPE_SPRINT:
                result = 10;
                break;
            case SOURCE_TYPE_MAGENE:
                result = 5;
                break;
            case SOURCE_TYPE_GARMIN:
                result = 6;
                break;
            case SOURCE_TYPE_THINKRIDER:
                result = 7;
                break;
            case SOURCE_TYPE_TIC_WATCH:
                result = 8;
                break;
            case SOURCE_TYPE_ANDROID_WEAR:
                result = 9;
                break;
            case SOURCE_TYPE_XOSS_G:
                result = 11;
                break;
            case SOURCE_TYPE_XOSS_G_PLUS:
                result = 12;
                break;
            case SOURCE_TYPE_COOSPO_M1:
            // Falls through, so SOURCE_TYPE_COOSPO_M1 and SOURCE_TYPE_XOSS_G_3_N14 both produce
            // 30.
            case SOURCE_TYPE_XOSS_G_3_N14:
                result = 30;
                break;
            case SOURCE_TYPE_COOSPO_M2:
                result = 31;
                break;
            case SOURCE_TYPE_CYCPLUS_M1:
                result = 40;
                break;
            case SOURCE_TYPE_CYCPLUS_M2:
                result = 41;
                break;
            case SOURCE_TYPE_XOSS_NAV:
                result = 20;
                break;
            case SOURCE_TYPE_CHILEAF_600:
                result = 50;
                break;
            case SOURCE_TYPE_XOSS_G_2_N5:
                result = 15;
                break;
            case SOURCE_TYPE_XOSS_G_2_N6:
                result = 16;
                break;
            case SOURCE_TYPE_XOSS_G_2_N7:
                result = 17;
                break;
            case SOURCE_TYPE_XOSS_G_2_N8:
                result = 18;
                break;
            case SOURCE_TYPE_XOSS_X2_PRO:
                result = 100;
                break;
            case SOURCE_TYPE_XOSS_NAV_PLUS:
                result = 21;
                break;
            case SOURCE_TYPE_XOSS_NAV_A3:
                result = 22;
                break;
            case SOURCE_TYPE_XOSS_G_3_N11:
                result = 27;
                break;
            case SOURCE_TYPE_XOSS_G_3_N12:
                result = 28;
                break;
            case SOURCE_TYPE_XOSS_G_3_N13:
                result = 29;
                break;
            default:
                result = -1;
        }
        return result;
    }

    /**
     * 将 FIT 的 semicircles 坐标转换为角度
     */
    private static double toDegrees(Integer semicircles) {
        // The factor is 180 / 2^31, so the signed 32-bit range spans -180 to 180 degrees; for
        // example 1073741824 (2^30) gives 90.0. The argument is unboxed, so it must be non-null,
        // and every caller here checks for null first.
        double factor = 180.0D / Math.pow(2.0D, 31.0D);
        return semicircles.intValue() * factor;
    }

    /**
     * Copies session totals and averages from a FIT session message into the caller's workout,
     * modifying it in place. Fields absent from the message are left as they were. The power
     * source, location source and work status are the exceptions: they are written on every call.
     * sourceType is a SOURCE_TYPE_* constant translated by getLocationSource.
     */
    public static void sessionMesgToWorkout(SessionMesg sessionMesg, Workout workout, int sourceType) {
        if (sessionMesg.getStartTime() != null) {
            workout.setStartTime(sessionMesg.getStartTime().getDate().getTime());
        }
        // Only walking, running, cycling and training have codes. Any other non-null sport becomes
        // 0, while a null sport leaves the workout's sport untouched.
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
                workout.setSport(0);
            }
        }
        if (sessionMesg.getSubSport() != null) {
            workout.setSubSport(sessionMesg.getSubSport().getValue());
        }

        // Elapsed time is preferred over timer time. Either value is truncated to whole seconds by
        // intValue, so 3599.9 becomes 3599.
        if (sessionMesg.getTotalElapsedTime() != null)
            workout.setDuration(sessionMesg.getTotalElapsedTime().intValue());
        else if (sessionMesg.getTotalTimerTime() != null)
            workout.setDuration(sessionMesg.getTotalTimerTime().intValue());

        if (sessionMesg.getTotalDistance() != null)
            workout.setDistance(sessionMesg.getTotalDistance());

        if (sessionMesg.getTotalCalories() != null)
            workout.setCalorie(sessionMesg.getTotalCalories());

        if (sessionMesg.getAvgSpeed() != null)
            workout.setAvgSpeed(sessionMesg.getAvgSpeed());
        if (sessionMesg.getMaxSpeed() != null)
            workout.setMaxSpeed(sessionMesg.getMaxSpeed());
        if (sessionMesg.getAvgHeartRate() != null)
            workout.setAvgHeartRate(sessionMesg.getAvgHeartRate().shortValue());
        if (sessionMesg.getMaxHeartRate() != null)
            workout.setMaxHeartRate(sessionMesg.getMaxHeartRate().shortValue());
        if (sessionMesg.getAvgCadence() != null)
            workout.setAvgCadence(sessionMesg.getAvgCadence().shortValue());
        if (sessionMesg.getMaxCadence() != null)
            workout.setMaxCadence(sessionMesg.getMaxCadence().shortValue());
        if (sessionMesg.getTotalAscent() != null)
            workout.setElevationGain(sessionMesg.getTotalAscent().intValue());
        if (sessionMesg.getTotalDescent() != null)
            workout.setElevationLoss(sessionMesg.getTotalDescent().intValue());
        if (sessionMesg.getTimestamp() != null)
            workout.setEndTime(sessionMesg.getTimestamp().getDate().getTime());
        // These checks read the workout rather than the message, so an average already set before
        // this call also triggers them.
        if (workout.getAvgCadence() > 0) {
            workout.setCadenceSource(-1);
        }
        if (workout.getAvgHeartRate() > 0) {
            workout.setHeartSource(-1);
        }

        // The power source is 3 only for a positive maximum power. A zero or absent maximum gives
        // 0, even when average power is present.
        if (sessionMesg.getMaxPower() != null) {
            workout.setMaxPower(sessionMesg.getMaxPower());
            if (sessionMesg.getMaxPower() > 0) {
                workout.setPowerSource(3);
            } else {
                workout.setPowerSource(0);
            }
        } else {
            workout.setPowerSource(0);
        }

        if (sessionMesg.getNormalizedPower() != null) {
            workout.setPowerNP(sessionMesg.getNormalizedPower());
        }

        if (sessionMesg.getIntensityFactor() != null) {
            workout.setPowerIF(sessionMesg.getIntensityFactor());
        }

        if (sessionMesg.getTrainingStressScore() != null) {
            workout.setPowerTSS(sessionMesg.getTrainingStressScore());
        }

        if (sessionMesg.getAvgPower() != null) {
            workout.setAvgPower(sessionMesg.getAvgPower());
        }

        // The variability index is normalized power divided by average power, computed in float,
        // for example 220 / 200 gives 1.1. Requiring both values to be positive keeps the divisor
        // non-zero.
        if (sessionMesg.getNormalizedPower() != null && sessionMesg.getNormalizedPower() > 0 &&
                sessionMesg.getAvgPower() != null && sessionMesg.getAvgPower() > 0) {
            workout.setPowerVI((sessionMesg.getNormalizedPower().floatValue()) / sessionMesg.getAvgPower());
        }

        if (sessionMesg.getMaxAltitude() != null)
            workout.setMaxAltitude(sessionMesg.getMaxAltitude());
        // byteValue keeps only the low 8 bits of each temperature.
        if (sessionMesg.getMaxTemperature() != null)
            workout.setMaxTemperature(sessionMesg.getMaxTemperature().byteValue());
        if (sessionMesg.getAvgTemperature() != null)
            workout.setAvgTemperature(sessionMesg.getAvgTemperature().byteValue());

        // An unmapped sourceType stores -1 here, and the work status is set to 32 whatever the
        // message holds.
        workout.setLocSource(getLocationSource(sourceType));
        workout.setWorkStatus(32);
    }

    /**
     * Maps a device id to a SOURCE_TYPE_* constant without looking at the model, so id 16 always
     * gives SOURCE_TYPE_XOSS_G and id 28 gives SOURCE_TYPE_XOSS_NAV. Ids without a case, 30 and 31
     * among them, give SOURCE_TYPE_NONE (0); only the two-argument overload recognises those two.
     */
    public static int getSourceType(int mDeviceId) {
        switch (mDeviceId) {
            case 13:
                return SOURCE_TYPE_SPRINT;
            case 16:
                return SOURCE_TYPE_XOSS_G;
            case 17:
                return SOURCE_TYPE_CYCPLUS_M1;
            case 18:
                return SOURCE_TYPE_COOSPO_M1;
            case 19:
                return SOURCE_TYPE_COOSPO_M2;
            case 26:
                return SOURCE_TYPE_CYCPLUS_M2;
            case 27:
                return SOURCE_TYPE_CHILEAF_600;
            case 28:
                return SOURCE_TYPE_XOSS_NAV;
            default:
                return SOURCE_TYPE_NONE;
        }
    }

    /**
     * Model strings compared with deviceType in getSourceType when the device id is 16; String
     * switch matching is exact and case-sensitive.
     */
    private static final String G2_MODEL_N5 = "N5"; // G2_N5
    private static final String G2_MODEL_N6 = "N6"; // G2_N6
    private static final String G2_MODEL_N7 = "N7"; // G2_N7
    private static final String G2_MODEL_N8 = "N8"; // G2_N8

    private static final String G3_MODEL_N11 = "N11";
    private static final String G3_MODEL_N12 = "N12";
    private static final String G3_MODEL_N13 = "N13";
    private static final String G3_MODEL_N14 = "N14";


    /**
     * Works like the one-argument overload, but refines ids 16 and 28 by the model string. For id
     * 16 the switch on deviceType throws NullPointerException if deviceType is null, so a model
     * must be supplied there. An unknown model falls back to SOURCE_TYPE_XOSS_G. Example: (16,
     * "N12") returns SOURCE_TYPE_XOSS_G_3_N12, which getLocationSource turns into 28.
     */
    public static int getSourceType(int mDeviceId, String deviceType) {
        switch (mDeviceId) {
            case 13:
                return SOURCE_TYPE_SPRINT;
            case 16:
                switch (deviceType) {
                    case G2_MODEL_N5:
                        return SOURCE_TYPE_XOSS_G_2_N5;
                    case G2_MODEL_N6:
                        return SOURCE_TYPE_XOSS_G_2_N6;
                    case G2_MODEL_N7:
                        return SOURCE_TYPE_XOSS_G_2_N7;
                    case G2_MODEL_N8:
                        return SOURCE_TYPE_XOSS_G_2_N8;
                    case G3_MODEL_N11:
                        return SOURCE_TYPE_XOSS_G_3_N11;
                    case G3_MODEL_N12:
                        return SOURCE_TYPE_XOSS_G_3_N12;
                    case G3_MODEL_N13:
                        return SOURCE_TYPE_XOSS_G_3_N13;
                    case G3_MODEL_N14:
                        return SOURCE_TYPE_XOSS_G_3_N14;
                    default:
                        return SOURCE_TYPE_XOSS_G;
                }
            case 17:
                return SOURCE_TYPE_CYCPLUS_M1;
            case 18: //COOSPO_M1
                return SOURCE_TYPE_COOSPO_M1;
            case 19: //COOSPO_M2
                return SOURCE_TYPE_COOSPO_M2;
            case 26:
                return SOURCE_TYPE_CYCPLUS_M2;
            case 27:
                return SOURCE_TYPE_CHILEAF_600;
            case 28:
                // A null result, or any serial other than A2 and A3, falls through to plain
                // SOURCE_TYPE_XOSS_NAV.
                XossModelUtil.XossNAVSerial xossNAVSerial = XossModelUtil.XossNAVSerial.Companion.from(deviceType);
                if (xossNAVSerial != null) {
                    if (xossNAVSerial.equals(XossModelUtil.XossNAVSerial.A2)) {
                        return SOURCE_TYPE_XOSS_NAV_PLUS;
                    } else if (xossNAVSerial.equals(XossModelUtil.XossNAVSerial.A3)) {
                        return SOURCE_TYPE_XOSS_NAV_A3;
                    }
                }
                return SOURCE_TYPE_XOSS_NAV;
            case 30: //X2_Pro
                return SOURCE_TYPE_XOSS_X2_PRO;
            case 31: //X2_Pro_PLX
                return SOURCE_TYPE_XOSS_X2_PRO_PLX;
            default:
                return SOURCE_TYPE_NONE;
        }
    }

    /**
     * Builds a lightweight TrackPoint from a FIT record without any source codes. Coordinates are
     * converted from semicircles as in createSourcePointByFitMesg. The time, however, is the FIT
     * DateTime's own timestamp value rather than epoch milliseconds.
     */
    public static TrackPoint createTrackPointByFitMesg(RecordMesg recordMesg) {
        TrackPoint point = new TrackPoint();
        if (recordMesg.getTimestamp() != null)
            point.setTime(recordMesg.getTimestamp().getTimestamp());
        if (recordMesg.getSpeed() != null)
            point.setSpeed(recordMesg.getSpeed());
        if (recordMesg.getAltitude() != null)
            point.setAltitude(recordMesg.getAltitude());
        if (recordMesg.getGrade() != null)
            point.setGrade(recordMesg.getGrade());
        if (recordMesg.getPower() != null)
            point.setPower(recordMesg.getPower());
        if (recordMesg.getPositionLat() != null)
            point.setLatitude(toDegrees(recordMesg.getPositionLat()));
        if (recordMesg.getPositionLong() != null)
            point.setLongitude(toDegrees(recordMesg.getPositionLong()));
        // Cadence and heart rate are kept only when positive and are narrowed to short. Speed is
        // copied as speed whenever present, but as speedCa only when it is above zero.
        if (recordMesg.getCadence() != null && recordMesg.getCadence() > 0)
            point.setCadence(recordMesg.getCadence().shortValue());
        if (recordMesg.getSpeed() != null && recordMesg.getSpeed() > 0.0F)
            point.setSpeedCa(recordMesg.getSpeed());
        if (recordMesg.getHeartRate() != null && recordMesg.getHeartRate() > 0)
            point.setHeartRate(recordMesg.getHeartRate().shortValue());
        // Narrowed to a byte, so only the low 8 bits are kept.
        if (recordMesg.getTemperature() != null)
            point.setTemperature(recordMesg.getTemperature().byteValue());
        return point;
    }
}
