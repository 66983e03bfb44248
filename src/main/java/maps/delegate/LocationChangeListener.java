/*
 * Binder callback interface that receives one Location per call.
 */
package maps.delegate;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationChangeListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
