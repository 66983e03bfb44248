/*
 * Base for ApiClient implementations that build one OkHttpClient from a RequestConfig on first
 * need and run requests on it synchronously. The client is created by getOKHttpClient or by the
 * header step inside execute2, then reused. Config is read only at that moment, except for
 * headers, which are read again on every request. Subclasses pass requests to execute2, which
 * appends the config headers and runs the call through the Firebase Performance wrapper.
 */
package app.net;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.lorvodex.lib.net.core.ApiClient;
import com.lorvodex.lib.net.core.RequestConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class AbstractHttpClient implements ApiClient {

    protected RequestConfig config;
    protected OkHttpClient client;

    public AbstractHttpClient(RequestConfig config) {
        this.config = config;
    }

    /**
     * Calls buildClient first, so execute2 can use client straight after. Headers.Builder.add
     * keeps headers already on the request, so a name present in both is sent twice. The request
     * comes back unchanged when config has no headers.
     */
    private Request applyHeaders(Request request) {
        buildClient();
        Map<String, String> headers = config.getHeaders();
        if (headers == null || headers.isEmpty()) {
            return request;
        }
        Headers.Builder builder = request.headers().newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return request.newBuilder().headers(builder.build()).build();
    }

    /**
     * client is null until this runs, and later calls return at the null check, so config changes
     * made after the first build never reach the client.
     */
    private void buildClient() {
        if (client != null) {
            return;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (config.getBaseUrl() != null) {
            // The directory comes from getBaseUrl, and Cache's second argument is its maximum size
            // in bytes, here taken from getMaxAge.
            builder.cache(new Cache(new File(config.getBaseUrl()), config.getMaxAge()));
        }
        // As a network interceptor at BODY level, it logs full request and response bodies of each
        // network exchange.
        if (config.isRetryOnFailure()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addNetworkInterceptor(httpLoggingInterceptor);
        }
        // Application interceptors run in the order added. The 204 fallback wraps everything after
        // it, and the host override rewrites the URL before the config's own interceptors see it.
        builder.addInterceptor(new ProtocolFallbackInterceptor());
        builder.addInterceptor(new HostOverrideInterceptor());
        // getInterceptors must return a non-null list; an empty one adds nothing.
        ArrayList<Interceptor> interceptors = config.getInterceptors();
        if (interceptors.size() > 0) {
            for (Interceptor itc : interceptors) {
                builder.addInterceptor(itc);
            }
        }

        // This sets the default for every HttpsURLConnection in the process, not for this
        // OkHttpClient.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        // The connect value sets the connect timeout and the read value sets the read timeout.
        builder.readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS);
        client = builder.build();
    }

    /**
     * The call runs on the calling thread and blocks until the response arrives.
     */
    protected Response execute2(Request request) throws IOException {
        request = applyHeaders(request);
        return FirebasePerfOkHttpClient.execute(client.newCall(request));
    }

    @Override
    public OkHttpClient getOKHttpClient() {
        buildClient();
        return client;
    }
}
