/*
 * Client-side Binder proxy that turns each map-delegate call into one transaction on the wrapped
 * IBinder, under the interface descriptor passed to the superclass. Each method obtains a fresh
 * parcel, writes its arguments in a fixed order and sends it under a fixed integer code. Calls
 * without a result use transactNoReply. Calls that return something use transactWithReply, read
 * the answer from the reply parcel, then recycle it. Returned binders become typed delegates
 * again, either as the same-process object or as a new proxy around the binder. The class has no
 * fields of its own.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import ipc.MarkerDelegate;
import ipc.MarkerDelegateStub;
import ipc.ParcelUtils;
import ipc.PolylineDelegate;
import ipc.PolylineDelegateStub;
import ipc.RemoteProxy;
import wrapper.ObjectWrapper;

public final class GoogleMapProxy extends RemoteProxy implements GoogleMapDelegate {
    /**
     * Package-private, so instances come from code in this package; MapReadyCallbackStub creates
     * one when a received binder has no local implementation.
     */
    GoogleMapProxy(IBinder iBinder) {
        // The same descriptor string is what MapReadyCallbackStub passes to queryLocalInterface
        // before it falls back to this proxy.
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final void setMapTypeWithListener(ObjectWrapper objectWrapper, int i, CameraChangeListener cameraChangeListener) throws RemoteException {
        // The argument order is part of the wire format: wrapper, then the int, then the listener.
        // Code 7 on the remote side reads them in that order, so reordering these writes would
        // misread every argument.
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeInt(i);
        ParcelUtils.writeStrongInterface(obtainParcel, cameraChangeListener);
        transactNoReply(7, obtainParcel);
    }

    @Override
    public final void setMapType(int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The map type goes out as a raw int under code 16, with no range check on this side.
        obtainParcel.writeInt(i);
        transactNoReply(16, obtainParcel);
    }

    @Override
    public final void setOnMapLongClickListener(MapLongClickListener mapLongClickListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Like the other listener setters, this sends one interface argument and reads no reply
        // data. The integer code alone picks the remote setter, so codes such as 28, 29 and 30
        // must stay paired with their methods.
        ParcelUtils.writeStrongInterface(obtainParcel, mapLongClickListener);
        transactNoReply(29, obtainParcel);
    }

    @Override
    public final void moveCamera(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        transactNoReply(5, obtainParcel);
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        UiSettingsDelegate uiSettingsDelegateProxy;
        // Sends an empty request under code 25 and reads a single binder from the reply.
        Parcel transactWithReply = transactWithReply(25,obtainParcel());
        IBinder readStrongBinder = transactWithReply.readStrongBinder();
        // A null binder in the reply gives a null result rather than a proxy, so callers must
        // check for null.
        if (readStrongBinder == null) {
            uiSettingsDelegateProxy = null;
        } else {
            // queryLocalInterface returns the implementation itself when the binder lives in this
            // process and registered this descriptor, so calls stay direct with no transaction.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            if (queryLocalInterface instanceof UiSettingsDelegate) {
                uiSettingsDelegateProxy = (UiSettingsDelegate) queryLocalInterface;
            } else {
                // Otherwise the binder belongs to another process and is wrapped, so each call
                // becomes a transaction.
                uiSettingsDelegateProxy = new UiSettingsDelegateProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read. Reading from it afterwards
        // would touch a parcel already handed back to the pool.
        transactWithReply.recycle();
        return uiSettingsDelegateProxy;
    }

    @Override
    public final void stopAnimation(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        transactNoReply(4, obtainParcel);
    }

    @Override
    public final void setLocationSource(LocationSource locationSource) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, locationSource);
        transactNoReply(24, obtainParcel);
    }

    @Override
    public final ProjectionDelegate getProjection() throws RemoteException {
        ProjectionDelegate projectionDelegateProxy;
        // Uses the same unwrap pattern as getUiSettings, with code 26 and the projection
        // descriptor.
        Parcel transactWithReply = transactWithReply(26, obtainParcel());
        IBinder readStrongBinder = transactWithReply.readStrongBinder();
        if (readStrongBinder == null) {
            projectionDelegateProxy = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
            if (queryLocalInterface instanceof ProjectionDelegate) {
                projectionDelegateProxy = (ProjectionDelegate) queryLocalInterface;
            } else {
                projectionDelegateProxy = new ProjectionDelegateProxy(readStrongBinder);
            }
        }
        transactWithReply.recycle();
        return projectionDelegateProxy;
    }

    @Override
    public final void setOnCameraIdleListener(CameraIdleListener cameraIdleListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, cameraIdleListener);
        transactNoReply(30, obtainParcel);
    }

    @Override
    public final void setOnMyLocationButtonClickListener(MyLocationButtonClickListener myLocationButtonClickListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, myLocationButtonClickListener);
        transactNoReply(97, obtainParcel);
    }

    @Override
    public final PolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The options travel as a Parcelable. The reply carries the binder of the new polyline,
        // which PolylineDelegateStub.asInterface turns into a delegate.
        ParcelUtils.writeParcelable(obtainParcel, polylineOptions);
        Parcel transactWithReply = transactWithReply(9, obtainParcel);
        PolylineDelegate polylineDelegateProxy = PolylineDelegateStub.asInterface(transactWithReply.readStrongBinder());
        transactWithReply.recycle();
        return polylineDelegateProxy;
    }

    @Override
    public final void setTrafficEnabled(boolean z) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // A boolean goes over the wire as an int: true writes 1 and false writes 0.
        obtainParcel.writeInt(z ? 1 : 0);
        transactNoReply(22, obtainParcel);
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        // The position is rebuilt with CameraPosition.CREATOR through ParcelUtils.readParcelable
        // before the reply is recycled.
        Parcel transactWithReply = transactWithReply(1, obtainParcel());
        CameraPosition cameraPosition = (CameraPosition) ParcelUtils.readParcelable(transactWithReply, CameraPosition.CREATOR);
        transactWithReply.recycle();
        return cameraPosition;
    }

    @Override
    public final void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, infoWindowAdapter);
        transactNoReply(33, obtainParcel);
    }

    @Override
    public final void setOnPoiClickListener(PoiClickListener poiClickListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, poiClickListener);
        transactNoReply(87, obtainParcel);
    }

    @Override
    public final void setInfoWindowRenderer(InfoWindowRenderer infoWindowRenderer, ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The renderer is written before the wrapper. Swapping the two writes would hand code 38
        // its arguments in the wrong slots.
        ParcelUtils.writeStrongInterface(obtainParcel, infoWindowRenderer);
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        transactNoReply(38, obtainParcel);
    }

    @Override
    public final void setOnMyLocationChangeListener(MyLocationChangeListener myLocationChangeListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, myLocationChangeListener);
        transactNoReply(99, obtainParcel);
    }

    @Override
    public final void setOnMapClickListener(MapClickListener mapClickListener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, mapClickListener);
        transactNoReply(28, obtainParcel);
    }

    @Override
    public final MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Mirrors addPolyline under code 11: marker options go out, and the marker binder comes
        // back through MarkerDelegateStub.asInterface.
        ParcelUtils.writeParcelable(obtainParcel, markerOptions);
        Parcel transactWithReply = transactWithReply(11, obtainParcel);
        MarkerDelegate asInterface = MarkerDelegateStub.asInterface(transactWithReply.readStrongBinder());
        transactWithReply.recycle();
        return asInterface;
    }

    @Override
    public final void setPadding(int i, int i2, int i3, int i4) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The four ints are written in parameter order. For example, setPadding(10, 20, 30, 40)
        // sends 10, 20, 30, 40 under code 39, and reordering the writes would move each value into
        // another slot.
        obtainParcel.writeInt(i);
        obtainParcel.writeInt(i2);
        obtainParcel.writeInt(i3);
        obtainParcel.writeInt(i4);
        transactNoReply(39, obtainParcel);
    }
}
