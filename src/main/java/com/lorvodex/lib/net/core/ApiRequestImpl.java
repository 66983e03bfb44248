/*
 * Mutable request value filled in by its nested builder, which writes straight into one private
 * instance and returns that same instance from build. The method-setting calls overwrite each
 * other, so the last one decides the HTTP method, while body and file fields are set separately
 * and are not cleared by a later method choice. Headers and query parameters accumulate in hash
 * maps, where a repeated key keeps the last value written.
 */
package com.lorvodex.lib.net.core;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public final class ApiRequestImpl implements ApiRequest {
    private String url;
    private String method;
    private String fileName;
    private String fieldName;
    private File file;
    private RequestBody body;
    /**
     * Created empty with each instance, so getQueryParams never returns null; callers get this
     * live map rather than a copy.
     */
    private final Map queryParams = new HashMap();
    private final Map headers = new HashMap();

    public String getFileName() {
        return this.fileName;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public String getUrl() {
        return this.url;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public File getFile() {
        return this.file;
    }

    public RequestBody getBody() {
        return this.body;
    }

    public Map getQueryParams() {
        return this.queryParams;
    }

    public String method() {
        return this.method;
    }

    public static final class Builder {
        /**
         * Single target object: every builder call mutates it and build returns it uncopied, so
         * calling build twice yields the same instance and later builder calls still change it.
         */
        private final ApiRequestImpl request = new ApiRequestImpl();

        public Builder() {
        }

        public Builder addHeader(String name, String value) {
            this.request.headers.put(name, value);
            return this;
        }

        public Builder addHeaders(Map headers) {
            // putAll overwrites entries that share a name with existing ones; passing a null map
            // throws NullPointerException.
            this.request.headers.putAll(headers);
            return this;
        }

        public Builder patchFile(String fieldName, String fileName) {
            return this.setMethodWithFile("PATCH", fieldName, fileName);
        }

        public Builder postFile(String fieldName, String fileName) {
            return this.setMethodWithFile("POST", fieldName, fileName);
        }

        /**
         * Only the method changes; a URL, body or file name set earlier stays on the request.
         */
        public Builder delete() {
            this.request.method = "DELETE";
            return this;
        }

        public Builder postBody(RequestBody body) {
            return this.setMethodWithBody("POST", body);
        }

        public Builder get() {
            this.request.method = "GET";
            return this;
        }

        public Builder addQueryParam(String key, String value) {
            this.request.queryParams.put(key, value);
            return this;
        }

        public Builder setUrl(String url) {
            this.request.url = url;
            return this;
        }

        /**
         * Same effect as calling get and then setUrl.
         */
        public Builder getFromUrl(String url) {
            this.request.method = "GET";
            return this.setUrl(url);
        }

        public Builder setMethodWithBody(String method, RequestBody body) {
            this.request.method = method;
            this.request.body = body;
            return this;
        }

        /**
         * Both file helpers come through here, e.g. postFile("avatar", "a.png") stores method
         * POST, field name avatar and file name a.png.
         */
        public Builder setMethodWithFile(String method, String fieldName, String fileName) {
            this.request.method = method;
            this.request.fieldName = fieldName;
            this.request.fileName = fileName;
            return this;
        }

        public ApiRequestImpl build() {
            return this.request;
        }
    }
}
