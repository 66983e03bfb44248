/*
 * Hosts a Google map inside a child SupportMapFragment and turns the fragment's argument bundle
 * into an IMapAdapter. newInstance stores every setting in the arguments, onCreateView inflates
 * the layout that holds the child map, onActivityCreated asks that child for the map
 * asynchronously, and onMapReady then applies the settings and hands the adapter to the listener
 * inherited from AbsMapFragment. Until onMapReady runs, mapAdapter is null, so getMapAdapter and
 * the pause/resume forwarding have to cope with that.
 */
package co.qualano.sprint.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import co.qualano.sprint.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMapFragment extends AbsMapFragment implements OnMapReadyCallback {
	/**
	 * Created only in onMapReady, so it stays null while the map is still loading.
	 */
	private GoogleMapAdapter mapAdapter;

	@Override
	public void onMapReady(GoogleMap googleMap) {
		mapAdapter = new GoogleMapAdapter(getActivity(), googleMap);
		Bundle args = getArguments();
		// The defaults apply only when a key is absent; newInstance always writes all eight keys,
		// so they matter only for bundles built some other way.
		boolean drawLocation = args.getBoolean("map_draw_location", false);
		boolean showLocBtn = args.getBoolean("param_enable_loc_button", false);
		double lat = args.getDouble("map_loc_lat", 40.6974034);
		double lng = args.getDouble("map_loc_lng", -74.1197638);
		float zoom = args.getFloat("map_zoom_level", 17f);
		compassMargin = args.getInt("map_compass_margin", 60);
		int locationMode = args.getInt("map_location_mode", IMapAdapter.LOCATION_MODE_FOLLOW);
		int mapTile = args.getInt("map_tile_type", IMapAdapter.MAP_TILE_NORMAL);
		// Padding goes on before moveCamera, so the map's controls sit below the top margin and
		// the camera target is centred in the padded area rather than the full view.
		googleMap.setPadding(0, compassMargin, 0, 0);
		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
		googleMap.setMyLocationEnabled(drawLocation);
		googleMap.getUiSettings().setMyLocationButtonEnabled(showLocBtn);
		// A failure here is only printed, so the tile change and the ready notification below
		// still run.
		try {
			mapAdapter.changeLocationMode(locationMode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		mapAdapter.changeMapTile(mapTile);

		// The listener is called last, so it receives an adapter that already has the camera,
		// location mode and tile applied.
		if (onMapReadyListener != null) {
			onMapReadyListener.OnMapReady(mapAdapter);
		}
	}

	public static GoogleMapFragment newInstance(double lat, double lng, boolean showLocation, boolean showLocationBtn, float zoomLevel, int locationMode, int mapTile, int compassMargin) {
		Bundle args = new Bundle();
		args.putDouble("map_loc_lat", lat);
		args.putDouble("map_loc_lng", lng);
		args.putBoolean("map_draw_location", showLocation);
		args.putBoolean("param_enable_loc_button", showLocationBtn);
		args.putFloat("map_zoom_level", zoomLevel);
		args.putInt("map_location_mode", locationMode);
		args.putInt("map_tile_type", mapTile);
		args.putInt("map_compass_margin", compassMargin);
		GoogleMapFragment fragment = new GoogleMapFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public IMapAdapter getMapAdapter() {
		return mapAdapter;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This relies on the layout inflated in onCreateView containing a SupportMapFragment with
		// the google_map id; getMapAsync then calls onMapReady on this fragment.
		SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_map);
		mapFragment.getMapAsync(this);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_google_map, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// mapAdapter stays null if the map never became ready, so lifecycle calls are forwarded
		// only after onMapReady.
		if (mapAdapter != null) {
			mapAdapter.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mapAdapter != null) {
			mapAdapter.onResume();
		}
	}
}
