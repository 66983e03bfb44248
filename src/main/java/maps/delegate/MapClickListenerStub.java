/*
 * Receiving side of the map-click callback. Transaction 1 carries a LatLng, which is unparcelled
 * and handed to the subclass's onMapClick.
 */
package maps.delegate;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import ipc.ParcelUtils;
import ipc.RemoteStub;

public abstract class MapClickListenerStub extends RemoteStub implements MapClickListener {
    public MapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                // Rebuilt through LatLng.CREATOR.
                LatLng latLng = (LatLng) ParcelUtils.readParcelable(parcel, LatLng.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                onMapClick(latLng);
                parcel2.writeNoException();
                return true;
            // Any code other than 1 returns false and leaves the reply untouched.
            default:
                return false;
        }
    }
}
