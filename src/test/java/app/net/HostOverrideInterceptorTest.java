/*
 * Checks that a request addressed to the host matching the pattern is sent instead to the override
 * host, a local ApiServer with its own port and TLS certificate. The override host and the pattern
 * are static settings of HostOverrideInterceptor, so they outlive the test unless reset, and
 * tearDown clears the override host. The client trusts only the server's own trust store and
 * resolves only the loopback address, so a 200 answer can only come from the override server.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.Collections;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.server.ApiServer;

/**
 * A server picked from the server list (LoginActivity's spinner, Inspector's domain check) is an
 * address that may carry a port; requests addressed to the default host must reach it.
 */
public class HostOverrideInterceptorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ApiServer server;

    @After
    public void tearDown() {
        // The override is static and would redirect every later client in the same JVM, so it is
        // cleared even when the server never started; server is null in that case, which the check
        // below allows for.
        HostOverrideInterceptor.setOverrideHost(null);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void pickedServerWithPortReceivesTheRequestsOfTheDefaultHost() throws Exception {
        server = ApiServer.start(folder.getRoot(), 0);
        HostOverrideInterceptor.setOverrideHost(server.host());
        HostOverrideInterceptor.setHostPattern("backend.example");

        // The server leaves a PKCS12 trust store protected by TLS_PASSWORD, and loading it into a
        // trust manager lets the handshake accept the server's certificate without changing the
        // JVM's default trust.
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(server.trustStore())) {
            trust.load(in, ApiServer.TLS_PASSWORD.toCharArray());
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trust);
        // The same trust manager is handed to both the SSLContext and the OkHttp builder, because
        // OkHttp needs the trust manager that matches the socket factory.
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, new X509TrustManager[]{trustManager}, null);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HostOverrideInterceptor())
                .sslSocketFactory(ssl.getSocketFactory(), trustManager)
                // only this machine is ever looked up, so a request left on the named host fails here
                .dns(host -> {
                    if (!host.equals("127.0.0.1")) {
                        throw new UnknownHostException(host);
                    }
                    return Collections.singletonList(InetAddress.getByName(host));
                })
                .build();

        // backend.example is refused by the DNS lambda above, so a 200 here shows that the
        // interceptor replaced the host and port before the connection was made.
        try (Response response = client.newCall(new Request.Builder()
                .url("https://backend.example/api/v2/server/").build()).execute()) {
            assertEquals(200, response.code());
            // The body reports the address the server knows itself by, so matching it against
            // server.host() ties the answer to this particular server.
            assertTrue(response.body().string().contains("\"address\":\"" + server.host() + "\""));
        }
    }
}
