package com.sweetzpot.stravazpot.authenticaton.api;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the client of the service's token endpoint (no access token yet).
 */
public class AuthClient {

    private AuthClient() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public AuthClient build() {
            return new AuthClient();
        }
    }
}
