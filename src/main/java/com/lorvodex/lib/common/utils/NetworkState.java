package com.lorvodex.lib.common.utils;

/**
 * The kind of network the phone is on (App.networkState).
 */
public enum NetworkState {
    wifi,
    mobile,
    disable
}
