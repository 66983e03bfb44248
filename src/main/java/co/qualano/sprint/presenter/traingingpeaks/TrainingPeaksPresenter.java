/*
 * Declares how a screen links a TrainingPeaks account: start authorization from an activity or
 * fragment, handle its result, log out, check login state and refresh the profile.
 */
package co.qualano.sprint.presenter.traingingpeaks;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface TrainingPeaksPresenter {
    void destroy();

    boolean isLogged();

    void login(Activity activity);

    void login(Fragment fragment);

    void logout();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void requestUserProfile();

    boolean shouldRequestUserProfile();

}
