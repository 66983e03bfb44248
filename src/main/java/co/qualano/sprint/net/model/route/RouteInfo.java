/*
 * Maps a route between a JSON shape, read and written by Gson through the @SerializedName keys,
 * and the RouteBook storage entity. Gson fills the wrapper-typed fields, so a key missing from the
 * payload stays null. The RouteBook constructor copies a stored book into this shape, and convert
 * builds a new RouteBook from it. The constructor divides both timestamps by 1000 and convert
 * multiplies them by 1000, so a round trip drops any remainder below 1000. The sampled altitude
 * points, the waypoints and the two nav-file fields do not move symmetrically between the two
 * directions.
 */
package co.qualano.sprint.net.model.route;

import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteInfo {

    /**
     * The JSON key "id" carries the server-side id, which is kept apart from the uuid string
     * below.
     */
    @SerializedName("id")
    @Expose
    private Long serverId;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("sport_type")
    @Expose
    private Integer sportType;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("desc")
    @Expose
    private String description;

    @SerializedName("thumbnail_url")
    @Expose
    private String imageUrl;

    @SerializedName("distance")
    @Expose
    private Double distance;

    /**
     * The JSON key "athlete" carries the user id, and "athlete_username" below carries the
     * matching name.
     */
    @SerializedName("athlete")
    @Expose
    private Long userId;

    @SerializedName("athlete_username")
    @Expose
    private String userName;

    /**
     * On this side the value is the book's create time divided by 1000; convert scales it back up
     * by the same factor.
     */
    @SerializedName("upload_timestamp")
    @Expose
    private Long createTime;

    @SerializedName("modify_timestamp")
    @Expose
    private Long updateTime;

    @SerializedName("min_altitude")
    @Expose
    private Double minAltitude;

    @SerializedName("max_altitude")
    @Expose
    private Double maxAltitude;

    @SerializedName("min_grade")
    @Expose
    private Double minGrade;

    @SerializedName("max_grade")
    @Expose
    private Double maxGrade;

    @SerializedName("avg_grade")
    @Expose
    private Double avgGrade;

    @SerializedName("elevation_gain")
    @Expose
    private Double elevationGain;

    @SerializedName("elevation_loss")
    @Expose
    private Double elevationLoss;

    /**
     * Filled only by Gson or the setter: neither the RouteBook constructor nor convert touches
     * these samples.
     */
    @SerializedName("sampled_points")
    @Expose
    private RouteAltitudePointInfo[] altitudePoints;

    @SerializedName("encoded_points")
    @Expose
    private String encodingPoints;

    /**
     * Only convert passes this into the RouteBook, so an instance built from a book always has it
     * null.
     */
    @SerializedName("waypoints")
    @Expose
    private String wayPointsString;

    /**
     * convert writes this value into the book's nav file URL; the constructor never sets it.
     */
    @SerializedName("nav_file")
    @Expose
    private String navFile;

    /**
     * Filled by the constructor from the book's nav file URL; convert never reads it.
     */
    @SerializedName("nav_file_url")
    @Expose
    private String navFileUrl;

    /**
     * No-argument constructor, so Gson can create the object before filling the fields from JSON;
     * every field starts null.
     */
    public RouteInfo() {
        //default constructor
    }

    /**
     * Copies every scalar field from the book, but sets no altitude points, waypoints or navFile.
     */
    public RouteInfo(RouteBook book) {
        this.uuid = book.getUuid();
        this.serverId = book.getServerId();
        this.title = book.getTitle();
        this.sportType = book.getSport();
        this.imageUrl = book.getImageUrl();
        this.description = book.getDescription();
        this.distance = book.getDistance();
        this.userId = book.getUserId();
        this.userName = book.getUserName();
        // Integer division truncates: a book value of 1,234,567 becomes 1,234 here, and updateTime
        // is scaled the same way.
        this.createTime = book.getCreateTime() / 1000L;
        this.updateTime = book.getUpdateTime() / 1000L;
        this.minGrade = book.getMinGrade();
        this.maxGrade = book.getMaxGrade();
        this.avgGrade = book.getAvgGrade();
        this.minAltitude = book.getMinAltitude();
        this.maxAltitude = book.getMaxAltitude();
        this.elevationGain = book.getElevationGain();
        this.elevationLoss = book.getElevationLoss();
        this.encodingPoints = book.getEncodingPoints();
        this.navFileUrl = book.getNavFileUrl();
    }

    /**
     * Builds a new RouteBook and fills it field by field; each null check leaves a field at
     * whatever the new RouteBook starts with, so a partial payload never writes null over it.
     */
    public RouteBook convert() {
        RouteBook routeBook = new RouteBook();
        if (serverId != null) {
            routeBook.setServerId(serverId);
        }
        if (uuid != null) {
            routeBook.setUuid(uuid);
        }
        if (sportType != null) {
            routeBook.setSport(sportType);
        }

        if (title != null) {
            routeBook.setTitle(title);
        }
        if (description != null) {
            routeBook.setDescription(description);
        }
        if (imageUrl != null) {
            routeBook.setImageUrl(imageUrl);
        }
        if (distance != null) {
            routeBook.setDistance(distance);
        }
        if (userId != null) {
            routeBook.setUserId(userId);
        }
        if (userName != null) {
            routeBook.setUserName(userName);
        }
        if (createTime != null) {
            // Reverses the division in the constructor: 1,234 becomes 1,234,000, so the 567 lost
            // on the way out does not come back.
            routeBook.setCreateTime(createTime * 1000L);
        }
        if (updateTime != null) {
            routeBook.setUpdateTime(updateTime * 1000L);
        }
        if (minAltitude != null) {
            routeBook.setMinAltitude(minAltitude);
        }
        if (maxAltitude != null) {
            routeBook.setMaxAltitude(maxAltitude);
        }
        if (minGrade != null) {
            routeBook.setMinGrade(minGrade);
        }
        if (maxGrade != null) {
            routeBook.setMaxGrade(maxGrade);
        }
        if (avgGrade != null) {
            routeBook.setAvgGrade(avgGrade);
        }
        if (elevationGain != null) {
            routeBook.setElevationGain(elevationGain);
        }
        if (elevationLoss != null) {
            routeBook.setElevationLoss(elevationLoss);
        }
        if (encodingPoints != null) {
            routeBook.setEncodingPoints(encodingPoints);
        }
        // The navFile field, not navFileUrl, is what lands in the book's nav file URL here.
        if (navFile != null) {
            routeBook.setNavFileUrl(navFile);
        }
        if (wayPointsString != null) {
            routeBook.setWayPointString(wayPointsString);
        }
        // Set whether or not any field was copied, so every converted book has this source type.
        routeBook.setSourceType(RouteBook.TYPE_GOOGLE);
        return routeBook;
    }

    public RouteAltitudePointInfo[] getAltitudePoints() {
        return altitudePoints;
    }

    public Double getAvgGrade() {
        return avgGrade;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getElevationGain() {
        return elevationGain;
    }

    public Double getElevationLoss() {
        return elevationLoss;
    }

    public String getEncodingPoints() {
        return encodingPoints;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getMaxAltitude() {
        return maxAltitude;
    }

    public Double getMaxGrade() {
        return maxGrade;
    }

    public Double getMinAltitude() {
        return minAltitude;
    }

    public Double getMinGrade() {
        return minGrade;
    }

    public String getNavFile() {
        return navFile;
    }

    public String getNavFileUrl() {
        return navFileUrl;
    }

    public Long getServerId() {
        return serverId;
    }

    public Integer getSportType() {
        return sportType;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWayPointsString() {
        return wayPointsString;
    }

    public void setAltitudePoints(RouteAltitudePointInfo[] altitudePoints) {
        this.altitudePoints = altitudePoints;
    }

    public void setAvgGrade(Double avgGrade) {
        this.avgGrade = avgGrade;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setElevationGain(Double elevationGain) {
        this.elevationGain = elevationGain;
    }

    public void setElevationLoss(Double elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    public void setEncodingPoints(String encodingPoints) {
        this.encodingPoints = encodingPoints;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxAltitude(Double maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public void setMaxGrade(Double maxGrade) {
        this.maxGrade = maxGrade;
    }

    public void setMinAltitude(Double minAltitude) {
        this.minAltitude = minAltitude;
    }

    public void setMinGrade(Double minGrade) {
        this.minGrade = minGrade;
    }

    public void setNavFile(String navFile) {
        this.navFile = navFile;
    }

    public void setNavFileUrl(String navFileUrl) {
        this.navFileUrl = navFileUrl;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setSportType(Integer sportType) {
        this.sportType = sportType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWayPointsString(String wayPointsString) {
        this.wayPointsString = wayPointsString;
    }
}
