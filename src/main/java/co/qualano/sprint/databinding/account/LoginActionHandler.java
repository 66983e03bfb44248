/*
 * Callbacks for login, forgotten password and signup; onLogin receives an int type.
 */
package co.qualano.sprint.databinding.account;

public interface LoginActionHandler {
    void onLogin(int type);

    void onForgetPassword();

    void onSignup();
}
