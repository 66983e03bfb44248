/*
 * Callbacks for creating a route book: a built PreviewRouteBook, a geocode string for one
 * RouteCreDisPoint with an int position, and a Long token from an upload-parse result.
 */
package co.qualano.sprint.view.routebook;

import co.qualano.sprint.common.entity.route.PreviewRouteBook;
import co.qualano.sprint.common.entity.route.RouteCreDisPoint;
import co.qualano.sprint.view.IRefreshableView;
import co.qualano.sprint.view.IView;

public interface RouteBookCreateView extends IView, IRefreshableView
{
    void onBuildRouteDirectionResult(PreviewRouteBook previewRouteBook);

    void onLatlngGeoCodeResult(String geoCode, RouteCreDisPoint routeCreDisPoint, int getPosition);
    void onUploadRouteParseResult(Long token);
}
