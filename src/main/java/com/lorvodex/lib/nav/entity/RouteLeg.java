/*
 * Describes one leg of a route: its distance and duration, start and end address and location,
 * intermediate waypoints and ordered steps, filled by Gson from JSON and parcelled as a
 * Parcelable. Route.getAllSteps concatenates the steps arrays of all legs, so the order of steps
 * here is the order seen in that flattened list. The nested WayPoint pairs a location with a
 * step_index integer and a step_interpolation double. As in the other entities, the Parcel
 * constructor must read fields in the same order that writeToParcel writes them.
 */
package com.lorvodex.lib.nav.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteLeg implements Parcelable {

    /**
     * Distance and duration both reuse the nested IntValuePair type of RouteStep and are parcelled
     * as nested Parcelables.
     */
    @Expose
    @SerializedName("distance")
    private RouteStep.IntValuePair distance; //距离

    @Expose
    @SerializedName("duration")
    private RouteStep.IntValuePair duration; //骑行时长

    @Expose
    @SerializedName("start_address")
    private String startAddress;

    @Expose
    @SerializedName("end_address")
    private String endAddress;

    @Expose
    @SerializedName("start_location")
    private RoutePoint startLocation;

    @Expose
    @SerializedName("end_location")
    private RoutePoint endLocation;

    /**
     * Created from a typed array when unparcelled, so an array written as null comes back null.
     */
    @Expose
    @SerializedName("via_waypoint")
    private WayPoint[] viaWayPoint;

    /**
     * Steps that Route.getAllSteps appends in array order.
     */
    @Expose
    @SerializedName("steps")
    private RouteStep[] steps;

    public RouteLeg() {
    }

    /**
     * Reads in write order: the two IntValuePair values, both addresses, both locations, then
     * waypoints and steps.
     */
    protected RouteLeg(Parcel parcel) {
        this.distance = parcel.readParcelable(RouteStep.IntValuePair.class.getClassLoader());
        this.duration = parcel.readParcelable(RouteStep.IntValuePair.class.getClassLoader());
        this.startAddress = parcel.readString();
        this.endAddress = parcel.readString();
        this.startLocation = parcel.readParcelable(RoutePoint.class.getClassLoader());
        this.endLocation = parcel.readParcelable(RoutePoint.class.getClassLoader());
        this.viaWayPoint = parcel.createTypedArray(WayPoint.CREATOR);
        this.steps = parcel.createTypedArray(RouteStep.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RouteStep.IntValuePair getDistance() {
        return this.distance;
    }

    public RouteStep.IntValuePair getDuration() {
        return this.duration;
    }

    public String getEndAddress() {
        return this.endAddress;
    }

    public RoutePoint getEndLocation() {
        return this.endLocation;
    }

    public String getStartAddress() {
        return this.startAddress;
    }

    public RoutePoint getStartLocation() {
        return this.startLocation;
    }

    /**
     * Returns the stored array itself, so a caller's edits show up here and in any Route that has
     * not yet cached its step list.
     */
    public RouteStep[] getSteps() {
        return this.steps;
    }

    public WayPoint[] getViaWayPoint() {
        return this.viaWayPoint;
    }

    public void setDistance(RouteStep.IntValuePair intValue) {
        this.distance = intValue;
    }

    public void setDuration(RouteStep.IntValuePair intValue) {
        this.duration = intValue;
    }

    public void setEndAddress(String address) {
        this.endAddress = address;
    }

    public void setEndLocation(RoutePoint location) {
        this.endLocation = location;
    }

    public void setStartAddress(String address) {
        this.startAddress = address;
    }

    public void setStartLocation(RoutePoint location) {
        this.startLocation = location;
    }

    public void setSteps(RouteStep[] steps) {
        this.steps = steps;
    }

    public void setViaWayPoint(WayPoint[] wayPoints) {
        this.viaWayPoint = wayPoints;
    }

    /**
     * Layout must match the Parcel constructor field for field; nested objects go through
     * writeParcelable, so a null one is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.distance, flags);
        dest.writeParcelable(this.duration, flags);
        dest.writeString(this.startAddress);
        dest.writeString(this.endAddress);
        dest.writeParcelable(this.startLocation, flags);
        dest.writeParcelable(this.endLocation, flags);
        dest.writeTypedArray(this.viaWayPoint, flags);
        dest.writeTypedArray(this.steps, flags);
    }

    /**
     * Lets Parcelable recreate legs and leg arrays from a Parcel.
     */
    public static final Creator<RouteLeg> CREATOR = new Creator<RouteLeg>() {
        @Override
        public RouteLeg createFromParcel(Parcel in) {
            return new RouteLeg(in);
        }

        @Override
        public RouteLeg[] newArray(int size) {
            return new RouteLeg[size];
        }
    };

    /**
     * An intermediate point of the leg with the JSON keys location, step_index and
     * step_interpolation; both numbers stay 0 when they are missing from the JSON or never set.
     */
    public static class WayPoint implements Parcelable {

        @Expose
        @SerializedName("location")
        RoutePoint location;

        @Expose
        @SerializedName("step_index")
        int index;

        @Expose
        @SerializedName("step_interpolation")
        double interpolation;

        public WayPoint() {
        }

        /**
         * Reads location, index, then interpolation, matching writeToParcel.
         */
        protected WayPoint(Parcel parcel) {
            this.location = parcel.readParcelable(RoutePoint.class.getClassLoader());
            this.index = parcel.readInt();
            this.interpolation = parcel.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getIndex() {
            return index;
        }

        public double getInterpolation() {
            return this.interpolation;
        }

        public RoutePoint getLocation() {
            return this.location;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setInterpolation(double interpolation) {
            this.interpolation = interpolation;
        }

        public void setLocation(RoutePoint location) {
            this.location = location;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.location, flags);
            dest.writeInt(this.index);
            dest.writeDouble(this.interpolation);
        }

        public static final Creator<WayPoint> CREATOR = new Creator<WayPoint>() {
            @Override
            public WayPoint createFromParcel(Parcel in) {
                return new WayPoint(in);
            }

            @Override
            public WayPoint[] newArray(int size) {
                return new WayPoint[size];
            }
        };
    }

}
