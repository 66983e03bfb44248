/*
 * Holds an availability check result for an email or username, read with Gson; isAvailable is a
 * primitive, so a missing is_available key reads as false.
 */
package co.qualano.sprint.net.model.account;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class CheckResult {

    private String email;

    private AccountError errors;

    @SerializedName("is_available")
    private boolean isAvailable;

    private String username;

    public String getEmail() {
        return email;
    }

    public AccountError getErrors() {
        return errors;
    }

    public String getUsername() {
        return username;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
