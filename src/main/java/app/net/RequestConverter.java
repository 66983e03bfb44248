/*
 * Turns an ApiRequest into an OkHttp Request by resolving the URL, adding query parameters,
 * picking a body by method and setting headers. convert only delegates to buildRequest, and
 * subclasses can supply a User-Agent by overriding getUserAgent.
 */
package app.net;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.io.File;
import java.util.Map;

import com.lorvodex.lib.net.core.ApiRequest;
import com.lorvodex.lib.net.core.RequestConfig;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestConverter {

    public Request convert(ApiRequest request, RequestConfig config) {
        return buildRequest(request, config);
    }

    /**
     * Returns null here, so no User-Agent is set unless a subclass overrides this; an empty string
     * is skipped the same way.
     */
    protected String getUserAgent() {
        return null;
    }

    public Request buildRequest(ApiRequest request, RequestConfig requestConfig) {
        Request.Builder builder = new Request.Builder();

        String gatewayUrl = null;
        if (requestConfig != null) {
            gatewayUrl = requestConfig.getUserAgent();
        }
        HttpUrl.Builder urlBuilder;
        // A non-null requestConfig.getUserAgent value serves as a base URL, and request.getUrl is
        // appended as path segments, e.g. base .../api with url v1/users gives .../api/v1/users.
        // Otherwise getUrl must be a full URL. HttpUrl.parse returns null for text it cannot
        // parse, which then fails at newBuilder.
        if (gatewayUrl != null) { // 用于特定的请求转到指定的网关
            urlBuilder = HttpUrl.parse(gatewayUrl).newBuilder();
            urlBuilder.addPathSegments(request.getUrl());
        } else {
            urlBuilder = HttpUrl.parse(request.getUrl()).newBuilder();
        }
        // Entries of request.getHeaders are sent as URL query parameters.
        Map<String, String> params = request.getHeaders();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        builder.url(urlBuilder.build());
        String fileName = request.getFileName();

        // Lower-casing lets POST match post. Any other method, such as head, sets no method, so
        // the builder's default GET is sent.
        String method = request.method().toLowerCase();
        if (method.equals("post") || method.equals("put") || method.equals("patch") || method.equals("delete")) {
            // Body source order is file, then the getFieldName text, then getBody; the first two
            // use getFileName as the media type. post, put and patch without a body throw here,
            // while delete may go without one.
            RequestBody body = null;
            File file = request.getFile();
            String kname = request.getFieldName();
            if (file != null) {
                body = RequestBody.create(MediaType.parse(fileName), file);
            } else if (kname != null) {
                body = RequestBody.create(MediaType.parse(fileName), kname);
            } else if (request.getBody() != null) {
                body = request.getBody();
            } else if (!method.equals("delete"))
                throw new IllegalArgumentException("body == null");
            switch (method) {
                case "post":
                    builder.post(body);
                    break;
                case "patch":
                    builder.patch(body);
                    break;
                case "delete":
                    if (body == null)
                        builder.delete();
                    else
                        builder.delete(body);
                    break;
                case "put":
                    builder.put(body);
                default:
                    break;
            }
        } else if (method.equals("get")) {
            builder.get();
        }

        // header
        final Map<String, String> headers = new ArrayMap<>();
        final String ua = getUserAgent();
        if (!TextUtils.isEmpty(ua)) {
            headers.put("User-Agent", ua);
        }
        if (request.getQueryParams() != null) {
            headers.putAll(request.getQueryParams());
        }
        builder.headers(Headers.of(headers));

        return builder.build();
    }
}
