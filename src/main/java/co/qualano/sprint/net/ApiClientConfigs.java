/*
 * Central constants for API requests: the production host read from SharedManager at class load,
 * the base URL built from it, API version path segments, region names and the shared
 * RequestConfig. The static block passes the stored host to HostOverrideInterceptor as the
 * override host and DEFAULT_HOST as its host pattern.
 */
package co.qualano.sprint.net;

import app.net.HostOverrideInterceptor;

import co.qualano.sprint.storage.SharedManager;

import com.lorvodex.lib.net.core.RequestConfig;

import java.util.concurrent.TimeUnit;

public final class ApiClientConfigs {

    public static final String PROTOCOL = "https://";

    public static final String PROTOCOL_HTTP = "http://";

    /**
     * Read once when the class loads. A host changed in SharedManager later does not reach this
     * field or BASE_URL until the process restarts.
     */
    public static final String PRODUCT_BASE_HOST = SharedManager.getInstance().getLocalHost();

    // 个人本机调试
    public static final String DEBUGGING_BASE_URL = "203.0.113.10:8999";

    //远程测试接口
    public static final String STAGING_BASE_URL = "staging.example";

    public static final String BASE_URL = PROTOCOL + PRODUCT_BASE_HOST + "/";

    public static final String CHARSET = ";charset=utf-8";

    public static final String MEDIA_TYPE_JSON = "application/json" + CHARSET;

    /**
     * Shared defaults: 5 second connect and read timeouts, a JSON content type with utf-8 charset,
     * no retry on failure, and cookies through AppCookieProvider. The user agent value is
     * BASE_URL.
     */
    public static final RequestConfig DEFAULT_API_CONFIG = new RequestConfig.Builder()
            .setUserAgent(BASE_URL)
            .setReadTimeout(5000L, TimeUnit.MILLISECONDS)
            .setConnectTimeout(5000L, TimeUnit.MILLISECONDS)
            .setMarker(new AppCookieProvider())
            .putHeader("content-type", MEDIA_TYPE_JSON)
            .setRetryOnFailure(false)
            .build();

    public static final String API_VERSION_1 = "api/v1";

    public static final String API_VERSION_2 = "api/v2";

    public static final String API_VERSION_3 = "api/v3";


    public static final String REGION_ASIA = "Asia";

    public static final String REGION_GLOBAL = "Global";

    /**
     * Region used when none is chosen.
     */
    public static final String DEFAULT_REGION = REGION_ASIA;

    public static final String SEPARATOR = "/";

    public static final String DEFAULT_HOST = "api.example";


    static {
        HostOverrideInterceptor.setOverrideHost(PRODUCT_BASE_HOST);
        HostOverrideInterceptor.setHostPattern(DEFAULT_HOST);
    }
}
