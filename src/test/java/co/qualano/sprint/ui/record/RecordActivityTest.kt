package co.qualano.sprint.ui.record

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import app.workout.db.WorkoutDao
import co.qualano.sprint.R
import co.qualano.sprint.Start
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.repository.AccountRepository
import co.qualano.sprint.service.sync.WorkoutSyncWatcher
import co.qualano.sprint.ui.main.MainUI
import co.qualano.sprint.ui.TappableViews
import co.qualano.sprint.ui.record.components.RecordService
import co.qualano.sprint.ui.record.setting.RecordSettingActivity
import co.qualano.sprint.ui.record.map.RecordMapActivity
import co.qualano.sprint.ui.tool.permission.PermissionUtil
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import co.qualano.sprint.widget.record.ControlView
import co.qualano.sprint.widget.record.sport.DragStopView
import com.evrolio.lib_record.utils.RecordSharePreference
import com.lorvodex.lib.core.entity.Workout
import com.lorvodex.lib.core.utils.Enums
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * From the launcher, signed in, the main screen's record entry opens the record screen; with
 * location granted and on, it asks nothing; its start button starts the
 * recording service App's record engine runs in, the phone's GPS fixes of a short ride (in New
 * York, west of Greenwich) reach the engine, its map button shows the ride's map, and finishing
 * from the stop control saves the ride (RecordEngineDBConsumer) as a finished workout of the rider
 * with its distance, time and track points, and uploads it.
 */
@RunWith(RobolectricTestRunner::class)
class RecordActivityTest {

    // New York, west of Greenwich: a negative longitude is a position like any other
    private var latitude = 40.73

    @Test
    fun aShortRideIsRecordedAndSavedAsAWorkout() {
        val app = RuntimeEnvironment.getApplication()
        AccountRepository.get().register("record@example.com", "secret-1").toBlocking().first()
        assertTrue(AccountRepository.get().login("record@example.com", "secret-1").toBlocking().first().isSuccess)
        val userId = AccountManager.getInstance().userId
        shadowOf(app).grantPermissions(*PermissionUtil.recordPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        RecordSharePreference.getInstance().setAutoPause(false)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // Robolectric binds as Android does, handing the upload service the caller's intent
        val bindRealServices = System.setProperty("robolectric.bindRealServices", "true")
        // From the launcher, signed in, to the main screen, whose record entry opens this screen.
        val main = Start.mainScreen()
        assertEquals(MainUI::class.java, main.javaClass)
        main.findViewById<View>(R.id.tv_record).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RecordActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(RecordActivity::class.java, opened).setup().get()
        assertNull(shadowOf(screen).nextStartedActivity)
        // the settings it opens show each row (sensors, auto pause, cues, screen on, lock screen)
        val record = screen.supportFragmentManager.fragments.first { it is RecordFragment } as RecordFragment
        record.binding!!.handler!!.onClickSetting()
        val settings = Robolectric.buildActivity(RecordSettingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(TappableViews.assertSeenAndLabelled(settings.get().window.decorView) >= 6)
        settings.pause().stop().destroy()
        screen.findViewById<View>(R.id.control_start).performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(RecordService::class.java.name, started.component!!.className)
        // Android runs the started service; the engine asks ActivityManager whether it runs.
        val service = Robolectric.buildService(RecordService::class.java, started).create()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            this.service = ComponentName(app, RecordService::class.java)
        }))

        ride(locationManager, 18)

        // the screen's map button shows the ride's map full screen
        screen.findViewById<View>(R.id.control_map).performClick()
        val mapIntent = shadowOf(screen).nextStartedActivity
        assertEquals(RecordMapActivity::class.java.name, mapIntent.component!!.className)
        val mapScreen = Robolectric.buildActivity(RecordMapActivity::class.java, mapIntent).setup().get()
        val map = mapScreen.supportFragmentManager.findFragmentById(android.R.id.content)!!
            .childFragmentManager.findFragmentByTag("RecordMapFragment")!!
        assertEquals(R.id.map_container, (map.requireView().parent as View).id)
        TappableViews.assertSeenAndLabelled(mapScreen.window.decorView)
        mapScreen.findViewById<View>(R.id.fab_close).performClick()
        assertTrue(mapScreen.isFinishing)

