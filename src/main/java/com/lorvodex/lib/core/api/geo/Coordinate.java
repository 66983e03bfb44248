package com.lorvodex.lib.core.api.geo;

/**
 * Plain latitude/longitude pair; the converters accept and return this type.
 */
public interface Coordinate {

    double getLatitude();

    double getLongitude();

}
