/*
 * Only the token string is exposed, with no expiry or refresh data.
 */
package oauth;

/**
 * An OAuth access token a training platform issued for the athlete.
 */
public interface OAuthToken {
    String getToken();
}