        val control = screen.findViewById<ControlView>(R.id.control_view)
        control.dragStopView!!.setStateInternal(DragStopView.STATE_END)
        control.controlDialog!!.findViewById<View>(R.id.control_dialog_finish)!!.performClick()
        assertEquals(RecordService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()

        val workouts = WorkoutDao.getWorkouts("USER_ID=?", arrayOf(userId.toString()), "START_TIME DESC")
        assertEquals(1, workouts.size)
        val workout = workouts[0]
        assertEquals(32, workout.workStatus)
        // about 10 m a second for 18 s, less the first fixes the GPS settles on
        assertTrue("distance ${workout.distance}", workout.distance in 100.0..200.0)
        assertTrue("duration ${workout.duration}", workout.duration in 8L..20L)
        val points = WorkoutDao.getTrackPointsByWorkout(workout.id)
        assertTrue(points.size >= 8)
        assertEquals(-73.99, points[0].longitude, 0.0001)
        // the saved bounds of the ride keep their fractions of a degree
        assertEquals(-73.99, workout.minLong, 0.0001)
        assertTrue("minLat ${workout.minLat}", workout.minLat in 40.73..workout.maxLat)

        // finishing also starts the ride's upload (500 ms later), which marks it uploaded
        val uploadedStatus = Workout.ParseUploadStatus(Enums.UploadStatus.Uploaded).toInt()
        var i = 0
        while (i++ < 300 && WorkoutDao.getWorkoutById(workout.id).uploadStatus != uploadedStatus) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertEquals(uploadedStatus, WorkoutDao.getWorkoutById(workout.id).uploadStatus)
        if (bindRealServices == null) System.clearProperty("robolectric.bindRealServices")
        // The upload's connection (a process static) outlives this test's application: let it go
        // as Android does when that application's service is gone.
        WorkoutSyncWatcher.onServiceDisconnected(null)
    }

    /**
     * Without the location permission the screen shows its rationale sheet and, once allowed, asks
     * for the record permissions; with location off it opens the location settings.
     */
    @Test
    fun missingPermissionAndLocationOffAreAskedFor() {
        val app = RuntimeEnvironment.getApplication()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(false)

        val screen = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        val sheet = screen.supportFragmentManager.findFragmentByTag("LocationPermissionDialog")
        assertNotNull(sheet)
        sheet!!.requireView().findViewById<View>(R.id.allow).performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertTrue(request.requestedPermissions.toList().containsAll(PermissionUtil.recordPermissions.toList()))
    }

    /**
     * Recreated (turned) while its rationale sheet shows, the screen still gets an answer: Allow
     * asks for the record permissions and no sheet is left over.
     */
    @Test
    fun theRationaleSheetStillAnswersAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(RecordActivity::class.java).setup()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = controller.get()
        val sheet = screen.supportFragmentManager.findFragmentByTag("LocationPermissionDialog")
        sheet!!.requireView().findViewById<View>(R.id.allow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(screen).lastRequestedPermission
        assertTrue(request.requestedPermissions.toList().containsAll(PermissionUtil.recordPermissions.toList()))
        assertTrue(screen.supportFragmentManager.fragments.none { it is ChoiceBottomSheetFragment })
    }

    /** One fix a second, 10 m further north each time. */
    private fun ride(locationManager: LocationManager, seconds: Int) {
        repeat(seconds) {
            latitude += 0.00009
            val location = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = this@RecordActivityTest.latitude
                longitude = -73.99
                altitude = 400.0
                accuracy = 5f
                speed = 10f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }
            shadowOf(locationManager).simulateLocation(location)
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        Thread.sleep(300)
    }
}
