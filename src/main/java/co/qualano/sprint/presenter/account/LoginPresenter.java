/*
 * Login presenter contract: login takes one of the six type codes 1 to 6 defined here, alongside
 * email and password validators and destroy.
 */
package co.qualano.sprint.presenter.account;

public interface LoginPresenter {

    /**
     * Login in default mode
     */
    int LOGIN_TYPE_DEFAULT = 1;

    int LOGIN_TYPE_WECHAT = 2;

    int LOGIN_TYPE_FACEBOOK = 3;

    int LOGIN_TYPE_TWITTER = 4;

    int LOGIN_TYPE_GOOGLE_PLUS = 5;

    int LOGIN_TYPE_LINE = 6;

    void login(int loginType);

    boolean isEmailAvailable(CharSequence text);

    boolean isPasswordAvailable(CharSequence text);

    void destroy();
}
