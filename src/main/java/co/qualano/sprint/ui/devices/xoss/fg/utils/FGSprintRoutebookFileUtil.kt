/*
 * Turns a route book's direction file into a binary ".ro" route file for the device.
 * parseRouteFile reads the direction file from local storage, or downloads it first, and parses it
 * into a Route. checkRoute then either returns OVER_ROUTE_STEP_COUNT_LIMIT with the route, so the
 * caller can retry through compressRoute, or passes the route to makeSprintRoute. makeSprintRoute
 * fetches altitude points, builds one segment per step and saves the result with saveRoFile. Every
 * path ends in one callback that carries the saved path and the route, or null on failure, and
 * that callback may run off the calling thread.
 */
package co.qualano.sprint.ui.devices.xoss.fg.utils

import android.content.Context
import co.qualano.sprint.repository.RouteBookRepository
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.utils.routebook.RouteBookUtil
import co.qualano.sprint.widget.DownloadUtil
import com.lorvodex.lib.nav.entity.Route
import com.lorvodex.lib.nav.parse.GoogleRouteParser
import filesync.FileSyncUtils
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import geo.route.AltitudePoint
import geo.route.RouteFileData
import geo.route.RouteSegment
import app.route.simplify.RouteCompressor
import app.route.simplify.RouteStepMerger

class FGSprintRoutebookFileUtil {

