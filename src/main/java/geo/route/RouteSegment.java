/*
 * Writes one route segment's 28-byte header: start and end points, flags, zoom level, point count
 * and the file offset of its points, all little-endian. RouteFileData sets the offset during
 * layout and writes the points themselves.
 */
package geo.route;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class RouteSegment extends BinaryEncoder{
    private IGeoPoint start;
    private IGeoPoint end;
    private int flags;
    private int zoomLevel;
    private List<IGeoPoint> points;
    private int pointCount;
    private long offset;

    public RouteSegment(IGeoPoint start, IGeoPoint end, int flags, int zoomLevel, List<IGeoPoint> points) {
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.zoomLevel = zoomLevel;
        this.points = points;
        // The count is captured when the segment is built.
        this.pointCount = points == null ? 0 : points.size();
    }

    public List<IGeoPoint> getPoints() {
        return points;
    }
    public void setOffset(long ofs) {
        offset = ofs;
    }

    public void writeTo(DataOutput out) throws IOException{
        // start and end must be non-null here.
        out.write(toPointBytes(start.getLatitude(),start.getLongitude()));
        out.write(toPointBytes(end.getLatitude(),end.getLongitude()));
        // reverseInt turns writeInt's big-endian output into little-endian bytes.
        out.writeInt(reverseInt(flags));
        out.write(shortToLeBytes(zoomLevel));
        out.write(shortToLeBytes(pointCount));
        // Stays 0 unless setOffset ran before this write.
        out.write(intToLeBytes(offset));
    }
}
