/*
 * Acts as a record judge bound to one route book, collecting recent GPS fixes as geo points in its
 * final judging stage on a background coroutine; preJudge and judge do nothing. pointsPool keeps
 * the newest point first and holds at most 100. release disables the controller and empties the
 * pool.
 */
package co.qualano.sprint.ui.routebooks.navigation.core

import app.control.Releasable
import co.qualano.sprint.net.model.routebook.RouteBookDirection
import co.qualano.sprint.net.model.routebook.Step
import co.qualano.sprint.ui.record.ext.toGeoPoint
import co.qualano.sprint.utils.kt.xossCoroutineScope
import com.lorvodex.lib.core.api.geo.GeoPoint
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import judge.RecordJudge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ble.data.RecordData

class NavigationStateController(private val routeBookServerId: Long, val routeBookDirection: RouteBookDirection) : RecordJudge, Releasable {

    var lastCalcTime = 0L
    /**
     * Front is newest, back is oldest; the initial capacity matches the 100-point cap.
     */
    var pointsPool = ArrayDeque<GeoPoint>(100)

    var enable = true

    override fun preJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {

    }

    override fun judge(recordData: RecordData, dataPipeLine: DataPipeLine) {

    }

    override fun finalJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {
        // Runs on Dispatchers.Default, so finalJudge returns without waiting for the buffering.
        xossCoroutineScope.launch(Dispatchers.Default) {
            val current = System.currentTimeMillis()
            // Example: lastCalcTime 5000 and now 5800 gives 800, under 1000, so this fix is
            // skipped.
            if (current - lastCalcTime < 1000) {
                return@launch
            }
            if (!recordData.hasGpsData()) {
                return@launch
            }
            // keep at most 100 points, dropping the oldest
            if (pointsPool.size == 100) {
                // At 100 points the oldest is dropped to 99 before adding, keeping the size at
                // 100.
                pointsPool.removeLast()
            }
            pointsPool.addFirst(recordData.toGeoPoint())
        }
    }

    fun findOutStepCloseTo(geoPoint: GeoPoint): Step? {
        routeBookDirection.getAllSteps().forEach { step ->
            val distance = step.distance.toString().toDouble()
        }


        // Returns null for any point, whatever the steps hold.
        return null
    }

    fun isSameRouteBook(serverId: Long): Boolean {
        return this.routeBookServerId == serverId
    }

    override fun release() {
        enable = false
        lastCalcTime = 0
        pointsPool.clear()
    }

    interface navigationListener {

        fun onStart()
    }

}
