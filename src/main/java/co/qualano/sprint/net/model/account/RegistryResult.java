/*
 * Read-only holder for the parsed registration reply; the JSON parser fills it through its private
 * fields.
 */
package co.qualano.sprint.net.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * The account a registration creates, signed in with its token.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RegistryResult {

    private Long id;

    private String email;

    private String username;

    private String token;

    private String uuid;

    // These annotations map the snake_case server keys onto camelCase fields. Without them the
    // parser would look for keys named after the fields and leave these values null.
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("fullname")
    private String fullName;

    private String nickname;

    // This field is a primitive, so a reply without is_email_verified reads as not verified.
    @SerializedName("is_email_verified")
    private boolean emailVerified;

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

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }
}
