/*
 * Declares the calls a route book detail screen makes, keyed by the local database id: deleting a
 * record, querying it for editing, loading its full details, and downsampling altitude coordinates
 * for a chart.
 */
package co.qualano.sprint.presenter.routebook;

import co.qualano.sprint.presenter.IPresenter;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;

import java.util.List;

public interface RouteBookDetailPresenter extends IPresenter {
    /**
     * 删除数据
     *
     * @param localKey：本地数据库id
     */
    void deleteLocalData(long localKey);

    /**
     * 查询数据
     *
     * @param localKey：本地数据库id
     */
    void loadModifyRouteBook(long localKey);

    /**
     * 加载路书详情信息
     *
     * @param localKey：本地数据库id
     */
    void loadRouteBook(long localKey);

    /**
     * 降低取样
     *
     * @param points: Altitude coordinates
     */
    void sampleChartPoint(RouteBook book, List<AltitudeCoordinate> points);
}
