package com.sweetzpot.stravazpot.common.api;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * the signed-in client of the service's API, holding the athlete's access token.
 */
public class StravaClient {

    private final String accessToken;

    private StravaClient(String accessToken) {
        this.accessToken = accessToken;
    }

    public static Builder withAccessToken(String accessToken) {
        return new Builder(accessToken);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public static class Builder {
        private final String accessToken;

        Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public StravaClient build() {
            return new StravaClient(accessToken);
        }
    }
}
