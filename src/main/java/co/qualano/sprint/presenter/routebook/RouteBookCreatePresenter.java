package co.qualano.sprint.presenter.routebook;

import co.qualano.sprint.common.entity.route.RouteCreDisPoint;
import co.qualano.sprint.presenter.IPresenter;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.List;

/**
 * Presenter for drawing a new route: building the upload, requesting directions and reverse
 * geocoding points.
 */
public interface RouteBookCreatePresenter extends IPresenter {
    /**
     * 构建 upload 数据
     *
     * @param routeName: 轨迹名称
     * @param points：轨迹点信息
     */
    void buildDownResponse(String routeName, List<RouteCreDisPoint> points, int avoidDist);

    /**
     * Result is delivered through the view's direction callback, with null on failure.
     */
    void requestDirectionResponse(List<IGeoPoint> points);

    /**
     * Get address information based on latitude and longitude
     *
     * @param latlng：Latitude
     */
    void geoCodeMapLat(IGeoPoint latlng, RouteCreDisPoint disPoint, int index);

    /**
     * The key names local data that has not been uploaded.
     */
    void deleteLocalData(long key);

    void cancelBuildDownResponse();

    void cancelRequestDirectionResponse();
}
