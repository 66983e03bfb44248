/*
 * Route book entity that exposes only its lowest and highest altitude.
 */
package com.lorvodex.lib.core.api.entity;

public interface IRouteBook extends IBaseEntity {

    double getMinAltitude();

    double getMaxAltitude();
}
