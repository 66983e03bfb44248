/*
 * Holds one route book: its local, uuid and server ids, descriptive text, owner, sync flags, a
 * bounding box, grade and altitude statistics, JSON strings for waypoints, note points and
 * altitude, and in-memory lists of track points and waypoints. Being a BaseObservable, only
 * setServerId and setDistance push changes to data-bound views; every other setter just assigns.
 * The JSON strings are parsed on each call by the getters that return JSONArray or NotePoint
 * lists, and those getters report a parse failure by printing it and returning null or skipping
 * the entry. Parceling writes the fields in a fixed order that the Parcel constructor reads back
 * in the same order. getNavId and getNavServerId expose the two ids through SprintNav.
 */
package co.qualano.sprint.storage.db.entity.routebook;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.qualano.sprint.App;
import co.qualano.sprint.common.entity.IXUser;

import com.lorvodex.lib.core.api.entity.IRouteBook;
import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;

import im.evrolio.lib.devices.sprint.entity.SprintNav;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路书数据结构
 */
public class RouteBook extends BaseObservable implements Parcelable, IRouteBook, SprintNav {
    /**
     * Set by the no-arg constructor, so a fresh route is not read as TYPE_GOOGLE, which is 0 and
     * so equals an unset int.
     */
    public static final int TYPE_UNKNOWN = -1;//未知
    public static final int TYPE_GOOGLE = 0;//google型点

    /**
     * Nullable local id; a leading presence byte carries the null case through a Parcel.
     */
    private Long id;
    private String uuid;
    /**
     * Primitive server id, so it reads 0 until set; getNavServerId returns it boxed as a Long.
     */
    private long serverId;

    private String title; //标题
    private String imageUrl;
    private String description;
    private double distance;

    private String startAddress;
    private String endAddress;

    private long userId;
    private String userName;

    private int sport;    //运动类型
    private int sourceType;

    private long createTime;//创建时间
    private boolean isUpload; //是否上传至服务端
    private long updateTime;//更新时间
    private boolean needUpdate;

    /**
     * JSON array text parsed by getWaypointJsonArray; it is stored apart from the wayPoints list,
     * and nothing here converts one into the other.
     */
    private String wayPointString;  // 途经点
    /**
     * JSON array of objects that getNotePointList turns into NotePoint instances.
     */
    private String notePointString;    // 备注点
    /**
     * JSON array text parsed by getAltitudeJsonArray.
     */
    private String altitudeString;

    private String encodingPoints; // 坐标点，需要进行Polyline编码;
    /**
     * The northeast and southwest corners together give the route's bounding box.
     */
    private double northeastLat;
    private double northeastLng;
    private double southwestLat;
    private double southwestLng;
    private String copyrights;
    private double minGrade;
    private double maxGrade;
    private double avgGrade;
    private double minAltitude;
    private double maxAltitude;
    private double elevationGain;

    private double elevationLoss;
    private String navFileUrl; //路书文件地址

    /**
     * Kept only in memory: no constructor sets it and writeToParcel does not write it, so after a
     * Parcel round trip it is null.
     */
    private List<AltitudeCoordinate> altitudePoints;


    /**
     * Written to the Parcel with writeTypedList and rebuilt through RouteBookPoint.CREATOR; a null
     * list is written as null and read back as null.
     */
    private List<RouteBookPoint> routeBookPoints;

    private List<RouteBookWayPoint> wayPoints;

