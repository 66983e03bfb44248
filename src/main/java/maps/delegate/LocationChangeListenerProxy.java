/*
 * Sending side of the location callback. Each onLocationChanged call parcels the Location and
 * sends it as transaction code 2 on the wrapped binder, without reading any reply.
 */
package maps.delegate;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteProxy;

public final class LocationChangeListenerProxy extends RemoteProxy implements LocationChangeListener {
    /**
     * Package-private; LocationSourceStub creates one when a received listener binder has no local
     * implementation.
     */
    LocationChangeListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }

    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, location);
        transactNoReply(2, obtainParcel);
    }
}
