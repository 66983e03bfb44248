/*
 * Keeps Strava sign-in state in the private "strava" SharedPreferences file and talks to the app's
 * backend through AccountClient. Each constructor parses any stored athlete JSON into memory. The
 * token, expiry, bind flag and auth time getters read preferences on every call, so values written
 * by setters or by requestUserProfile show up at once. requestUserProfile fetches and caches the
 * profile and persists its names and the bind flag, which getUserProfile later uses to rebuild it.
 * postStravaCode sends an authorization code and maps the HTTP result to true or a
 * StravaAuthenticationFailed error; logout and reset both wipe every stored key.
 */
package co.qualano.sprint.model.strava.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import auth.Named;
import co.qualano.sprint.model.strava.StravaAuthenticationModel;
import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.net.model.account.StravaProfileImpl;
import co.qualano.sprint.utils.operator.RetryWithDelay;

import com.google.gson.GsonBuilder;
import com.sweetzpot.stravazpot.athlete.model.Athlete;
import com.sweetzpot.stravazpot.authenticaton.api.AuthClient;
import com.sweetzpot.stravazpot.authenticaton.api.AuthRequestBuilder;
import com.sweetzpot.stravazpot.authenticaton.model.Credential;
import com.sweetzpot.stravazpot.authenticaton.model.LoginResult;
import com.google.gson.JsonObject;
import com.lorvodex.lib.net.core.ApiResponse;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

public class StravaAuthtenticationModelImpl implements StravaAuthenticationModel {

    /**
     * Preference keys in the "strava" file; KEY_FIST_NAME and KEY_LAST_NAME hold the names written
     * by requestUserProfile, and KEY_IS_BIND holds the flag that isLoggin reports.
     */
    public static final String KEY_ACCESS_TOKEN = "key_access_token";
    public static final String KEY_APP_ID = "key_token_app_id";
    public static final String KEY_APP_SECURE = "key_token_app_secure";
    public static final String KEY_ATHLETE = "key_athlete";
    public static final String KEY_TOKEN_EXPIRE_TIME = "key_token_expire_time";
    public static final String KEY_IS_BIND = "KEY_IS_BIND";
    public static final String KEY_FIST_NAME = "KEY_FIST_NAME";
    public static final String KEY_LAST_NAME = "KEY_LAST_NAME";
    public static final String KEY_AUTH_TIME = "KEY_AUTH_TIME";

    private SharedPreferences sharedPreferences;
    private String accessToken;
    private Athlete athlete;
    /**
     * Read only as the fallback value when KEY_AUTH_TIME is absent from preferences.
     */
    private long authorizeTimeInMillis;
    /**
     * Set by requestUserProfile or built lazily by getUserProfile; reset clears it, logout does
     * not, so after logout getUserProfile keeps returning the old object until reset.
     */
    private Named stravaProfile;

    /**
     * Package-private so the members injector can assign it; the one-argument constructor leaves
     * it null until that injection runs.
     */
    AccountClient accountClient;

    public StravaAuthtenticationModelImpl(Context context, AccountClient accountClient) {
        sharedPreferences = context.getSharedPreferences("strava", Context.MODE_PRIVATE);
        loadFromPreferences();
        this.accountClient = accountClient;
    }

    /**
     * Used by the Dagger factory, which sets accountClient right afterwards through the members
     * injector.
     */
    public StravaAuthtenticationModelImpl(Context context) {
        sharedPreferences = context.getSharedPreferences("strava", Context.MODE_PRIVATE);
        loadFromPreferences();
    }

    /**
     * An empty or missing athlete entry leaves the athlete field null.
     */
    private void loadFromPreferences() {
        String athleteInJson = getAthlete();
        if (!TextUtils.isEmpty(athleteInJson)) createAthlete(athleteInJson);
    }

    @Override
    public Named getUserProfile() {
        if (stravaProfile != null) {
            return stravaProfile;
        }
        // Either name is null if requestUserProfile never succeeded or preferences were cleared;
        // the profile is still built from them and cached.
        String firstName = sharedPreferences.getString(KEY_FIST_NAME, null);
        String lastName = sharedPreferences.getString(KEY_LAST_NAME, null);
        stravaProfile = stravaProfile != null ? stravaProfile : new StravaProfileImpl(firstName, lastName);
        return stravaProfile;
    }

    @Override
    public String getAthleteName() {
        return "";
    }

    @Override
    public String getAccessToken() {
        return sharedPreferences.getString(KEY_ACCESS_TOKEN, null);
    }

    @Override
    public long getAuthorizeTimeInMillis() {
        return sharedPreferences.getLong(KEY_AUTH_TIME, authorizeTimeInMillis);
    }

    public String getAthlete() {
        return sharedPreferences.getString(KEY_ATHLETE, null);
    }

