/*
 * Contract for a view that can start a refresh and be told when it has completed.
 */
package co.qualano.sprint.view;

/**
 * refreshable view
 */
public interface IRefreshableView {

    void startRefresh();

    void refreshCompleted();

}
