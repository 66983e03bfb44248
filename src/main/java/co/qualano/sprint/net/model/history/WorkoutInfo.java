/*
 * Carries one workout record between the app and the server as a Gson-mapped object, with each
 * field bound to the JSON key in its @SerializedName annotation. The Workout constructor fills it
 * for upload and cuts millisecond times to whole seconds. convert goes the other way: it copies
 * into a fresh Workout only the fields that arrived non-null and, for some text fields, not equal
 * to the EMPTY_STRING placeholder, then marks the result as uploaded. convertExtra puts the uuid
 * and FIT file link into a separate WorkoutExtra, so a caller that needs both records calls both
 * methods on the same instance and can join the results by uuid.
 */
package co.qualano.sprint.net.model.history;

import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import com.google.gson.annotations.SerializedName;

public class WorkoutInfo {
   /**
    * Placeholder the server may send for an unset text value. convert and convertExtra treat a
    * value equal to it like null, so a desc of "NOT SET" leaves the new Workout's description at
    * its default. The Workout constructor never writes the placeholder, so a local text value goes
    * out exactly as the getter returned it.
    */
   public static final String EMPTY_STRING = "NOT SET";//String表示，暂时用特定字符串表示
    /**
     * Server-side id. The constructor fills it from getServerId and convert writes it back through
     * setServerId, so it is kept apart from the uuid, which both conversion methods carry.
     */
    @SerializedName("id")
    private Long id; //ID
    /**
     * The JSON key "athlete" maps to the user id in both directions.
     */
    @SerializedName("athlete")
    private Long userId;//用户id
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;//url
    @SerializedName("fit_url")
    private String fitUrl;
    /**
     * Start and end times are whole seconds on the wire. The constructor divides the local value
     * by 1000 and convert multiplies by 1000, so 1699999999999 goes out as 1699999999 and comes
     * back as 1699999999000, and the milliseconds are lost.
     */
    @SerializedName("start_timestamp")
    private Long startTime;
    @SerializedName("end_timestamp")
    private Long endTime;
    /**
     * Upload and modify times are filled only by Gson or by the setters, because the constructor
     * never sets them. convert scales them by 1000 in the same way as the start and end times.
     */
    @SerializedName("upload_timestamp")
    private Long uploadTime;
    @SerializedName("modify_timestamp")
    private Long modifyTime;
    /**
     * Boolean wire form of the local int hidden flag. The constructor turns any nonzero local
     * value into true, and convert writes back 1 or 0.
     */
    @SerializedName("is_hidden")
    private Boolean isHidden;//不对外公开-->state    true, false
    @SerializedName("sport")
    private Integer sportType;
    @SerializedName("sub_sport")
    private Integer subSport;
    /**
     * The value under fit_file_url, not the fit_url field above, is what convertExtra stores as
     * the extra's fit URL. fitUrl is read and written only through its own getter and setter.
     */
    @SerializedName("fit_file_url")
    private String fitFile;
    @SerializedName("step")
    private Integer step;
    /**
     * Filled from JSON only when the key matches the annotation exactly as written. Both
     * conversion methods copy it as-is.
     */
    @SerializedName("poInteger_count")
    private Long pointCount;
    @SerializedName("location_source")
    private Integer locSource;
    @SerializedName("cadence_source")
    private Integer cadenceSource;
    @SerializedName("heartrate_source")
    private Integer heartSource;
    @SerializedName("power_source")
    private Integer powerSource;
    /**
     * Grades are whole numbers here and are copied unchanged in both directions.
     */
    @SerializedName("max_grade")
    private Integer maxGrade;//上坡
    @SerializedName("min_grade")
    private Integer minGrade;//下坡
    @SerializedName("elevation_gain")
    private Float elevGain;
    @SerializedName("elevation_loss")
    private Float elevLoss;
    /**
     * convert copies maxAltitude but not avgAltitude, and the constructor sets neither, so an
     * uploaded record leaves both null.
     */
    @SerializedName("max_altitude")
    private Double maxAltitude;
    @SerializedName("avg_altitude")
    private Double avgAltitude;
    @SerializedName("distance")
    private Double distance;
    @SerializedName("up_distance")
    private Double upDistance;
    @SerializedName("down_distance")
    private Double downDistance;
    @SerializedName("flat_distance")
    private Double flatDistance;
    @SerializedName("duration")
    private Long duration;
    @SerializedName("up_duration")
    private Long upDuration;
    @SerializedName("down_duration")
    private Long downDuration;
    @SerializedName("flat_duration")
    private Long flatDuration;
    @SerializedName("max_speed")
    private Double maxSpeed;
    @SerializedName("avg_speed")
    private Double avgSpeed;
    @SerializedName("max_cadence")
    private Integer maxCadence;
    @SerializedName("avg_cadence")
    private Integer avgCadence;
    @SerializedName("max_heart_rate")
    private Integer maxHeartRate;
    @SerializedName("avg_heart_rate")
    private Integer avgHeartRate;
    @SerializedName("max_temperature")
    private Double maxTemperature;
    @SerializedName("avg_temperature")
    private Double avgTemperature;
    @SerializedName("total_calories")
    private Integer calorie;
    /**
     * The se/nw corner coordinates are filled only from JSON or the setters. Neither the
     * constructor nor convert reads or writes them, and the same holds for the wheel speed fields
     * below.
     */
    @SerializedName("se_lat")
    private Double seLat;
    @SerializedName("se_lon")
    private Double seLon;
    @SerializedName("nw_lat")
    private Double nwLat;
    @SerializedName("nw_lon")
    private Double nwLon;
    @SerializedName("max_wheel_speed")
    private Double maxWheelSpeed;
    @SerializedName("avg_wheel_speed")
    private Double avgWheelSpeed;
    @SerializedName("max_power")
    private Double maxPower;
    @SerializedName("avg_power")
    private Double avgPower;
    /**
     * Cadence and heart-rate section strings pass through unchanged in both directions. On the way
     * in, convert skips a value equal to the placeholder.
     */
    @SerializedName("cadence_section")
    private String segmentCa;
    @SerializedName("heart_section")
    private String segmentHr;
    @SerializedName("power_ftp")
    private Double powerFTP;
    @SerializedName("power_np")
    private Double powerNP;
    @SerializedName("power_if")
    private Double powerIF;
    @SerializedName("power_vi")
    private Double powerVI;
    @SerializedName("power_tss")
    private Double powerTSS;
    /**
     * The encoded point string is copied as-is, read from getEncodingPoints on upload and written
     * back through setEncodingPoints in convert.
     */
    @SerializedName("encoded_points")
    private String encodedPoints;

