/*
 * Read-only view of one HTTP request: target URL, method name, headers, query parameters, and
 * either a request body or a named file upload.
 */
package com.lorvodex.lib.net.core;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

public interface ApiRequest {
    String getFileName();

    Map getHeaders();

    String getUrl();

    String getFieldName();

    File getFile();

    RequestBody getBody();

    Map getQueryParams();

    String method();
}
