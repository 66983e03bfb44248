/*
 * Writes RouteFileData through a DataOutputStream into a byte array and reads it back with a
 * little-endian ByteBuffer at fixed offsets, which pins the binary layout. The layout is a 32-byte
 * header, then a 28-byte header per route, then 8 bytes per route point, then 10 bytes per
 * altitude point. Each route header holds the absolute offset of its points, so resizing any
 * section shifts every later offset. Coordinates are stored as int degrees times 1,000,000, so
 * 30.5 becomes 30500000.
 */
package geo.route;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.core.api.geo.SimpleGeoPoint;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RouteFileDataTest {

    private static List<IGeoPoint> points(int n) {
        List<IGeoPoint> list = new ArrayList<>();
        // Consecutive points step 0.001 degrees in both axes from 30.5, -120.25, so point 4 has
        // latitude 30.504.
        for (int i = 0; i < n; i++) list.add(new SimpleGeoPoint(30.5 + i * 0.001, -120.25 - i * 0.001));
        return list;
    }

    @Test
    public void writesHeaderRouteHeadersPointsAndAltitudesLittleEndian() throws Exception {
        List<IGeoPoint> first = points(3), second = points(5);
        // The long's eight bytes all differ, so a wrong byte order would show up at offset 8.
        RouteFileData file = new RouteFileData(0x0102030405060708L, 2);
        file.setRoutes(Arrays.asList(
                new RouteSegment(first.get(0), first.get(2), 0x11223344, 14, first),
                new RouteSegment(second.get(0), second.get(4), 1, 12, second)));
        file.setPoints(Arrays.asList(new AltitudePoint(30.5, -120.25, (short) 120),
                new AltitudePoint(30.6, -120.3, (short) -5)));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        file.writeTo(new DataOutputStream(bytes));
        ByteBuffer b = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);

        // 32 header + 2 * 28 route headers + 8 * 8 route points + 2 * 10 altitude points
        assertEquals(172, b.limit());
        byte[] magic = new byte[8];
        b.get(magic);
        assertEquals("XZRoutes", new String(magic, StandardCharsets.US_ASCII));
        // The header after the magic holds the long at 8 and the total length 172 at 16. Then come
        // the constructor's second argument at 20, the route count 2 at 22, the altitude section's
        // offset 152 at 24 and the altitude point count at 28.
        assertEquals(0x0102030405060708L, b.getLong(8));
        assertEquals(172, b.getInt(16));
        assertEquals(2, b.getShort(20));
        assertEquals(2, b.getShort(22));
        assertEquals(152, b.getInt(24));
        assertEquals(2, b.getInt(28));

        // first route header: start, end, flags, zoom, point count, offset of its points
        assertEquals(30500000, b.getInt(32));
        assertEquals(-120250000, b.getInt(36));
        assertEquals(0x11223344, b.getInt(48));
        assertEquals(14, b.getShort(52));
        assertEquals(3, b.getShort(54));
        // 88 = 32 + 2 * 28, so the first route's points come straight after all the route headers.
        assertEquals(88, b.getInt(56));
        // second route header
        assertEquals(5, b.getShort(60 + 22));
        // The second header starts at 60 = 32 + 28, and its points at 112 = 88 + 3 * 8.
        assertEquals(112, b.getInt(60 + 24));

        // the points of the second route start at its offset
        assertEquals(30500000, b.getInt(112));
        // Point 4 of the second route: 30.504 degrees times 1,000,000 is 30504000.
        assertEquals(30504000, b.getInt(112 + 4 * 8));
        // altitude points: lat, lon, level
        assertEquals(30500000, b.getInt(152));
        assertEquals(120, b.getShort(160));
        assertEquals(-5, b.getShort(170));
    }

    @Test
    public void routeWithoutPointsTakesNoRoom() throws Exception {
        IGeoPoint p = new SimpleGeoPoint(1, 2);
        RouteFileData file = new RouteFileData(7, 1);
        // A route with null points writes a count of 0. Its offset is 60, where its points would
        // start, right after the single header.
        file.setRoutes(Arrays.asList(new RouteSegment(p, p, 0, 0, null)));
        file.setPoints(new ArrayList<>());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        file.writeTo(new DataOutputStream(bytes));
        ByteBuffer b = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // 60 = 32 + 28. The altitude offset is also 60, since nothing follows the route header.
        assertEquals(60, b.limit());
        assertEquals(60, b.getInt(24));
        assertEquals(0, b.getShort(54));
        assertEquals(60, b.getInt(56));
    }

    @Test
    public void aFileWithoutRoutesOrAltitudesIsJustTheHeader() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new RouteFileData(7, 1).writeTo(new DataOutputStream(bytes));
        ByteBuffer b = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // writeTo copes with routes and points never being set. It writes only the header, with
        // total length 32 and route count 0.
        assertEquals(32, b.limit());
        assertEquals(32, b.getInt(16));
        assertEquals(0, b.getShort(22));
    }

    @Test
    public void byteSwapsReverseEveryByte() {
        // reverseInt and reverseLong reverse the byte order. shortToLeBytes keeps only the low 16
        // bits of its int, 0x2345 of 0x12345, and puts the low byte first.
        assertEquals(0x44332211, BinaryEncoder.reverseInt(0x11223344));
        assertEquals(0x0807060504030201L, BinaryEncoder.reverseLong(0x0102030405060708L));
        assertArrayEquals(new byte[] {0x45, 0x23}, BinaryEncoder.shortToLeBytes(0x12345));
    }
}
