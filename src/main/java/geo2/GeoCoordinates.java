package geo2;

/**
 * Exposes a position as latitude and longitude on top of whatever SensorData provides.
 */
public interface GeoCoordinates extends SensorData {
    double getLatitude();
    double getLongitude();
}
