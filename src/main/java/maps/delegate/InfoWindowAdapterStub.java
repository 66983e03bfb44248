/*
 * Receiving side of the info-window adapter. Incoming transactions are decoded and routed to
 * getInfoWindow or getInfoContents, both supplied by a subclass, and the returned wrapper is
 * written back into the reply.
 */
package maps.delegate;

import android.os.Parcel;

import ipc.MarkerDelegate;
import ipc.MarkerDelegateStub;
import ipc.ParcelUtils;
import ipc.RemoteStub;
import wrapper.ObjectWrapper;

public abstract class InfoWindowAdapterStub extends RemoteStub implements InfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        ObjectWrapper infoWindow;
        // Code 1 maps to getInfoWindow and code 2 to getInfoContents. Any other code returns false
        // and writes nothing to the reply.
        switch (i) {
            case 1:
                MarkerDelegate asInterface = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                // Runs after the marker binder is read and before the subclass callback.
                ParcelUtils.enforceNoDataAvail(parcel);
                infoWindow = getInfoWindow(asInterface);
                break;
            case 2:
                MarkerDelegate asInterface2 = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                infoWindow = getInfoContents(asInterface2);
                break;
            default:
                return false;
        }
        // Both cases share this tail. The no-exception header is written first, then the wrapper,
        // which is the order a reply reader consumes them.
        parcel2.writeNoException();
        ParcelUtils.writeStrongInterface(parcel2, infoWindow);
        return true;
    }
}
