/*
 * Receives POI search results for route books as a list of RouteBookPoiSearch items.
 */
package co.qualano.sprint.view.routebook;

import co.qualano.sprint.databinding.routebook.RouteBookPoiSearch;
import co.qualano.sprint.view.IView;

import java.util.List;

public interface RouteBookPoiSearchView extends IView {
    void onSearchResult(List<RouteBookPoiSearch> searchList);
}
