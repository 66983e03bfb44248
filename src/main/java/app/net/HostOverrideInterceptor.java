package app.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replaces the request host with the override host when the host contains the host pattern.
 */
public class HostOverrideInterceptor implements Interceptor {

    /**
     * Static state, so it applies to every client that uses this interceptor.
     */
    private static String overrideHost = null;
    private static String hostPattern = null;

    public static void setOverrideHost(String overrideHost) {
        HostOverrideInterceptor.overrideHost = overrideHost;
    }

    public static void setHostPattern(String hostPattern) {
        HostOverrideInterceptor.hostPattern = hostPattern;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().host();

        // If an override is set but the pattern is null, contains throws a NullPointerException.
        if (overrideHost != null && !overrideHost.equals(host) && host.contains(hostPattern)) {
            // The override may carry a port ("host:port", as a stored host or a listed server
            // address can), which HttpUrl takes apart from the host.
            HttpUrl target = HttpUrl.parse(request.url().scheme() + "://" + overrideHost);
            HttpUrl url = request.url().newBuilder().host(target.host()).port(target.port()).build();
            request = request.newBuilder().url(url).build();
        }

        return chain.proceed(request);
    }
}
