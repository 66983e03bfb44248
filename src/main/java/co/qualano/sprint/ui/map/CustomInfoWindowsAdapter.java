/*
 * A single-method hook, so a lambda can supply the window for each marker.
 */
package co.qualano.sprint.ui.map;

import android.view.View;

/**
 * Gives the info window a marker shows when tapped; null keeps the map's default window.
 */
public interface CustomInfoWindowsAdapter<MARKER> {
    View getWindow(MARKER marker);
}
