/*
 * Receiving side of the map-ready callback. Transaction 1 carries a map delegate binder, which is
 * turned into a GoogleMapDelegate and handed to the subclass's onMapReady. A same-process
 * implementation is used directly, a remote one is wrapped in GoogleMapProxy, and a null binder is
 * delivered as null.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ipc.ParcelUtils;
import ipc.RemoteStub;

/**
 * Implements TargetSettingFeatures, the type getMapAsync accepts, so an instance can be passed
 * there to receive the map.
 */
public abstract class MapReadyCallbackStub extends RemoteStub implements TargetSettingFeatures {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        GoogleMapDelegate googleMapDelegate;
        switch (i) {
            case 1:
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    googleMapDelegate = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    if (queryLocalInterface instanceof GoogleMapDelegate) {
                        googleMapDelegate = (GoogleMapDelegate) queryLocalInterface;
                    } else {
                        googleMapDelegate = new GoogleMapProxy(readStrongBinder);
                    }
                }
                // Runs after the binder is unwrapped and before onMapReady.
                ParcelUtils.enforceNoDataAvail(parcel);
                onMapReady(googleMapDelegate);
                parcel2.writeNoException();
                return true;
            // Any code other than 1 returns false and writes nothing to the reply.
            default:
                return false;
        }
    }
}
