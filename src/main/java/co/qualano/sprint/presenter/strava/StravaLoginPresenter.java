/*
 * Declares what a Strava login screen asks of its presenter: start authorization from an activity
 * or fragment, accept the returned code or result, log out, load the athlete profile and release
 * the view.
 */
package co.qualano.sprint.presenter.strava;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface StravaLoginPresenter {

    String getUsername();

    boolean isLogged();

    void login(Activity activity, int appid, String appSecure, String state);

    void login(Fragment fragment, int appid, String appSecure, String state);

    void logout();

    void onStravaCode(String code);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void requestUserProfile();

    boolean shouldRequestUserProfile();

    void destroy();
}
