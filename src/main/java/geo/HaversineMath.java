/*
 * Package-private haversine helpers working in radians: the haversine of an angle, its inverse
 * giving a central angle, and the combined two-point term.
 */
package geo;

public abstract class HaversineMath {

    static double inverseHaversine(double h){
        return 2 * Math.asin(Math.sqrt(h));
    }

    static double haversine(double theta){
        double v = Math.sin(theta * 0.5);
        return v * v;
    }

    static double haversineSum(double lat1, double lat2, double deltaLon){
        return haversine(lat1 - lat2) + haversine(deltaLon) * Math.cos(lat1) * Math.cos(lat2);
    }
}
