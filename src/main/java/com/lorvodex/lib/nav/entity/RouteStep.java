/*
 * Holds one step of a route: its distance and duration pairs, its start and end points, its
 * instruction text, its encoded polyline with the point list decoded from it, its travel mode and
 * its maneuver string. Instances are filled by Gson through the @SerializedName keys or by the
 * full constructor, and are passed between Android components as a Parcelable. The point list is
 * decoded from polyline lazily on the first getPolyPath call, and both getDistance and
 * calMinDistance go through that call before they read the list. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.lorvodex.lib.nav.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.core.api.geo.SimpleGeoPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import geo.GeoDistance;
import geo.PolylineUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteStep implements Parcelable {

    /**
     * 直行
     */
    public static final String MANEUVER_STRAIGHT = "straight";


    /**
     * 微左
     */
    public static final String MANEUVER_SLIGHT_LEFT = "turn-slight-left";

    /**
     * 微右
     */
    public static final String MANEUVER_SLIGHT_RIGHT = "turn-slight-right";

    /**
     * 左转
     */
    public static final String MANEUVER_LEFT = "turn-left";

    /**
     * 右转
     */
    public static final String MANEUVER_RIGHT = "turn-right";

    /**
     * 急左
     */
    public static final String MANEUVER_SHARP_LEFT = "turn-sharp-left";

    /**
     * 急右
     */
    public static final String MANEUVER_SHARP_RIGHT = "turn-sharp-right";

    /**
     * 向左掉头
     */
    public static final String MANEUVER_UTURN_LEFT = "uturn-left";

    /**
     * 向右掉头
     */
    public static final String MANEUVER_UTURN_RIGHT = "uturn-right";

    /**
     * 环岛左转
     */
    public static final String MANEUVER_ROUNDABOUT_LEFT = "roundabout-left";

    /**
     * 环岛右转
     */
    public static final String MANEUVER_ROUNDABOUT_RIGHT = "roundabout-right";

    /**
     * 合流
     */
    public static final String MANEUVER_MERGE = "merge";

    /**
     * 进入左侧匝道
     */
    public static final String MANEUVER_RAMP_LEFT = "ramp-left";

    /**
     * 进入右侧匝道
     */
    public static final String MANEUVER_RAMP_RIGHT = "ramp-right";


    /**
     * 分岔选择左走分岔
     */
    public static final String MANEUVER_FORK_LEFT = "fork-left";

    /**
     * 分岔选择右走分岔
     */
    public static final String MANEUVER_FORK_RIGHT = "fork-right";


    @Expose @SerializedName("distance")
    private IntValuePair distance;//路段距离
    @Expose @SerializedName("duration")
    private IntValuePair duration;//路段耗时
    @Expose @SerializedName("start_location")
    private RoutePoint startLoc;//起点位置
    @Expose @SerializedName("end_location")
    private RoutePoint endLoc;//终点位置
    @Expose @SerializedName("html_instructions")
    private String htmlInstruction;//html格式的说明
    @Expose @SerializedName("polyline")
    private RoutePolyline polyline;
    @Expose(serialize = false)
    private List<IGeoPoint> polyPath;
    @Expose @SerializedName("travel_mode")
    private String travelModel;//行驶方式
    @Expose @SerializedName("maneuver")
    private String maneuver;
    private String startInstruction;
    private String endInstruction;


    public RouteStep() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added to one method
     * must be added at the same position in the other.
     */
    protected RouteStep(Parcel in) {
        distance = in.readParcelable(IntValuePair.class.getClassLoader());
        duration = in.readParcelable(IntValuePair.class.getClassLoader());
        startLoc = in.readParcelable(RoutePoint.class.getClassLoader());
        endLoc = in.readParcelable(RoutePoint.class.getClassLoader());
        htmlInstruction = in.readString();
        polyline = in.readParcelable(RoutePolyline.class.getClassLoader());
        // polyPath is built lazily and may have been written as null
        List<SimpleGeoPoint> points = in.createTypedArrayList(SimpleGeoPoint.CREATOR);
        // The list is rebuilt through SimpleGeoPoint.CREATOR, so every point comes back as a
        // SimpleGeoPoint. Copying it into a new ArrayList widens its type to List<IGeoPoint>.
        polyPath = points == null ? null : new ArrayList<>(points);
        travelModel = in.readString();
        maneuver = in.readString();
        startInstruction = in.readString();
        endInstruction = in.readString();
    }

    /**
     * Stores every argument as given. Passing a null polyPath leaves decoding to getPolyPath, and
     * passing a null distance leaves it to getDistance.
     */
    public RouteStep(IntValuePair distance, IntValuePair duration, RoutePoint startLoc, RoutePoint endLoc, String htmlInstruction,
                     RoutePolyline polyline,
                     List<IGeoPoint> polyPath,
                     String travelModel, String maneuver, String startInstruction, String endInstruction) {
        this.distance = distance;
        this.duration = duration;
        this.startLoc = startLoc;
        this.endLoc = endLoc;
        this.htmlInstruction = htmlInstruction;
        this.polyline = polyline;
        this.polyPath = polyPath;
        this.travelModel = travelModel;
        this.maneuver = maneuver;
        this.startInstruction = startInstruction;
        this.endInstruction = endInstruction;
    }

    /**
     * Returns the smallest distance in whole meters from point to this step's path, truncated
     * toward zero. An empty path gives Integer.MAX_VALUE, and a single point gives the straight
     * distance to it. Otherwise it measures the perpendicular distance to each pair of consecutive
     * points, so three points give two segments. For example, segment distances of 12.7 and 8.4
     * return 8.
     */
    public int calMinDistance(IGeoPoint point) {
        int minValue = Integer.MAX_VALUE;
        // Calling getPolyPath first makes sure polyPath has been decoded before the direct field
        // reads below.
        if (getPolyPath().isEmpty()) {
            return minValue;
        }
        if (polyPath.size() == 1) {
            return (int) GeoDistance.distanceMeters(point, polyPath.get(0));
        }
        for (int i = 1; i < polyPath.size(); i++) {
            // Each segment endpoint is copied into a new SimpleGeoPoint from its latitude and
            // longitude before PolylineUtils measures against it.
            double dst = PolylineUtils.perpendicularDistance(point, new SimpleGeoPoint(polyPath.get(i - 1).getLatitude(), polyPath.get(i - 1).getLongitude()),
                    new SimpleGeoPoint(polyPath.get(i).getLatitude(), polyPath.get(i).getLongitude()));
            if (dst < minValue) {
                minValue = (int) dst;
            }
        }
        return minValue;
    }

    /**
     * Both Creator methods delegate to the Parcel constructor and a plain array allocation.
     */
    public static final Creator<RouteStep> CREATOR = new Creator<RouteStep>() {
        @Override
        public RouteStep createFromParcel(Parcel in) {
            return new RouteStep(in);
        }

        @Override
        public RouteStep[] newArray(int size) {
            return new RouteStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * When no distance was parsed or set, it is computed once from the point list and cached. The
     * point list is decoded from polyline first if it has not been built yet.
     */
    @NonNull
    public IntValuePair getDistance() {
        // The pair is built only while the field is null, so later calls return the cached pair
        // even if the polyline changes. Calling setDistance(null) makes the next call compute it
        // again.
        if (this.distance == null) {
            this.distance = new IntValuePair();
            // Goes through getPolyPath, so a path not yet decoded from polyline is decoded first.
            if (getPolyPath() != null) {
                double distance = 0;
                // Sums the distances between consecutive points. A path with fewer than two points
                // leaves the sum at 0, giving a value of 0.
                for (int i = 1; i < this.polyPath.size(); i++) {
                    distance += GeoDistance.distanceMeters(this.polyPath.get(i - 1), this.polyPath.get(i));
                }
                int distanceInt = (int) Math.round(distance);
                String distanceDis = "";
                // Distances above 1000 m use integer kilometres. For example, 2499.6 m rounds to
                // 2500 and is shown as "2 kilometre", while exactly 1000 is shown in meters
                // because the test is strictly greater.
                if (distanceInt > 1000) {
                    distanceDis = distanceInt / 1000 + " kilometre";
                } else {
                    distanceDis = distanceInt + "  meter";
                }
                this.distance.setValue(distanceInt);
                this.distance.setText(distanceDis);
            }
        }
        return this.distance;
    }

    public IntValuePair getDuration() {
        return this.duration;
    }

    public String getEndInstruction() {
        return endInstruction;
    }

    public RoutePoint getEndLoc() {
        return this.endLoc;
    }

    public String getHtmlInstruction() {
        return this.htmlInstruction;
    }

    public String getManeuver() {
        return this.maneuver;
    }

    /**
     * On the first call the path is decoded from polyline, or set to an empty list when there is
     * no polyline, and then cached. Later calls return the same list, so a later setPolyline has
     * no effect until setPolyPath(null) clears the cache.
     */
    public List<IGeoPoint> getPolyPath() {
        if (this.polyPath == null) {
            this.polyPath = this.polyline == null ? new ArrayList(0) : this.polyline.getPolyPath();
        }
        return this.polyPath;
    }

    public RoutePolyline getPolyline() {
        return this.polyline;
    }

    public String getStartInstruction() {
        return startInstruction;
    }

    public RoutePoint getStartLoc() {
        return this.startLoc;
    }

    public String getTravelModel() {
        return this.travelModel;
    }

    public void setDistance(IntValuePair distance) {
        this.distance = distance;
    }

    public void setDuration(IntValuePair duration) {
        this.duration = duration;
    }

    public void setEndInstruction(String endInstruction) {
        this.endInstruction = endInstruction;
    }

    public void setEndLoc(RoutePoint endLoc) {
        this.endLoc = endLoc;
    }

    public void setHtmlInstruction(String htmlInstruction) {
        this.htmlInstruction = htmlInstruction;
    }

    public void setManeuver(String maneuver) {
        this.maneuver = maneuver;
    }

    /**
     * Replaces the cached path, but does not reset a distance that getDistance has already
     * computed.
     */
    public void setPolyPath(List<IGeoPoint> polyPath) {
        this.polyPath = polyPath;
    }

    public void setPolyline(RoutePolyline polyline) {
        this.polyline = polyline;
    }

    public void setStartInstruction(String startInstruction) {
        this.startInstruction = startInstruction;
    }

    public void setStartLoc(RoutePoint startLoc) {
        this.startLoc = startLoc;
    }

    public void setTravelModel(String travelModel) {
        this.travelModel = travelModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(distance, flags);
        dest.writeParcelable(duration, flags);
        dest.writeParcelable(startLoc, flags);
        dest.writeParcelable(endLoc, flags);
        dest.writeString(htmlInstruction);
        dest.writeParcelable(polyline, flags);
        // Writes the field directly rather than through getPolyPath. A step whose path was never
        // decoded is sent without it, and the receiving side decodes it again from polyline.
        dest.writeTypedList(polyPath);
        dest.writeString(travelModel);
        dest.writeString(maneuver);
        dest.writeString(startInstruction);
        dest.writeString(endInstruction);
    }

    /**
     * Pairs a numeric value with its display text, read from the JSON keys "value" and "text". In
     * a Parcel, value is written before text and read back in that order.
     */
    public static class IntValuePair implements Parcelable {
        @Expose @SerializedName("value")
        int value;

        @Expose @SerializedName("text")
        String text;

        public IntValuePair() {
        }

        public IntValuePair(int value, String text) {
            this.value = value;
            this.text = text;
        }

        protected IntValuePair(Parcel in) {
            value = in.readInt();
            text = in.readString();
        }

        public static final Creator<IntValuePair> CREATOR = new Creator<IntValuePair>() {
            @Override
            public IntValuePair createFromParcel(Parcel in) {
                return new IntValuePair(in);
            }

            @Override
            public IntValuePair[] newArray(int size) {
                return new IntValuePair[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getText() {
            return this.text;
        }

        public int getValue() {
            return this.value;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(value);
            dest.writeString(text);
        }
    }

}
