package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.regex.Matcher;

/**
 * Part of the stand-in for the app's HTTP API: the second training service's sign-in (an OAuth 2
 * authorization-code server, which is not here). Its authorize page (GET oauth/authorize, the
 * address the app's TrainingPeaksAuthorizeUI loads) is a plain page whose "Allow" link returns
 * to the redirect_uri the app gives with a code it issues (oauth_codes.json) and whose "Deny"
 * link returns there with error=access_denied; its token endpoint (POST oauth/token, the one
 * auth.OAuthModel posts to) exchanges only such a code, once, within ten minutes and for the same
 * redirect_uri, for an access token (oauth_tokens.json), and refuses any other with HTTP 400.
 * The account's link to the service (Accounts) takes only a token issued here.
 */
final class TrainingPlatform {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFETIME = 10 * 60;

    private final Store store;

    TrainingPlatform(Store store) {
        this.store = store;
    }

    void register(ApiServer server) {
        server.on("GET", "oauth/authorize", this::authorizePage);
        server.on("POST", "oauth/token", this::token);
    }

    private void authorizePage(Exchange ex, Matcher m) throws Exception {
        String redirect = ex.query("redirect_uri");
        if (redirect == null || redirect.isEmpty() || !"code".equals(ex.query("response_type"))) {
            throw new ApiError(400, "response_type=code and a redirect_uri are required.");
        }
        String code = random();
        JsonObject grant = new JsonObject();
        grant.addProperty("code", code);
        grant.addProperty("client_id", ex.query("client_id"));
        grant.addProperty("redirect_uri", redirect);
        grant.addProperty("issued", Store.now());
        store.list("oauth_codes").add(grant);
        store.save("oauth_codes");
        // The Allow and Deny links never carry back a state parameter the app sends, unlike an
        // OAuth 2 authorization server, which must return the state it was given on both the
        // success and the error redirect.
        String back = redirect + (redirect.contains("?") ? "&" : "?");
        String page = "<!DOCTYPE html><html><head><title>Authorize</title></head><body>"
                + "<p>Link " + ObjectStore.escape(String.valueOf(ex.query("client_id"))) + " to your training account?</p>"
                + "<a id=\"allow\" href=\"" + ObjectStore.escape(back + "code=" + code) + "\">Allow</a> "
                + "<a id=\"deny\" href=\"" + ObjectStore.escape(back + "error=access_denied") + "\">Deny</a>"
                + "</body></html>";
        ex.send(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private void token(Exchange ex, Matcher m) throws Exception {
        String code = ex.field("code");
        JsonObject grant = null;
        for (Iterator<JsonElement> it = store.list("oauth_codes").iterator(); it.hasNext(); ) {
            JsonObject candidate = it.next().getAsJsonObject();
            if (candidate.get("code").getAsString().equals(code)) {
                it.remove();
                grant = candidate;
            }
        }
        store.save("oauth_codes");
        JsonObject answer = new JsonObject();
        // The client_id and any client credentials of the token request are never checked here,
        // unlike an OAuth 2 token endpoint, which authenticates the client and refuses a code that
        // was issued to a different client.
        if (!"authorization_code".equals(ex.field("grant_type")) || grant == null
                || Store.now() - grant.get("issued").getAsLong() > CODE_LIFETIME
                || !grant.get("redirect_uri").getAsString().equals(ex.field("redirect_uri"))) {
            answer.addProperty("error", "invalid_grant");
            ex.send(400, "application/json; charset=utf-8", Exchange.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", random());
        token.add("client_id", grant.get("client_id"));
        token.addProperty("issued", Store.now());
        store.list("oauth_tokens").add(token);
        store.save("oauth_tokens");
        answer.add("access_token", token.get("access_token"));
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", 3600);
        ex.send(200, "application/json; charset=utf-8", Exchange.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String random() {
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }
}
