package com.lorvodex.lib.core.api.geo;

/**
 * Interface representing a latitude / longitude geo coordinate with altitude.
 *
 */
public interface AltitudeCoordinate extends Coordinate{

    /**
     * Adds altitude to the plain coordinate pair.
     */
    double getAltitude();


}
