package geo;

import com.lorvodex.lib.core.api.geo.Coordinate;

/**
 * Computes the great-circle distance between two points on the Earth's
 * surface using the haversine formula.
 */
public abstract class GeoDistance {

	/**
	 * Returns great-circle angle (in radians) between two points on a sphere.
	 */
	static double angularDistance(Coordinate one, Coordinate two) {

		// The angle in radians times the mean radius of 6,371,009 m gives meters; one degree
		// (0.01745 rad) is about 111,195 m.
		double latOne = Math.toRadians(one.getLatitude());
		double lonOne = Math.toRadians(one.getLongitude());
		double latTwo = Math.toRadians(two.getLatitude());
		double lonTwo = Math.toRadians(two.getLongitude());

		return haversineAngle(latOne, lonOne, latTwo, lonTwo);
	}

	/**
	 * Gets the distance in meters of the great circle arc between two points on
	 * the earth's surface.
	 * 
	 * @param one
	 *            first geo point
	 * @param two
	 *            second geo point
	 * @return double distance in meters
	 */
	public static double distanceMeters(Coordinate one, Coordinate two) {
		// mean Earth radius in meters
		return angularDistance(one, two) * 6.371009E06;
	}

	/**
	 * Returns great-circle angle (in radians) between two points on a sphere,
	 * using the Haversine formula.
	 * 
	 * @param phi1
	 *            latitude of point 1 (in radians)
	 * @param gamma1
	 *            longitude of point 1 (in radians)
	 * @param phi2
	 *            latitude of point 2 (in radians)
	 * @param gamma2
	 *            longitude of point 2 (in radians)
	 * @return angle (in radians) between the two points on the sphere described
	 *         by phi and gamma coordinates
	 */
	private static double haversineAngle(double phi1, double gamma1, double phi2, double gamma2) {
		// Only the longitude difference is passed, so shifting both longitudes by the same amount
		// gives the same angle.
		double h = HaversineMath.haversineSum(phi1, phi2, gamma1 - gamma2);
		return HaversineMath.inverseHaversine(h);
	}

}
