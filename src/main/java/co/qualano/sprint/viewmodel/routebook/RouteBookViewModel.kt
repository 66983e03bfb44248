/*
 * Manages the state behind the route-book screens. It loads route books from the server through
 * RouteBookRepository and from Room through XossRoomManager, and publishes results on LiveData and
 * SingleLiveEvent fields. The detail loads and the altitude-point loads share the distance and
 * pointList fields, and each of them calls makeDistanceList, so the sampled distance list is
 * posted again with the latest pair. queryRouteBookInRoom and fetchDetail also record
 * localModifyTime and onlineModifyTime, which isNeedUpdate compares later. Navigation files come
 * from parseSprintNavFile, with compressSprintNavFile as the second step when a route exceeds the
 * step limit, and downloaded archives are unzipped once DownloadUtil finishes.
 */
package co.qualano.sprint.viewmodel.routebook

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import co.qualano.sprint.App
import co.qualano.sprint.net.model.routebook.LikeRouteBookBean
import co.qualano.sprint.repository.RouteBookRepository
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.storage.room.XossRoomManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint
import co.qualano.sprint.storage.room.entity.routebook.RouteBookDataSource
import co.qualano.sprint.utils.ZipUtil
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.viewmodel.SingleLiveEvent
import co.qualano.sprint.widget.DownloadUtil
import co.qualano.sprint.ui.devices.xoss.fg.utils.FGSprintRoutebookFileUtil
import co.qualano.sprint.ui.devices.xoss.fg.utils.FGSprintRoutebookMapboxFileUtil
import com.lorvodex.lib.common.BaseApplication
import com.lorvodex.lib.core.api.geo.AltitudeCoordinate
import com.lorvodex.lib.nav.entity.Route
import im.evrolio.lib.kt.readInt
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sampling.AltitudeSampler
import sampling.Sampler
import filesync.FileSyncUtils
import logging.Logger
import app.ble.AppStorageHelper

class RouteBookViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Exclusive upper bound for checkRoStepsCountIsOk: a header count of 417 passes and 418 fails.
     */
    val MAX_RO_STEP_COUNT = 418

    val routeBookRepository: RouteBookRepository = RouteBookRepository.getInstance()

    val bymeLiveData = MutableLiveData<List<RouteBook>>()

    val byIdsLieveData = MutableLiveData<List<RouteBook>>()

    val likeLiveData = MutableLiveData<List<RouteBook>>()

    val nearByLiveData = MutableLiveData<List<RouteBook>>()

    val recommendedLiveData = MutableLiveData<List<RouteBook>>()

    val popularLiveData = MutableLiveData<List<RouteBook>>()

    val detailLiveData = MutableLiveData<RouteBook>()

    /**
     * Carries the repository's reply to requestLikeRouteBook.
     */
    val setLikeLiveData = MutableLiveData<LikeRouteBookBean?>()

    val routeBookPointsLiveData = MutableLiveData<List<RouteBookAltitudePoint>>()

    /**
     * Posted by makeDistanceList with the sampler output for the current distance and pointList.
     */
    val routeBookDistanceLiveData = MutableLiveData<List<Float>>()

    /**
     * Posted only when Room holds the route book, so observers see no value when it is missing
     * locally.
     */
    val queryRouteBookByServerIdLiveData = MutableLiveData<RouteBook?>()

    /**
     * Posts response.isSuccessful from deleteRouteBook, or false from its error handler.
     */
    val deleteSuccessLiveData = MutableLiveData<Boolean>()

    val downloadProgressLiveData = MutableLiveData<Int>()

    /**
     * Holds the filtered device list from querySupportBikeComputer, or an empty list when none are
     * stored.
     */
    val connecedBikeComputerListLiveData = SingleLiveEvent<List<Device>>()

    /**
     * The second value is the generated file path, or null when no file was produced.
     */
    val getSprintNavFileLiveData = SingleLiveEvent<Pair<RouteBook, String?>>()

    /**
     * Used only for non-Mapbox route books that hit the step limit; compressSprintNavFile takes
     * this Route and RouteBook and posts its result on getSprintNavFileLiveData.
     */
    val parseSprintNavFileNeedCompressLiveData =
        SingleLiveEvent<Pair<com.lorvodex.lib.nav.entity.Route?, RouteBook>>()


    /**
     * Set from the Room copy in queryRouteBookInRoom; while it is 0, isNeedUpdate reports NO_DATA.
     */
    var localModifyTime = 0L

    /**
     * Set by fetchDetail, or fetched on demand by isNeedUpdate when still 0.
     */
    var onlineModifyTime = 0L

    /**
     * Starts at 0.0 until a Room or server detail supplies the real distance.
     */
    private var distance = 0.0

    /**
     * Last altitude points from Room or the server; makeDistanceList does nothing while this is
     * null.
     */
    private var pointList: List<AltitudeCoordinate>? = null

    fun queryRouteBookInRoom(serverId: Long) {
        // The Room copy is shown at once, but a server fetch still runs when the copy has no
        // slopes or an empty climbs list, so climb data gets filled in.
        execute(block = {
            val localRouteBook = XossRoomManager.getInstance().queryRouteBookByServerId(serverId)
            if (localRouteBook != null) {
                queryRouteBookByServerIdLiveData.postValue(localRouteBook)
                localModifyTime = localRouteBook.modify_timestamp
                distance = localRouteBook.distance
                // pointList is whatever an earlier points load left, so this only posts distances
                // if the points arrived first.
                makeDistanceList(distance, pointList)
                localRouteBook.slopes?.apply {
                    if (climbs.isNullOrEmpty()) {
                        fetchDetail(serverId)
                    }
                } ?: run {
                    fetchDetail(serverId)
                }
            } else {
                fetchDetail(serverId)
            }
        }, showLoading = false)

    }

    /**
     * Uses cached altitude points from Room and calls the server only when none are stored for
     * this id.
     */
    fun queryRouteBookPoints(id: Long) {
        execute(block = {
            val localPointList =
                XossRoomManager.getInstance().queryRouteBookAltitudeListByServerId(id)
            if (localPointList.isNullOrEmpty()) {
                fetchRouteBookPoints(id)
            } else {
                routeBookPointsLiveData.postValue(localPointList)
                // The cached points are stored in pointList, so a later fetchDetail can
                // recompute the distances once the real distance is known.
                pointList = localPointList
                makeDistanceList(distance, pointList)
            }
        }, showLoading = false)
    }

    /**
     * Every caller passes the non-null distance field, so only the pointList check can actually
     * stop it. If the points arrive before any detail, the sampler runs over 0 to 0.0, and a later
     * detail load posts again with the real distance.
     */
    private fun makeDistanceList(dis: Double?, pointList: List<AltitudeCoordinate>?) {
        if (dis == null) {
            return
        }
        if (pointList == null) {
            return
        }
        val sampler: Sampler = AltitudeSampler()
        // Samples from 0 to the route length, using every point (pointList.size), and reads the
        // result back from sampler.distances.
        sampler.sample2(0f, dis.toFloat(), pointList, pointList.size)
        val distances = sampler.distances as List<Float>
        routeBookDistanceLiveData.postValue(distances)
    }

    fun fetchRouteBookPoints(id: Long) {
        // The points are posted and used for distances first; serverId is then set on each point
        // so the Room rows can be found by queryRouteBookAltitudeListByServerId.
        execute(block = {
            val response = routeBookRepository.fetchRouteBookPoints(id)
            routeBookPointsLiveData.postValue(response.data.points)
            pointList = response.data.points
            makeDistanceList(distance, pointList)
            response.data.points.forEach { it.serverId = id }
            XossRoomManager.getInstance().insertRouteBookAltitudeList(response.data.points)
        }, showLoading = false)
    }

    /**
     * Clears the cached altitude rows first, so the fetch that follows stores a fresh list rather
     * than adding to the old one.
     */
    fun deleteRouteBookPointsAndFetch(serverId: Long) {
        execute(block = {
            XossRoomManager.getInstance().deleteRouteBookAltitudeListByServerId(serverId)
            fetchRouteBookPoints(serverId)
        })
    }

    /**
     * limit and offSet pass straight through as paging parameters; each call replaces the posted
     * list rather than appending to it.
     */
    fun fetchByMeList(limit: Int, offSet: Int) {
        execute(block = {
            val response = routeBookRepository.fetchByMeList(limit, offSet)
            bymeLiveData.postValue(response.data.results)
        }, showLoading = true)
    }

    fun fetchByRouteIds(ids: List<Long>) {
        execute(block = {
            val response = routeBookRepository.fetchByIdsList(ids)
            byIdsLieveData.postValue(response.data.results)
        }, showLoading = true)
    }

    fun fetchLikeList(limit: Int, offSet: Int) {
        execute(block = {
            val response = routeBookRepository.fetchLikeList(limit, offSet)

            likeLiveData.postValue(response.data.results)

        }, showLoading = true)
    }

    fun fetchNearByList(lat: Double, lon: Double, limit: Int, offSet: Int) {
        execute(block = {
            val response = routeBookRepository.fetchNearbyList(lat, lon, limit, offSet)

            nearByLiveData.postValue(response.data.results)
        }, showLoading = true)
    }

    fun fetchPopularList(limit: Int, offSet: Int) {
        execute(block = {
            val response = routeBookRepository.fetchPopularList(limit, offSet)

            popularLiveData.postValue(response.data.results)

        }, showLoading = true)
    }

    /**
     * Besides posting the detail, it updates distance and onlineModifyTime and writes the server
     * copy into Room with insertOrUpdateRouteBook.
     */
    fun fetchDetail(id: Long) {
        execute(block = {
            val response = routeBookRepository.fetchDetail(id)

            detailLiveData.postValue(response.data)
            distance = response.data.distance
            makeDistanceList(distance, pointList)
            onlineModifyTime = response.data.modify_timestamp
            XossRoomManager.getInstance().insertOrUpdateRouteBook(response.data)
        }, showLoading = false)
    }

    fun requestLikeRouteBook(id: Long) {
        execute(block = {
            val response = routeBookRepository.requestLikeRouteBook(id)
            setLikeLiveData.postValue(response.data)
        }, showLoading = true)
    }

    /**
     * Writes the given route book to Room whatever is already stored there, and only logs the
     * returned id.
     */
    fun updateRouteBook(routeBook: RouteBook) {

        execute(
            block = {
                val id = XossRoomManager.getInstance().insertOrUpdateRouteBook(routeBook)
                Logger.d("id", "id==" + id)
            }
        )
    }

    /**
     * Each book goes through insertOnlyRouteBookNotExsit on its own; an empty list does nothing.
     */
    fun updateRouteBookNotExsit(routeBooks: List<RouteBook>) {
        execute(
            block = {
                routeBooks.forEach {
                    val id = XossRoomManager.getInstance().insertOnlyRouteBookNotExsit(it)
                    Logger.i("id", "id==" + id)
                }
            }
        )
    }

    /**
     * Checks in memory whether both downloaded files exist, without launching work. For serverId
     * 42 it looks for <dir>/42/42.json and <dir>/42/42.ro.
     */
    fun isRouteBookFileExist(serverId: Long): Boolean {
        val savePath =
            BaseApplication.get()
                .getExternalDir(5) + "/" + serverId + "/"
        val jsonPath = savePath + serverId + ".json"
        val roPath = savePath + serverId + ".ro"

        return FileSyncUtils.exists(jsonPath) && FileSyncUtils.exists(roPath)
    }

    /**
     * The Room row is removed before the server call, so it is already gone by the time a failure
     * posts false.
     */
    fun deleteRouteBook(serverId: Long) {
        execute(
            block = {
                XossRoomManager.getInstance().deleteRouteBookByServerId(serverId)
                val response = routeBookRepository.deleteRouteBook(serverId)

                deleteSuccessLiveData.postValue(response.isSuccessful)
            },
            error = { _ ->
                deleteSuccessLiveData.postValue(false)
            }
        )
    }

    fun querySupportBikeComputer() {
        execute(
            block = {
                val bikeComputerList = Device.getDevicesByType(1004)
                if (bikeComputerList.isNullOrEmpty()) {
                    connecedBikeComputerListLiveData.postValue(emptyList())
                } else {
                    // An explicit iterator lets invalid devices be removed while looping, which
                    // requires the list from getDevicesByType to be mutable.
                    val iterator = bikeComputerList.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (!AppStorageHelper.isValidAddress(next.address)) {
                            iterator.remove()
                            continue
                        }
                        // Devices with no stored info record get a null deviceFwDisplayVersion,
                        // because checkDeviceInfo?.model yields null.
                        val db = XossRoomDatabase.getInstance(App.get())
                        val checkDeviceInfo = db.getDeviceDisInfoDao().queryByAddress(next.address)
                        next.deviceFwDisplayVersion = checkDeviceInfo?.model
                    }
                    connecedBikeComputerListLiveData.postValue(bikeComputerList)
                }
            }
        )
    }

    fun parseSprintNavFile(routeBook: RouteBook) {
        executeIO {
            Logger.d("data_source", "data_source ==" + routeBook.data_source)
            // Mapbox route books and all others are built by different file utilities, and each
            // handles the step-limit result in its own way.
            if (routeBook.data_source == RouteBookDataSource.TYPE_MAPBOX.type) {
                FGSprintRoutebookMapboxFileUtil.parseRouteFile(
                    getApplication(), routeBook
                ) { pair ->
                    pair?.let {
                        it.first?.let {
                            // For Mapbox routes the step-limit result is reported the same way as
                            // a failure: a null path, with no compression step.
                            if (it == "OVER_ROUTE_STEP_COUNT_LIMIT") {
                                getSprintNavFileLiveData.postValue(Pair(routeBook, null))
                            } else {
                                getSprintNavFileLiveData.postValue(Pair(routeBook, it))
                            }
                        } ?: run {
                            getSprintNavFileLiveData.postValue(Pair(routeBook, null))
                        }
                    } ?: let {
                        getSprintNavFileLiveData.postValue(Pair(routeBook, null))
                    }

                }
            } else {
                FGSprintRoutebookFileUtil.parseRouteFile(
                    getApplication(), routeBook
                ) { pair ->
                    pair?.let {
                        it.first?.let {
                            // For other routes the step-limit result hands pair.second, the parsed
                            // Route, to the compression event instead of returning a path.
                            if (it == "OVER_ROUTE_STEP_COUNT_LIMIT") {
                                parseSprintNavFileNeedCompressLiveData.postValue(
                                    Pair(
                                        pair.second,
                                        routeBook
                                    )
                                )
                            } else {
                                getSprintNavFileLiveData.postValue(Pair(routeBook, it))
                            }
                        } ?: run {
                            getSprintNavFileLiveData.postValue(Pair(routeBook, null))
                        }
                    } ?: let {
                        getSprintNavFileLiveData.postValue(Pair(routeBook, null))
                    }
                }
            }

        }
    }

    /**
     * Posts to the same event as a normal parse, so observers get the final file path, or null,
     * from one place.
     */
    fun compressSprintNavFile(routeBook: RouteBook, route: Route) {
        executeIO {
            FGSprintRoutebookFileUtil.compressRoute(
                routeBook,
                route
            ) { pair ->
                pair?.first?.let { filePath ->
                    getSprintNavFileLiveData.postValue(Pair(routeBook, filePath))
                } ?: run {
                    getSprintNavFileLiveData.postValue(Pair(routeBook, null))
                }
            }
        }
    }

    /**
     * Returns NO_DATA (-1) when no Room copy was loaded. Otherwise it fetches the server timestamp
     * only if fetchDetail has not set it yet; that fetch posts nothing and writes nothing to Room.
     * With local 1000 and online 1200 the result is IS_NEED_UPDATE; with equal times it is
     * IS_NO_NEED_UPDATE.
     */
    fun isNeedUpdate(id: Long, checkFun: (Int) -> Unit) {
        execute(
            block = {
                val result = if (localModifyTime == 0L) {

                    Companion.NO_DATA
                } else {
                    if (onlineModifyTime == 0L) {
                        onlineModifyTime = routeBookRepository.fetchDetail(id).data.modify_timestamp
                    }

                    if (onlineModifyTime > localModifyTime) Companion.IS_NEED_UPDATE else Companion.IS_NO_NEED_UPDATE
                }
                withContext(Dispatchers.Main) {
                    checkFun.invoke(result)
                }

            }
        )
    }

    /**
     * Passes the draft from Room, or null when there is none, to the callback on the main thread.
     */
    fun queryDraftRouteBook(checkFun: (RouteBook?) -> Unit) {
        execute(
            block = {
                val draftRouteBook = XossRoomManager.getInstance().getDraftRouteBook()
                withContext(Dispatchers.Main) {
                    checkFun.invoke(draftRouteBook)
                }

            }
        )
    }


    private fun unzipRouteBookTemp(filePath: String, savePath: String) {
        // Any exception is caught and printed, so the caller is never told whether the unzip
        // failed.
        try {
            ZipUtil.UnZipFolder(filePath, savePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads up to the first 128 bytes; a shorter read leaves the remaining bytes zero. A missing
     * file makes FileInputStream throw FileNotFoundException.
     */
    fun checkRoStepsCountIsOk(filePath: String): Boolean {
        val roFile = File(filePath)
        val fis = FileInputStream(roFile)
        val rohead = ByteArray(128)
        fis.read(rohead)
        fis.close()
        // the step count sits at offset 22 of the .ro header
        val num = rohead.readInt(22)
        Log.d("step_count", "num == $num")
        return MAX_RO_STEP_COUNT > num
    }

    /**
     * DownloadUtil gets the URL and target path from this listener. On success, the archive at
     * targetFile, not the reported path, is unzipped into downloadDir.
     */
    fun downloadRoutebookFile(context: Context, targetFile: File, fileUrl: String, downloadDir: String, downloadCallBack: (Boolean) -> Unit) {
        DownloadUtil(context, object : DownloadUtil.DownloadUtilListener {
            override fun onGetDownloadUrl(): String {
                return fileUrl
            }

            override fun onGetTargetFilePath(): String {
                return targetFile.absolutePath
            }

            override fun onDownloadSuccess(path: String) {
                executeIO {
                    unzipRouteBookTemp(targetFile.absolutePath, downloadDir)
                    // Runs after the unzip attempt returns, whatever its outcome, and inside
                    // executeIO rather than in the listener.
                    downloadCallBack.invoke(true)
                }
            }


            override fun onDownloadProgressUpdate(progress: Int) {
                downloadProgressLiveData.postValue(progress)
            }

            override fun onDownloadFailed() {
                // Called directly from the listener, not through executeIO as on the success path.
                downloadCallBack.invoke(false)
            }
        }).start()
    }

    /**
     * Result codes passed to the isNeedUpdate callback.
     */
    companion object{
        const val IS_NEED_UPDATE = 1
        const val IS_NO_NEED_UPDATE = 0
        const val NO_DATA = -1
    }
}
