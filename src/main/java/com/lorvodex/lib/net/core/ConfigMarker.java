/*
 * Cookie hook keyed by URL: one method returns the cookies to send, the other accepts cookies to
 * keep.
 */
package com.lorvodex.lib.net.core;

import java.util.List;

/**
 * 接口定位标记
 */
public interface ConfigMarker {

    List<Cookie> loadForRequest(String url);

    void saveFromResponse(String url, List<Cookie> cookies);
}
