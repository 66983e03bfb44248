/*
 * Keeps a TrainingPeaks OAuth binding alive across restarts by adding a private SharedPreferences
 * file named "training_peaks" on top of the OAuthModel base class. authorize and
 * requestUserProfile write the token, the authorization time, the first and last name and the
 * bound flag. getAccessToken, getAuthorizeTimeInMillis, isLoggin and getUserProfile read those
 * values back when the base class or the in-memory profile has none. accountClient must be set
 * before deauthorize or requestUserProfile runs: AccountInjector sets it in the first constructor,
 * and the caller passes it in the second. deauthorize and reset wipe the whole preferences file.
 */
package co.qualano.sprint.model.trainingpeaks;

import android.content.Context;
import android.content.SharedPreferences;

import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.net.model.account.TrainingPeaksProfileImpl;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import oauth.OAuthToken;

import auth.Named;
import auth.OAuthModel;

public class XOSSTrainingPeaksModel extends OAuthModel {

    /**
     * Preference keys. KEY_IS_BIND is the flag isLoggin reports: it becomes true on authorize or
     * on a successful profile fetch, and false when that fetch fails.
     */
    public static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    public static final String KEY_AUTH_TIME = "KEY_AUTH_TIME";
    public static final String KEY_FIST_NAME = "KEY_FIST_NAME";
    public static final String KEY_LAST_NAME = "KEY_LAST_NAME";
    public static final String KEY_IS_BIND = "KEY_IS_BIND";

    private String appId;
    private String appSecret;

    /**
     * In-memory profile cache. authorize and reset clear it, so the next getUserProfile rebuilds
     * it from the stored names.
     */
    private Named trainingPeaksProfile;

    private SharedPreferences sharedPreferences;

    AccountClient accountClient;

    public XOSSTrainingPeaksModel(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
        sharedPreferences = context.getSharedPreferences("training_peaks", Context.MODE_PRIVATE);

        // Fills accountClient by member injection; deauthorize and requestUserProfile depend on
        // that field.
        AccountInjector.inject(this);
    }

    /**
     * Takes the client directly and skips AccountInjector.
     */
    public XOSSTrainingPeaksModel(Context context, String appId, String appSecret, AccountClient accountClient) {
        this.appId = appId;
        this.appSecret = appSecret;
        sharedPreferences = context.getSharedPreferences("training_peaks", Context.MODE_PRIVATE);
        this.accountClient = accountClient;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAppSecret() {
        return appSecret;
    }

    @Override
    public OAuthToken authorize(String authorizationCode, String redirectUri) throws UnsupportedEncodingException {
        OAuthToken at = super.authorize(authorizationCode, redirectUri);
        // The cached profile belongs to the previous binding, so it is dropped before the new
        // token is stored.
        trainingPeaksProfile = null;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // reads later in this process see the new token immediately.
        sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, at.getToken())
                .putLong(KEY_AUTH_TIME, System.currentTimeMillis())
                .putBoolean(KEY_IS_BIND, true)
                .apply();
        return at;
    }

    @Override
    public OAuthToken getAccessToken() {
        OAuthToken at = super.getAccessToken();
        // Falls back to the stored token string when the base class holds none, for example in a
        // new process. Returns null if neither source has a token.
        if (at == null) {
            String token = sharedPreferences.getString(KEY_ACCESS_TOKEN, null);
            if (token != null) {
                at = new TokenImpl(token);
            }
        }
        return at;
    }

    @Override
    public long getAuthorizeTimeInMillis() {
        // The base class value is used only as the default when no time has been stored.
        return sharedPreferences.getLong(KEY_AUTH_TIME, super.getAuthorizeTimeInMillis());
    }

    @Override
    public boolean isLoggin() {
        return sharedPreferences.getBoolean(KEY_IS_BIND, false);
    }

    @Override
    public boolean deauthorize(String accessToken) {
        // Logs out on the server, then clears every key in the file, not only the token. The
        // method always returns true.
        accountClient.logoutTrainingPeaks();
        sharedPreferences.edit().clear().apply();
        return true;
    }

    @Override
    public Named getUserProfile() {
        if (trainingPeaksProfile != null) {
            return trainingPeaksProfile;
        }
        // A missing name comes back as null and is passed into the profile as null.
        String firstName = sharedPreferences.getString(KEY_FIST_NAME, null);
        String lastName = sharedPreferences.getString(KEY_LAST_NAME, null);

        trainingPeaksProfile = trainingPeaksProfile != null ? trainingPeaksProfile : new TrainingPeaksProfileImpl(firstName, lastName);
        return trainingPeaksProfile;
    }

    @Override
    public Named requestUserProfile() throws IOException {
        try {
            // If the fetch throws IOException, the field keeps its old value, the bound flag is
            // set to false and the exception is rethrown. As a result, isLoggin turns false after
            // a failed fetch.
            trainingPeaksProfile = accountClient.getTrainingPeaksProfile();
            sharedPreferences.edit().putString(KEY_FIST_NAME, trainingPeaksProfile.getFirstName())
                    .putString(KEY_LAST_NAME, trainingPeaksProfile.getLastName())
                    .putBoolean(KEY_IS_BIND, true)
                    .apply();
        } catch (IOException e) {
            sharedPreferences.edit().putBoolean(KEY_IS_BIND, false).apply();
            throw e;
        }
        return trainingPeaksProfile;
    }

    @Override
    public void reset() {
        // Clears the base state, the memory cache and every stored key, in that order.
        super.reset();
        trainingPeaksProfile = null;
        sharedPreferences.edit().clear().apply();
    }
}