    /**
     * Gson calls this no-arg constructor when it deserializes, so any key missing from the JSON
     * leaves its field null. convert relies on that null to skip the setter.
     */
    public WorkoutInfo() {
    }

    /**
     * Builds the upload form of a local Workout field by field. It does not set upload and modify
     * times, either fit link, either altitude, the corner coordinates or the wheel speeds, so
     * those stay null here.
     */
    public WorkoutInfo(Workout workout) {
        this.id = workout.getServerId();
        this.userId = workout.getUserId();
        this.uuid = workout.getUuid();
        this.title = workout.getTitle();
        this.desc = workout.getDescription();
        this.thumbnailUrl = workout.getThumbnail();
        // Integer division by 1000 drops the remainder, so a local value of 1500 becomes 1.
        this.startTime = workout.getStartTime() / 1000 ;
        this.endTime = workout.getEndTime() / 1000 ;
        // The local flag is an int, and any value other than 0 counts as hidden: both 1 and 2 give
        // true.
        this.isHidden = workout.getHidden() != 0;
        this.sportType = workout.getSport();
        this.subSport = workout.getSubSport();
        this.step = workout.getStep();
        this.locSource = workout.getLocSource();
        this.cadenceSource = workout.getCadenceSource();
        this.heartSource = workout.getHeartSource();
        this.powerSource = workout.getPowerSource();
        this.pointCount = workout.getPointCounts();
        this.maxSpeed = workout.getMaxSpeed();
        this.avgSpeed = workout.getAvgSpeed();
        this.distance = workout.getDistance();
        this.upDistance = workout.getUpDistance();
        this.downDistance = workout.getDownDistance();
        this.flatDistance = workout.getFlatDistance();
        this.duration = workout.getDuration();
        this.upDuration = workout.getUpDuration();
        this.downDuration = workout.getDownDuration();
        this.flatDuration = workout.getFlatDuration();
        this.maxGrade = workout.getMaxGrade();
        this.minGrade = workout.getMinGrade();
        this.elevGain = workout.getElevationGain();
        this.elevLoss = workout.getElevationLoss();
        this.calorie = workout.getCalorie();
        this.segmentCa = workout.getSegmentCa();
        this.maxCadence = workout.getMaxCadence();
        this.avgCadence = workout.getAvgCadence();
        this.segmentHr = workout.getSegmentHr();
        this.maxHeartRate = workout.getMaxHeartRate();
        this.avgHeartRate = workout.getAvgHeartRate();
        this.maxTemperature = workout.getMaxTemperature();
        this.avgTemperature = workout.getAvgTemperature();
        this.maxPower = workout.getMaxPower();
        this.avgPower = workout.getAvgPower();

        // Infinite FTP, NP, IF, VI and TSS values are sent as 0 rather than as infinities; NaN is
        // not caught by this check and passes through unchanged.
        this.powerFTP = Double.isInfinite(workout.getPowerFTP()) ? 0D : workout.getPowerFTP();
        this.powerNP = Double.isInfinite(workout.getPowerNP()) ? 0D : workout.getPowerNP();
        this.powerIF = Double.isInfinite(workout.getPowerIF()) ? 0D: workout.getPowerIF();
        this.powerVI = Double.isInfinite(workout.getPowerVI()) ? 0D: workout.getPowerVI();
        this.powerTSS = Double.isInfinite(workout.getPowerTSS()) ? 0D: workout.getPowerTSS();

        // The local encodingPoints value goes under the encoded_points key.
        this.encodedPoints = workout.getEncodingPoints();
    }

