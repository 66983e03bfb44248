/*
 * Password change presenter contract: validate and check the password, then update it.
 */
package co.qualano.sprint.presenter.account;

import co.qualano.sprint.presenter.IPresenter;

public interface UpdatePasswordPresenter extends IPresenter {

    boolean isPasswordAvailable(CharSequence text);

    void checkPassword();

    void updatePassword();
}
