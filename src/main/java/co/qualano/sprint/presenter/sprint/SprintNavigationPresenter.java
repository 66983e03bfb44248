/*
 * Declares destroy, a connection check, navigation loading and deletion by server id.
 */
package co.qualano.sprint.presenter.sprint;

public interface SprintNavigationPresenter {

    void destroy();

    boolean isConnected();

    void loadSprintNavigationLushu();

    void deleteByServerId(long serverId);

}
