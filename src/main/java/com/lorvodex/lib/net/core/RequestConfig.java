/*
 * Holds HTTP client settings built through a builder: timeouts in milliseconds, a retry flag, a
 * user agent, extra headers, interceptors and a cookie marker. A config can be turned back into a
 * builder with toBuilder, changed and rebuilt, and the source config's header map and interceptor
 * list stay untouched. Fields are set only by the private constructor, so an instance changes only
 * through the collections its getters hand out.
 */
package com.lorvodex.lib.net.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;

public class RequestConfig {
    private ConfigMarker marker;
    private long connectTimeout;
    private long readTimeout;
    private String baseUrl;
    private String userAgent;
    private long maxAge;
    private boolean retryOnFailure;
    private Map headers;
    private String name;
    /**
     * The constructor always replaces this with the builder's list, so getters never see this
     * initial list.
     */
    private ArrayList interceptors = new ArrayList();

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public long getConnectTimeout() {
        return this.connectTimeout;
    }

    public long getReadTimeout() {
        return this.readTimeout;
    }

    public long getMaxAge() {
        return this.maxAge;
    }

    public boolean isRetryOnFailure() {
        return this.retryOnFailure;
    }

    public ArrayList getInterceptors() {
        return this.interceptors;
    }

    /**
     * Never null for a config made by a Builder, since every builder starts with a map.
     */
    public Map getHeaders() {
        return this.headers;
    }

    /**
     * The new builder starts with copies of this config's headers and interceptors.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    /**
     * Takes the builder's header map and interceptor list by reference, so putHeader or
     * addInterceptor calls on the same builder after build also change this config.
     */
    private RequestConfig(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.marker = builder.marker;
        this.baseUrl = builder.baseUrl;
        this.maxAge = builder.maxAge;
        this.retryOnFailure = builder.retryOnFailure;
        this.headers = builder.headers;
        this.userAgent = builder.userAgent;
        this.name = builder.name;
        this.interceptors = builder.interceptors;
    }

    public static class Builder {
        private ConfigMarker marker;
        /**
         * Zero until set, and an unset timeout reaches the config as 0.
         */
        private long connectTimeout;
        private long readTimeout;
        private String baseUrl;
        private String userAgent;
        private long maxAge;
        private boolean retryOnFailure;
        private Map headers = new HashMap();
        private String name;
        private ArrayList interceptors = new ArrayList();

        public Builder setReadTimeout(long readTimeout, TimeUnit unit) {
            // Stored in milliseconds whatever the unit, e.g. (30, SECONDS) stores 30000, which
            // getReadTimeout then returns.
            this.readTimeout = unit.toMillis(readTimeout);
            return this;
        }

        public Builder setConnectTimeout(long connectTimeout, TimeUnit unit) {
            // Same millisecond conversion; (2, MINUTES) stores 120000.
            this.connectTimeout = unit.toMillis(connectTimeout);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            // Appended in call order; adding the same interceptor twice keeps both entries.
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder setRetryOnFailure(boolean retryOnFailure) {
            this.retryOnFailure = retryOnFailure;
            return this;
        }

        public Builder setMarker(ConfigMarker marker) {
            this.marker = marker;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder() {
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }

        /**
         * Copies the scalar fields and makes fresh collections, so edits on this builder don't
         * reach the source config; the header values and interceptor objects themselves are still
         * shared.
         */
        private Builder(RequestConfig config) {
            this.connectTimeout = config.connectTimeout;
            this.readTimeout = config.readTimeout;
            this.marker = config.marker;
            this.baseUrl = config.baseUrl;
            this.maxAge = config.maxAge;
            this.retryOnFailure = config.retryOnFailure;
            this.userAgent = config.userAgent;
            this.name = config.name;
            this.headers = new HashMap(config.headers);
            this.interceptors = new ArrayList(config.interceptors);
        }

        public Builder putHeader(String headerName, String headerValue) {
            // A repeated header name replaces the earlier value instead of adding a second one.
            this.headers.put(headerName,headerValue);
            return this;
        }
    }
}
