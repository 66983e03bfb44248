/*
 * Holds an account error response read with Gson: one String per form field, plus code and
 * non_field_errors.
 */
package co.qualano.sprint.net.model.account;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AccountError {

    private String code;

    private String email;

    // The same type is nested here, so field errors can sit one level down under an errors key.
    @SerializedName("errors")
    private AccountError errors;

    @SerializedName("non_field_errors")
    private String nonFieldErrors;

    // Any of the four keys fills this one field; if the JSON carries several, Gson keeps the value
    // it read last.
    @SerializedName(value = "password", alternate = {
            "new_password", "new_password1", "new_password2"
    })
    private String password;

    private String username;

    @SerializedName(value = "token", alternate = {"registry_token", "password_reset_token"})
    private String verificationToken;

    public AccountError() {
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public AccountError getErrors() {
        return errors;
    }

    public String getNonFieldErrors() {
        return nonFieldErrors;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public String getVerificationToken() {
        return verificationToken;
    }
}
