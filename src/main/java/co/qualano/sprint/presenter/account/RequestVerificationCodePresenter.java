/*
 * Verification code presenter contract; the request and check calls take type 1 for password reset
 * or 2 for registration, and getVerificationToken exposes a token.
 */
package co.qualano.sprint.presenter.account;

import co.qualano.sprint.presenter.IPresenter;

public interface RequestVerificationCodePresenter extends IPresenter {

    int VERIFICATION_CODE_TYPE_RESET_PASSWORD = 1;

    int VERIFICATION_CODE_TYPE_REGISTRY = 2;

    boolean isEmailAvailable(CharSequence text);

    boolean isIdentifyAvailable(CharSequence text);

    void requestVerificationCode(int type);

    void checkVerificationCode(int type);

    String getVerificationToken();
}
