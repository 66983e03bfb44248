/*
 * Writes a binary route file in four parts: a header, one fixed header per route segment, each
 * segment's points, and then the altitude points. computeSizes runs first and assigns each segment
 * its point offset as a side effect, so the segment headers carry correct offsets. Routes and
 * points appear only if they were set before writeTo.
 */
package geo.route;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class RouteFileData extends BinaryEncoder {
    private long routeId;
    private long totalSize;
    private int version;
    private int routeCount;
    private int pointCount;
    private long pointsOffset;
    private List<RouteSegment> routes;
    private List<AltitudePoint> points;

    public RouteFileData(long routeId, int version) {
        this.routeId = routeId;
        this.version = version;
    }

    // 32-byte file header, then 28 bytes per route header, then the route points
    private void computeSizes() {
        long routesSize = 32L;
        if(routes != null) {
            // Example with two routes of 3 and 5 points. The first route's points start at
            // 2*28+32=88 and the second's at 88+24=112. The altitude points then start at
            // 112+40=152.
            routesSize = routes.size() * 28 + 32L;
            for(RouteSegment route : routes) {
                route.setOffset(routesSize);
                List<IGeoPoint> ps = route.getPoints();
                routesSize += ps == null ? 0 : ps.size() * 8;
            }
        }
        pointsOffset = routesSize;
        long pointsSize = 0;
        if(points != null) {
            for(AltitudePoint pt: points) {
                pointsSize += pt.getSize();
            }
        }
        totalSize = routesSize + pointsSize;
    }

    public void setPoints(List<AltitudePoint> points) {
        this.points = points;
        // The count is captured here, while computeSizes and writeTo iterate the list itself.
        pointCount = points == null ? 0 : points.size();
    }

    public void setRoutes(List<RouteSegment> routes) {
        this.routes = routes;
        this.routeCount = routes == null ? 0 : routes.size();
    }

    public void writeTo(DataOutput out) throws IOException {
        computeSizes();
        // An eight-byte tag. Together with the fields below it the header totals 32 bytes, the
        // size computeSizes assumes.
        out.write("XZRoutes".getBytes());
        // Swapped so that the id lands little-endian like the other fields.
        out.writeLong(reverseLong(routeId));
        // totalSize and pointsOffset are cut to 32 bits by intToLeBytes.
        out.write(intToLeBytes(totalSize));
        out.write(shortToLeBytes(version));
        out.write(shortToLeBytes(routeCount));
        out.write(intToLeBytes(pointsOffset));
        out.write(intToLeBytes(pointCount));
        if(routes != null) {
            for(RouteSegment route : routes) {
                // All segment headers are written first, filling the 28-byte slots counted before
                // the first point offset.
                route.writeTo(out);
            }
            for(RouteSegment route: routes) {
                List<IGeoPoint> pts = route.getPoints();
                // Null or empty point lists write nothing, matching the zero size counted for
                // them.
                if(pts != null && !pts.isEmpty()) {
                    byte[] bytes = new byte[pts.size() * 8];
                    int offset = 0;
                    for(IGeoPoint pt : pts) {
                        // Each point fills the next 8 bytes of a buffer sized exactly for the
                        // list.
                        writePointTo(bytes,offset,pt.getLatitude(),pt.getLongitude());
                        offset +=8;
                    }
                    out.write(bytes);
                }
            }
        }

        if(points != null) {
            for(AltitudePoint point : points) {
                point.writeTo(out);
            }
        }
    }
}
