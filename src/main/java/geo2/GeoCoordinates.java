/*
 * Joins SensorData with the library Coordinate type, exposing latitude and longitude as doubles.
 */
package geo2;

import com.lorvodex.lib.core.api.geo.Coordinate;

public interface GeoCoordinates extends SensorData, Coordinate {
    double getLatitude();
    double getLongitude();
}
