/*
 * A single no-argument callback, resetPassword, for a bound view to invoke.
 */
package co.qualano.sprint.databinding.account;

public interface ResetPasswordActionHandler {
    void resetPassword();
}