    //Server-->Local
    public Workout convert(){
        // convert starts from a fresh Workout, so any field that is null here keeps whatever
        // default Workout gives it. Each setter below runs only when a value is present.
        Workout workout = new Workout();
        if (id != null) workout.setServerId(id);
        if (userId != null) workout.setUserId(userId);

        if (uuid != null) workout.setUuid(uuid);

        // The title is copied whenever it is non-null and is not checked against the placeholder,
        // unlike the description and thumbnail below.
        if (title != null) workout.setTitle(title);
        if (desc != null && !EMPTY_STRING.equals(desc)) workout.setDescription(desc);
        if (thumbnailUrl != null && !EMPTY_STRING.equals(thumbnailUrl))
            workout.setThumbnail(thumbnailUrl);

        // Multiplying by 1000 puts the seconds from the wire back into local units, so 1700000000
        // becomes 1700000000000. The arithmetic is long, so second-scale timestamps fit easily.
        if (startTime != null) workout.setStartTime(startTime * 1000);
        if (endTime != null) workout.setEndTime(endTime * 1000);
        if (uploadTime != null) workout.setUploadTime(uploadTime * 1000);
        if (modifyTime != null) workout.setModifyTime(modifyTime * 1000) ;

        // true becomes 1 and false becomes 0. A local flag of 2 that was uploaded as true
        // therefore comes back as 1.
        if (isHidden != null) workout.setHidden(isHidden ? 1 : 0);
        if (sportType != null) workout.setSport(sportType);
        if (subSport != null) workout.setSubSport(subSport);
        if (step != null) workout.setStep(step);
        if (locSource != null) workout.setLocSource(locSource);
        if (cadenceSource != null) workout.setCadenceSource(cadenceSource);
        if (heartSource != null) workout.setHeartSource(heartSource);
        if (powerSource != null) workout.setPowerSource(powerSource);
        if (pointCount != null) workout.setPointCounts(pointCount);
        if (maxSpeed != null) workout.setMaxSpeed(maxSpeed);
        if (avgSpeed != null) workout.setAvgSpeed(avgSpeed);
        if (distance != null) workout.setDistance(distance);
        if (upDistance != null) workout.setUpDistance(upDistance);
        if (downDistance != null) workout.setDownDistance(downDistance);
        if (flatDistance != null) workout.setFlatDistance(flatDistance);

        if (duration != null) workout.setDuration(duration);
        if (upDuration != null) workout.setUpDuration(upDuration);
        if (downDuration != null) workout.setDownDuration(downDuration);
        if (flatDuration != null) workout.setFlatDuration(flatDuration);

        if (maxGrade != null) workout.setMaxGrade(maxGrade);
        if (minGrade != null) workout.setMinGrade(minGrade);

        if (elevGain != null) workout.setElevationGain(elevGain);
        if (elevLoss != null) workout.setElevationLoss(elevLoss);

        if (calorie != null) workout.setCalorie(calorie);
        // A segment string equal to the placeholder is treated as absent and leaves the local
        // segment unset.
        if (segmentCa != null && !EMPTY_STRING.equals(segmentCa))
            workout.setSegmentCa(segmentCa);
        if (segmentHr != null && !EMPTY_STRING.equals(segmentHr))
            workout.setSegmentHr(segmentHr);

        if (maxCadence != null) workout.setMaxCadence(maxCadence);
        if (avgCadence != null) workout.setAvgCadence(avgCadence);

        if (maxHeartRate != null) workout.setMaxHeartRate(maxHeartRate);
        if (avgHeartRate != null) workout.setAvgHeartRate(avgHeartRate);

        if (maxPower != null) workout.setMaxPower(maxPower);
        if (avgPower != null) workout.setAvgPower(avgPower);

        // Power metrics are taken as sent. The constructor's infinity-to-zero step works only one
        // way, so a workout uploaded with an infinite FTP comes back with 0.
        if (powerFTP != null) workout.setPowerFTP(powerFTP);
        if (powerNP != null) workout.setPowerNP(powerNP);
        if (powerIF != null) workout.setPowerIF(powerIF);
        if (powerVI != null) workout.setPowerVI(powerVI);
        if (powerTSS != null) workout.setPowerTSS(powerTSS);

        if (encodedPoints != null) workout.setEncodingPoints(encodedPoints);

        // maxAltitude is restored here even though the constructor never sends it. avgAltitude,
        // the corner coordinates and the wheel speeds are not copied into the Workout.
        if (maxAltitude != null) workout.setMaxAltitude(maxAltitude);
        if (maxTemperature != null) workout.setMaxTemperature(maxTemperature);
        if (avgTemperature != null) workout.setAvgTemperature(avgTemperature);

        // These two are set on every call, after all field copies, whatever the JSON held. The
        // result is marked Uploaded with work status 32 as a record taken from the server.
        workout.setUploadStatus(Enums.UploadStatus.Uploaded);
        workout.setWorkStatus(32);

        return workout;
    }

