/*
 * Holds one track sample as plain fields with getters and setters, filled from a TrackPoint entity
 * by create and turned back into a TrackRecord by toSourcePoint. create copies every measurement,
 * passing each double through DecimalRounding.round with a digit argument of 6 for the two
 * coordinates and 2 for the rest, while ints, longs and the string are copied unchanged.
 * toSourcePoint reads only part of the state: id, wi, duration, distance, ac, pointType, eleGain
 * and eleLoss are carried here but never written into the TrackRecord.
 */
package com.lorvodex.lib.core.modal;

import com.lorvodex.lib.core.entity.TrackPoint;

import app.track.GpsFix;
import app.track.HeartRateData;
import app.track.SensorData;
import app.track.TrackRecord;
import util.DecimalRounding;

public class JPoint {
    /**
     * Set from TrackPoint.getId in create; toSourcePoint does not use it.
     */
    private long id;
    /**
     * Set from TrackPoint.getWorkoutId in create; toSourcePoint does not use it.
     */
    private long wi;
    private long tt;  // time
    private long duration;
    private double la;   // location
    private double lo;
    private double sp;

    private double distance;
    private double al;       // altitude
    private double be;
    private int ca;  //cadence
    /**
     * Copied into SensorData only when cadence, pressure or temperature opens that block; a
     * positive value here alone does not create it.
     */
    private int wr; //wheel rpm
    private int hr;
    private double atm;  // air_pressure
    private double te;  // temperature
    private double pw;  //power
    private String powerExt;
    private double ac;   //accuracy
    /**
     * Copied from the entity unchanged and never interpreted in this class.
     */
    private int pointType;

    private double eleGain;
    private double eleLoss;

    /**
     * Rebuilds a TrackRecord from this point. The GPS part is attached unless both coordinates are
     * zero; sensor and heart-rate parts only when their gating values are positive; otherwise they
     * stay unset.
     */
    public TrackRecord toSourcePoint(int satelliteCount, int sensorType, int heartRateSource) {
        TrackRecord point = new TrackRecord();
        // The same tt value is also given to the GpsFix below, so the record and its fix share one
        // timestamp.
        point.setTime(getTt());
        point.setSpeed(getSp());
        point.setAltitude(getAl());
        // Power is kept as a double here and narrowed to float for the record; powerExt is passed
        // on as the same reference and may be null.
        point.setPower((float) getPw());
        point.setPowerExt(getPowerExt());

        // A point whose coordinates are both zero is treated as having no fix and gets no GpsFix.
        if (getLa() != 0 || getLo() != 0) {
            GpsFix gpsPoint = new GpsFix();
            // The single sp value feeds three places: the record speed, the GPS speed and the
            // sensor speedCa below.
            gpsPoint.setSpeedGps((float) getSp());
            gpsPoint.setLatitude(getLa());
            gpsPoint.setLongitude(getLo());
            gpsPoint.setAltitude(getAl());
            gpsPoint.setBearing((float) getBe());
            gpsPoint.setTime(getTt());
            // satelliteCount, like sensorType and heartRateSource, comes from the caller and is
            // not stored in JPoint.
            gpsPoint.setSatelliteCount(satelliteCount);
            point.setGps(gpsPoint);
        }

        // Example: wr = 80 with ca = 0, atm = 0 and te = 0 fails this test, so no SensorData is
        // attached and the wheel rpm is lost.
        if (getCa() > 0 || getAtm() > 0 || getTe() > 0) {
            SensorData sensorData = new SensorData();
            sensorData.setSumCadence(1);
            sensorData.setPressure((int) getAtm());
            sensorData.setPressure((float) getAtm());
            sensorData.setTemperature((int) getTe());
            sensorData.setTemperature((float) getTe());
            sensorData.setWheelRpm(getWr());
            sensorData.setCadence(getCa());
            sensorData.setSpeedCa(getSp());
            sensorData.setSensorType(sensorType);
            sensorData.setAltitudeCa((float) getAl());
            point.setSensors(sensorData);
        }

        // A heart rate of 0 or below counts as no reading, and heartRateSource is then ignored.
        if (getHr() > 0) {
            HeartRateData heartRate = new HeartRateData();
            heartRate.setHeartRate(getHr());
            heartRate.setHeartRateSource(heartRateSource);
            point.setHeartRateData(heartRate);
        }
        return point;
    }

