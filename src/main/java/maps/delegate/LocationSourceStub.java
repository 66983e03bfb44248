/*
 * Receiving side of a location source. Transaction 1 unwraps a location-change listener binder and
 * passes it to activate. Transaction 2 calls deactivate. A subclass implements both methods.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ipc.ParcelUtils;
import ipc.RemoteStub;

public abstract class LocationSourceStub extends RemoteStub implements LocationSource {
    public LocationSourceStub() {
        super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                IBinder readStrongBinder = parcel.readStrongBinder();
                LocationChangeListener locationChangeListener;
                // A null binder becomes a null listener passed to activate. Otherwise a
                // same-process listener is used directly, and a remote one is wrapped in
                // LocationChangeListenerProxy.
                if (readStrongBinder == null) {
                    locationChangeListener = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                    if (queryLocalInterface instanceof LocationChangeListener) {
                        locationChangeListener = (LocationChangeListener) queryLocalInterface;
                    } else {
                        locationChangeListener = new LocationChangeListenerProxy(readStrongBinder);
                   }
                }
                // Runs after the binder is read and before activate.
                ParcelUtils.enforceNoDataAvail(parcel);
                activate(locationChangeListener);
                break;
            case 2:
                // Deactivate reads no arguments and, unlike case 1, makes no enforceNoDataAvail
                // check.
                deactivate();
                break;
            default:
                return false;
        }
        // Both recognised codes reach this line, so each gets an empty no-exception reply.
        parcel2.writeNoException();
        return true;
    }
}
