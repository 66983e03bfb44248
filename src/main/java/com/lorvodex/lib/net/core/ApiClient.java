/*
 * Contract for a client that executes an opaque request object and exposes the OkHttp client it
 * runs on.
 */
package com.lorvodex.lib.net.core;

import okhttp3.OkHttpClient;

public interface ApiClient {
    Object execute(Object request);
    OkHttpClient getOKHttpClient();
}
