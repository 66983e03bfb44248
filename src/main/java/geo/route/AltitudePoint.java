/*
 * A fixed 10-byte little-endian record of a coordinate pair plus a 16-bit level, written into
 * RouteFileData's point section.
 */
package geo.route;

import java.io.DataOutput;
import java.io.IOException;

public class AltitudePoint extends BinaryEncoder{
    private double latitude;
    private double longitude;
    private short level;

    public AltitudePoint(double latitude, double longitude, short level) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.level = level;
    }

    private byte[] toBytes() {
        // Degrees are scaled to millionths and truncated toward zero, so 12.3456789 becomes
        // 12345678, written low byte first.
        int lati = (int)(latitude * 1000000);
        int longi = (int)(longitude * 1000000);
        return new byte[]{
            (byte)(lati & 0xFF),
            (byte)(lati >> 8 & 0xFF),
            (byte)(lati >>> 16 & 0xFF),
            (byte)(lati >>> 24 & 0xFF),

            (byte)(longi & 0xFF),
            (byte)(longi >> 8 & 0xFF),
            (byte)(longi >>> 16 & 0xFF),
            (byte)(longi >>> 24 & 0xFF),

            (byte)(level & 0xFF),
            (byte)(level >>> 8 & 0xFF)
        };
    }

    /**
     * Must equal the length of toBytes, because RouteFileData adds it up to compute the total
     * size.
     */
    public int getSize() {
        return 10;
    }

    public void writeTo(DataOutput out) throws IOException {
        out.write(toBytes());
    }
}