    companion object {
        /**
         * 路线步骤数超出上限时回调的标记
         */
        const val OVER_ROUTE_STEP_COUNT_LIMIT = "OVER_ROUTE_STEP_COUNT_LIMIT"
        /**
         * Routes with more steps than this are not converted directly. For example, 401 steps
         * return the marker, while 400 steps go on to conversion.
         */
        private const val ROUTE_STEP_COUNT_LIMIT = 400
        private const val ROUTE_STEP_POINT_COUNT = 1024

        //检查路线
        private fun checkRoute(
            routeBook: RouteBook,
            route: Route,
            callback: (Pair<String?, Route>?) -> Unit
        ) {
            if (route.allSteps.size > ROUTE_STEP_COUNT_LIMIT) {
                callback.invoke(Pair(OVER_ROUTE_STEP_COUNT_LIMIT, route))
            } else {
                makeSprintRoute(routeBook, route, callback)
            }
        }

        /**
         * Downloads routeBook.nav_file to the path built from the route book's uuid and reports
         * the saved path, or null if the download fails; progress updates are ignored.
         */
        private fun downloadDirectionFile(
            context: Context, routeBook: RouteBook, onComplete: (String?) -> Unit
        ) {
            DownloadUtil(context, object : DownloadUtil.DownloadUtilListener {
                override fun onDownloadFailed() {
                    onComplete.invoke(null)
                }

                override fun onDownloadSuccess(path: String) {
                    onComplete.invoke(path)
                }

                override fun onDownloadProgressUpdate(progress: Int) {

                }

                override fun onGetDownloadUrl(): String {
                    return routeBook.nav_file
                }

                override fun onGetTargetFilePath(): String {
                    return RouteBookUtil.buildDirectionFilePath(routeBook.uuid)
                }

            }).start()
        }

        /**
         * Fetches the stored points for the server id on the IO dispatcher and maps each one to an
         * AltitudePoint. The altitude is truncated to Int and then narrowed to Short, so 123.9
         * becomes 123. When there is no data or an empty point list the result is null, and
         * makeSprintRoute treats that as a failure.
         */
        private fun getSprintAltitudePoints(
            serverId: Long, callback: (List<AltitudePoint>?) -> Unit
        ) {
            xossCoroutineScope.launch {
                withContext(Dispatchers.IO) {
                    val routeBookPointResponse =
                        RouteBookRepository.getInstance().fetchRouteBookPoints(serverId)
                    val routeBookPointsData = routeBookPointResponse.data
                    var altitudePoints: MutableList<AltitudePoint>? = null
                    if (routeBookPointsData != null && !routeBookPointsData.points.isNullOrEmpty()) {
                        altitudePoints = ArrayList()
                        routeBookPointsData.points.forEach {
                            altitudePoints.add(
                                AltitudePoint(
                                    it.latitude, it.longitude, it.altitude.toInt().toShort()
                                )
                            )
                        }
                    }
                    // The callback runs while still inside the IO context, so segment building and
                    // file writing that follow also run there.
                    callback.invoke(altitudePoints)
                }
            }
        }

        /**
         * Builds one RouteSegment per step, in step order. Each segment holds the start and end
         * locations converted with toEarth(), the step distance value, the parsed maneuver type
         * and the step's polyline.
         */
        private fun getSprintRoute(
            routeBook: RouteBook,
            route: Route,
            altitudePoints: List<AltitudePoint>,
            callback: (RouteFileData?) -> Unit
        ) {
            val routeFileData = RouteFileData(routeBook.serverId, 1)
            val routeSteps = route.allSteps
            if (!routeSteps.isNullOrEmpty()) {
                val segments = ArrayList<RouteSegment>(routeSteps.size)
                for (i in routeSteps.indices) {
                    val routeStep = routeSteps[i]
                    val startPoint = routeStep.startLoc.toGeoPoint().toEarth()
                    val endPoint = routeStep.endLoc.toGeoPoint().toEarth()
                    var maneuverType = Route.parseManeuverType(routeStep.maneuver)

                    // A step after the first whose maneuver parses to 0 is passed to
                    // markJoinManeuver together with the previous step. Its maneuver is then
                    // parsed again, so the segment uses any maneuver that call sets on the step.
                    if (i > 0 && maneuverType == 0) {
                        RouteStepMerger.markJoinManeuver(routeSteps[i - 1], routeStep)
                        maneuverType = Route.parseManeuverType(routeStep.maneuver)
                    }
                    segments.add(
                        RouteSegment(
                            startPoint,
                            endPoint,
                            (routeStep.distance.value),
                            maneuverType,
                            routeStep.polyPath
                        )
                    )
                }
                routeFileData.setRoutes(segments)
                routeFileData.setPoints(altitudePoints)
                callback.invoke(routeFileData)
            } else {
                callback.invoke(null)
            }
        }

        /**
         * Chains the altitude fetch, segment building and file save in that order. A missing
         * result at any stage reports null instead of a pair.
         */
        private fun makeSprintRoute(
            routeBook: RouteBook,
            route: Route,
            callback: (Pair<String?, Route>?) -> Unit
        ) {
            getSprintAltitudePoints(routeBook.serverId) { altitudePoints ->
                altitudePoints?.let {
                    getSprintRoute(routeBook, route, it) { routeFileData ->
                        if (routeFileData != null) {
                            saveRoFile(routeBook, routeFileData) {
                                if (it.first)
                                    callback.invoke(Pair(it.second, route))
                                else callback.invoke(null)
                            }
                        } else {
                            callback.invoke(null)
                        }
                    }
                } ?: callback.invoke(null)
            }
        }

        /**
         * Writes to "<serverId>.ro" under route/direction/sprint. FileOutputStream truncates an
         * existing file, so a previous file for the same server id is replaced.
         */
        private fun saveRoFile(
            routeBook: RouteBook,
            routeFileData: RouteFileData,
            callback: (Pair<Boolean, String?>) -> Unit
        ) {
            val file =
                FileSyncUtils.buildPath("route/direction/sprint/") + routeBook.serverId + ".ro"
            var dataOutputStream: DataOutputStream? = null
            try {
                var flag = false
                var targetFile: File? = File(file)
                if (!targetFile!!.exists()) {
                    flag = targetFile.createNewFile()
                } else {
                    flag = true
                }
                if (!flag) {
                    callback.invoke(Pair(false, null))
                }
                dataOutputStream = DataOutputStream(FileOutputStream(file))
                routeFileData.writeTo(dataOutputStream)
                dataOutputStream.flush()
                // Reports success only after writeTo and flush finish without an IOException.
                callback.invoke(Pair(true, file))
            } catch (e: IOException) {
                callback.invoke(Pair(false, null))
            } finally {
                // The stream is closed on every path, and a failure while closing is only printed,
                // so it does not change the result already reported.
                try {
                    dataOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Compresses with 400 and 1024, the same values as the step and point constants, and then
         * calls makeSprintRoute directly, so the step-count check is not run again.
         */
        fun compressRoute(
            routeBook: RouteBook, route: Route, callback: (Pair<String?, Route>?) -> Unit
        ) {
            val newRoute = RouteCompressor().compressRoute(route, 400, 1024)
            makeSprintRoute(routeBook, newRoute, callback)
        }

        /**
         * Looks for "<uuid>.xs" under route/direction. An existing file is parsed and checked on
         * the calling thread, and an IOException from that step reports null.
         */
        fun parseRouteFile(
            context: Context, routeBook: RouteBook, callback: (Pair<String?, Route>?) -> Unit
        ) {
            val directionFile = File(
                FileSyncUtils.buildPath(
                    "route", "direction"
                ) + File.separator + routeBook.uuid + ".xs"
            )
            val isFileExist = directionFile.exists()
            try {
                if (isFileExist) {
                    val route = GoogleRouteParser().loadRoute(directionFile.absolutePath)
                    checkRoute(routeBook, route, callback)
                } else {
                    // When the file is missing, the download starts from an IO coroutine. The
                    // outer catch does not cover the completion lambda, so that lambda has its own
                    // handler.
                    xossCoroutineScope.launch {
                        withContext(Dispatchers.IO) {
                            downloadDirectionFile(context, routeBook) {
                                // A failed download hands null to loadRoute. Any exception while
                                // parsing, including one from a null route, reports null.
                                try {
                                    val route = GoogleRouteParser().loadRoute(it)
                                    checkRoute(routeBook, route!!, callback)
                                } catch (e: Exception) {
                                    callback.invoke(null)
                                }
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                callback.invoke(null)
            }
        }
    }

}
