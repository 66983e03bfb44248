/*
 * Mutable geo point base whose subclasses store the coordinates through apply and create new
 * objects through instance. The type field follows the same 0 earth, 1 common, 2 baidu tagging.
 * Conversions go through GeoPointConverter. Without forceNewObj, toCommon and toEarth rewrite this
 * object's type and coordinates in place and return this. With forceNewObj, they build a new
 * instance and leave this object unchanged.
 */
package com.lorvodex.lib.core.api.geo;

import geo.GeoPointConverter;

public abstract class GeoPointImpl implements IGeoPoint {
    // type: 0 = earth, 1 = common, 2 = baidu
    protected int geoType = 0;

    public void setType(int type) {
        geoType = type;
    }

    @Override
    public int getType() {
        return geoType;
    }

    /**
     * Sets the type first and then hands the coordinates to the subclass, so the object changes in
     * place for every holder of this reference.
     */
    private void setTypeAndCoords(int type, double latitude, double longitude) {
        geoType = type;
        apply(latitude, longitude);
    }

    /**
     * instance takes no type, so the type is set on the new object afterwards.
     */
    private GeoPointImpl instanceWithType(int type, double latitude, double longitude) {
        GeoPointImpl ret = instance(latitude, longitude);
        ret.geoType = type;
        return ret;
    }

    protected abstract void apply(double latitude, double longitude);

    protected abstract GeoPointImpl instance(double latitude, double longitude);


    /**
     * An unknown target returns this unchanged. Target 2 throws unless this point is already type
     * 2.
     */
    public IGeoPoint toType(int type) {
        switch (type) {
            case 2:
                return toBaidu(false);
            case 1:
                return toCommon(false);
            case 0:
                return toEarth(false);
            default:
                return this;
        }
    }

    public IGeoPoint toBaidu() {
        return toBaidu(false);
    }

    /**
     * Never converts; it only returns this or a type 2 copy of a point that is already type 2.
     */
    public IGeoPoint toBaidu(boolean forceNewObj) {
        if (getType() != 2) {
            throw new IllegalArgumentException("illegal geo point type :" + getType());
        }

        return forceNewObj ? instanceWithType(2, getLatitude(), getLongitude()) : this;
    }

    public IGeoPoint toCommon() {
        return toCommon(false);
    }

    public IGeoPoint toCommon(boolean forceNewObj) {
        Coordinate ret;
        final int type = getType();
        if (type == 2) {
            ret = GeoPointConverter.convertBaiduToCommon(this);
        } else if (type == 1) {
            ret = this;
        } else if (type == 0) {
            ret = GeoPointConverter.convertEarthToCommon(this);
        } else {
            throw new IllegalArgumentException("illegal geo point type :" + type);
        }

        // Example: an earth point with forceNewObj true gives a new type 1 object, and this stays
        // type 0.
        if (forceNewObj) {
            return instanceWithType(1, ret.getLatitude(), ret.getLongitude());
        }
        // Example: an earth point with false becomes type 1 with the converted coordinates, and
        // the same object is returned.
        if (ret != this) {
            setTypeAndCoords(1, ret.getLatitude(), ret.getLongitude());
        }

        return this;
    }

    @Override
    public IGeoPoint toEarth() {
        return toEarth(false);
    }

    public IGeoPoint toEarth(boolean forceNewObj) {
        Coordinate ret;
        final int type = getType();
        if (type == 2) {
            ret = GeoPointConverter.convertBaiduToEarth(this);
        } else if (type == 1) {
            ret = GeoPointConverter.convertCommonToEarth(this);
        } else if (type == 0) {
            ret = this;
        } else {
            throw new IllegalArgumentException("illegal geo point type :" + type);
        }

        if (forceNewObj) {
            return instanceWithType(0, ret.getLatitude(), ret.getLongitude());
        }

        // Same in-place rule as toCommon: a type 2 or type 1 point called with false becomes type
        // 0 itself.
        if (ret != this) {
            setTypeAndCoords(0, ret.getLatitude(), ret.getLongitude());
        }

        return this;
    }

}
