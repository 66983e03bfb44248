/*
 * Declares the contract for Strava sign-in state: exchanging an authorization code for a
 * LoginResult, posting a code or token to the backend as Observables, reading the stored profile,
 * access token and authorize time, and clearing stored state.
 */
package co.qualano.sprint.model.strava;

import java.io.IOException;

import auth.Named;

import com.sweetzpot.stravazpot.authenticaton.model.LoginResult;

import rx.Observable;

public interface StravaAuthenticationModel {

    long getAuthorizeTimeInMillis();

    boolean isExpired();

    boolean isLoggin();

    LoginResult login(int appId, String secure, String authorizationCode);

    Boolean logout();

    Observable<LoginResult> postStravaToken(LoginResult token);

    Named getUserProfile();

    String getAthleteName();

    Named requestUserProfile() throws IOException;

    Observable<Boolean> postStravaCode(String code);

    String getAccessToken();

    void reset();
}
