/*
 * Drives the route book planning screen under Robolectric through its view model. Each test signs
 * a new account in and builds the screen. planTwoPoints then adds two way points and waits for
 * their route, before the test checks the distance, the save, a refused save or the stored track.
 * planTwoPoints takes the view model from the scope store that the planning screen and its preview
 * share, so a preview built from the save action's intent works on the same route. Every wait goes
 * through awaitOnMain, which alternates real sleeps with advancing the main looper so that results
 * posted to the main thread get delivered.
 */
package co.qualano.sprint.ui.routebooks.create

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import co.qualano.sprint.R
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.repository.AccountRepository
import co.qualano.sprint.storage.room.XossRoomManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint
import co.qualano.sprint.ui.base.getViewModelStoreByScope
import co.qualano.sprint.viewmodel.routebook.RouteBookBuildViewModel
import co.qualano.sprint.viewmodel.routebook.RouteBookViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.UUID
import kotlin.concurrent.thread

/**
 * On the planning screen two way points (added as its add action adds the map's centre) get
 * their route from the app's directions proxy (the API stand-in answers the straight leg), the
 * save action opens the preview, whose title and save store the route book on the server, where
 * it is listed as the rider's own.
 */
@RunWith(RobolectricTestRunner::class)
class RouteBookBuildActivityTest {

    @Test
    fun aPlannedRouteIsComputedSavedAndListedAsMine() {
        // Signing in comes first because the save stores the route book under this account and
        // fetchByMeList later reads the list back for it.
        signIn("planner@example.com")
        // setup() runs the screen through create, start, resume and visible, so the toolbar title
        // is already set when it is read.
        val build = Robolectric.buildActivity(RouteBookBuildActivity::class.java).setup()
        assertTrue(co.qualano.sprint.ui.TappableViews.shows(build.get().findViewById(R.id.toolbar),
            build.get().getString(R.string.route_book_create_title)))
        val viewModel = planTwoPoints(build)
        // the straight leg between the points, about 1.33 km
        assertEquals(1334.0, viewModel.getDistance(), 10.0)
        assertEquals(2, viewModel.getPoints()!!.size)

        // The menu click goes through the screen's options item handling, and the shadow records
        // the intent it starts instead of launching anything.
        shadowOf(build.get()).clickMenuItem(R.id.menu_save)
        val previewIntent = shadowOf(build.get()).nextStartedActivity
        assertEquals(RouteBookBuildPreviewActivity::class.java.name, previewIntent.component!!.className)
        // The preview is built from the recorded intent, so it receives exactly what the planning
        // screen passed on.
        val previewScreen = Robolectric.buildActivity(RouteBookBuildPreviewActivity::class.java, previewIntent).setup()
        val preview = previewScreen.get()
        // The preview fills its form after it has loaded, so the title is typed only once its
        // content layout shows.
        awaitOnMain { preview.findViewById<View>(R.id.ll_preView).visibility == View.VISIBLE }
        preview.findViewById<EditText>(R.id.et_title).setText("Lake to hill")
        preview.findViewById<View>(R.id.btn_save).performClick()
        // The preview finishing itself is the only sign of a successful save that this test waits
        // for.
        awaitOnMain { preview.isFinishing }

        // A separate view model made from the application reads the account's list from the
        // server, so the check does not rely on the planning view model's own state.
        val mine = RouteBookViewModel(RuntimeEnvironment.getApplication())
        mine.fetchByMeList(20, 0)
        awaitOnMain { mine.bymeLiveData.value != null }
        // first throws if no listed route book has this title, which fails the test.
        val saved = mine.bymeLiveData.value!!.first { it.title == "Lake to hill" }
        assertEquals(1334.0, saved.distance, 10.0)
        // the scope's view model lives while one of its screens does
        previewScreen.destroy()
        build.destroy()
    }

