/*
 * Read-only holder for a parsed login reply. id is a boxed Long, so a reply without an id leaves
 * it null rather than 0.
 */
package co.qualano.sprint.net.model.account;

/**
 * The account a login returns, with the token later requests send.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class LoginResult {

    private Long id;

    private String email;

    private String username;

    private String token;

    private String uuid;

    public Long getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }
}