    @Override
    public boolean isExpired() {
        long now = System.currentTimeMillis();
        long expireTime = sharedPreferences.getLong(KEY_TOKEN_EXPIRE_TIME, 0);
        return now < expireTime;
    }

    @Override
    public boolean isLoggin() {
        // Defaults to false; requestUserProfile sets it true on success and false on IOException.
        return sharedPreferences.getBoolean(KEY_IS_BIND, false);
    }

    @Override
    public Boolean logout() {
        // Notifies the backend before clearing every stored key, so a failure in that call leaves
        // local state untouched.
        accountClient.logoutStrava();
        sharedPreferences.edit().clear().apply();
        return true;
    }

    @Override
    public void reset() {
        // Clears the cached profile and every stored key without contacting the backend.
        stravaProfile = null;
        sharedPreferences.edit().clear().apply();
    }

    public void setAccessToken(String accessToken) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getAccessToken already sees the value.
        sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public void setAppId(int appId) {
        sharedPreferences.edit().putInt(KEY_APP_ID, appId).apply();
    }

    public void setAppSecure(String secure) {
        sharedPreferences.edit().putString(KEY_APP_SECURE, secure).apply();
    }

    /**
     * Stores the raw JSON first, then parses it into the athlete field.
     */
    public void setAthlete(String athlete) {
        sharedPreferences.edit().putString(KEY_ATHLETE, athlete).apply();
        createAthlete(athlete);
    }

    public void setTokenExpireTime(long time) {
        sharedPreferences.edit().putLong(KEY_TOKEN_EXPIRE_TIME, time).apply();
    }

    private Athlete createAthlete(String json) {
        // Null or empty input leaves the athlete field as it was; malformed JSON makes Gson throw
        // JsonSyntaxException.
        if (!TextUtils.isEmpty(json)) {
            // Parses the stored JSON into the cached athlete.
            athlete = new GsonBuilder().create().fromJson(json, Athlete.class);
        }
        return null;
    }

    private void saveAthlete(Athlete athlete) {

    }

    @Override
    public LoginResult login(int appId, String secure, String authorizationCode) {
        // Builds a one-off auth client, exchanges the code using the app id and secret, and
        // returns the LoginResult without saving anything to preferences.
        return new AuthRequestBuilder(AuthClient.builder().build())
                .withCredential(Credential.of(appId, secure))
                .withCode(authorizationCode)
                .build();
    }

    @Override
    public Observable<LoginResult> postStravaToken(LoginResult token) {
        return Observable.just(token).flatMap(new Func1<LoginResult, Observable<LoginResult>>() {
            @Override
            public Observable<LoginResult> call(final LoginResult token) {
                final JsonObject json = new JsonObject();
                throw null;
            }
        }).retryWhen(new RetryWithDelay(2, 1000));
    }

    @Override
    public Named requestUserProfile() throws IOException {
        // Blocking call: on success the profile is cached and both names plus bind=true go out in
        // one edit; on IOException the bind flag is set false and the exception rethrown so
        // callers still see the failure.
        try {
            stravaProfile = accountClient.getStravaProfile();
            sharedPreferences.edit()
                    .putString(KEY_FIST_NAME, stravaProfile.getFirstName())
                    .putString(KEY_LAST_NAME, stravaProfile.getLastName())
                    .putBoolean(KEY_IS_BIND, true)
                    .apply();
            return stravaProfile;
        } catch (IOException e) {
            sharedPreferences.edit()
                    .putBoolean(KEY_IS_BIND, false)
                    .apply();
            throw e;
        }
    }

    @Override
    public Observable<Boolean> postStravaCode(String code) {
        // Doing the request inside flatMap makes each resubscription by retryWhen send the code
        // again rather than replay an old result.
        return Observable.just(code).flatMap(new Func1<String, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(final String s) {
                try {
                    final JsonObject json = new JsonObject();
                    // Posts a JSON body of the form {"code": "<value>"}; code and s hold the same
                    // value here.
                    json.addProperty("code", code);
                    ApiResponse response = accountClient.postStravaAccessCode(json.toString());
                    // Any successful status emits a single true; 429 gets the rate-limit message
                    // and every other status the generic one.
                    if (response.isSuccessful()) {
                        return Observable.just(true);
                    } else if (response.code() == 429) {
                        return Observable.error(new StravaAuthenticationFailed("Strava authentication failed, The Strava API limits has been exceeded, please try again later"));
                    } else {
                        return Observable.error(new StravaAuthenticationFailed("Authentication failed"));
                    }
                } catch (IOException e) {
                    // Returned as an error item rather than thrown, so it reaches retryWhen like
                    // the status failures.
                    return Observable.error(e);
                }
            }
        }).retryWhen(new RetryWithDelay(2, 1000));
    }

    /**
     * Non-static inner class, so each instance holds a reference to its model and can only be
     * created from one.
     */
    public class StravaAuthenticationFailed extends Exception {
        public StravaAuthenticationFailed(String message){
            super(message);
        }
    }
}
