/*
 * Catches a ProtocolException thrown by the rest of the chain. A message without 204, or no
 * message at all, is rethrown unchanged.
 */
package app.net;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a ProtocolException whose message mentions 204 into an empty 204 response.
 */
public class ProtocolFallbackInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Response response;
        try {
            response = chain.proceed(chain.request());
        } catch (ProtocolException e) {
            if (e.getMessage() != null && e.getMessage().contains("204")) {
                // The made-up reply has an empty body, HTTP/1.1 and message OK, and is tied to the
                // original request.
                response = new Response.Builder().request(chain.request()).
                        code(204).body(ResponseBody.create("", null)).message("OK").protocol(Protocol.HTTP_1_1).build();
            } else {
                throw e;
            }
        }
        return response;
    }
}
