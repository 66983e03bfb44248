package co.qualano.sprint.presenter.routebook;

import co.qualano.sprint.presenter.IPresenter;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

/**
 * Presenter for editing a route: upload, modify and delete, each with a matching cancel.
 */
public interface RouteBookEditPresenter extends IPresenter {
    /**
     * 上传路书数据
     *
     * @param book：路书数据
     */
    void uploadRouteBook(RouteBook book);

    /**
     * 取消上传
     */
    void cancelUploadRouteBook();

    /**
     * 修改路书信息
     *
     * @param book：路书信息
     */
    void modifyRouteBook(RouteBook book);

    /**
     * 取消修改
     */
    void cancelModifyRouteBook();

    /**
     * 删除服务器数据
     *
     * @param book：服务器数据
     */
    void deleteRouteBook(RouteBook book);

    /**
     * 取消删除服务器路书
     */
    void cancelDeleteRouteBook();

    /**
     * 删除本地路书数据
     *
     * @param book：路书数据
     */
    void deleteLocalRouteBook(RouteBook book);

    /**
     * 加载路书信息
     *
     * @param localKey：路书数据
     */
    void loadRouteBook(long localKey);
}
