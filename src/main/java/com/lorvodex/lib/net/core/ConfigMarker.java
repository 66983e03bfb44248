package com.lorvodex.lib.net.core;

/**
 * 接口定位标记
 */
public interface ConfigMarker {
}
