/*
 * Starts a JDK HttpServer on loopback and builds the app's DefaultHttpClient against it, with a
 * config header and a header provider. The handler stores the path and two headers of the most
 * recent request and then picks the status. A path starting with /missing gets a 404 with a detail
 * body, and any other path gets 200. Each test makes its call, then asserts on what the handler
 * stored and on the response. The handler runs on the server's thread while the test reads on its
 * own thread after the call returns, which is why the stored values sit in AtomicReferences.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.lorvodex.lib.net.core.ApiResponse;
import com.lorvodex.lib.net.core.RequestConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's HTTP client (DefaultHttpClient) against a server on this machine: the headers of its
 * config and of the header providers reach the server, and a failed status as the app sees it.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientInterceptorsTest {
    private HttpServer server;
    /**
     * Holds only the most recent request's value. JUnit builds a new test instance for each test,
     * so no value carries over from an earlier test.
     */
    private final AtomicReference<String> seenPath = new AtomicReference<>();
    private final AtomicReference<String> seenAuthorization = new AtomicReference<>();
    private final AtomicReference<String> seenClient = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which the tests read back through getAddress,
        // and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seenPath.set(exchange.getRequestURI().getPath());
            seenAuthorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            seenClient.set(exchange.getRequestHeaders().getFirst("X-Client"));
            // The status is chosen from the path alone: "/missing/" gets 404 with {"detail":"not
            // found"}, and "/api/v1/ping/" gets 200 with {"success":true}.
            boolean missing = exchange.getRequestURI().getPath().startsWith("/missing");
            byte[] body = (missing ? "{\"detail\":\"not found\"}" : "{\"success\":true}").getBytes(StandardCharsets.UTF_8);
            // The length given here is the exact byte count of the body. It has to be sent before
            // the body is written, because the headers go out first.
            exchange.sendResponseHeaders(missing ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private DefaultHttpClient client() {
        // The two headers come from different sources: Authorization is supplied by a provider
        // through the interceptor, while X-Client is a fixed header of the config. The tests check
        // that both arrive.
        HeaderInterceptor headers = new HeaderInterceptor()
                .addHeaderProvider(() -> new Pair<>("Authorization", "TOKEN t-42"));
        return new DefaultHttpClient(new RequestConfig.Builder()
                .addInterceptor(headers)
                .setConnectTimeout(5, TimeUnit.SECONDS)
                .setReadTimeout(5, TimeUnit.SECONDS)
                .putHeader("X-Client", "sprint-test")
                .build());
    }

    @Test
    public void requestsCarryTheConfigHeadersAndTheProvidedOnes() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/ping/";
        try (Response response = client().executeRequest(new Request.Builder().url(url).build())) {
            assertEquals(200, response.code());
            assertEquals("{\"success\":true}", response.body().string());
        }
        assertEquals("/api/v1/ping/", seenPath.get());
        assertEquals("TOKEN t-42", seenAuthorization.get());
        assertEquals("sprint-test", seenClient.get());
    }

    @Test
    public void aConfigRebuiltFromItsBuilderKeepsItsHeadersAndInterceptors() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/ping/";
        // If toBuilder().build() dropped the headers or the interceptors, the server would record
        // null for both, and the two assertions below would fail.
        DefaultHttpClient rebuilt = new DefaultHttpClient(client().config.toBuilder().build());
        // Only the headers the server records matter here, so the response is closed at once to
        // free the connection.
        rebuilt.executeRequest(new Request.Builder().url(url).build()).close();
        assertEquals("TOKEN t-42", seenAuthorization.get());
        assertEquals("sprint-test", seenClient.get());
    }

    @Test
    public void aFailedStatusIsWrappedWithItsCodeAndBody() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing/";
        // A 404 does not throw. wrap turns the OkHttp response into an ApiResponse that keeps the
        // status code and the body text.
        ApiResponse response = new ResponseConverter().wrap(client().executeRequest(new Request.Builder().url(url).build()));
        assertFalse(response.isSuccessful());
        assertEquals(404, response.code());
        assertEquals("{\"detail\":\"not found\"}", response.string());
        // A failed request still went through the header interceptor.
        assertTrue(seenAuthorization.get().startsWith("TOKEN "));
    }
}
