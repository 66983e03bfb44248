/*
 * Wraps a token string and renders it as an HTTP Bearer authorization value.
 */
package auth;

public class BearerToken {
    private String token;

    public BearerToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "Bearer " + token;
    }

}
