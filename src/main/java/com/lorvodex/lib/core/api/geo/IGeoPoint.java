package com.lorvodex.lib.core.api.geo;

import android.os.Parcelable;

/**
 * Interface representing a latitude / longitude geo coordinate.
 *
 */
public interface IGeoPoint extends Coordinate, Parcelable {

    /**
     * 获取经纬度类型
     */
    int getType();

    // 转换为gps类型
    IGeoPoint toEarth();
}
