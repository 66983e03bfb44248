/*
 * Test screen that puts a map fragment into map_container and toggles the location mode when
 * location_btn is clicked. The adapter arrives through OnMapReady after the map loads.
 */
package co.qualano.sprint.ui.map;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.base.BaseActivity;

public class MapActivityTest extends BaseActivity implements OnMapReadyListener,View.OnClickListener {

	/**
	 * Null until OnMapReady is called, so onClick depends on the map having loaded first.
	 */
	private IMapAdapter mapAdapter;

	@Override
	public <MARKER, POLYLINE> void OnMapReady(IMapAdapter<MARKER, POLYLINE> mapAdapter) {
		this.mapAdapter = mapAdapter;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.location_btn) {
			int locationMode = mapAdapter.getLocationMode();
			// FOLLOW and COMPASS swap with each other; any other mode, such as NORMAL, goes to
			// COMPASS.
			if (locationMode == IMapAdapter.LOCATION_MODE_FOLLOW) {
				locationMode = IMapAdapter.LOCATION_MODE_COMPASS;
			} else if (locationMode == IMapAdapter.LOCATION_MODE_COMPASS) {
				locationMode = IMapAdapter.LOCATION_MODE_FOLLOW;
			} else {
				locationMode = IMapAdapter.LOCATION_MODE_COMPASS;
			}
			mapAdapter.changeLocationMode(locationMode);
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_activity_map);
		double lat = 40.6974034;
		double lng = -74.1197638;
		// This factory overload uses the single true for both the location layer and the location
		// button, and uses a compass margin of 80.
		AbsMapFragment fragment = MapFragmentFactory.newMap(lat, lng,
				true, 17f, IMapAdapter.LOCATION_MODE_FOLLOW, IMapAdapter.MAP_TILE_NORMAL);
		fragment.setOnMapReadyListener(this);
		// commit is asynchronous, so the fragment and its map are created after onCreate returns.
		getSupportFragmentManager().beginTransaction().replace(R.id.map_container,fragment).commit();
	}
}
