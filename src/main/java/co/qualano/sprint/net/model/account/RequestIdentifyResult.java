/*
 * Holds an email, a timestamp and a token read with Gson; registry_token and password_reset_token
 * both fill the same token field.
 */
package co.qualano.sprint.net.model.account;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class RequestIdentifyResult {

    private String email;

    private long timestamp;

    @SerializedName(value = "registry_token", alternate = {"password_reset_token"})
    private String token;

    public String getEmail() {
        return email;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }
}
