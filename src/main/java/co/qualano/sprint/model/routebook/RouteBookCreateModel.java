/*
 * Deprecated contract returning Observables: preview a route from geo points, build a route from a
 * raw directions string and emit its Long id, delete data not yet uploaded, and geocode a point to
 * text.
 */
package co.qualano.sprint.model.routebook;

import co.qualano.sprint.common.entity.route.PreviewRouteBook;
import co.qualano.sprint.common.entity.route.RouteCreDisPoint;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.List;

import rx.Observable;

@Deprecated
public interface RouteBookCreateModel {

    Observable<PreviewRouteBook> RequestRouteDirectionResponse(List<IGeoPoint> latLngs);

    Observable<Long> buildDownResponse(String strGoogleDirection, List<RouteCreDisPoint> latLngList, int type);

    Observable<Boolean> deleteNotUploadData(long routeId);

    Observable<String> geoCodeMapLatlng(IGeoPoint point);
}
