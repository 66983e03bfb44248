/*
 * Password reset presenter contract: validators for email, identify and password, then
 * resetPassword.
 */
package co.qualano.sprint.presenter.account;

import co.qualano.sprint.presenter.IPresenter;

public interface ResetPasswordPresenter extends IPresenter {

    boolean isEmailAvailable(CharSequence text);

    boolean isIdentifyAvailable(CharSequence text);

    boolean isPasswordAvailable(CharSequence text);

    void resetPassword();
}
