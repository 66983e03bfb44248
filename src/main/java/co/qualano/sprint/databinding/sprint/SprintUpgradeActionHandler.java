/*
 * Declares two no-argument callbacks, upgrade and finish, for an implementing class.
 */
package co.qualano.sprint.databinding.sprint;

public interface SprintUpgradeActionHandler {

    void upgrade();

    void finish();
}
