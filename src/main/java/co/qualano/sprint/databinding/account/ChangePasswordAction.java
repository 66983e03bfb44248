/*
 * Two no-argument callbacks, finish and setupPassword, that a bound view can invoke.
 */
package co.qualano.sprint.databinding.account;

public interface ChangePasswordAction {
    void finish();
    void setupPassword();
}
