/*
 * Declares the exchange of an authorization code and redirect URI for a token, the revoking of a
 * token, and two profile calls, of which only requestUserProfile may throw IOException.
 */
package trainingpeaks;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import auth.Named;
import oauth.OAuthToken;

/**
 * The athlete's link to the training platform: the OAuth authorization, its token and the
 * platform profile.
 */
public interface TrainingPeaksAuthModel {

    boolean isLoggin();

    OAuthToken authorize(String authorizationCode, String redirectUri) throws UnsupportedEncodingException;

    OAuthToken getAccessToken();

    long getAuthorizeTimeInMillis();

    boolean deauthorize(String accessToken) throws IOException;

    Named getUserProfile();

    Named requestUserProfile() throws IOException;

    void reset();
}
