/*
 * Account settings presenter contract: changing and validating the username, and picking an avatar
 * image from either an Activity or a Fragment, with the matching onActivityResult overload
 * receiving the picker's result.
 */
package co.qualano.sprint.presenter.account;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import co.qualano.sprint.presenter.IPresenter;

public interface AccountPreferencePresenter extends IPresenter {

    void setUsername(String username);

    boolean isUsernameAvailable(CharSequence text);

    void selectImage(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void selectImage(Fragment fragment);

    void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data);
}
