/*
 * Immutable pairing of an integer id with a token string; the static of factory only forwards to
 * the constructor.
 */
package auth;

public class Credential {

    private final int id;
    private final String token;

    public Credential(int id, String token) {
        this.id = id;
        this.token = token;
    }

    public static Credential of(int id, String token) {
        return new Credential(id, token);
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

}
