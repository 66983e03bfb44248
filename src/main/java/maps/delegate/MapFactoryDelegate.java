/*
 * Binder interface for a map factory. It creates map, map fragment, map view and street view
 * panorama delegates, initializes from a wrapped object, reports a version and a renderer type,
 * returns a map style delegate, and sets a tag or a visibility int on a wrapped object. Every
 * method declares RemoteException, because each call may cross a process boundary.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import ipc.MapsVersionInfo;
import wrapper.ObjectWrapper;

public interface MapFactoryDelegate extends IInterface {
    MapDelegate newMapDelegate(ObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    MapFragmentDelegate newMapFragmentDelegate(ObjectWrapper objectWrapper) throws RemoteException;

    MapViewDelegate newMapViewDelegate(ObjectWrapper objectWrapper) throws RemoteException;

    void initialize(ObjectWrapper objectWrapper) throws RemoteException;

    MapsVersionInfo getMapsVersion() throws RemoteException;

    void setViewTag(ObjectWrapper objectWrapper,int tag) throws RemoteException;

    void setMapVisibility(ObjectWrapper objectWrapper,int visibility) throws RemoteException;

    int getRendererType() throws RemoteException;

    MapStyleDelegate getMapStyleDelegate() throws RemoteException;

    StreetViewPanoramaDelegate newStreetViewPanoramaDelegate(ObjectWrapper objectWrapper, StreetViewPanoramaOptions streetViewPanoramaOptions) throws RemoteException;
}
