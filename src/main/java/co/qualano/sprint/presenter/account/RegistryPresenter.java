/*
 * Registration presenter contract: validators for username, email, identify and password, plus a
 * username check, a verification code request and registration.
 */
package co.qualano.sprint.presenter.account;

import co.qualano.sprint.presenter.IPresenter;

public interface RegistryPresenter extends IPresenter {

    boolean isUsernameAvailable(CharSequence text);

    boolean isEmailAvailable(CharSequence text);

    boolean isIdentifyAvailable(CharSequence text);

    boolean isPasswordAvailable(CharSequence text);

    void checkUsername();

    void requestVerificationCode();

    void register();
}
