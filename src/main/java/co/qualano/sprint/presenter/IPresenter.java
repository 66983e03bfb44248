/*
 * Common base contract for presenters, requiring only a destroy call.
 */
package co.qualano.sprint.presenter;

public interface IPresenter {

    void destroy();
}
