package co.qualano.sprint.ui.history;

import static co.qualano.sprint.ui.TappableViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lorvodex.lib.chart.beans.HeartRateZoneData;
import com.lorvodex.lib.chart.beans.ZoneData;
import com.lorvodex.lib.chart.interval.HeartRateIntervalView;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import co.qualano.sprint.R;
import co.qualano.sprint.Start;
import co.qualano.sprint.dagger.account.AccountCoreModule_ProvideAccessTokenFactory;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.net.history.WorkoutClientImpl;
import co.qualano.sprint.net.history.WorkoutClientImpl_Factory;
import co.qualano.sprint.net.model.history.WorkoutInfo;
import co.qualano.sprint.repository.AccountRepository;
import co.qualano.sprint.service.sync.SyncInfo;
import co.qualano.sprint.service.sync.WorkoutSyncService;
import co.qualano.sprint.service.sync.WorkoutSyncWatcher;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;
import co.qualano.sprint.ui.TappableViews;
import co.qualano.sprint.ui.main.MainUI;
import co.qualano.sprint.ui.tool.SyncIndicatorView;
import co.qualano.sprint.ui.account.athlete.pw.PowerZoneActivity;
import co.qualano.sprint.ui.web.WebViewUI;
import co.qualano.sprint.utils.ZoneDataParser;
import co.qualano.sprint.widget.YearPicker.YearPicker;

