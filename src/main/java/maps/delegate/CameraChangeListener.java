/*
 * Binder interface declaring two no-argument callbacks: camera idle and camera move.
 */
package maps.delegate;

import android.os.IInterface;

public interface CameraChangeListener extends IInterface {
    void onCameraIdle();

    void onCameraMove();
}
