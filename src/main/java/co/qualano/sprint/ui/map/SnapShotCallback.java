/*
 * Receives the Bitmap that IMapAdapter.snapshot produces.
 */
package co.qualano.sprint.ui.map;

import android.graphics.Bitmap;

public interface SnapShotCallback {
	void onSnapShotReady(Bitmap bitmap);
}
