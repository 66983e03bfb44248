/*
 * Lets the user place a start point, an end point and up to 23 way points on a map, preview the
 * road route between them, and upload it as a route book. onCreate resolves a starting position
 * and creates the map fragment; OnMapReady then seeds the point list and binds the buttons and map
 * listeners. Dragging the map moves the selected point to the map center, which the presenter
 * reverse-geocodes and reports back through onLatlngGeoCodeResult. Preview and upload likewise go
 * through the presenter, whose callbacks draw the route line and open the edit screen.
 * displayPointList, curIndex and the rows in the container layout are shared state that every edit
 * keeps aligned.
 */
package co.qualano.sprint.ui.routebook;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import app.util.NumberFormatUtil;

import animation.AnimationEndAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.anim.AnimUtil;
import co.qualano.sprint.anim.MapTopBarAnim;
import co.qualano.sprint.anim.MapbottomBarAnim;
import co.qualano.sprint.common.entity.route.PreviewRouteBook;
import co.qualano.sprint.common.entity.route.RouteCreDisPoint;
import co.qualano.sprint.databinding.ActivityRoutebookCreateBinding;
import co.qualano.sprint.databinding.routebook.RouteBookCreateBindingHandle;
import co.qualano.sprint.databinding.routebook.RouteBookPoiSearch;
import co.qualano.sprint.presenter.routebook.RouteBookCreatePresenter;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.ui.map.AbsMapFragment;
import co.qualano.sprint.ui.map.IMapAdapter;
import co.qualano.sprint.ui.map.MapConfigs;
import co.qualano.sprint.ui.map.MapFragmentFactory;
import co.qualano.sprint.ui.map.OnMapEventListener;
import co.qualano.sprint.ui.map.OnMapReadyListener;
import co.qualano.sprint.utils.DensityUtil;
import co.qualano.sprint.utils.routebook.RouteBookUtil;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.routebook.RouteBookCreateView;

import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view: the presenter's results come back through the RouteBookCreateView
 * callbacks, and the map fragment's readiness arrives through OnMapReadyListener.
 */
public class RouteBookCreateUI extends DaggerActivity implements RouteBookCreateView, OnMapReadyListener {

    /**
     * The three request codes tell the child screens' results apart in onActivityResult.
     */
    public static final int REQUEST_CODE_WAY_POINT_EDIT = 101;
    public static final int REQUEST_CODE_ROUTE_EDIT = 102;
    public static final int REQUEST_CODE_POI_SEARCH = 103;
    private ActivityRoutebookCreateBinding createBinding;
    @Inject
    RouteBookCreatePresenter createPresenter;

    private AbsMapFragment mapFragment;
    /**
     * Index into displayPointList of the selected point; addItem and the delete dialog shift it so
     * that it keeps pointing at the same point.
     */
    private int curIndex = 0;
    /**
     * Latest fix from the location listener, or the last known fix; locatedPosition recenters the
     * map on it.
     */
    private Location currentLocation;
    /**
     * Starts as the resolved start position and becomes the map center after each drag; it is also
     * passed to the POI search screen.
     */
    private IGeoPoint currentGeoPoint;
    /**
     * Non-zero only after a successful upload; back navigation then deletes that route's local
     * data.
     */
    private long routeId;
    /**
     * Set by a successful preview; uploadRouteBook takes the direction string it sends from here.
     */
    private PreviewRouteBook previewRouteBook;
    private boolean isFullScreen;
    /**
     * Order is start at index 0, way points in the middle, end at the last index; way point i maps
     * to container row i - 1.
     */
    private List<RouteCreDisPoint> displayPointList = new LinkedList<>();
    private LocationManager locationManager;
    /**
     * Picked once in getCurLocation; onResume registers for updates with it.
     */
    private String provider;
    private Toolbar toolbar;
    /**
     * Stays null until the map fragment reports ready.
     */
    private IMapAdapter mMapAdapter;
    /**
     * 添加途经点位
     */
    public void addWayPointItem() {
        // Inserts the new way point just before the end point and seeds it with the point before
        // the end. Example: with [start, end], size is 2, so addItem(1, start) puts a way point at
        // index 1 at the start's position. A RouteCreDisPoint is passed where an IGeoPoint is
        // expected, so it is itself a geo point.
        int size = displayPointList.size();
        addItem(size - 1, displayPointList.get(size - 2));
    }