    /**
     * Assigns every scalar and string field in one call; the three lists stay null until their
     * setters run or the Parcel constructor fills them.
     */
    public RouteBook(Long id, String uuid, long serverId, String title, String imageUrl,
                     String description, double distance, String startAddress,
                     String endAddress, long userId, String userName,
                     int sport, int sourceType, long createTime,
                     boolean isUpload, long updateTime, boolean needUpdate, String wayPointString,
                     String notePointString, String altitudeString, String encodingPoints,
                     double northeastLat, double northeastLng, double southwestLat,
                     double southwestLng, String copyrights, double minGrade,
                     double maxGrade, double avgGrade, double minAltitude,
                     double maxAltitude, double elevationGain, double elevationLoss,
                     String navFileUrl) {
        this.id = id;
        this.uuid = uuid;
        this.serverId = serverId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.distance = distance;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.userId = userId;
        this.userName = userName;
        this.sport = sport;
        this.sourceType = sourceType;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.updateTime = updateTime;
        this.needUpdate = needUpdate;
        this.wayPointString = wayPointString;
        this.notePointString = notePointString;
        this.altitudeString = altitudeString;
        this.encodingPoints = encodingPoints;
        this.northeastLat = northeastLat;
        this.northeastLng = northeastLng;
        this.southwestLat = southwestLat;
        this.southwestLng = southwestLng;
        this.copyrights = copyrights;
        this.minGrade = minGrade;
        this.maxGrade = maxGrade;
        this.avgGrade = avgGrade;
        this.minAltitude = minAltitude;
        this.maxAltitude = maxAltitude;
        this.elevationGain = elevationGain;
        this.elevationLoss = elevationLoss;
        this.navFileUrl = navFileUrl;
    }

