/*
 * Progress of a device search: still searching, a device found, or the search failed.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair;

public enum SearchState {
    searching,
    found,
    failed
}
