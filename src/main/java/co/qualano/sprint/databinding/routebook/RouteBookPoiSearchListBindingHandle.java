/*
 * Declares the callback called with the search result the user picked from a list.
 */
package co.qualano.sprint.databinding.routebook;

public interface RouteBookPoiSearchListBindingHandle {
    void onSearchPoiSelected(RouteBookPoiSearch poiSearch);
}