    /**
     * point must be non-null because it is dereferenced at once; the result is a new object each
     * call and does not keep a reference to the entity.
     */
    public static JPoint create(TrackPoint point) {
        JPoint p = new JPoint();
        p.setAc(DecimalRounding.round(point.getAccuracy(), 2));
        p.setAl(DecimalRounding.round(point.getAltitude(), 2));
        p.setBe(DecimalRounding.round(point.getBearing(), 2));
        // Coordinates get the larger digit argument (6) than every other double field (2).
        p.setLa(DecimalRounding.round(point.getLatitude(), 6));
        p.setLo(DecimalRounding.round(point.getLongitude(), 6));
        p.setSp(DecimalRounding.round(point.getSpeed(), 2));
        p.setTt(point.getTime());
        p.setId(point.getId());
        p.setWi(point.getWorkoutId());
        p.setCa(point.getCadence());
        p.setWr(point.getWheelRpm());
        p.setHr(point.getHeartRate());
        p.setAtm(DecimalRounding.round(point.getPressure(), 2));
        p.setTe(DecimalRounding.round(point.getTemperature(), 2));
        p.setPw(DecimalRounding.round(point.getPower(), 2));
        p.setPowerExt(point.getPowerExt());
        // distance, duration and the elevation values are copied for storage only; nothing in this
        // class derives them.
        p.setDistance(DecimalRounding.round(point.getDistance(), 2));
        p.setDuration(point.getDuration());
        p.setEleGain(DecimalRounding.round(point.getElevationGain(), 2));
        p.setEleLoss(DecimalRounding.round(point.getElevationLoss(), 2));
        p.setPointType(point.getPointType());
        return p;
    }

    public double getAc() {
        return ac;
    }

    public void setAc(double ac) {
        this.ac = ac;
    }

    public double getAl() {
        return al;
    }

    public void setAl(double al) {
        this.al = al;
    }

    public double getAtm() {
        return atm;
    }

    public void setAtm(double atm) {
        this.atm = atm;
    }

    public double getBe() {
        return be;
    }

    public void setBe(double be) {
        this.be = be;
    }

    public int getCa() {
        return ca;
    }

    public void setCa(int ca) {
        this.ca = ca;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getEleGain() {
        return eleGain;
    }

    public void setEleGain(double eleGain) {
        this.eleGain = eleGain;
    }

    public double getEleLoss() {
        return eleLoss;
    }

    public void setEleLoss(double eleLoss) {
        this.eleLoss = eleLoss;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getLa() {
        return la;
    }

    public void setLa(double la) {
        this.la = la;
    }

    public double getLo() {
        return lo;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public String getPowerExt() {
        return powerExt;
    }

    public void setPowerExt(String powerExt) {
        this.powerExt = powerExt;
    }

    public double getPw() {
        return pw;
    }

    public void setPw(double pw) {
        this.pw = pw;
    }

    public double getSp() {
        return sp;
    }

    public void setSp(double sp) {
        this.sp = sp;
    }

    public double getTe() {
        return te;
    }

    public void setTe(double te) {
        this.te = te;
    }

    public long getTt() {
        return tt;
    }

    public void setTt(long tt) {
        this.tt = tt;
    }

    public long getWi() {
        return wi;
    }

    public void setWi(long wi) {
        this.wi = wi;
    }

    public int getWr() {
        return wr;
    }

    public void setWr(int wr) {
        this.wr = wr;
    }
}
