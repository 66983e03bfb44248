/*
 * Shows one route book from three inputs that arrive in no fixed order: the map's ready callback,
 * the presenter's route book and its track points. drawRoute is called both from OnMapReady and
 * from onLoadRoutePoint. It draws only once the adapter and a non-empty route are both held, so
 * whichever of the two arrives last triggers the drawing. The altitude chart also needs the route
 * book: points are sampled only if the book has already arrived, and the sampled data is shown
 * only while the book is set.
 */
package co.qualano.sprint.ui.routebook;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityRouteBookDetailUiBinding;
import co.qualano.sprint.databinding.routebook.RouteDetailDataModel;
import co.qualano.sprint.presenter.routebook.RouteBookDetailPresenter;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;
import co.qualano.sprint.storage.db.entity.routebook.RouteBookWayPoint;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.ui.map.AbsMapFragment;
import co.qualano.sprint.ui.map.IMapAdapter;
import co.qualano.sprint.ui.map.MapFragmentFactory;
import co.qualano.sprint.ui.map.MapTileChooser;
import co.qualano.sprint.ui.map.OnMapReadyListener;
import co.qualano.sprint.view.routebook.RouteBookDetailView;

import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The detail of a stored route book (the "route_id" extra): its title and values, its route on a
 * map and its altitude chart; the presenter loads it from the database and the server.
 */
public class RouteBookDetailUI extends DaggerActivity implements RouteBookDetailView, OnMapReadyListener {

    @Inject
    RouteBookDetailPresenter detailPresenter;

    private ActivityRouteBookDetailUiBinding binding;
    private RouteDetailDataModel dataModel;
    private AbsMapFragment mapFragment;
    private IMapAdapter<?, ?> mapAdapter;
    private RouteBook routeBook;
    private List<IGeoPoint> route;
    /**
     * The tile type the chooser starts from. afterChanged keeps it current, so the next chooser
     * opens on the tile in use.
     */
    private int mapTile = IMapAdapter.MAP_TILE_NORMAL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_route_book_detail_ui);
        setupActionBar(true);
        dataModel = new RouteDetailDataModel(this);
        binding.setViewModel(dataModel);
        mapFragment = MapFragmentFactory.newMap(0, 0, false, 14f, IMapAdapter.LOCATION_MODE_NORMAL, mapTile);
        // The listener is set before the transaction commits. The commit runs later, so the map
        // cannot report ready before the listener is in place.
        mapFragment.setOnMapReadyListener(this);
        getSupportFragmentManager().beginTransaction().replace(binding.mapContent.getId(), mapFragment).commit();
        binding.mapTileChooseBtn.setOnClickListener(v -> new MapTileChooser(mapFragment, mapTile,
                new MapTileChooser.MapTileChangedListener() {
                    @Override
                    public boolean beforeChange() {
                        // Returning true lets every tile change go ahead.
                        return true;
                    }

                    @Override
                    public void afterChanged(AbsMapFragment fragment, int newTileType) {
                        mapTile = newTileType;
                    }
                }).show(v));
        // A missing extra yields id 0. Whatever the presenter finds for that id comes back through
        // this view's callbacks.
        detailPresenter.loadRouteBook(getIntent().getLongExtra("route_id", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailPresenter.destroy();
    }

    @Override
    public <MARKER, POLYLINE> void OnMapReady(IMapAdapter<MARKER, POLYLINE> mapAdapter) {
        // The adapter is kept so that a route arriving later can still be drawn.
        this.mapAdapter = mapAdapter;
        drawRoute();
    }

    private void drawRoute() {
        // These checks let both callers come early: a ready map with no route yet, or a route
        // before the map, simply waits for the other.
        if (mapAdapter != null && route != null && !route.isEmpty()) {
            mapAdapter.drawRoute(route, 0, true);
        }
    }

    @Override
    public void onLoadRouteBook(RouteBook routeBook) {
        this.routeBook = routeBook;
        // The data model gets the book first; notifyChange then refreshes every bound property in
        // one pass.
        dataModel.setRouteBook(routeBook);
        setTitle(routeBook.getTitle());
        dataModel.notifyChange();
    }

    @Override
    public void onModifyRouteBook(RouteBook routeBook) {
        // An edited book is shown the same way as a freshly loaded one.
        onLoadRouteBook(routeBook);
    }

    @Override
    public void onLoadRoutePoint(List<RouteBookPoint> routeBookPointList, List<RouteBookWayPoint> routeBookWayPointList) {
        // The copy widens the list to IGeoPoint, the type the map adapter draws from. It also
        // keeps later changes to the presenter's list away from the route.
        route = new ArrayList<>(routeBookPointList);
        drawRoute();
        // Without the book no chart is sampled, so points that arrive before the book leave the
        // chart empty for this load.
        if (routeBook != null) {
            // A second copy goes to the presenter, so sampling cannot touch the list the map draws
            // from.
            detailPresenter.sampleChartPoint(routeBook, new ArrayList<>(routeBookPointList));
        }
    }

    @Override
    public void onLoadLineChartData(List<AltitudeCoordinate> coords, List<Float> totalDistances) {
        if (routeBook != null) {
            // The chart takes the book's total distance as a float, together with the sampled
            // coordinates and the running distances.
            binding.altitudeChartView.setPointData((float) routeBook.getDistance(), routeBook, coords, totalDistances, null);
        }
    }

    @Override
    public void exitActivity() {
        finish();
    }

    @Override
    public void onNotFoundData() {
        // With nothing to show, the user gets a message and the screen closes.
        toast(R.string.route_book_detail_load_error);
        finish();
    }

    /**
     * This screen doesn't use the refresh callbacks of the view interface.
     */
    @Override
    public void startRefresh() {
    }

    @Override
    public void refreshCompleted() {
    }
}
