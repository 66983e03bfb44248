/*
 * Gives map drawing code the state it shares with its host: the last distance point, the running
 * distance sum, an altitude marker, the adapter and the Activity.
 */
package co.qualano.sprint.ui.map;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

public interface MapDrawSupport {
	IGeoPoint getLastDistancePoint();
	void setLastDistancePoint(IGeoPoint geoPoint);

	double getDistanceSum();
	void setDistanceSum(double sum);

	Object getAltitudeMarker();
	void setAltitudeMarker(Object startMarker);

	boolean isAltitudeOpen();

	void switchMapLocationMode(int locationMode);

	IMapAdapter getMapAdapter();

	@NonNull
	Activity getActivity();
}