    /**
     * All other fields keep Java defaults: null strings, a null id and 0 for numbers and times.
     */
    public RouteBook() {
        this.sourceType = TYPE_UNKNOWN;
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Bindable
    public long getServerId() {
        return this.serverId;
    }

    /**
     * Notifies only the listeners of this one bindable property, so views bound to getServerId
     * refresh.
     */
    public void setServerId(long serverId) {
        this.serverId = serverId;
        notifyPropertyChanged(175);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Bindable
    public double getDistance() {
        return this.distance;
    }

    /**
     * Same pattern as setServerId, so views bound to getDistance refresh when it changes.
     */
    public void setDistance(double distance) {
        this.distance = distance;
        notifyPropertyChanged(50);
    }

    public String getStartAddress() {
        return this.startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return this.endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSport() {
        return this.sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the isUpload flag, which is set through setIsUpload below.
     */
    public boolean getIsUpload() {
        return this.isUpload;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * isNeedUpdate and getNeedUpdate read the same field, so either accessor style gives the same
     * value.
     */
    public boolean isNeedUpdate() {
        return this.needUpdate;
    }

    public boolean getNeedUpdate() {
        return this.needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }



    public String getWayPointString() {
        return this.wayPointString;
    }

    public List<RouteBookWayPoint> getWayPoints() {
        return wayPoints;
    }

    /**
     * Parses wayPointString afresh on each call. A null or empty string returns null without
     * parsing, and text that is not a JSON array prints the exception and also returns null, so
     * callers must null-check.
     */
    public JSONArray getWaypointJsonArray() {
        if (TextUtils.isEmpty(wayPointString)) {
            return null;
        } else {
            try {
                return new JSONArray(wayPointString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    public void setWayPointString(String wayPointString) {
        this.wayPointString = wayPointString;
    }

    public String getNotePointString() {
        return this.notePointString;
    }

    public void setNotePointString(String notePointString) {
        this.notePointString = notePointString;
    }

    public String getAltitudeString() {
        return this.altitudeString;
    }

    public void setAltitudeString(String altitudeString) {
        this.altitudeString = altitudeString;
    }

    public String getEncodingPoints() {
        return this.encodingPoints;
    }


    public void setEncodingPoints(String encodingPoints) {
        this.encodingPoints = encodingPoints;
    }

    public double getNortheastLat() {
        return this.northeastLat;
    }

    public void setNortheastLat(double northeastLat) {
        this.northeastLat = northeastLat;
    }

    public double getNortheastLng() {
        return this.northeastLng;
    }

    public void setNortheastLng(double northeastLng) {
        this.northeastLng = northeastLng;
    }

    public double getSouthwestLat() {
        return this.southwestLat;
    }

    public void setSouthwestLat(double southwestLat) {
        this.southwestLat = southwestLat;
    }

    public double getSouthwestLng() {
        return this.southwestLng;
    }

    public void setSouthwestLng(double southwestLng) {
        this.southwestLng = southwestLng;
    }

    public String getCopyrights() {
        return this.copyrights;
    }

    public void setCopyrights(String copyrights) {
        this.copyrights = copyrights;
    }

    public double getMinGrade() {
        return this.minGrade;
    }

    public void setMinGrade(double minGrade) {
        this.minGrade = minGrade;
    }

    public double getMaxGrade() {
        return this.maxGrade;
    }

    public void setMaxGrade(double maxGrade) {
        this.maxGrade = maxGrade;
    }

    public double getAvgGrade() {
        return this.avgGrade;
    }

    public void setAvgGrade(double avgGrade) {
        this.avgGrade = avgGrade;
    }

    @Override
    public double getMinAltitude() {
        return this.minAltitude;
    }

    public void setMinAltitude(double minAltitude) {
        this.minAltitude = minAltitude;
    }

    @Override
    public double getMaxAltitude() {
        return this.maxAltitude;
    }

    public void setMaxAltitude(double maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public double getElevationGain() {
        return this.elevationGain;
    }

    public void setElevationGain(double elevationGain) {
        this.elevationGain = elevationGain;
    }

    public double getElevationLoss() {
        return this.elevationLoss;
    }

    public void setElevationLoss(double elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    public String getNavFileUrl() {
        return this.navFileUrl;
    }

    public void setNavFileUrl(String navFileUrl) {
        this.navFileUrl = navFileUrl;
    }

    public List<AltitudeCoordinate> getAltitudePoints() {
        return altitudePoints;
    }

    public void setAltitudePoints(List<AltitudeCoordinate> altitudePoints) {
        this.altitudePoints = altitudePoints;
    }

    public void setRouteBookPoints(List<RouteBookPoint> routeBookPoints) {
        this.routeBookPoints = routeBookPoints;
    }

    public void setWayPoints(List<RouteBookWayPoint> wayPoints) {
        this.wayPoints = wayPoints;
    }

    /**
     * Unlike the waypoint and note getters, this checks only for null before parsing. Any parse
     * failure prints the exception and returns null.
     */
    public JSONArray getAltitudeJsonArray() {
        if (altitudeString != null) {
            try {
                return new JSONArray(altitudeString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Builds a new list on each call. If the note string is empty or unparseable, the list is
     * empty rather than null. A JSONException from one element skips only that element: for three
     * objects where the second fails, the list holds two.
     */
    public List<NotePoint> getNotePointList(){
        List<NotePoint> list=new ArrayList<>();
        JSONArray arr=getNotePointJsonArray();
        if (arr != null) {
            // Reads elements by index and casts each to JSONObject, so every element is expected
            // to be an object.
            for (int i=0;i< arr.length();i++){
                try {
                    JSONObject obj= (JSONObject) arr.get(i);
                    NotePoint p=new NotePoint(obj);
                    list.add(p);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;

    }
    /**
     * Returns null both for an empty string and for text that fails to parse; getNotePointList
     * treats both the same.
     */
    public JSONArray getNotePointJsonArray() {
        if (!TextUtils.isEmpty(notePointString)) {
            try {
                return new JSONArray(notePointString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public List<RouteBookPoint> getRouteBookPoints() {
        return routeBookPoints;
    }

    /**
     * Returns whoever is signed in to App right now, not a user looked up by this route's userId
     * or userName.
     */
    public IXUser getUser() {
        return App.get().getSignInUser();
    }
    /**
     * No file descriptors are written, so 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match RouteBook(Parcel) field for field, or every later read gets
     * shifted. For example, a null id writes just byte 0, while id 42 writes byte 1 and then the
     * long 42.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.uuid);
        dest.writeLong(this.serverId);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeString(this.description);
        dest.writeDouble(this.distance);
        dest.writeString(this.startAddress);
        dest.writeString(this.endAddress);
        dest.writeLong(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.sport);
        dest.writeInt(this.sourceType);
        dest.writeLong(this.createTime);
        // Booleans go out as single bytes, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.isUpload ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updateTime);
        dest.writeByte(this.needUpdate ? (byte) 1 : (byte) 0);
        dest.writeString(this.wayPointString);
        dest.writeString(this.notePointString);
        dest.writeString(this.altitudeString);
        dest.writeString(this.encodingPoints);
        dest.writeDouble(this.northeastLat);
        dest.writeDouble(this.northeastLng);
        dest.writeDouble(this.southwestLat);
        dest.writeDouble(this.southwestLng);
        dest.writeString(this.copyrights);
        dest.writeDouble(this.minGrade);
        dest.writeDouble(this.maxGrade);
        dest.writeDouble(this.avgGrade);
        dest.writeDouble(this.minAltitude);
        dest.writeDouble(this.maxAltitude);
        dest.writeDouble(this.elevationGain);
        dest.writeDouble(this.elevationLoss);
        dest.writeString(this.navFileUrl);
        // The two lists come last, after navFileUrl, matching the reader's last two calls.
        dest.writeTypedList(this.routeBookPoints);
        dest.writeTypedList(this.wayPoints);
    }

    /**
     * Reads the fields in the order writeToParcel writes them. sourceType is then overwritten with
     * the value stored in the Parcel.
     */
    protected RouteBook(Parcel in) {
        this.sourceType = TYPE_UNKNOWN;
        // The presence byte decides whether a long follows: 0 means no long was written and id
        // stays null.
        this.id = in.readByte() == 0 ? null : in.readLong();
        this.uuid = in.readString();
        this.serverId = in.readLong();
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.description = in.readString();
        this.distance = in.readDouble();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
        this.userId = in.readLong();
        this.userName = in.readString();
        this.sport = in.readInt();
        this.sourceType = in.readInt();
        this.createTime = in.readLong();
        this.isUpload = in.readByte() != 0;
        this.updateTime = in.readLong();
        this.needUpdate = in.readByte() != 0;
        this.wayPointString = in.readString();
        this.notePointString = in.readString();
        this.altitudeString = in.readString();
        this.encodingPoints = in.readString();
        this.northeastLat = in.readDouble();
        this.northeastLng = in.readDouble();
        this.southwestLat = in.readDouble();
        this.southwestLng = in.readDouble();
        this.copyrights = in.readString();
        this.minGrade = in.readDouble();
        this.maxGrade = in.readDouble();
        this.avgGrade = in.readDouble();
        this.minAltitude = in.readDouble();
        this.maxAltitude = in.readDouble();
        this.elevationGain = in.readDouble();
        this.elevationLoss = in.readDouble();
        this.navFileUrl = in.readString();
        // Rebuilds the lists with the element CREATORs; for routeBookPoints this is
        // RouteBookPoint.CREATOR, which reads each point in its own field order.
        this.routeBookPoints = in.createTypedArrayList(RouteBookPoint.CREATOR);
        this.wayPoints = in.createTypedArrayList(RouteBookWayPoint.CREATOR);
    }

    /**
     * Android uses this to rebuild RouteBook instances and arrays from a Parcel.
     */
    public static final Creator<RouteBook> CREATOR = new Creator<RouteBook>() {
        @Override
        public RouteBook createFromParcel(Parcel source) {
            return new RouteBook(source);
        }

        @Override
        public RouteBook[] newArray(int size) {
            return new RouteBook[size];
        }
    };

    /**
     * Gives SprintNav the nullable local id, so a route not yet stored locally can yield null
     * here.
     */
    @Override
    public Long getNavId() {
        return getId();
    }

    /**
     * Boxes the primitive serverId, so this never returns null; an unsynced route gives 0.
     */
    @Override
    public Long getNavServerId() {
        return getServerId();
    }

}
