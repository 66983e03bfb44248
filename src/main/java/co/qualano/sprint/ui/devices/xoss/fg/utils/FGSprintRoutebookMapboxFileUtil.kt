/*
 * Turns a route book's Mapbox directions file into a device route file (.ro) that also carries
 * altitude points. parseRouteFile reads the cached .xs file, or downloads it first, then hands the
 * parsed route to checkRoute. checkRoute flattens the steps of every route and leg and stops early
 * when there are none or too many. makeSprintRoute then chains three callback stages: fetch
 * altitude points, build RouteFileData, and write it to disk. A failing stage reports null, and
 * success reports the saved path paired with the parsed route; when the download or altitude fetch
 * is used, callbacks run inside an IO-dispatcher coroutine.
 */
package co.qualano.sprint.ui.devices.xoss.fg.utils

import android.content.Context
import co.qualano.sprint.repository.RouteBookRepository
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.utils.routebook.RouteBookUtil
import co.qualano.sprint.widget.DownloadUtil
import com.lorvodex.lib.nav.entity.mapbox.RouteMapbox
import com.lorvodex.lib.nav.entity.mapbox.Step
import com.lorvodex.lib.nav.parse.MapboxRouteParser
import filesync.FileSyncUtils
import com.lorvodex.lib.core.api.geo.IGeoPoint
import geo.PolylineUtils
import geo.route.AltitudePoint
import geo.route.RouteFileData
import geo.route.RouteSegment
import app.route.simplify.RouteStepMerger
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds only a companion object, so its functions are called on the class itself without an
 * instance.
 */
class FGSprintRoutebookMapboxFileUtil {