    /**
     * Builds the side record that holds the FIT file link and copies only uuid and fitFile.
     * fitFile is skipped when it is null or the placeholder, so an extra may carry only a uuid, or
     * nothing at all when the uuid is also null.
     */
    public WorkoutExtra convertExtra () {
        WorkoutExtra extra = new WorkoutExtra();
        if (uuid != null) extra.setUuid(uuid);
        if (fitFile != null && !EMPTY_STRING.equals(fitFile))
            extra.setFitUrl(fitFile);
        return extra;
    }

    public Double getAvgAltitude() {
        return avgAltitude;
    }

    public Integer getAvgCadence() {
        return avgCadence;
    }

    public Integer getAvgHeartRate() {
        return avgHeartRate;
    }

    public Double getAvgPower() {
        return avgPower;
    }

    public Double getAvgSpeed() {
        return avgSpeed;
    }

    public Double getAvgTemperature() {
        return avgTemperature;
    }

    public Double getAvgWheelSpeed() {
        return avgWheelSpeed;
    }

    public Integer getCadenceSource() {
        return cadenceSource;
    }

    public Integer getCalorie() {
        return calorie;
    }

    public String getDesc() {
        return desc;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getDownDistance() {
        return downDistance;
    }

    public Long getDownDuration() {
        return downDuration;
    }

    public Long getDuration() {
        return duration;
    }

    public Float getElevGain() {
        return elevGain;
    }

    public Float getElevLoss() {
        return elevLoss;
    }

    public String getEncodedPoints() {
        return encodedPoints;
    }

    public Long getEndTime() {
        return endTime;
    }

    /**
     * getFitFile returns the fit_file_url value and getFitUrl returns the fit_url value. Only the
     * first one feeds convertExtra.
     */
    public String getFitFile() {
        return fitFile;
    }

    public String getFitUrl() {
        return fitUrl;
    }

    public Double getFlatDistance() {
        return flatDistance;
    }

    public Long getFlatDuration() {
        return flatDuration;
    }

    public Integer getHeartSource() {
        return heartSource;
    }

    /**
     * Returns the Boolean as it was sent, which is null when the key was absent. In that case
     * convert leaves the local hidden flag untouched.
     */
    public Boolean getHidden() {
        return isHidden;
    }

    /**
     * This is the server id, not the local row; convert stores it through setServerId.
     */
    public Long getId() {
        return id;
    }

    public Integer getLocSource() {
        return locSource;
    }

    public Double getMaxAltitude() {
        return maxAltitude;
    }

    public Integer getMaxCadence() {
        return maxCadence;
    }

    public Integer getMaxGrade() {
        return maxGrade;
    }

    public Integer getMaxHeartRate() {
        return maxHeartRate;
    }

    public Double getMaxPower() {
        return maxPower;
    }

    public Double getMaxSpeed() {
        return maxSpeed;
    }

    public Double getMaxTemperature() {
        return maxTemperature;
    }

    public Double getMaxWheelSpeed() {
        return maxWheelSpeed;
    }

    public Integer getMinGrade() {
        return minGrade;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public Double getNwLat() {
        return nwLat;
    }

    public Double getNwLon() {
        return nwLon;
    }

    public Long getPointCount() {
        return pointCount;
    }

    public Double getPowerFTP() {
        return powerFTP;
    }

    public Double getPowerIF() {
        return powerIF;
    }

    public Double getPowerNP() {
        return powerNP;
    }

    public Integer getPowerSource() {
        return powerSource;
    }

    public Double getPowerTSS() {
        return powerTSS;
    }

    public Double getPowerVI() {
        return powerVI;
    }

    public Double getSeLat() {
        return seLat;
    }

    public Double getSeLon() {
        return seLon;
    }

    public String getSegmentCa() {
        return segmentCa;
    }

    public String getSegmentHr() {
        return segmentHr;
    }

    public Integer getSportType() {
        return sportType;
    }

    /**
     * The start time is in seconds, as held on the wire, not the local milliseconds.
     */
    public Long getStartTime() {
        return startTime;
    }

    public Integer getStep() {
        return step;
    }

    public Integer getSubSport() {
        return subSport;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public Double getUpDistance() {
        return upDistance;
    }

    public Long getUpDuration() {
        return upDuration;
    }

    /**
     * The upload time is in seconds when it comes from JSON, and convert scales it by 1000.
     */
    public Long getUploadTime() {
        return uploadTime;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAvgAltitude(Double avgAltitude) {
        this.avgAltitude = avgAltitude;
    }

    public void setAvgCadence(Integer avgCadence) {
        this.avgCadence = avgCadence;
    }

    public void setAvgHeartRate(Integer avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setAvgPower(Double avgPower) {
        this.avgPower = avgPower;
    }

    public void setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setAvgTemperature(Double avgTemperature) {
        this.avgTemperature = avgTemperature;
    }

    public void setAvgWheelSpeed(Double avgWheelSpeed) {
        this.avgWheelSpeed = avgWheelSpeed;
    }

    public void setCadenceSource(Integer cadenceSource) {
        this.cadenceSource = cadenceSource;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDownDistance(Double downDistance) {
        this.downDistance = downDistance;
    }

    public void setDownDuration(Long downDuration) {
        this.downDuration = downDuration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setElevGain(Float elevGain) {
        this.elevGain = elevGain;
    }

    public void setElevLoss(Float elevLoss) {
        this.elevLoss = elevLoss;
    }

    public void setEncodedPoints(String encodedPoints) {
        this.encodedPoints = encodedPoints;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFitFile(String fitFile) {
        this.fitFile = fitFile;
    }

    public void setFitUrl(String fitUrl) {
        this.fitUrl = fitUrl;
    }

    public void setFlatDistance(Double flatDistance) {
        this.flatDistance = flatDistance;
    }

    public void setFlatDuration(Long flatDuration) {
        this.flatDuration = flatDuration;
    }

    public void setHeartSource(Integer heartSource) {
        this.heartSource = heartSource;
    }

    /**
     * Sets the field behind the is_hidden key. Gson reads and writes fields directly, so the
     * getter and setter names have no effect on the JSON key.
     */
    public void setHidden(Boolean hidden) {
        isHidden = hidden;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocSource(Integer locSource) {
        this.locSource = locSource;
    }

    public void setMaxAltitude(Double maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public void setMaxCadence(Integer maxCadence) {
        this.maxCadence = maxCadence;
    }

    public void setMaxGrade(Integer maxGrade) {
        this.maxGrade = maxGrade;
    }

    public void setMaxHeartRate(Integer maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMaxPower(Double maxPower) {
        this.maxPower = maxPower;
    }

    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxTemperature(Double maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setMaxWheelSpeed(Double maxWheelSpeed) {
        this.maxWheelSpeed = maxWheelSpeed;
    }

    public void setMinGrade(Integer minGrade) {
        this.minGrade = minGrade;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNwLat(Double nwLat) {
        this.nwLat = nwLat;
    }

    public void setNwLon(Double nwLon) {
        this.nwLon = nwLon;
    }

    public void setPointCount(Long pointCount) {
        this.pointCount = pointCount;
    }

    public void setPowerFTP(Double powerFTP) {
        this.powerFTP = powerFTP;
    }

    public void setPowerIF(Double powerIF) {
        this.powerIF = powerIF;
    }

    public void setPowerNP(Double powerNP) {
        this.powerNP = powerNP;
    }

    public void setPowerSource(Integer powerSource) {
        this.powerSource = powerSource;
    }

    public void setPowerTSS(Double powerTSS) {
        this.powerTSS = powerTSS;
    }

    public void setPowerVI(Double powerVI) {
        this.powerVI = powerVI;
    }

    public void setSeLat(Double seLat) {
        this.seLat = seLat;
    }

    public void setSeLon(Double seLon) {
        this.seLon = seLon;
    }

    public void setSegmentCa(String segmentCa) {
        this.segmentCa = segmentCa;
    }

    public void setSegmentHr(String segmentHr) {
        this.segmentHr = segmentHr;
    }

    public void setSportType(Integer sportType) {
        this.sportType = sportType;
    }

    /**
     * Expects seconds, because convert multiplies this value by 1000 when it builds the Workout.
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public void setSubSport(Integer subSport) {
        this.subSport = subSport;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpDistance(Double upDistance) {
        this.upDistance = upDistance;
    }

    public void setUpDuration(Long upDuration) {
        this.upDuration = upDuration;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * The uuid is the one value that both convert and convertExtra copy, and it is what links
     * their two results.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
