/*
 * Deprecated contract with one search: a query string and a location yield an Observable list of
 * RouteBookPoiSearch results.
 */
package co.qualano.sprint.model.routebook;

import co.qualano.sprint.databinding.routebook.RouteBookPoiSearch;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.List;

import rx.Observable;

@Deprecated
public interface RouteBookPoiSearchModel {

    Observable<List<RouteBookPoiSearch>> loadSearchPoi(String q, IGeoPoint location);
}