    /**
     * Only stores the newest fix; the status and provider callbacks are left empty.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            currentLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Resolves currentGeoPoint, falling back to MapConfigs.getNotNullLastLocation whenever no
     * device fix is available.
     */
    protected synchronized void getCurLocation() {
        final String[] permissions = new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION };
        IGeoPoint geoPoint;
        // The fallback is used only when neither permission is granted; either fine or coarse
        // access is enough to query the LocationManager.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
            geoPoint = MapConfigs.getNotNullLastLocation();
        } else {
            // Also keeps the manager in the field; onResume and onPause register and unregister
            // updates only when it is non-null.
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) return;
            List<String> providers = locationManager.getProviders(true);
            // The network provider is preferred over GPS when both are enabled.
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
            if (provider == null) {
                geoPoint = MapConfigs.getNotNullLastLocation();
            } else {
                currentLocation = locationManager.getLastKnownLocation(provider);
                geoPoint = currentLocation != null ? GeoPoint.ofEarth(currentLocation.getLatitude(), currentLocation.getLongitude()) : MapConfigs.getNotNullLastLocation();
            }
        }
        this.currentGeoPoint = geoPoint;
    }

    /**
     * isShow is !isFullScreen, read after switchFullScreen has already toggled the flag. Entering
     * full screen therefore goes to hideFullScreen, and leaving it goes to showFullScreen.
     */
    public void getFullScreenAnim(Context context, int topBarHeight, int bottomBarHeight, boolean isShow,
                                  Animation.AnimationListener topAnimListener, Animation.AnimationListener bottomAnimListener) {
        MapTopBarAnim topBarAnim = AnimUtil.getTopAnim(context, topBarHeight, isShow, topAnimListener);
        MapbottomBarAnim bottomBarAnim = AnimUtil.getBottomAnim(context, bottomBarHeight, isShow, bottomAnimListener);
        if (isShow) {
            showFullScreen(topBarAnim, bottomBarAnim);
        } else {
            hideFullScreen(topBarAnim, bottomBarAnim);
        }
    }

    @Override
    public void refreshCompleted() {

    }

    /**
     * Makes both bars visible before animating them; the end listeners in switchFullScreenAnim
     * then set their final visibility.
     */
    public void hideFullScreen(MapTopBarAnim topBarAnim, MapbottomBarAnim bottomBarAnim) {
        toolbar.clearAnimation();
        toolbar.setVisibility(View.VISIBLE);
        toolbar.startAnimation(topBarAnim);

        createBinding.bottomLayout.clearAnimation();
        createBinding.bottomLayout.setVisibility(View.VISIBLE);
        createBinding.bottomLayout.startAnimation(bottomBarAnim);
    }

    /**
     * When fewer than two points exist, rebuilds the list as a located start at currentGeoPoint
     * with status 3 and an end with no position. Every valid point is then reverse-geocoded with
     * its list index, and the start is selected.
     */
    public void initData() {
        curIndex = 0;
        if (displayPointList.size() < 2) {
            displayPointList.clear();
            RouteCreDisPoint startPoint = new RouteCreDisPoint(currentGeoPoint, mMapAdapter);
            startPoint.setItemType(1);
            startPoint.setMarker(makeMarker(startPoint));
            startPoint.setStatus(3);
            displayPointList.add(startPoint);

            // The end point is built without a position, so it stays invalid and unmarked until it
            // is selected or dragged.
            RouteCreDisPoint endPoint = new RouteCreDisPoint(mMapAdapter);
            endPoint.setItemType(2);
            displayPointList.add(endPoint);
        }
        for (RouteCreDisPoint point : displayPointList) {
            if (point.isValid()) {
                // The same point is passed as both the coordinate to look up and the point to
                // update.
                createPresenter.geoCodeMapLat(point, point, displayPointList.indexOf(point));
            }
        }

        // With curIndex reset to 0, selecting the start keeps its status 3, moves the map to it
        // and refreshes the rows and center icon.
        selectItem(0);
    }

    public void initMap() {
        // Centers the new map on currentGeoPoint at zoom 17, so getCurLocation must have run
        // first.
        mapFragment = MapFragmentFactory.newMap(currentGeoPoint.getLatitude(), currentGeoPoint.getLongitude(), true, 17f, 1, 0);
        mapFragment.setOnMapReadyListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
    }

    /**
     * 初始化地图监听
     */
    public void initMapListener() {
        mMapAdapter.setOnMapEventListener(new OnMapEventListener() {
            // Lets only the first non-final drag event of a gesture act; a drag end resets it.
            boolean start = false;
            @Override
            public void onZoom(float zoomLevel) {
            }

            @Override
            public void onDragMap(IMapAdapter mMap, boolean dragEnd) {
                if (dragEnd) {
                    start = false;
                    // A deselected point (status 0) ignores drags, so the map can be panned
                    // without moving any point.
                    if (displayPointList.get(curIndex).getStatus() == 0) return;
                    currentGeoPoint = mMapAdapter.getCenterPosition();
                    Point point = mMapAdapter.toScreenPoint(currentGeoPoint);
                    // Places the icon's bottom center on the map center's screen point. Example:
                    // with a 40x60 icon and center (540, 900), the margins become left 520 and top
                    // 840.
                    int leftMargin = point.x - createBinding.centerLocationIcon.getWidth() / 2;
                    int topMargin = point.y - createBinding.centerLocationIcon.getHeight();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) createBinding.centerLocationIcon.getLayoutParams();
                    params.setMargins(leftMargin, topMargin, 0, 0);
                    params.addRule(0);
                    createBinding.centerLocationIcon.setLayoutParams(params);
                    requestGeoAddress(currentGeoPoint);
                } else {
                    if (!start) {
                        start = true;
                        RouteCreDisPoint creDisPoint = displayPointList.get(curIndex);
                        if (creDisPoint.getStatus() == 0) return;
                        // Status 2 is set once per gesture. Because it is not 3, refreshMapUI then
                        // shows the raised icon variant while dragging.
                        if (creDisPoint.getStatus() != 2) {
                            creDisPoint.setStatus(2);
                            refreshUI();
                        }
                    }
                }
            }

            @Override
            public void onMapClick(IMapAdapter map, IGeoPoint position) {

            }

            @Override
            public void onMapLongClick(IMapAdapter map, IGeoPoint position) {

            }

            @Override
            public void onMakerClick(Object mapObject) {

            }

            @Override
            public void onPolylineClick(Object object) {

            }
        });
    }

    public Drawable makeMarkerIcon(RouteCreDisPoint point) {
        Drawable drawable;
        // Item type 1 is the start, 2 is the end, and anything else (type 3 from addItem) gets the
        // way point icon.
        switch (point.getItemType()) {
            case 1:
                drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.route_book_edit_map_startpoint, getTheme());
                break;
            case 2:
                drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.route_book_edit_map_endpoint, getTheme());
                break;
            default:
                drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.route_book_edit_map_waypoint, getTheme());
                break;
        }
        return drawable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_WAY_POINT_EDIT:
                    if (data != null) {
                        int position = data.getIntExtra("position", -1);
                        // position is the one the edit icon's click put into the intent.
                        RouteCreDisPoint creDisPoint = displayPointList.get(position);
                        creDisPoint.setTitle(data.getStringExtra("title"));
                        creDisPoint.setContent(data.getStringExtra("content"));
                        refreshUI();
                    }
                    break;
                case REQUEST_CODE_ROUTE_EDIT:
                    // A successful route edit closes this screen too and passes OK on to its
                    // caller.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CODE_POI_SEARCH:
                    if (data != null) {
                        onPoiSearchResult(data);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While in full screen, back only leaves full screen.
        if (isFullScreen) {
            switchFullScreen();
        } else {
            // Removes the locally saved data of a route that was uploaded but not finished in the
            // edit screen.
            if (routeId != 0) createPresenter.deleteLocalData(routeId);
            super.onBackPressed();
        }
    }

    @Override
    public void onBuildRouteDirectionResult(PreviewRouteBook previewRouteBook) {
        // A null result means the preview failed. Otherwise the route line is drawn and the
        // preview button is swapped for the upload button labeled with the formatted distance.
        if (previewRouteBook == null) {
            toast(R.string.route_book_create_preview_fail);
        } else {
            this.previewRouteBook = previewRouteBook;
            drawPreviewRoadBook();
            createBinding.previewBtn.setVisibility(View.GONE);
            createBinding.downBtn.setVisibility(View.VISIBLE);
            createBinding.downBtn.setText(getString(R.string.route_book_create_down, NumberFormatUtil.formatDistance(previewRouteBook.getDistance())));
        }
    }

    /**
     * 地理逆编码
     */
    @Override
    public void onLatlngGeoCodeResult(String result, RouteCreDisPoint geoPoint, int lastIndex) {
        // An empty result keeps the existing address. The point is put back at its current index
        // and only that row's address text is refreshed.
        if (TextUtils.isEmpty(result)) return;
        // The address is simplified with RouteBookUtil before the point stores it.
        geoPoint.reverseGeoCode(RouteBookUtil.simplifyAddress(result));
        int index = -1;
        // lastIndex is not used. The point is found by reference, so a point whose position
        // shifted after way points were added or deleted still updates its own row, and a point
        // deleted meanwhile is not found.
        for (int i = 0; i < displayPointList.size() && index < 0; i++) {
            if (displayPointList.get(i) == geoPoint) index = i;
        }
        if (index < 0) return;
        displayPointList.remove(index);
        displayPointList.add(index, geoPoint);
        refreshItemAddress(index);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationManager != null) {
            // Pairs with the registration in onResume so no updates arrive while paused.
            locationManager.removeUpdates(locationListener);
        }

    }

    public void onPoiSearchResult(Intent intent) {
        RouteBookPoiSearch poiSearch = intent.getParcelableExtra("poiSearch");
        if (poiSearch != null) {
            // Only pans the map; the selected point moves only if the user then drags.
            mMapAdapter.moveTo(poiSearch.getGeoPoint());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (locationManager != null) {
            final String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            // Updates are requested if either permission is granted, at most every 10 seconds (10
            // * 1000 ms) with no minimum distance.
            if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                if (provider != null) {
                    locationManager.requestLocationUpdates(provider, 10 * 1000, 0, locationListener);
                }
            }
        }
    }

    @Override
    public void onUploadRouteParseResult(Long result) {
        // Re-enables the button that uploadRouteBook disabled, on success and on failure alike.
        createBinding.downBtn.setEnabled(true);
        // A non-zero result is taken as the new route's id and handed to the edit screen.
        if (result != 0) {
            routeId = result;
            Intent intent = new Intent(this, RouteBookEditUI.class);
            intent.putExtra("routeId", result);
            startActivityForResult(intent, REQUEST_CODE_ROUTE_EDIT);

        } else {
            toast(R.string.route_book_create_down_fail);
        }
    }

    public void requestGeoAddress(IGeoPoint geoPoint) {
        // Any point change makes an earlier preview stale, so the upload button is replaced by a
        // disabled preview button.
        if (!createBinding.previewBtn.isShown() ) {
            createBinding.previewBtn.setVisibility(View.VISIBLE);
            createBinding.downBtn.setVisibility(View.GONE);
            createBinding.previewBtn.setEnabled(false);
        }
        // The selected point takes the new position, loses its old address and gets status 3 until
        // the geocode result arrives.
        RouteCreDisPoint creDisPoint = displayPointList.get(curIndex);
        creDisPoint.setGeoPoint(geoPoint);
        creDisPoint.setMarkerPosition();
        creDisPoint.setAddress("");
        creDisPoint.setStatus(3);
        refreshUI();

        // Preview is enabled only once both the start and the end have valid positions; way points
        // are optional.
        if (displayPointList.get(0).isValid() && displayPointList.get(displayPointList.size() - 1).isValid()) {
            createBinding.previewBtn.setEnabled(true);
        }
        createPresenter.geoCodeMapLat(geoPoint, creDisPoint, curIndex);
    }

    public void setCenterLocationIcon(int drawableId) {
        createBinding.centerLocationIcon.setImageResource(drawableId);
    }

    public void showFullScreen(MapTopBarAnim topBarAnim, MapbottomBarAnim bottomBarAnim) {
        toolbar.clearAnimation();
        toolbar.startAnimation(topBarAnim);

        createBinding.bottomLayout.clearAnimation();
        createBinding.bottomLayout.startAnimation(bottomBarAnim);

    }

    @Override
    public void startRefresh() {

    }

    /**
     * Reads the bars' current heights so the animations cover their full size.
     */
    public void switchFullScreenAnim() {
        getFullScreenAnim(this, toolbar.getHeight(), createBinding.bottomLayout.getHeight(), !isFullScreen, new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                toolbar.clearAnimation();
                // Runs after the animation, when isFullScreen already holds the new state.
                toolbar.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
            }
        }, new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // The center is read at animation end, and the move is posted so that it runs
                // after the bottom bar's visibility change is applied, keeping the same spot
                // centered.
                IGeoPoint point = mMapAdapter.getCenterPosition();
                if (point != null && mapFragment != null) {
                    createBinding.bottomLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mMapAdapter.moveTo(point);
                        }
                    });
                }
                createBinding.bottomLayout.clearAnimation();
                if (isFullScreen) {
                    createBinding.bottomLayout.setVisibility(View.GONE);
                } else {
                    createBinding.bottomLayout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) createBinding.fullScreenIcon.getLayoutParams();
                    // Restores the 16dp bottom margin that switchFullScreen raised to 150dp while
                    // in full screen.
                    params.setMargins(0, 0, DensityUtil.dp2px(16), DensityUtil.dp2px(16));
                    createBinding.fullScreenIcon.setLayoutParams(params);
                }
            }
        });

    }

    private void addItem(int index, IGeoPoint preDrawPoint) {
        // Keeps curIndex on the same point when the insert lands at or before it. Example: with
        // [start, end] and curIndex 1, inserting at 1 makes curIndex 2, which is still the end.
        if (curIndex >= index) curIndex++;
        final RouteCreDisPoint creDisPoint = new RouteCreDisPoint(preDrawPoint, mMapAdapter);
        creDisPoint.setItemType(3);
        // The title is formatted with the list index, so the first way point gets number 1.
        String title = getString(R.string.route_book_create_check_point_title, index);
        creDisPoint.setTitle(title);
        creDisPoint.setMarker(makeMarker(creDisPoint));
        displayPointList.add(index, creDisPoint);
        View itemView = View.inflate(this, R.layout.route_book_edit_waypoint_item, null);
        // Rows are appended at the end of the container. Because way points are always inserted
        // just before the end point, row i still matches list index i + 1.
        createBinding.container.addView(itemView);
        // The row and its edit icon carry the list position as their tags;
        // refreshContainerViewsTag renumbers them after a deletion.
        itemView.setTag(index);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                selectItem(position);
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag();
                showWayPointDeleteDialog(position);
                return true;
            }
        });

        ImageView showDetailView = (ImageView) itemView.findViewById(R.id.editView);
        showDetailView.setTag(index);
        showDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                RouteCreDisPoint creDisPoint = displayPointList.get(position);
                Intent intent = new Intent(RouteBookCreateUI.this, RouteBookWayPointEditUI.class);
                // Position, title and content go to the edit screen, and onActivityResult writes
                // the returned title and content back to that position.
                intent.putExtra("position", position);
                intent.putExtra("title", creDisPoint.getTitle());
                intent.putExtra("content", creDisPoint.getContent());
                startActivityForResult(intent, REQUEST_CODE_WAY_POINT_EDIT);
            }
        });

        // The new way point becomes selected, and the previously selected point is set to status
        // 0.
        selectItem(index);
    }

    private void drawPreviewRoadBook() {
        if (mapFragment != null && previewRouteBook != null) {
            List<IGeoPoint> pointsList = previewRouteBook.getLatLngList();
            if (pointsList == null) return;
            // Clears what is drawn under the same first argument that drawLine uses, so a repeated
            // preview replaces the earlier line.
            mMapAdapter.clearOverlay(1);
            mMapAdapter.drawLine(1, pointsList, getResources().getColor(R.color.route_book_preview_line_color), true);

        }
    }

    private Object makeMarker(RouteCreDisPoint creDisPoint) {
        Drawable drawable = makeMarkerIcon(creDisPoint);
        // Returns no marker before the map fragment exists or when either coordinate is 0, as for
        // an end point built without a position.
        if (mapFragment != null && creDisPoint.getLongitude() != 0 && creDisPoint.getLatitude() != 0) {
            return mMapAdapter.drawMarker(2 , creDisPoint, drawable, null, 0.5f, 0.98f);
        } else {
            return null;
        }
    }


    private void refreshContainerViewsTag() {
        int tagNumber = 1;
        // Child i gets tag i + 1 on both the row and its edit icon, matching its list index after
        // a removal.
        for (int i = 0; i < createBinding.container.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) createBinding.container.getChildAt(i);
            child.setTag(tagNumber++);
            ImageView detailImageView = child.findViewById(R.id.editView);
            if (detailImageView != null) {
                detailImageView.setTag(i + 1);
            }
        }
    }


    /**
     * Writes the raw address only, without the placeholder texts that refreshItemsUI uses for
     * empty addresses.
     */
    private void refreshItemAddress(int index) {
        String checkPointAddress = displayPointList.get(index).getAddress();
        if (index == 0) {
            createBinding.startView.setText(checkPointAddress);
        } else if (index == displayPointList.size() - 1) {
            createBinding.endView.setText(checkPointAddress);
        } else {
            //中间途经点
            int pointIndex = index - 1;
            // Skips indices that have no container row.
            if (pointIndex < 0 || pointIndex >= createBinding.container.getChildCount()) return;
            LinearLayout itemView = (LinearLayout) createBinding.container.getChildAt(pointIndex);
            TextView checkPointView = itemView.findViewById(R.id.checkpointView);
            checkPointView.setText(checkPointAddress);
        }
    }

    private void refreshItemsUI() {
        for (int i = 0; i < displayPointList.size(); i++) {
            RouteCreDisPoint creDisPoint = displayPointList.get(i);
            String checkPointAddress = creDisPoint.getAddress();
            int color;
            // Status 0 gets the default text color; statuses 1, 2 and 3 all count as selected.
            if (creDisPoint.getStatus() == 0) {
                //未选中
                color = getResources().getColor(R.color.route_book_item_default_text_color);
            } else {
                color = getResources().getColor(R.color.route_book_item_select_text_color);
            }

            if (i == 0) {
                //设置起点
                if (TextUtils.isEmpty(checkPointAddress)) {
                    checkPointAddress = getString(R.string.route_book_create_start_point);
                }
                createBinding.startView.setText(checkPointAddress);
                createBinding.startView.setTextColor(color);
            } else if (i == displayPointList.size() - 1) {
                //设置终点
                if (TextUtils.isEmpty(checkPointAddress)) {
                    checkPointAddress = getString(R.string.route_book_create_end_point);
                }
                createBinding.endView.setText(checkPointAddress);
                createBinding.endView.setTextColor(color);
            } else {
                if (TextUtils.isEmpty(checkPointAddress)) {
                    checkPointAddress = getString(R.string.route_book_create_check_point_item_default_value);
                }
                //中间途经点
                int pointIndex = i - 1;
                // A way point without a matching row is skipped rather than failing the whole
                // refresh.
                if (pointIndex < 0 || pointIndex >= createBinding.container.getChildCount()) continue;
                LinearLayout itemView = (LinearLayout) createBinding.container.getChildAt(pointIndex);
                TextView checkPointView = itemView.findViewById(R.id.checkpointView);
                TextView checkTitle = itemView.findViewById(R.id.checkpointTitle);
                checkPointView.setText(checkPointAddress);
                checkTitle.setText(creDisPoint.getTitle());
                checkPointView.setTextColor(color);
            }

        }

    }

    private void refreshMapUI() {
        RouteCreDisPoint point = displayPointList.get(curIndex);
        // The selected point's marker is hidden unless it is deselected, because the center icon
        // stands in for it; all other markers are shown.
        point.setMarkerVisible(point.getStatus() == 0);
        for (int i = 0; i < displayPointList.size(); i++) {
            if (i != curIndex) {
                RouteCreDisPoint tempPoint = displayPointList.get(i);
                tempPoint.setMarkerVisible(true);
            }
        }

        if (curIndex == 0) {
            // Status 3 shows the plain icon; statuses 1 and 2 show the raised "_up" variant.
            createBinding.centerLocationIcon.setImageResource(point.getStatus() == 3 ? R.drawable.route_book_edit_map_startpoint : R.drawable.route_book_edit_map_startpoint_up);
        } else if (curIndex == displayPointList.size() - 1) {
            createBinding.centerLocationIcon.setImageResource(point.getStatus() == 3 ? R.drawable.route_book_edit_map_endpoint :  R.drawable.route_book_edit_map_endpoint_up);
        } else {
            createBinding.centerLocationIcon.setImageResource(point.getStatus() == 3 ? R.drawable.route_book_edit_map_waypoint : R.drawable.route_book_edit_map_waypoint_up);
        }

        // The center icon is hidden when the selected point is deselected.
        createBinding.centerLocationIcon.setVisibility(point.getStatus() == 0 ? View.GONE : View.VISIBLE);
    }

    private void refreshUI() {
        refreshItemsUI();
        refreshMapUI();
    }


    private void requestPreviewRouteData() {
        // Canceling the loading dialog cancels the direction request and shows a toast.
        showLoadingDialog(R.string.dialog_loading, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                createPresenter.cancelRequestDirectionResponse();
                toast(R.string.route_book_create_preview_cancel);
            }
        });
        List<IGeoPoint> geoPointList = new ArrayList<>();
        // Deselects every point and sends only valid ones in list order, so way points that were
        // never placed are left out of the route.
        for (RouteCreDisPoint creDisPoint : displayPointList) {
            creDisPoint.setStatus(0);
            if (creDisPoint.isValid()) {
                geoPointList.add(creDisPoint);
            }
        }
        createPresenter.requestDirectionResponse(geoPointList);
        refreshUI();
    }

    private void selectItem(int index) {
        RouteCreDisPoint point;
        // Tapping the selected point again toggles it between 0 and 1, but a located point (status
        // 3) keeps its status. Tapping a different point sets the old one to 0 and the new one to
        // 1.
        if (curIndex == index) {
            point = displayPointList.get(index);
            if (point.getStatus() != 3) {
                int status = point.getStatus() == 0 ? 1 : 0;
                point.setStatus(status);
            }
        } else {
            point = displayPointList.get(curIndex);
            point.setStatus(0);
            point = displayPointList.get(index);
            point.setStatus(1);
        }
        curIndex = index;
        // The map is recentered only for a selected or located point; toggling a point off leaves
        // the map where it is.
        if ((point.getStatus() == 1 || point.getStatus() == 3) && mapFragment != null) {
            mMapAdapter.moveTo(point);
        }
        setCenterLocationIcon( curIndex == 0 ? R.drawable.route_book_edit_map_startpoint_up :
                curIndex == displayPointList.size() - 1 ? R.drawable.route_book_edit_map_endpoint_up : R.drawable.route_book_edit_map_waypoint_up);
        refreshUI();
    }

    private void showWayPointDeleteDialog(int position) {
        String[] items = new String[]{
                getString(R.string.delete)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // Only way points have rows, so position is at least 1 and row position - 1 is
                    // removed together with the list entry and its marker.
                    RouteCreDisPoint creDisPoint = displayPointList.remove(position);
                    creDisPoint.removeMarker();
                    createBinding.container.removeViewAt(position - 1);
                    // Keeps the selection valid. Example: in [S, W1, W2, E] with curIndex 3,
                    // deleting position 1 makes curIndex 2, which is still E.
                    if (curIndex >= position) {
                        curIndex--;
                    }
                    refreshContainerViewsTag();
                    refreshUI();
                }
            }
        });
        DialogUtil.adjustDialogGravityCenter(builder.show());
    }

    private void switchFullScreen() {
        isFullScreen = !isFullScreen;
        //切换图标
        createBinding.fullScreenIcon.setImageResource(isFullScreen ? R.drawable.fullscreen_back_icon : R.drawable.fullscreen_icon);
        if (isFullScreen) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) createBinding.fullScreenIcon.getLayoutParams();
            // While in full screen the icon sits 150dp above the bottom; the bottom bar's end
            // listener puts it back to 16dp when leaving.
            params.setMargins(0, 0, DensityUtil.dp2px(16), DensityUtil.dp2px(150));
            createBinding.fullScreenIcon.setLayoutParams(params);
        }
        switchFullScreenAnim();

    }

    private void uploadRouteBook() {
        showLoadingDialog(R.string.dialog_loading, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                createBinding.downBtn.setEnabled(true);
                toast(R.string.route_book_create_down_cancel);
                createPresenter.cancelBuildDownResponse();
            }
        });
        // Disabled until onUploadRouteParseResult or a cancel re-enables it, which prevents
        // duplicate uploads.
        createBinding.downBtn.setEnabled(false);
        List<RouteCreDisPoint> pointList = new ArrayList<>();
        // Every point is deselected, and only valid ones are sent along with the preview's
        // direction string.
        for (RouteCreDisPoint point : displayPointList) {
            point.setStatus(0);
            if (point.isValid()) pointList.add(point);
        }

        createPresenter.buildDownResponse(previewRouteBook.getStrGoogleDirection(), pointList, 0);
    }

    @Override
    public <MARKER, POLYLINE> void OnMapReady(IMapAdapter<MARKER, POLYLINE> mMap) {
        // The adapter must be set first: initData builds points with it, and makeMarker draws
        // through it.
        mMapAdapter = mMap;
        initData();
        // Buttons are bound only after initData has created start and end, since addWayPointItem
        // needs at least two points.
        onEventClick();
        initMapListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createBinding = DataBindingUtil.setContentView(this, R.layout.activity_routebook_create);
        toolbar = findViewById(R.id.toolbar);
        setupActionBar(true);
        setTitle(R.string.route_book_create_title);
        // The start position must be resolved before initMap centers the map on it.
        getCurLocation();
        initMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        createPresenter.destroy();
    }

    public void onEventClick() {
        createBinding.setHandle(new RouteBookCreateBindingHandle() {
            @Override
            public void addItem() {
                // 23 way point rows is the cap, which allows 25 points counting start and end.
                if (createBinding.container.getChildCount() >= 23) {
                    toast(R.string.route_book_create_add_waypoint_limit_toast);
                    return;
                }
                setCenterLocationIcon(R.drawable.route_book_edit_map_waypoint_up);
                addWayPointItem();
            }

            @Override
            public void buildRouteBook() {
                uploadRouteBook();
            }

            @Override
            public void locatedPosition() {
                if (mMapAdapter != null) {
                    // Uses the latest fix from the location listener, falling back like
                    // getCurLocation when there is none.
                    if (currentLocation != null) {
                        IGeoPoint geoPoint = GeoPoint.ofEarth(currentLocation.getLatitude(), currentLocation.getLongitude());
                        mMapAdapter.moveTo(geoPoint);
                    } else {
                        mMapAdapter.moveTo(MapConfigs.getNotNullLastLocation());
                    }
                }
            }

            @Override
            public void poiSearch() {
                Intent intent = new Intent(RouteBookCreateUI.this, RouteBookPoiSearchUI.class);
                // The current map center goes to the search screen under the "geoType" key.
                intent.putExtra("geoType", currentGeoPoint);
                startActivityForResult(intent, REQUEST_CODE_POI_SEARCH);
            }

            @Override
            public void previewRouteBook() {
                requestPreviewRouteData();
            }

            @Override
            public void selectEndPoint() {
                int size = displayPointList.size();
                int pointIndex = size - 1;
                RouteCreDisPoint endPoint = displayPointList.get(pointIndex);
                // An end point that was never placed is put at the point before it, so it has a
                // position and a marker before it is selected.
                if (!endPoint.isValid()) {
                    endPoint.setGeoPoint(displayPointList.get(size - 2));
                    endPoint.setMarker(makeMarker(endPoint));
                }
                selectItem(pointIndex);
            }

            @Override
            public void selectStartPoint() {
                selectItem(0);
            }
            @Override
            public void switchFullScreenState() {
                switchFullScreen();
            }

        });
    }


}
