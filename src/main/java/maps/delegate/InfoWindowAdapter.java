/*
 * Binder interface whose two marker callbacks each return an ObjectWrapper for the given marker.
 */
package maps.delegate;

import android.os.IInterface;

import ipc.MarkerDelegate;
import wrapper.ObjectWrapper;

public interface InfoWindowAdapter extends IInterface {
    ObjectWrapper getInfoWindow(MarkerDelegate markerDelegate);

    ObjectWrapper getInfoContents(MarkerDelegate markerDelegate);
}
