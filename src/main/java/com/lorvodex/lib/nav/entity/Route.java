/*
 * Holds one navigation route that Gson fills from JSON field mappings and that Android components
 * pass to each other as a Parcelable. A route owns legs, and each leg owns steps. getAllSteps
 * flattens those steps into one cached list. The overview geometry is kept both as a point array
 * and as an encoded polyline. writeToParcel and the Parcel constructor must keep the same field
 * order, because Parcel values are read back by position, while parseManeuverType is a static
 * helper that turns a maneuver string into a small integer code.
 */
package com.lorvodex.lib.nav.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Route implements Parcelable {

    /**
     * Values for planSource; setPlanSource expects one of these two.
     */
    public static final int ROUTE_SOURCE_GOOGLE = 1;

    public static final int ROUTE_SOURCE_BAIDU = 2;

    /**
     * Marker annotation for the argument of setPlanSource; source retention drops it at compile
     * time, so it checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlanSource {
    }

    @Expose
    @SerializedName("bounds")
    private Bounds bounds;

    @Expose
    @SerializedName("copyrights")
    private String copyrights;

    @Expose
    @SerializedName("overview_path")
    private RoutePoint[] overviewPath;

    @Expose
    @SerializedName("overview_polyline")
    private RoutePolyline overviewPolyline;

    @Expose
    @SerializedName("summary")
    private String summary;

    @Expose
    @SerializedName("warnings")
    private String[] warnings;

    @Expose
    @SerializedName("legs")
    private RouteLeg[] legs;

    /**
     * Flattened steps of all legs, filled lazily by getAllSteps or set directly; it has no JSON
     * mapping, so after parsing it is null until first use.
     */
    private List<RouteStep> allSteps;

    /**
     * Starts at source value 1 and changes only through setPlanSource or unparcelling.
     */
    private int planSource = ROUTE_SOURCE_GOOGLE;

    public Route() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; allSteps comes back null if it
     * was null when written, so getAllSteps rebuilds it from legs later.
     */
    protected Route(Parcel parcel) {
        this.bounds = parcel.readParcelable(Bounds.class.getClassLoader());
        this.copyrights = parcel.readString();
        this.overviewPath = parcel.createTypedArray(RoutePoint.CREATOR);
        this.overviewPolyline = parcel.readParcelable(RoutePolyline.class.getClassLoader());
        this.summary = parcel.readString();
        this.warnings = parcel.createStringArray();
        this.legs = parcel.createTypedArray(RouteLeg.CREATOR);
        this.allSteps = parcel.createTypedArrayList(RouteStep.CREATOR);
        this.planSource = parcel.readInt();
    }

    /**
     * Maps a maneuver string to a code from 1 to 16, for example "turn-right" gives 5 and
     * "fork-left" gives 15; null, unknown text and different letter case all give 0, because the
     * string switch compares with equals.
     */
    public static int parseManeuverType(String maneuver) {
        if (maneuver == null) {
            return 0;
        }
        int maneuverType;
        switch (maneuver) {
            case "turn-slight-left":
                maneuverType = 1;
                break;
            case "turn-left":
                maneuverType = 2;
                break;
            case "turn-sharp-left":
                maneuverType = 3;
                break;
            case "turn-slight-right":
                maneuverType = 4;
                break;
            case "turn-right":
                maneuverType = 5;
                break;
            case "turn-sharp-right":
                maneuverType = 6;
                break;
            case "ramp-left":
                maneuverType = 7;
                break;
            case "ramp-right":
                maneuverType = 8;
                break;
            case "merge":
                maneuverType = 9;
                break;
            case "straight":
                maneuverType = 10;
                break;
            case "uturn-left":
                maneuverType = 11;
                break;
            case "uturn-right":
                maneuverType = 12;
                break;
            case "roundabout-left":
                maneuverType = 13;
                break;
            case "roundabout-right":
                maneuverType = 14;
                break;
            case "fork-left":
                maneuverType = 15;
                break;
            case "fork-right":
                maneuverType = 16;
                break;
            default:
                maneuverType = 0;
                break;
        }
        return maneuverType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the list once by appending each leg's steps in leg order (legs with 3 and 2 steps
     * give 5 entries), then returns that same list on later calls; changing legs afterwards does
     * not refresh it unless setAllSteps replaces it, and callers share and can modify the cached
     * list.
     */
    public List<RouteStep> getAllSteps() {
        if (allSteps == null) {
            // Zero legs give an empty list rather than null.
            if (legs.length == 0) {
                allSteps = new ArrayList<>(0);
            } else {
                allSteps = new ArrayList<>();
                for (RouteLeg leg : legs) {
                    allSteps.addAll(Arrays.asList(leg.getSteps()));
                }
            }
        }
        return allSteps;
    }

    public Bounds getBounds() {
        return this.bounds;
    }

    public String getCopyrights() {
        return this.copyrights;
    }

    public RouteLeg[] getLegs() {
        return this.legs;
    }

    public RoutePoint[] getOverviewPath() {
        return this.overviewPath;
    }

    public RoutePolyline getOverviewPolyline() {
        return this.overviewPolyline;
    }

    public int getPlanSource() {
        return this.planSource;
    }

    public String getSummary() {
        return this.summary;
    }

    public String[] getWarnings() {
        return this.warnings;
    }

    /**
     * Replaces the cached flattening; passing null makes the next getAllSteps call rebuild it from
     * legs.
     */
    public void setAllSteps(List<RouteStep> allSteps) {
        this.allSteps = allSteps;
    }

    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

    public void setCopyrights(String copyrights) {
        this.copyrights = copyrights;
    }

    public void setLegs(RouteLeg[] legs) {
        this.legs = legs;
    }

    public void setOverviewPath(RoutePoint[] points) {
        this.overviewPath = points;
    }

    public void setOverviewPolyline(RoutePolyline polyline) {
        this.overviewPolyline = polyline;
    }

    /**
     * The annotation does not limit the value, so any int is stored as given.
     */
    public void setPlanSource(@PlanSource int planSource) {
        this.planSource = planSource;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWarnings(String[] warnings) {
        this.warnings = warnings;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("route[").append(this.summary).append("  path = ");
        RoutePolyline polyline = this.overviewPolyline;
        StringBuilder legsBuilder = builder.append(polyline == null ? "null" : polyline.getPoints()).append(" legs = ");
        RouteLeg[] routeLegs = this.legs;
        return legsBuilder.append(routeLegs != null ? Integer.valueOf(routeLegs.length) : "null").append(" - ").append(this.copyrights).append("]").toString();
    }

    /**
     * Field order here defines the parcel layout that the Parcel constructor reads; reordering or
     * adding a field needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bounds, flags);
        dest.writeString(this.copyrights);
        dest.writeTypedArray(this.overviewPath, flags);
        dest.writeParcelable(this.overviewPolyline, flags);
        dest.writeString(this.summary);
        dest.writeStringArray(this.warnings);
        dest.writeTypedArray(this.legs, flags);
        dest.writeTypedList(this.allSteps);
        dest.writeInt(this.planSource);
    }

    /**
     * Lets Parcelable recreate single routes and route arrays from a Parcel.
     */
    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    public static class Bounds implements Parcelable {
        RoutePoint northEast;
        RoutePoint southWest;

        public Bounds() {
        }

        /**
         * Reads the corners in the order writeToParcel writes them, north-east first.
         */
        protected Bounds(Parcel parcel) {
            this.northEast = parcel.readParcelable(RoutePoint.class.getClassLoader());
            this.southWest = parcel.readParcelable(RoutePoint.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public RoutePoint getNorthEast() {
            return this.northEast;
        }

        public RoutePoint getSouthWest() {
            return this.southWest;
        }

        public void setNorthEast(RoutePoint routePoint) {
            this.northEast = routePoint;
        }

        public void setSouthWest(RoutePoint routePoint) {
            this.southWest = routePoint;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.northEast, flags);
            dest.writeParcelable(this.southWest, flags);
        }

        public static final Creator<Bounds> CREATOR = new Creator<Bounds>() {
            @Override
            public Bounds createFromParcel(Parcel in) {
                return new Bounds(in);
            }

            @Override
            public Bounds[] newArray(int size) {
                return new Bounds[size];
            }
        };
    }
}
