/*
 * Binder callback interface receiving the LatLng of a long press on the map.
 */
package maps.delegate;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {
    void onMapLongClick(LatLng latLng);
}
