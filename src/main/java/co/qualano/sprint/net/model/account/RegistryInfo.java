/*
 * Immutable request body that is built once through the constructor and read by the JSON
 * serializer through its private fields. captchaToken goes out under the key captcha_token, and
 * the other fields keep their own names.
 */
package co.qualano.sprint.net.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * The registration form, sent as the JSON body of the register request.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RegistryInfo {

    private final String email;

    private final String password;

    private final String username;

    @SerializedName("captcha_token")
    private final String captchaToken;

    private final String referral;

    public RegistryInfo(String email, String password, String username, String captchaToken, String referral) {
        this.email = email;
        this.password = password;
        this.username = username;
        this.captchaToken = captchaToken;
        this.referral = referral;
    }
}
