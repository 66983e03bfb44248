/*
 * Concrete client that runs OkHttp requests through the shared setup of its parent.
 */
package app.net;

import com.lorvodex.lib.net.core.RequestConfig;

import java.io.IOException;

import lombok.SneakyThrows;

import okhttp3.Request;
import okhttp3.Response;

public class DefaultHttpClient extends AbstractHttpClient {

    public DefaultHttpClient(RequestConfig config) {
        super(config);
    }

    public Response executeRequest(Request request) throws IOException {
        return execute2(request);
    }

    /**
     * Accepts only an OkHttp Request, otherwise it throws ClassCastException; SneakyThrows lets
     * IOException escape undeclared.
     */
    @Override
    @SneakyThrows
    public Object execute(Object request) {
        return executeRequest((Request) request);
    }
}