    companion object {

        /**
         * Upper bound on the flattened step count; a route with exactly 400 steps still gets
         * built, while 401 is reported as over the limit.
         */
        private const val ROUTE_STEP_COUNT_LIMIT = 400
        private const val ROUTE_STEP_POINT_COUNT = 1024

        /**
         * Sent in the first slot of the result pair where a saved file path would otherwise go, so
         * callers can tell an over-limit route apart from a built one.
         */
        const val OVER_ROUTE_STEP_COUNT_LIMIT = "OVER_ROUTE_STEP_COUNT_LIMIT"

        /**
         * Gate before building: an absent or empty step list yields null, more than
         * ROUTE_STEP_COUNT_LIMIT steps yields the marker pair with the untouched route, and
         * anything else goes on to makeSprintRoute.
         */
        private fun checkRoute(
                book: RouteBook,
                route: RouteMapbox,
                callback: (Pair<String?, RouteMapbox>?) -> Unit
        ) {
            val allSteps = makeAllStepList(route)
            if (allSteps == null || allSteps.isEmpty()) {
                callback.invoke(null)
                return
            }

            if (allSteps.size > ROUTE_STEP_COUNT_LIMIT) {
                callback.invoke(Pair(OVER_ROUTE_STEP_COUNT_LIMIT, route))
                return
            }

            makeSprintRoute(book, route, callback)
        }

        /**
         * Downloads book.nav_file to the path RouteBookUtil.buildDirectionFilePath gives for the
         * book's uuid, reporting the saved path or null; progress updates are ignored.
         */
        private fun downloadDirectionFile(
                context: Context,
                book: RouteBook,
                callback: (String?) -> Unit
        ) {
            val downloadUtil = DownloadUtil(
                    context,
                    object : DownloadUtil.DownloadUtilListener {
                        override fun onDownloadSuccess(path: String) {
                            callback.invoke(path)
                        }

                        override fun onDownloadFailed() {
                            callback.invoke(null)
                        }

                        override fun onDownloadProgressUpdate(progress: Int) {}

                        override fun onGetDownloadUrl(): String {
                            return book.nav_file
                        }

                        override fun onGetTargetFilePath(): String {
                            return RouteBookUtil.buildDirectionFilePath(book.uuid)
                        }
                    }
            )
            downloadUtil.start()

        }

        /**
         * Fetches the route book's points by server id inside an IO-dispatcher coroutine, so the
         * callback also runs there. It reports null when the response has no data or no points,
         * and makeSprintRoute treats that as failure.
         */
        private fun getSprintAltitudePoints(serverId: Long, callback: (List<AltitudePoint?>?) -> Unit) {
            xossCoroutineScope.launch {
                withContext(Dispatchers.IO) {
                    val bookPointData = RouteBookRepository.instance.fetchRouteBookPoints(serverId)
                    val data = bookPointData.data
                    val points = data?.points
                    var altitudePoints: MutableList<AltitudePoint?>? = null
                    if (data != null && points != null && points.isNotEmpty()) {
                        altitudePoints = mutableListOf()
                        points.forEach {
                            // Altitude is truncated to an Int and then narrowed to a Short,
                            // keeping only the low 16 bits: 123.7 becomes 123, and 40000 wraps to
                            // -25536.
                            altitudePoints.add(
                                    AltitudePoint(
                                            it.latitude, it.longitude, it.altitude.toInt().toShort()
                                    )
                            )
                        }
                        callback.invoke(altitudePoints)
                    } else {
                        callback.invoke(altitudePoints)
                    }
                }
            }
        }

        /**
         * Builds the device route from the flattened steps plus the altitude list, and reports
         * null when constructing the file object or processing any step throws.
         */
        private fun getSprintRoute(
                book: RouteBook,
                route: RouteMapbox,
                altitudePoints: List<AltitudePoint?>,
                callback: (RouteFileData?) -> Unit
        ) {

            lateinit var newRo: RouteFileData
            try {
                newRo = RouteFileData(book.serverId, 1)
            } catch (e: Exception) {
                callback.invoke(null)
                return
            }

            try {
                val allSteps = makeAllStepList(route)
                if (allSteps == null || allSteps.isEmpty()) {
                    callback.invoke(null)
                    return
                }

                // The capacity is only an upper bound, because steps whose geometry decodes to no
                // points, or that have no distance, are left out.
                val roSteps = ArrayList<RouteSegment>(allSteps.size)
                allSteps.forEachIndexed { index, step ->
                    val stepPoints = PolylineUtils.decodePolyline(step.geometry ?: "") as List<IGeoPoint>

                    if (!stepPoints.isNullOrEmpty()) {
                        // Each segment is bounded by the first and last decoded points of its own
                        // step geometry.
                        val start = stepPoints[0]
                        val end = stepPoints[stepPoints.size - 1]
                        // Stays 0 for the first step, which has no previous step to turn from.
                        var connectionPos = 0
                        // The turn from the previous step into this one
                        if (index > 0) {
                            val prevStep = allSteps[index - 1]
                            // The previous step's geometry is decoded again here rather than
                            // reused, so each polyline may be decoded twice.
                            val prevStepPoints = PolylineUtils.decodePolyline(prevStep.geometry ?: "") as List<IGeoPoint>
                            // The turn code between the previous step's geometry and this one. It
                            // is always measured against allSteps[index - 1], even when that step
                            // was skipped for having no distance.
                            connectionPos = RouteStepMerger.turnCodeBetween(prevStepPoints, stepPoints)
                            // A negative result means a geometry too short for a turn, which is
                            // stored as 0.
                            if (connectionPos < 0) {
                                connectionPos = 0
                            }
                        }

                        // Steps without a distance are skipped
                        val distance = step.distance
                        val distanceMeters = if (distance != null) {
                            // The distance is converted to Double and then truncated toward zero,
                            // so 152.8 m is stored as 152.
                            distance.toDouble().toInt()
                        } else {
                            return@forEachIndexed
                        }

                        val fgSprintMapboxRoutePoint = RouteSegment(
                                start,
                                end,
                                distanceMeters,
                                connectionPos,
                                stepPoints
                        )

                        roSteps.add(fgSprintMapboxRoutePoint)
                    }
                }

                // Segments are set in step order before the altitude points; all altitude points
                // are kept even when some steps were dropped.
                newRo.setRoutes(roSteps)

                newRo.setPoints(altitudePoints)

                callback.invoke(newRo)
            } catch (e: Exception) {
                callback.invoke(null)
                return
            }

        }

        /**
         * Chains the three build stages through nested callbacks; any null or failed stage ends in
         * a null result, and success reports the saved path with the original route.
         */
        private fun makeSprintRoute(
                book: RouteBook,
                route: RouteMapbox,
                callback: (Pair<String?, RouteMapbox>?) -> Unit
        ) {
            getSprintAltitudePoints(book.serverId) { altitudePoints ->
                if (altitudePoints != null) {
                    getSprintRoute(book, route, altitudePoints) { newRo ->
                        if (newRo != null) {
                            saveRoFile(book, newRo) { result ->
                                if (result.first) {
                                    callback.invoke(Pair(result.second, route))
                                } else {
                                    callback.invoke(null)
                                }
                            }
                        } else {
                            callback.invoke(null)
                        }
                    }
                } else {
                    callback.invoke(null)
                }
            }
        }

        /**
         * Writes the route file to route/direction/sprint/<serverId>.ro and reports success with
         * that path, or false with a null path when an IOException occurs; other exception types
         * are not caught here.
         */
        private fun saveRoFile(
                book: RouteBook,
                newRo: RouteFileData,
                callback: (Pair<Boolean, String?>) -> Unit
        ) {
            val filePath =
                    (FileSyncUtils.buildPath("route/direction/sprint/") + book.serverId
                            + ".ro")
            var outputStream: DataOutputStream? = null
            try {
                val file = File(filePath)
                if (!file.exists() && !file.createNewFile()) {
                    callback.invoke(Pair(false, null))
                }
                // FileOutputStream opens the file for overwriting, so a file left from an earlier
                // build is truncated rather than appended to.
                outputStream = DataOutputStream(FileOutputStream(filePath))
                newRo.writeTo(outputStream)
                // Flushing before reporting success pushes buffered bytes to the file before the
                // caller learns the path.
                outputStream.flush()
                callback.invoke(Pair(true, filePath))
            } catch (ioException: IOException) {
                callback.invoke(Pair(false, null))
            } finally {
                // The stream is closed in finally on both paths, and a failure while closing is
                // only printed, so it cannot change the result already reported.
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Loads the route book's Mapbox direction file (.xs), downloading it first when it is
         * not on disk, and checks its steps.
         */
        fun parseRouteFile(
                context: Context,
                routeBook: RouteBook,
                callback: (Pair<String?, RouteMapbox>?) -> Unit
        ) {
            // Local cache location of the directions file, named from the route book uuid with the
            // .xs extension.
            val filePath = FileSyncUtils.buildPath("route", "direction") + File.separator +
                    routeBook.uuid + ".xs"
            val fileExists = File(filePath).exists()

            try {
                if (fileExists) {
                    // A cached file is parsed on the caller's thread. A null parse result makes
                    // the !! throw, which the outer catch turns into a null callback.
                    val loadRouteInternal = MapboxRouteParser().loadRoute(filePath)
                    checkRoute(routeBook, loadRouteInternal!!, callback)
                } else {
                    // Exceptions thrown inside this coroutine do not reach the surrounding try,
                    // which is why the download callback has its own catch.
                    xossCoroutineScope.launch {
                        withContext(Dispatchers.IO) {
                            downloadDirectionFile(context, routeBook) { downloadPath ->

                                val parser = MapboxRouteParser()
                                try {
                                    // downloadPath is null when the download failed, and any
                                    // exception from loading it ends in a null callback.
                                    val loadRouteInternal = parser.loadRoute(downloadPath)
                                    checkRoute(routeBook, loadRouteInternal!!, callback)
                                } catch (e: Exception) {
                                    callback.invoke(null)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                callback.invoke(null)
            }
        }

        /**
         * Concatenates the steps of every leg of every route in order, so two routes with one
         * three-step leg each give six steps. Routes without legs and legs without steps add
         * nothing, so the result can be empty, which callers treat the same as null.
         */
        private fun makeAllStepList(route: RouteMapbox?): List<Step>? {
            if (route == null || route.routes == null || route.routes!!.isEmpty()) {
                return null
            }

            val steps = mutableListOf<Step>()

            route.routes!!.forEach {
                val legs = it.legs ?: return@forEach

                legs.forEach { leg ->
                    val legSteps = leg.steps
                    if (legSteps != null) {
                        steps.addAll(legSteps)
                    }
                }
            }

            return steps
        }

        /**
         * Every branch is empty, so any modifier string yields 0.
         */
        private fun calTurnType(type: String): Int {
            when (type) {
                "straight" -> {
                }
                "slight left" -> {
                }
                "left" -> {
                }
                "sharp left" -> {
                }
                "uturn" -> {
                }
                "sharp right" -> {
                }
                "right" -> {
                }
                "slight right" -> {
                }
            }
            return 0
        }

        /**
         * Maps a Mapbox maneuver type and modifier to a device maneuver code; every maneuver
         * currently maps to 0.
         */
        fun makeMapboxManeuverType(maneuverType: String?, maneuverModifier: String?): Int {
            // A missing type or modifier returns 0 immediately, the same value every other path
            // reaches.
            if (maneuverType == null || maneuverModifier == null) {
                return 0
            }

            // No branch keeps a value: the turn branch discards what calTurnType returns, and the
            // other branches are empty.
            when (maneuverType) {
                "turn" -> {
                    calTurnType(maneuverModifier)
                }
                "new name" -> {
                }
                "depart" -> {

                }
                "arrive" -> {

                }
                "merge" -> {

                }
                "on ramp" -> {

                }
                "off ramp" -> {

                }
                "fork" -> {
                    when (maneuverModifier) {
                        "left" -> {

                        }
                        "right" -> {

                        }
                        else -> {

                        }
                    }
                }
                "end of road" -> {

                }
                "continue" -> {

                }
                "roundabout" -> {
                    when (maneuverModifier) {
                        "left" -> {

                        }
                        "right" -> {

                        }
                        else -> {

                        }
                    }
                }
                "rotary" -> {
                    when (maneuverModifier) {
                        "left" -> {

                        }
                        "right" -> {

                        }
                        else -> {

                        }
                    }
                }
                "roundabout turn" -> {
                    when (maneuverModifier) {
                        "left" -> {

                        }
                        "right" -> {

                        }
                        else -> {

                        }
                    }
                }
                "notification" -> {
                }
                "exit roundabout" -> {
                }
                "exit rotary" -> {
                }
            }
            // Reached for every non-null input, including maneuver types not listed above.
            return 0
        }
    }

}
