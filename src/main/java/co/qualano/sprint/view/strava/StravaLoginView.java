/*
 * Callbacks a screen implements to hear Strava authorization, login and logout outcomes.
 */
package co.qualano.sprint.view.strava;

import co.qualano.sprint.view.IView;

public interface StravaLoginView extends IView {

    /*authorization callback*/
    void onStravaAuthorizeSuccess();

    void onStravaLoginResult(String error);

    void onStravaLogoutResult(String error);
}