/**
 * A ride on the server (uploaded through the app's workout client) shows in the history
 * screen, opened from the main screen, which asks the API stand-in for the years and then the
 * newest year's rides, and whose year chooser drops down and closes; the ride's detail opens, its
 * power and heart rate parts show their entries, and the power part leads to the power zone setting
 * and its explanation. A rider without rides is told there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void historyListsTheRidesOfTheNewestYearOnTheServer() throws Exception {
        AccountRepository.get().register("history@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("history@example.com", "secret-1").toBlocking().first().isSuccess());

        Workout ride = new Workout();
        ride.setUuid(UUID.randomUUID().toString());
        ride.setTitle("Morning ride");
        ride.setSport(3);
        ride.setStartTime(System.currentTimeMillis() - 3_600_000L);
        ride.setDuration(1_800L);
        ride.setDistance(12_000);
        ride.setMaxHeartRate(172);
        ride.setSegmentHr("{\"zoneThresholdValue\":\"180\",\"zones\":[{\"min\":0,\"max\":120,\"duration\":300,\"percent\":16.7},"
                + "{\"min\":120,\"max\":140,\"duration\":600,\"percent\":33.3},{\"min\":140,\"max\":155,\"duration\":500,\"percent\":27.8},"
                + "{\"min\":155,\"max\":170,\"duration\":300,\"percent\":16.7},{\"min\":170,\"max\":200,\"duration\":100,\"percent\":5.5}]}");
        File fit = File.createTempFile("ride", ".fit");
        Files.write(fit.toPath(), new byte[]{14, 16, 0, 0});
        WorkoutClientImpl client = WorkoutClientImpl_Factory.create(
                AccountCoreModule_ProvideAccessTokenFactory.create(AccountManager::getInstance)).get();
        assertTrue(client.uploadWorkout(new WorkoutInfo(ride), new WorkoutExtra(ride.getUuid(), fit.getPath(), null)).isSuccess());

        HistoryActivity screen = openHistory();
        RecyclerView list = screen.findViewById(R.id.history_list_workout);
        awaitOnMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertEquals(View.GONE, screen.findViewById(R.id.history_list_none).getVisibility());
        // As the window lays the screen out, the list takes the height the rows around it leave,
        // each ride's row wraps its content, and the year row shows the year listed.
        View root = screen.getWindow().getDecorView();
        TappableViews.assertSeenAndLabelled(root);
        assertTrue("list height " + list.getHeight(), list.getHeight() > root.getHeight() / 2);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Morning ride")) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        assertTrue("row height " + row.getHeight(), row.getHeight() > 0 && row.getHeight() < list.getHeight() / 2);
        View yearRow = screen.findViewById(R.id.ll_year_target);
        TextView year = screen.findViewById(R.id.tv_year);
        assertTrue("year row height " + yearRow.getHeight(), yearRow.getHeight() > 0);
        assertEquals(yearRow, year.getParent());
        assertEquals(String.valueOf(Instant.ofEpochMilli(ride.getStartTime()).atZone(ZoneOffset.UTC).getYear()),
                year.getText().toString());
        // The year row drops the year chooser down over a backdrop, whose tap closes it.
        YearPicker years = screen.findViewById(R.id.yearPicker);
        yearRow.performClick();
        View backdrop = years.getPopupWindow().getContentView().findViewById(R.id.ll_bg);
        assertEquals(1, TappableViews.assertSeenAndLabelled(backdrop));
        backdrop.performClick();
        assertNull(years.getPopupWindow());

        // The ride opens its detail, whose power part opens the power zone setting and its "about".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Morning ride")) {
                list.getChildAt(i).performClick();
            }
        }
        Intent detailIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorkoutDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        WorkoutDetailActivity detail = Robolectric.buildActivity(WorkoutDetailActivity.class, detailIntent).setup().get();
        awaitOnMain(() -> shows(detail.findViewById(R.id.toolbar), "Morning ride"));
        View power = detail.getSupportFragmentManager().getFragments().stream()
                .filter(part -> part instanceof WorkoutPowerFragment).findFirst().get().requireView();
        View heartRate = detail.getSupportFragmentManager().getFragments().stream()
                .filter(part -> part instanceof WorkoutChartFragment).findFirst().get().requireView();
        // the power part's setting, about and seven zone rows; the heart rate part's two and five
        assertEquals(9, TappableViews.assertSeenAndLabelled(power.findViewById(R.id.powerIntervalView)));
        assertEquals(7, TappableViews.assertSeenAndLabelled(heartRate.findViewById(R.id.heartRateIntervalView)));
        power.findViewById(R.id.tv_power_zone_setting).performClick();
        Intent zones = shadowOf(detail).getNextStartedActivity();
        assertEquals(PowerZoneActivity.class.getName(), zones.getComponent().getClassName());
        // whose rows scroll, its link to the explanation among them
        TappableViews.assertSeenAndLabelled(Robolectric.buildActivity(PowerZoneActivity.class, zones).setup().get().getWindow().getDecorView());
        power.findViewById(R.id.ic_about).performClick();
        assertEquals(WebViewUI.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A rider with 25 rides in one year sees all 25, in rows scrolled past as a rider does: outdoor
     * rows name their elevation, indoor rides of 0 m hide their distance and name their calories,
     * and a smart-bike ride (sport 10, sub-sport 0) shows its distance and calories in a row an
     * indoor ride of 0 m left behind.
     */
    @Test
    public void aYearOf25RidesShowsEachRowWithItsOwnWords() throws Exception {
        AccountRepository.get().register("history-25@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("history-25@example.com", "secret-1").toBlocking().first().isSuccess());
        WorkoutClientImpl client = WorkoutClientImpl_Factory.create(
                AccountCoreModule_ProvideAccessTokenFactory.create(AccountManager::getInstance)).get();
        File fit = File.createTempFile("ride", ".fit");
        Files.write(fit.toPath(), new byte[]{14, 16, 0, 0});
        for (int i = 0; i < 25; i++) {
            // newest first: indoor rides among the first rows, smart-bike rides among the last
            boolean indoor = i == 1 || i == 3, smartBike = i == 21 || i == 23;
            Workout ride = new Workout();
            ride.setUuid(UUID.randomUUID().toString());
            ride.setTitle((indoor ? "Indoor " : smartBike ? "Smart bike " : "Outdoor ") + i);
            ride.setSport(indoor ? 2 : smartBike ? 10 : 3);
            ride.setSubSport(indoor ? 6 : 0);
            ride.setStartTime(Instant.parse("2024-06-20T12:00:00Z").toEpochMilli() - i * 3_600_000L);
            ride.setDuration(1_800L);
            ride.setDistance(indoor ? 0 : 12_000);
            ride.setElevationGain(45);
            ride.setCalorie(300);
            assertTrue(client.uploadWorkout(new WorkoutInfo(ride), new WorkoutExtra(ride.getUuid(), fit.getPath(), null)).isSuccess());
        }

        RecyclerView list = openHistory().findViewById(R.id.history_list_workout);
        awaitOnMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(25, list.getAdapter().getItemCount());
        Set<String> seen = new HashSet<>();
        Set<View> indoorRows = new HashSet<>();
        boolean smartBikeInIndoorRow = false;
        boolean more;
        do {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                String title = ((TextView) row.findViewById(R.id.item_workout_title)).getText().toString();
                String third = ((TextView) row.findViewById(R.id.txt_third_label)).getText().toString();
                seen.add(title);
                assertEquals(title, title.startsWith("Outdoor") ? "Elevation gain" : "Calories", third);
                assertEquals(title, !title.startsWith("Indoor"), TappableViews.showsSomething(row.findViewById(R.id.ll_first_label)));
                if (title.startsWith("Indoor")) {
                    indoorRows.add(row);
                }
                smartBikeInIndoorRow |= title.startsWith("Smart bike") && indoorRows.contains(row);
            }
            more = list.canScrollVertically(1);
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        } while (more);
        assertEquals(25, seen.size());
        assertTrue("a smart-bike ride shown in a row an indoor ride left", smartBikeInIndoorRow);
    }

    /** Turned (the screen made again), a ride's detail shows its four parts again, each once and in its place. */
    @Test
    public void aTurnedRideDetailShowsItsFourParts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutDetailActivity.class).putExtra("workout_id", 1L);
        WorkoutDetailActivity detail = Robolectric.buildActivity(WorkoutDetailActivity.class, intent).setup().recreate().get();
        assertEquals(4, detail.getSupportFragmentManager().getFragments().size());
        for (Fragment part : detail.getSupportFragmentManager().getFragments()) {
            assertTrue(part.requireView().isAttachedToWindow());
        }
    }

    /** A ride without its own max heart rate, of a rider whose profile holds it unset as "0.0", gets the zones of 200 bpm. */
    @Test
    public void heartRateZonesOfAnUnsetMaxHeartRateAreThoseOf200() {
        UserProfile profile = AccountManager.getInstance().getUserProfile();
        String kept = profile.getMaxHeartRate();
        profile.setMaxHeartRate("0.0");
        Workout ride = new Workout();
        ride.setId(1L);
        try {
            HeartRateZoneData zones = ZoneDataParser.Companion.parserHeartRateZoneData(ride, Arrays.asList(new TrackPoint(), new TrackPoint()));
            assertEquals("200", zones.getZoneThresholdValue());
        } finally {
            profile.setMaxHeartRate(kept);
        }
    }

    /** The detail loads a ride's heart rate zones twice; the largest zone stays selected. */
    @Test
    public void heartRateZonesSetTwiceKeepTheLargestSelected() {
        HeartRateIntervalView view = new HeartRateIntervalView(RuntimeEnvironment.getApplication());
        ZoneData zones = new Gson().fromJson("{\"zones\":[{\"duration\":60,\"percent\":10},{\"duration\":240,\"percent\":40},"
                + "{\"duration\":120,\"percent\":20},{\"duration\":120,\"percent\":20},{\"duration\":60,\"percent\":10}]}", ZoneData.class);
        view.setData(zones);
        view.setData(zones);
        GradientDrawable row = (GradientDrawable) view.findViewById(R.id.ll_select_view_z2).getBackground();
        assertNotEquals(view.getContext().getColor(R.color.grey_f7f7f7), row.getColor().getDefaultColor());
    }

    /** A rider without rides opens a history that says so, under its title. */
    @Test
    public void aRiderWithoutRidesIsToldThereAreNone() throws Exception {
        AccountRepository.get().register("history-none@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("history-none@example.com", "secret-1").toBlocking().first().isSuccess());
        HistoryActivity screen = openHistory();
        TappableViews.assertSeenAndLabelled(screen.getWindow().getDecorView());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.history_list_none).getVisibility());
        assertTrue(shows(screen.findViewById(R.id.history_list_none), screen.getString(R.string.str_no_workout_record)));
        assertEquals("Activities", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
    }

    /** A sync that ends after the rider signed out, the history still open, leaves the history as it was. */
    @Test
    public void aSyncEndingAfterSignOutLeavesTheHistoryAsItWas() throws Exception {
        AccountRepository.get().register("history-out@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("history-out@example.com", "secret-1").toBlocking().first().isSuccess());
        HistoryActivity screen = openHistory();
        HistoryListFragment history = (HistoryListFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.history_list_fragment);
        SyncIndicatorView indicator = screen.findViewById(R.id.syncIndicatorView);
        Object before = indicator.getCurrentState();
        AccountManager.logout(screen);
        // a ride the sync could not upload
        history.onSyncFinish(Collections.singletonList(new SyncInfo(new Workout())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, indicator.getCurrentState());
    }

    /** A pager that marks the history page visible before it adds the page shows the page. */
    @Test
    @SuppressWarnings("deprecation")
    public void aPageMarkedVisibleBeforeItIsAddedShows() throws Exception {
        AccountRepository.get().register("history-pager@example.com", "secret-1").toBlocking().first();
        assertTrue(AccountRepository.get().login("history-pager@example.com", "secret-1").toBlocking().first().isSuccess());
        HistoryActivity screen = openHistory();
        HistoryListFragment page = new HistoryListFragment();
        ViewPager pager = new ViewPager(screen);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentPagerAdapter(screen.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return page;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        screen.setContentView(pager);
        awaitOnMain(() -> page.getView() != null && page.getView().isAttachedToWindow());
    }

    /** From the launcher, signed in, to the main screen, whose activities entry opens the history. */
    private static HistoryActivity openHistory() {
        bindSyncService();
        Activity main = Start.mainScreen();
        assertEquals(MainUI.class, main.getClass());
        main.findViewById(R.id.tv_activities).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(HistoryActivity.class, opened).setup().get();
    }

    /**
     * Robolectric hands bindService callers a null binder unless told which one the service
     * gives; this hands them WorkoutSyncService's own. The watcher that binds it is a process
     * static: a binder an earlier test's app left in it is dropped, so the upload binds this one.
     */
    public static void bindSyncService() {
        WorkoutSyncWatcher.INSTANCE.onServiceDisconnected(null);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WorkoutSyncService.class);
        IBinder binder = Robolectric.buildService(WorkoutSyncService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WorkoutSyncService.class), binder);
    }

    static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }
}
