/*
 * Interceptor that adds the fixed header pairs, then one header per registered provider, to every
 * outgoing request.
 */
package app.net;

import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求header拦截器
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * Optional fixed pairs, added before any provider header; null means none.
     */
    public List<Pair<String, String>> headers = null;

    public ArrayList<HeaderProvider> headerProviders = new ArrayList<>();

    /**
     * Returns this so registrations can be chained.
     */
    public HeaderInterceptor addHeaderProvider(HeaderProvider provider) {
        headerProviders.add(provider);
        return this;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        if (headers != null) {
            for (Pair<String, String> pair : headers) {
                builder.addHeader(pair.first, pair.second);
            }
        }

        // Each provider is asked again on every request, so its value can change between calls,
        // and it must return a non-null pair. addHeader appends, so repeated names are all sent.
        if (!headerProviders.isEmpty()) {
            for (HeaderProvider provider : headerProviders) {
                Pair<String, String> headers = provider.getHeader();
                builder.addHeader(headers.first, headers.second);
            }
        }

        return chain.proceed(builder.build());
    }
}
