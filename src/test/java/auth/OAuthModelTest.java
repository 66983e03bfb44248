/*
 * Checks the token exchange of OAuthModel against a local HttpServer. The anonymous subclass fixes
 * the app id and secret and stubs the other abstract methods. The server stores the posted form
 * body and answers with either a token or an error, depending on the status field. The token URL
 * reaches the model through the TOKEN_URL_PROPERTY system property, which is set after the server
 * starts and cleared in tearDown so that it cannot leak into other tests.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The training-platform link: the authorization code exchanged for a token at a token endpoint on 127.0.0.1. */
public class OAuthModelTest {
    private HttpServer server;
    private final AtomicReference<String> posted = new AtomicReference<>();
    /**
     * The test thread writes this value and the server's thread reads it, so it is volatile.
     */
    private volatile int status = 200;

    private final OAuthModel model = new OAuthModel() {
        @Override
        public String getAppId() {
            return "app-1";
        }

        @Override
        public String getAppSecret() {
            return "s3cret";
        }

        @Override
        public boolean deauthorize(String accessToken) {
            return false;
        }

        @Override
        public Named getUserProfile() {
            return null;
        }

        @Override
        public Named requestUserProfile() {
            return null;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/oauth/token", exchange -> {
            // The whole request body is read and kept so the tests can look for individual form
            // fields in it.
            posted.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = (status == 200 ? "{\"access_token\":\"tok-42\",\"token_type\":\"bearer\"}"
                    : "{\"error\":\"invalid_grant\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The URL can only be set once the server has started, because the port is chosen when the
        // server is created.
        System.setProperty(OAuthModel.TOKEN_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/oauth/token");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(OAuthModel.TOKEN_URL_PROPERTY);
    }

    @Test
    public void codeIsExchangedForTheTokenKeptUntilReset() throws Exception {
        assertEquals("tok-42", model.authorize("code 1", "app://cb").getToken());
        assertTrue(posted.get().contains("grant_type=authorization_code"));
        // The space in "code 1" is sent percent-encoded as %20.
        assertTrue(posted.get().contains("code=code%201"));
        assertTrue(posted.get().contains("client_id=app-1") && posted.get().contains("client_secret=s3cret"));
        assertTrue(model.isLoggin());
        assertTrue(model.getAuthorizeTimeInMillis() > 0);
        // reset clears the stored token, so isLoggin turns false.
        model.reset();
        assertFalse(model.isLoggin());
    }

    @Test
    public void refusedCodeOrNoEndpointLeavesNoToken() throws Exception {
        // With a 400 answer, authorize throws UnsupportedEncodingException with the status in its
        // message, and no access token is kept.
        status = 400;
        try {
            model.authorize("stale", "app://cb");
            fail();
        } catch (UnsupportedEncodingException expected) {
            assertTrue(expected.getMessage().contains("400"));
        }
        assertNull(model.getAccessToken());

        // Without the property there is no endpoint, and authorize fails with the same exception
        // type while the model stays logged out.
        System.clearProperty(OAuthModel.TOKEN_URL_PROPERTY);
        try {
            model.authorize("code", "app://cb");
            fail();
        } catch (UnsupportedEncodingException expected) {
            assertFalse(model.isLoggin());
        }
    }
}
