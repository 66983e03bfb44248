/*
 * Client-side proxy for a map fragment delegate. Each fragment lifecycle method sends one
 * transaction with a fixed code on the wrapped binder, and most send no arguments. Methods that
 * carry data write them in a fixed order. onCreateView and onSaveInstanceState read a reply.
 * getMapAsync registers a callback, such as a MapReadyCallbackStub, whose onMapReady later
 * receives the map delegate.
 */
package maps.delegate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import ipc.ParcelUtils;
import ipc.RemoteProxy;
import wrapper.ObjectWrapper;

public final class MapFragmentProxy extends RemoteProxy implements MapFragmentDelegate {
    MapFragmentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final void initialize(ObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The order is wrapper, options, bundle, and the remote side for code 2 reads them in that
        // order.
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainParcel, googleMapOptions);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        transactNoReply(2, obtainParcel);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        Parcel transactWithReply = transactWithReply(10, obtainParcel);
        // The reply starts with an int flag. Only a nonzero flag refills the caller's bundle from
        // the rest of the reply, so a zero flag leaves the bundle unchanged. The bundle must be
        // non-null whenever the flag is set, because readFromParcel is called on it.
        if (transactWithReply.readInt() != 0) {
            bundle.readFromParcel(transactWithReply);
        }
        transactWithReply.recycle();
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        transactNoReply(3, obtainParcel);
    }

    @Override
    public final void onPauseFragment() throws RemoteException {
        // Lifecycle calls send an empty parcel, and only the code tells them apart: 5 resume, 6
        // pause, 7 onPauseFragment, 8 destroy, 9 low memory, 15 start, 16 stop.
        transactNoReply(7, obtainParcel());
    }

    @Override
    public final ObjectWrapper onCreateView(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper2);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        Parcel transactWithReply = transactWithReply(4, obtainParcel);
        // The returned binder is converted with ObjectWrapper.Stub.asInterface, and this happens
        // before the reply is recycled.
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactWithReply.readStrongBinder());
        transactWithReply.recycle();
        return asInterface;
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactNoReply(8, obtainParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactNoReply(9, obtainParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactNoReply(6, obtainParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactNoReply(5, obtainParcel());
    }

    @Override
    public final void onStart() throws RemoteException {
        transactNoReply(15, obtainParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactNoReply(16, obtainParcel());
    }

    @Override
    public final void getMapAsync(TargetSettingFeatures targetSettingFeatures) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The callback goes out as a binder under code 12. The map arrives later through that
        // callback, not as a return value.
        ParcelUtils.writeStrongInterface(obtainParcel, targetSettingFeatures);
        transactNoReply(12, obtainParcel);
    }
}
