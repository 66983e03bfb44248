/*
 * Declares one call that loads a page of the route book list, optionally refreshing it.
 */
package co.qualano.sprint.presenter.routebook;

import co.qualano.sprint.presenter.IPresenter;

public interface RouteBookListPresenter extends IPresenter {
    /**
     * 加载路书列表
     *
     * @param page：请求变量
     * @param isRefresh：是否需要刷新数据
     */
    void loadRouteBookList(long page, boolean isRefresh);
}
