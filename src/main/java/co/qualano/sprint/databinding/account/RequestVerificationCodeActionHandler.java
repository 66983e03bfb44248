/*
 * Request and check callbacks, each given the caller's network state as an int.
 */
package co.qualano.sprint.databinding.account;

public interface RequestVerificationCodeActionHandler {
    void requestVerificationCode(int netWorkState);

    void checkVerificationCode(int netWorkState);
}
