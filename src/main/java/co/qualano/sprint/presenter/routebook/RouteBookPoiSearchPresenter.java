/*
 * Declares a place search around a center point for route books, plus a call that cancels the
 * search in progress.
 */
package co.qualano.sprint.presenter.routebook;

import co.qualano.sprint.presenter.IPresenter;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

public interface RouteBookPoiSearchPresenter extends IPresenter {
    /**
     * 加载搜索结果
     *
     * @param text：搜索文本
     * @param center：搜索范围中心点
     */
    void loadRouteBookPoiSearch(String text, IGeoPoint center);

    /**
     * 取消当前搜索请求
     */
    void cancelRouteBookPoiSearch();
}
