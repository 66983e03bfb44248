/*
 * Exchanges an authorization code for an access token by posting a form to the configured
 * endpoint, then keeps the token and the time it arrived in the instance. getAccessToken, isLoggin
 * and getAuthorizeTimeInMillis read that state, and reset clears it. Every failure of authorize
 * surfaces as an UnsupportedEncodingException, which carries the cause when there is one.
 */
package auth;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import oauth.OAuthToken;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import trainingpeaks.TrainingPeaksAuthModel;

/**
 * The OAuth side of a training platform link: exchanges the authorization code for an access token
 * at the platform's token endpoint and keeps the token in memory; subclasses give the app id and
 * secret and keep the profile. The token endpoint is configuration: the system property
 * {@value #TOKEN_URL_PROPERTY}.
 */
public abstract class OAuthModel implements TrainingPeaksAuthModel {

    public static final String TOKEN_URL_PROPERTY = "oauth.tokenUrl";

    /**
     * One client is shared by every instance and every call.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Null until authorize succeeds and again after reset; isLoggin tests only this field.
     */
    private OAuthToken accessToken;
    private long authorizeTimeInMillis;

    public abstract String getAppId();

    public abstract String getAppSecret();

    /**
     * Posts the code with the app's id and secret and the redirect URI the code was issued for;
     * a refused or failed exchange ends in an IOException.
     */
    @Override
    public OAuthToken authorize(String authorizationCode, String redirectUri) throws UnsupportedEncodingException {
        // Without the property set, nothing is sent and the call fails at once.
        String tokenUrl = System.getProperty(TOKEN_URL_PROPERTY);
        if (tokenUrl == null || tokenUrl.isEmpty()) {
            throw new UnsupportedEncodingException("no token endpoint configured (" + TOKEN_URL_PROPERTY + ")");
        }
        FormBody form = new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("code", authorizationCode)
                .add("redirect_uri", redirectUri)
                .add("client_id", getAppId())
                .add("client_secret", getAppSecret())
                .build();
        try (Response response = HTTP.newCall(new Request.Builder().url(tokenUrl).post(form).build()).execute()) {
            ResponseBody body = response.body();
            // A missing body reads as an empty string; on a successful status, that string fails
            // to parse and the failure is wrapped below.
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                throw new UnsupportedEncodingException("token request refused: HTTP " + response.code());
            }
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            // A reply without access_token makes the get return null, so the chained call throws
            // and is wrapped like any other failure. The stored token and time change only on
            // success.
            accessToken = new TokenImpl(json.get("access_token").getAsString());
            authorizeTimeInMillis = System.currentTimeMillis();
            return accessToken;
        } catch (UnsupportedEncodingException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            UnsupportedEncodingException failure = new UnsupportedEncodingException("token request failed: " + e.getMessage());
            failure.initCause(e);
            throw failure;
        }
    }

    @Override
    public OAuthToken getAccessToken() {
        return accessToken;
    }

    @Override
    public long getAuthorizeTimeInMillis() {
        return authorizeTimeInMillis;
    }

    @Override
    public boolean isLoggin() {
        return accessToken != null;
    }

    @Override
    public void reset() {
        accessToken = null;
        authorizeTimeInMillis = 0;
    }

    /**
     * A token kept as its string.
     */
    public static class TokenImpl implements OAuthToken {
        private final String token;

        public TokenImpl(String token) {
            this.token = token;
        }

        @Override
        public String getToken() {
            return token;
        }
    }
}