    /**
     * When the session has ended the save is refused: the preview shows the tip and stays open;
     * moving a point then fails to get its route, and the save action is turned off.
     */
    @Test
    fun aFailedSaveOrDirectionKeepsTheRouteUnsaved() {
        signIn("planner2@example.com")
        val build = Robolectric.buildActivity(RouteBookBuildActivity::class.java).setup()
        val viewModel = planTwoPoints(build)
        shadowOf(build.get()).clickMenuItem(R.id.menu_save)
        val previewScreen = Robolectric.buildActivity(RouteBookBuildPreviewActivity::class.java,
            shadowOf(build.get()).nextStartedActivity).setup()
        val preview = previewScreen.get()
        awaitOnMain { preview.findViewById<View>(R.id.ll_preView).visibility == View.VISIBLE }

        // The account is marked logged out only after the preview has loaded, so the save itself
        // is the call that is refused.
        AccountManager.getInstance().setLogged(false)
        preview.findViewById<View>(R.id.btn_save).performClick()
        // While no tip has been posted the value is null, and null == false is false, so the wait
        // continues until a failing tip arrives.
        awaitOnMain { viewModel.tipsMutableLiveData.value?.isSuccess == false }
        assertFalse(preview.isFinishing)
        // The != true check also passes when no update result was ever posted.
        assertTrue(viewModel.getUpdateRouteBookResultLiveData().value != true)

        // Moving the second point north forces a new route request, and this one runs while the
        // account is logged out.
        viewModel.updateWayPoint(1) { latitude = 47.39 }
        viewModel.requestDirection()
        awaitOnMain { viewModel.getRouteBookSaveEnableLiveData().value == false }
        // the scope's view model lives while one of its screens does
        previewScreen.destroy()
        build.destroy()
    }

    /** The planned route's track is stored under its route book, where reopening the plan reads it. */
    @Test
    fun aPlannedRoutesTrackIsStoredUnderItsRouteBook() {
        signIn("planner3@example.com")
        val build = Robolectric.buildActivity(RouteBookBuildActivity::class.java).setup()
        val viewModel = planTwoPoints(build)
        // The route book the view model holds after planning; its id keys the stored track points.
        val routeBook = viewModel.getRouteBookWrapperLiveData().value!!.routeBook
        var stored = -1
        // The lookup runs on its own thread and is joined before the check; if it throws, stored
        // stays -1 and the count comparison fails.
        thread { stored = XossRoomManager.getInstance().getRouteBookPointFromRouteBookWayPointId(routeBook.id).size }.join()
        assertEquals(viewModel.getPoints()!!.size, stored)
        build.destroy()
    }

    /**
     * Only the login's success is asserted; the registration's result is read but not checked.
     */
    private fun signIn(email: String) {
        AccountRepository.get().register(email, "secret-1").toBlocking().first()
        assertTrue(AccountRepository.get().login(email, "secret-1").toBlocking().first().isSuccess)
    }

    /**
     * The screen's view model (the one its scope gives the screen and its preview) with two
     * points added the way the screen's add action adds one (the route asked for once the point
     * stands in the list), and their route computed.
     */
    private fun planTwoPoints(build: ActivityController<RouteBookBuildActivity>): RouteBookBuildViewModel {
        val screen = build.get()
        // ViewModelProvider returns the instance already held in the scope's store for this class,
        // so this is the view model the screen itself uses, not a new one.
        val viewModel = ViewModelProvider(getViewModelStoreByScope(screen, SCOPE_BUILD_ROUTE_BOOK),
            screen.defaultViewModelProviderFactory)[RouteBookBuildViewModel::class.java]
        for (point in listOf(doubleArrayOf(47.37, 8.54), doubleArrayOf(47.38, 8.55))) {
            // The expected list size once this point is in: 1 for the first point, 2 for the
            // second.
            val added = viewModel.getWayPoints().size + 1
            viewModel.addWayPoint(RouteBookWayPoint().apply {
                uuid = UUID.randomUUID().toString()
                latitude = point[0]
                longitude = point[1]
                // The point's index is the list size before it is added: 0, then 1.
                original_index = viewModel.getWayPoints().size
            })
            // The route is requested only after the list has grown, so the request includes the
            // new point.
            awaitOnMain { viewModel.getWayPoints().size == added }
            viewModel.requestDirection()
        }
        // Saving is enabled only after the route for both points has come back; the direction is
        // then asserted present.
        awaitOnMain { viewModel.getRouteBookSaveEnableLiveData().value == true }
        assertNotNull(viewModel.getRouteBookWrapperLiveData().value!!.direction)
        return viewModel
    }

    /**
     * Polls the condition up to 100 times. Each round sleeps 100 ms of real time for background
     * threads, then runs the main looper 100 ms forward so that posted and delayed work is
     * delivered. That makes about 10 s at most.
     */
    private fun awaitOnMain(condition: () -> Boolean) {
        var i = 0
        // i++ compares before it increments, so rounds run with i from 0 to 99: a hundred at most.
        while (i++ < 100 && !condition()) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The condition is read once more after the loop, so a condition first met in the last
        // round still passes.
        assertTrue("condition not met within 10 s", condition())
    }
}
