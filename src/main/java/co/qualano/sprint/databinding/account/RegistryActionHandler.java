/*
 * Adds register to the two verification-code callbacks it inherits.
 */
package co.qualano.sprint.databinding.account;

public interface RegistryActionHandler extends RequestVerificationCodeActionHandler {
    void register();
}
