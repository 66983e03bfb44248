package com.sweetzpot.stravazpot.authenticaton.api;

import com.sweetzpot.stravazpot.authenticaton.model.Credential;
import com.sweetzpot.stravazpot.authenticaton.model.LoginResult;
import com.sweetzpot.stravazpot.common.api.StravaHost;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * exchanges the authorization code the authorize page returned for an access token.
 */
public class AuthRequestBuilder {

    private final AuthClient client;
    private Credential credential;
    private String code;

    public AuthRequestBuilder(AuthClient client) {
        this.client = client;
    }

    public AuthRequestBuilder withCredential(Credential credential) {
        this.credential = credential;
        return this;
    }

    public AuthRequestBuilder withCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Posts the app's id and secret with the code to the token endpoint and returns the token and
     * athlete it answers.
     */
    public LoginResult build() {
        FormBody form = new FormBody.Builder()
                .add("client_id", String.valueOf(credential.getId()))
                .add("client_secret", credential.getSecret())
                .add("code", code)
                .add("grant_type", "authorization_code")
                .build();
        Request request = new Request.Builder().url(StravaHost.baseUrl() + "oauth/token").post(form).build();
        return StravaHost.call(request, LoginResult.class);
    }
}
