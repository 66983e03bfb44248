package co.qualano.sprint.ui.routebooks.list;

import static co.qualano.sprint.ui.TappableViews.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.ble.AppStorageHelper;
import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.TestApp;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.repository.RouteBookBuildRepository;
import co.qualano.sprint.service.DownloadRouteBookService;
import co.qualano.sprint.service.DownloadService;
import co.qualano.sprint.storage.db.entity.Device;
import co.qualano.sprint.storage.room.XossRoomManager;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.base.VMStoreKt;
import co.qualano.sprint.ui.routebook.RouteBookDetailUI;
import co.qualano.sprint.ui.routebook.RouteBookListUI;
import co.qualano.sprint.ui.routebook.adapter.RouteBookListAdapter;
import co.qualano.sprint.ui.devices.xoss.operator.sync.XossDeviceAutoSyncManagerTest;
import co.qualano.sprint.ui.routebooks.collection.CollectionHorizontalAdapter;
import co.qualano.sprint.ui.routebooks.collection.RouteBookCollectionActivity;
import co.qualano.sprint.ui.routebooks.create.RouteBookBuildActivity;
import co.qualano.sprint.ui.routebooks.create.RouteBookBuildActivityKt;
import co.qualano.sprint.ui.routebooks.detail.RouteBookDetailActivity;
import co.qualano.sprint.ui.routebooks.search.RouteBookSearchActivity;
import co.qualano.sprint.ui.routebooks.search.RouteBookSearchActivityKt;
import co.qualano.sprint.ui.routebooks.thirdpart.gpx.GPXImportActivity;
import co.qualano.sprint.ui.routebooks.detail.RouteBookPreviewActivity;
import co.qualano.sprint.utils.routebook.RoutebookFileUtil;
import co.qualano.sprint.viewmodel.routebook.RouteBookBuildViewModel;
import co.qualano.sprint.widget.routebookSelectDevice.RoutebookSelectDeviceListDialog;
import device.ControllerFactory;
import im.evrolio.lib.devices.api.SmartDevice;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.ble.BikeComputer;
import stubs.ble.BleRadio;

