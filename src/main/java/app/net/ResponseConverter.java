/*
 * Wraps each OkHttp Response in an HttpResponse for ApiResponse callers.
 */
package app.net;

import okhttp3.Response;

import com.lorvodex.lib.net.core.ApiResponse;

public class ResponseConverter {

    public ApiResponse wrap(Response response) {
        return new HttpResponse(response);
    }
}