/**
 * The rider's two route books on the API stand-in show in the main screen's route book list
 * (reached from the launcher), whose row's tap opens the route book, and in the route book list,
 * where both rows of its own list and of its "view all" list are seen; its item opens
 * the detail screen, whose like turns the star on and lists it among the liked ones, whose
 * download button stores the route book's files locally (so that the detail opened again shows it
 * downloaded), whose map opens the route preview and whose import makes the route file for the
 * rider's Sprint and sends it there; the list's "view all" lists the rider's route books. The route
 * book search finds places through the place search's stand-in, nearest first, and hands the one
 * picked back. The list's floating menu opens on a tap and shows its two buttons, the GPX import
 * and the new route book, which first offers a draft left on the planning screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteBookListActivityTest {

    private static final String GPX = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
            + "<trk><trkseg><trkpt lat=\"47.37\" lon=\"8.54\"><ele>410</ele></trkpt>"
            + "<trkpt lat=\"47.38\" lon=\"8.55\"><ele>420</ele></trkpt></trkseg></trk></gpx>\n";

    private static final String DIRECTIONS = "{\"routes\":[{\"legs\":[{\"steps\":[{\"distance\":{\"value\":1334,\"text\":\"1.3 km\"},"
            + "\"duration\":{\"value\":300,\"text\":\"5 min\"},\"start_location\":{\"lat\":47.37,\"lng\":8.54},"
            + "\"end_location\":{\"lat\":47.38,\"lng\":8.55},\"html_instructions\":\"Head northeast\","
            + "\"polyline\":{\"points\":\"o}b`H_~bs@o}@o}@\"},\"travel_mode\":\"BICYCLING\",\"maneuver\":\"straight\"}]}]}]}";

    @Test
    public void myRouteBookIsListedOpenedLikedAndDownloaded() throws Exception {
        AccountRepository.get().register("routes@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("routes@example.com", "secret-1").toBlocking().first().isSuccess());
        assertTrue(createFromGpx(UUID.randomUUID().toString(), "Lake loop").isSuccess());
        String uuid = UUID.randomUUID().toString();
        assertTrue(createFromGpx(uuid, "River path").isSuccess());
        // Saved again with its directions file (the format a Sprint's route file is made from).
        MultipartBody withDirections = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uuid", uuid)
                .addFormDataPart("title", "River path")
                .addFormDataPart("encoded_points", "o}b`H_~bs@o}@o}@")
                .addFormDataPart("nav_file", uuid + ".xs", RequestBody.create(
                        DIRECTIONS.getBytes(StandardCharsets.UTF_8), MediaType.parse("application/json")))
                .build();
        GenericResponse<RouteBook> saved = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                RouteBookBuildRepository.Companion.getInstance().updateRouteBook(withDirections, continuation));
        assertTrue(saved.isSuccess());

        Application app = RuntimeEnvironment.getApplication();
        // The main screen's route book entry lists both; a row's tap opens its route book.
        Start.mainScreen().findViewById(R.id.tv_routebooks).performClick();
        Intent listUi = shadowOf(app).getNextStartedActivity();
        assertEquals(RouteBookListUI.class.getName(), listUi.getComponent().getClassName());
        RouteBookListUI routeBooks = Robolectric.buildActivity(RouteBookListUI.class, listUi).setup().get();
        RecyclerView rows = routeBooks.findViewById(R.id.route_book_list_recycle);
        awaitOnMain(() -> position(rows, "Lake loop") >= 0 && position(rows, "River path") >= 0);
        // Each row is reached by scrolling to it, as a rider would; the lake loop's opens it.
        rows.scrollToPosition(position(rows, "River path"));
        awaitOnMain(() -> shows(rows, "River path"));
        int lakeRow = position(rows, "Lake loop");
        rows.scrollToPosition(lakeRow);
        awaitOnMain(() -> shows(rows, "Lake loop"));
        rows.findViewHolderForAdapterPosition(lakeRow).itemView.performClick();
        Intent opened = shadowOf(routeBooks).getNextStartedActivity();
        assertEquals(RouteBookDetailUI.class.getName(), opened.getComponent().getClassName());
        assertEquals(((RouteBookListAdapter) rows.getAdapter()).getRouteBook(lakeRow).getId().longValue(), opened.getLongExtra("route_id", 0));
        // It shows the route book's title, and its map's tile button switches the tile.
        ActivityController<RouteBookDetailUI> legacy = Robolectric.buildActivity(RouteBookDetailUI.class, opened).setup();
        awaitOnMain(() -> shows(legacy.get().findViewById(R.id.toolbar), "Lake loop"));
        TappableViews.assertSeenAndLabelled(legacy.get().getWindow().getDecorView());
        switchesTile(legacy.get().findViewById(R.id.map_tile_choose_btn));
        legacy.pause().stop().destroy();

        ActivityController<RouteBookListActivity> listScreen = Robolectric.buildActivity(
                RouteBookListActivity.class, new Intent(app, RouteBookListActivity.class)).setup();
        RecyclerView byMe = listScreen.get().findViewById(R.id.rv_by_me);
        awaitOnMain(() -> byMe.getAdapter().getItemCount() == 2);
        // Both rows of the list are reached (the river path's last, to open it).
        List<RouteBook> mine = ((CollectionHorizontalAdapter) byMe.getAdapter()).getData();
        int river = "River path".equals(mine.get(0).getTitle()) ? 0 : 1;
        byMe.scrollToPosition(1 - river);
        awaitOnMain(() -> byMe.getHeight() > 0 && shows(byMe, "Lake loop"));
        byMe.scrollToPosition(river);
        awaitOnMain(() -> shows(byMe, "River path"));

        byMe.findViewHolderForAdapterPosition(river).itemView.performClick();
        Intent detailIntent = shadowOf(listScreen.get()).getNextStartedActivity();
        assertEquals(RouteBookDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ActivityController<RouteBookDetailActivity> detailScreen = Robolectric.buildActivity(RouteBookDetailActivity.class, detailIntent).setup();
        RouteBookDetailActivity detail = detailScreen.get();
        TextView title = detail.findViewById(R.id.tv_title);
        awaitOnMain(() -> "River path".contentEquals(title.getText()));

        detail.findViewById(R.id.ll_like).performClick();
        ImageView star = detail.findViewById(R.id.img_like);
        awaitOnMain(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_yellow_star);
        assertEquals("1", ((TextView) detail.findViewById(R.id.txt_like_count)).getText().toString());

        detail.findViewById(R.id.btn_download).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadRouteBookService.class.getName(), download.getComponent().getClassName());
        // Android hands the button's receiver the screen that registered it, which the progress
        // broadcast casts to Activity; Robolectric hands it the base context, so the service runs
        // silently here (no progress broadcasts), as it downloads otherwise.
        download.setAction("im.evrolio.download_silently");
        Robolectric.buildService(DownloadRouteBookService.class, download).create().startCommand(0, 1);
        awaitOnMain(() -> detail.findViewById(R.id.ll_rear).getVisibility() == View.VISIBLE);
        File stored = new File(RoutebookFileUtil.getRoutebookDonwloadOutputFilePath(detail.getServerId()));
        assertTrue(stored.exists());

        byMe.findViewHolderForAdapterPosition(river).itemView.performClick();
        ActivityController<RouteBookDetailActivity> reopenedScreen = Robolectric.buildActivity(RouteBookDetailActivity.class,
                shadowOf(listScreen.get()).getNextStartedActivity()).setup();
        RouteBookDetailActivity reopened = reopenedScreen.get();
        awaitOnMain(() -> reopened.findViewById(R.id.ll_rear).getVisibility() == View.VISIBLE);

        // The detail's map opens the route book's map and altitude preview.
        detail.findViewById(R.id.imgMap).performClick();
        Intent previewIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(RouteBookPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        RouteBookPreviewActivity preview = Robolectric.buildActivity(RouteBookPreviewActivity.class, previewIntent).setup().get();
        assertEquals(app.getString(R.string.climbs_s, ""), ((TextView) preview.findViewById(R.id.tv_climbs_cat)).getText().toString());
        TappableViews.assertSeenAndLabelled(preview.getWindow().getDecorView());
        switchesTile(preview.findViewById(R.id.fab_map_tile));

        // "import" makes the Sprint's route file for the rider's Sprint, picked in the
        // detail's list, to send it.
        BikeComputer sprint = new BikeComputer("C0:FF:EE:00:00:14", "SPRINT 0014", "SPRINT", "SN0014");
        BleRadio radio = BleRadio.on(app);
        radio.bond(radio.add(sprint));
        Device.storeOrUpdateDevice(13, sprint.getAddress(), sprint.getName(), -58, null, 1, false,
                AccountManager.getInstance().getUserId());
        SmartDevice link = AppStorageHelper.getDeviceProvider().create();
        link.setAddress(sprint.getAddress());
        link.setName(sprint.getName());
        link.setType(13);
        link.setProtocol(1);
        AppStorageHelper.connect(link);
        awaitOnMain(() -> sprint.getAddress().equals(AppStorageHelper.getConnectedAddressByType(13)));
        // The app syncs the Sprint on connecting (reading its route book list last).
        List<String> sent = XossDeviceAutoSyncManagerTest.received(sprint);
        awaitOnMain(() -> sent.contains("routelist.txt") && ControllerFactory.getController(sprint.getAddress()).getDeviceState() == 17);
        detail.findViewById(R.id.ll_import_device).performClick();
        awaitOnMain(() -> ShadowDialog.getLatestDialog() instanceof RoutebookSelectDeviceListDialog);
        RecyclerView computers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_bike_computer);
        awaitOnMain(() -> computers.getChildCount() > 0);
        computers.getChildAt(0).findViewById(R.id.btn_import).performClick();
        // The Sprint's route file is made from the route book's directions, fetched by the
        // download service (run here as Android runs it).
        awaitOnMain(() -> shadowOf(app).peekNextStartedService() != null);
        Intent fetch = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), app.getPackageManager().resolveService(fetch, 0).serviceInfo.name);
        Robolectric.buildIntentService(DownloadService.class, fetch).create().handleIntent();
        awaitOnMain(() -> !detail.getImportRoFilePath().isEmpty());
        assertEquals(detail.getServerId() + ".ro", new File(detail.getImportRoFilePath()).getName());
        assertTrue(new File(detail.getImportRoFilePath()).length() > 0);
        // with it the screen asks the Sprint for its free space, whose answer starts the send
        awaitOnMain(() -> detail.getXossFGDeviceViewModel().getStorageUsageLiveData().getValue() != null);
        // the file arrives on the Sprint, and the screen says the route is there.
        awaitOnMain(() -> sprint.getFile(detail.getServerId() + ".ro") != null);
        assertArrayEquals(Files.readAllBytes(new File(detail.getImportRoFilePath()).toPath()), sprint.getFile(detail.getServerId() + ".ro"));
        awaitOnMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.dialog_txt_import_nav_success)));
        // The progress dialog closes a second later. The device manager's link and the detail's
        // device view models (a process-wide scope, cleared with its last screen) outlive the
        // test: let the Sprint go and close the detail screens for the tests after this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStorageHelper.disconnect(sprint.getAddress());
        awaitOnMain(() -> !sprint.isConnected());
        detailScreen.pause().stop().destroy();
        reopenedScreen.pause().stop().destroy();

        listScreen.pause().resume();
        RecyclerView liked = listScreen.get().findViewById(R.id.rv_like);
        awaitOnMain(() -> shows(liked, "River path"));

        File places = new File(TestApp.api().dataDir(), "places.json");
        Files.write(places.toPath(), ("[{\"name\": \"Riverside\", \"lat\": 46.2, \"lon\": 6.14, \"city\": \"Geneva\"},"
                + " {\"name\": \"Riverside\", \"lat\": 47.36, \"lon\": 8.53, \"city\": \"Zurich\"},"
                + " {\"name\": \"Old town\", \"lat\": 47.37, \"lon\": 8.54, \"city\": \"Zurich\"}]")
                .getBytes(StandardCharsets.UTF_8));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.37);
        here.setLongitude(8.54);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        ActivityController<RouteBookSearchActivity> searchScreen = Robolectric.buildActivity(RouteBookSearchActivity.class).setup();
        ((EditText) searchScreen.get().findViewById(R.id.ed_search)).setText("river");
        RecyclerView found = searchScreen.get().findViewById(R.id.recyclerView);
        awaitOnMain(() -> found.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TappableViews.rowsShown(found) >= 2);
        assertTrue(shows(found.findViewHolderForAdapterPosition(0).itemView, "Zurich,"));
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picked = shadowOf(searchScreen.get()).getResultIntent();
        assertEquals(47.36, picked.getDoubleExtra(RouteBookSearchActivityKt.RESULT_PARAM_LAT, 0), 1e-9);
        assertEquals(8.53, picked.getDoubleExtra(RouteBookSearchActivityKt.RESULT_PARAM_LNG, 0), 1e-9);
        searchScreen.destroy();
        Files.delete(places.toPath());
        // "View all" of the rider's own route books lists them under its title.
        listScreen.get().findViewById(R.id.txtViewallByme).performClick();
        Intent allIntent = shadowOf(listScreen.get()).getNextStartedActivity();
        assertEquals(RouteBookCollectionActivity.class.getName(), allIntent.getComponent().getClassName());
        RouteBookCollectionActivity all = Robolectric.buildActivity(RouteBookCollectionActivity.class, allIntent).setup().get();
        RecyclerView collection = all.findViewById(R.id.recyclerview);
        awaitOnMain(() -> shows(collection, "River path") && shows(collection, "Lake loop"));
        TappableViews.assertSeenAndLabelled(all.getWindow().getDecorView());
        assertEquals(2, TappableViews.rowsShown(collection));
        // under the rows, the loading footer is no taller than its words
        collection.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        View footer = collection.findViewHolderForAdapterPosition(2).itemView;
        assertTrue("footer " + footer.getHeight() + " px of " + collection.getHeight(), footer.getHeight() < collection.getHeight() / 4);
        assertEquals(app.getString(R.string.st_created_by_me), ((Toolbar) all.findViewById(R.id.toolbar)).getTitle().toString());
    }

    /**
     * The list's floating menu shows its icon over the list, its buttons hidden; the rider's tap on it
     * shows both with their words, the one picking a GPX file (which opens the GPX import) and the
     * one building a new route book.
     */
    @Test
    public void theMenuShowsItsTwoButtonsEachOpeningItsScreen() {
        AccountRepository.get().register("menu@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("menu@example.com", "secret-1").toBlocking().first().isSuccess());
        Start.mainScreen();
        Application app = RuntimeEnvironment.getApplication();
        RouteBookListActivity list = Robolectric.buildActivity(RouteBookListActivity.class,
                new Intent(app, RouteBookListActivity.class)).setup().get();
        FloatingActionMenu menu = list.findViewById(R.id.menu);
        View importGpx = list.findViewById(R.id.menu_item_import);
        View addNew = list.findViewById(R.id.menu_item_add_new);
        // The menu's button draws no icon of its own: its icon is the menu's icon view, laid over it.
        View menuButton = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof FloatingActionButton && menu.getChildAt(i).getId() == View.NO_ID) {
                menuButton = menu.getChildAt(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue(menuButton.getGlobalVisibleRect(seen) && seen.width() == menuButton.getWidth() && seen.height() > 0);
        assertTrue(TappableViews.showsSomething(menu.getMenuIconView()) && menu.getMenuIconView().getHeight() > 0);
        assertFalse(importGpx.isShown() || addNew.isShown());

        menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(importGpx.isShown() && importGpx.getHeight() > 0 && addNew.isShown() && addNew.getHeight() > 0);
        for (String label : new String[] {app.getString(R.string.st_import_gpx), app.getString(R.string.st_add_new_route_book)}) {
            View shown = TappableViews.find(menu, label);
            assertTrue(label, shown != null && shown.isShown() && shown.getHeight() > 0);
        }

        importGpx.performClick();
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/route.gpx")));
        assertEquals(GPXImportActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        addNew.performClick();
        assertEquals(RouteBookBuildActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A route book left unfinished (two points on the planning screen, which the app keeps as a
     * draft) is offered again when the rider is back on the list: "add new" asks whether to go on
     * with it, and "edit" opens the planning screen on that draft.
     */
    @Test
    public void anUnfinishedRouteBookIsOfferedOnAddNew() throws Exception {
        AccountRepository.get().register("draft@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("draft@example.com", "secret-1").toBlocking().first().isSuccess());
        Start.mainScreen();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<RouteBookListActivity> listScreen = Robolectric.buildActivity(RouteBookListActivity.class,
                new Intent(app, RouteBookListActivity.class)).setup();
        RouteBookListActivity list = listScreen.get();
        View alert = list.findViewById(R.id.img_alert_build);
        awaitOnMain(() -> alert.getVisibility() == View.GONE);
        ((FloatingActionMenu) list.findViewById(R.id.menu)).open(false);
        list.findViewById(R.id.menu_item_add_new).performClick();
        listScreen.pause();
        ActivityController<RouteBookBuildActivity> build = Robolectric.buildActivity(RouteBookBuildActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        RouteBookBuildViewModel plan = new ViewModelProvider(VMStoreKt.getViewModelStoreByScope(build.get(),
                RouteBookBuildActivityKt.SCOPE_BUILD_ROUTE_BOOK), build.get().getDefaultViewModelProviderFactory())
                .get(RouteBookBuildViewModel.class);
        for (double[] at : new double[][] {{47.37, 8.54}, {47.38, 8.55}}) {
            int added = plan.getWayPoints().size() + 1;
            RouteBookWayPoint point = new RouteBookWayPoint();
            point.setLatitude(at[0]);
            point.setLongitude(at[1]);
            point.setOriginal_index(added - 1);
            plan.addWayPoint(point);
            awaitOnMain(() -> plan.getWayPoints().size() == added);
        }
        awaitOnMain(() -> storedDraft() != null);
        build.pause().stop().destroy();

        listScreen.resume();
        awaitOnMain(() -> alert.getVisibility() == View.VISIBLE);
        list.findViewById(R.id.menu_item_add_new).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing());
        assertEquals(app.getString(R.string.st_you_have_a_routebook_to_finish),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(RouteBookBuildActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(storedDraft().getId(), edit.getLongExtra(RouteBookBuildActivityKt.PARAM_ROUTE_ID, -1));
    }

    /** The draft route book the app keeps, read off the main thread as Room requires, or null. */
    private static RouteBook storedDraft() {
        try {
            return BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, continuation) -> XossRoomManager.Companion.getInstance().getDraftRouteBook());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static GenericResponse<RouteBook> createFromGpx(String uuid, String title) throws InterruptedException {
        MultipartBody gpx = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uuid", uuid)
                .addFormDataPart("title", title)
                .addFormDataPart("desc", "")
                .addFormDataPart("gpx_file", "route.gpx", RequestBody.create(
                        GPX.getBytes(StandardCharsets.UTF_8), MediaType.parse("application/xml")))
                .build();
        return BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> RouteBookBuildRepository.Companion.getInstance().createFromGPX(gpx, continuation));
    }

    /**
     * The tile button opens the chooser with its three tiles, each seen and labelled; a tap on
     * another tile closes it, and the chooser opened again has that tile selected.
     */
    private static void switchesTile(View tileButton) {
        Application app = RuntimeEnvironment.getApplication();
        tileButton.performClick();
        PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        View tiles = chooser.getContentView();
        assertEquals(3, TappableViews.assertSeenAndLabelled(tiles));
        assertTrue(shows(tiles, "Map") && shows(tiles, "Satellite") && shows(tiles, "Terrain"));
        tiles.findViewById(R.id.map_tile_item_google_satellite).performClick();
        assertFalse(chooser.isShowing());
        tileButton.performClick();
        chooser = shadowOf(app).getLatestPopupWindow();
        TextView satellite = chooser.getContentView().findViewById(R.id.map_tile_item_google_satellite).findViewById(R.id.map_tile_label);
        assertEquals(app.getColor(R.color.global_yellow_color), satellite.getCurrentTextColor());
        chooser.dismiss();
    }

    /** The list's position of the route book with that title, or -1. */
    private static int position(RecyclerView rows, String title) {
        RouteBookListAdapter adapter = (RouteBookListAdapter) rows.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (title.equals(adapter.getRouteBook(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }
}
