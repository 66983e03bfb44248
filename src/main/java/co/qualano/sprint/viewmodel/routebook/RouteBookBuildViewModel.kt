/*
 * Runs the route-book editor. Way points live in one shared RouteBookWrapper, are stored through
 * RouteBookBuildRepository and the Room manager, and reach the UI through LiveData flags. Adding,
 * removing or selecting a way point updates the wrapper and the database. requestDirection then
 * asks MapBox for a cycling route, stores the returned track points, and recomputes cumulative
 * distances and titles that decide whether saving is enabled. Loading opens a stored book,
 * restores its selection and asks for directions again, while updateRouteBook writes the final
 * direction to a JSON file and uploads it with the book's metadata as a multipart form.
 */
package co.qualano.sprint.viewmodel.routebook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ToastUtil
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.net.model.routebook.GoogleSearchPlace
import co.qualano.sprint.net.model.routebook.IRouteBookDirection
import co.qualano.sprint.net.model.routebook.MapBoxDirectionRequestBean
import co.qualano.sprint.net.model.routebook.RouteBookPreview
import co.qualano.sprint.net.model.routebook.EvrolioGeoFeatures
import co.qualano.sprint.net.retrofit.exception.UnKnownResponseException
import co.qualano.sprint.repository.RouteBookBuildRepository
import co.qualano.sprint.storage.room.XossRoomManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.viewmodel.ContextAction
import co.qualano.sprint.viewmodel.TipAction
import com.garmin.fit.Sport
import com.google.gson.Gson
import com.lorvodex.lib.common.BaseApplication
import com.lorvodex.lib.core.api.geo.GeoPoint
import com.lorvodex.lib.core.api.geo.IGeoPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale
import files.FileUtils
import filesync.FileSyncUtils

class RouteBookBuildViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the most recent direction request so a newer request can cancel it before starting its
     * own.
     */
    private var tempRequestDirectionJob: Job? = null

    val routeBookBuildRepository = RouteBookBuildRepository.getInstance()

    /**
     * This one wrapper instance is mutated in place and posted again after each change, so
     * observers always receive the same object reference.
     */
    private val routeBookWrapper = RouteBookWrapper()
    private val routeBookWrapperLiveData = MutableLiveData(routeBookWrapper)
    private val routeBookSaveEnableLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val routeBookBuildEnableLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    private val routeBookWayPointSizeFullLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val moveToRouteBookBoundLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val zoomToPointLiveData: MutableLiveData<IGeoPoint> = MutableLiveData()
    private val routeBookPreviewLiveData: MutableLiveData<RouteBookPreview> = MutableLiveData()
    private val updateRouteBookResultLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val googlePlaceSearchResult: MutableLiveData<GoogleSearchPlace> = MutableLiveData()
    private val evrolioGeoFeatures: MutableLiveData<EvrolioGeoFeatures> = MutableLiveData()

    private val gson = Gson()

    /**
     * The value -1 means nothing is selected. setWayPointSelected keeps this index and
     * currentSelectedWayPoint in step.
     */
    private var currentSelectedIndex = -1
    private var currentSelectedWayPoint: RouteBookWayPoint? = null

    private fun requestRouteBookReverseGeo(
        point: RouteBookWayPoint,
        block: (Any?) -> Unit
    ) {
        // The callback gets the reverse-geocode result, or null on the error path, so callers must
        // handle null.
        execute(
            block = { block(routeBookBuildRepository.requestGoogleReverseGeoCode(point.latitude, point.longitude)) },
            error = { block(null) }
        )
    }

    private fun requestRouteDirection(
        blockSuccess: suspend CoroutineScope.(direction: IRouteBookDirection, canBuild: Boolean) -> Unit,
        blockFailed: suspend CoroutineScope.() -> Unit
    ) {
        // Loading is shown before the previous job is cancelled. Both the success and error
        // branches below post HIDE_LOADING, so each request ends the spinner it started.
        actionLiveData.postValue(ContextAction(ContextAction.ACTION_SHOW_LOADING))
        // Cancel a direction request that is still running
        tempRequestDirectionJob?.let {
            if (it.isActive && !it.isCancelled) {
                it.cancel()
            }
        }
        // The coordinate string is built from every way point in their current list order, with
        // the cycling profile, the device language and full overview geometry.
        tempRequestDirectionJob = execute(
            block = {
                val directionRequest = MapBoxDirectionRequestBean(
                    MapBoxDirectionRequestBean.generateCoordinatesString(routeBookWrapper.wayPoints),
                    "cycling",
                    Locale.getDefault().language,
                    "full"
                )
                val direction = routeBookBuildRepository.getMapBoxDirections(directionRequest)!!.apply {
                    // The language is set again on the returned direction, so later title lookups
                    // use the device locale.
                    language = Locale.getDefault().language
                }
                val points = direction.convertToRouteBookPoints() ?: emptyList()
                if (points.isEmpty()) throw UnKnownResponseException(Exception())
                routeBookWrapper.apply {
                    // The wrapper gets the new direction and points only after a non-empty result.
                    // A failed or empty response leaves the previous route in place.
                    setDirection(direction)
                    this.points = points
                }
                routeBookBuildRepository.saveRouteBookPointsToDB(direction.convertToRouteBookPoints() ?: emptyList(), routeBookWrapper.routeBook)
                val canBuild = calculateEachWaypointValue()
                actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                blockSuccess(direction, canBuild)
            },
            error = {
                actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                blockFailed()
            }
        )
    }

    fun deleteRouteBook(callBack: () -> Unit = {}) {
        // Removes the current book from Room and only then runs the callback, on whatever context
        // execute uses.
        execute(
            block = {
                XossRoomManager.getInstance().deleteRouteBookById(routeBookWrapper.routeBook)
                callBack.invoke()
            }
        )
    }

    fun updateWayPoint(
        index: Int,
        block: RouteBookWayPoint.() -> Unit
    ) {
        // Looks the way point up by list position, so index must be valid for the current
        // wayPoints list.
        updateWayPoint(routeBookWrapper.getWayPoint(index), block)
    }

    fun updateWayPoint(
        routeBookWayPoint: RouteBookWayPoint,
        block: RouteBookWayPoint.() -> Unit
    ) {
        // The change is applied at once on the caller's thread. The database write is queued
        // afterwards, and the wrapper is posted without waiting for that write to finish.
        block(routeBookWayPoint)
        execute(
            block = { routeBookBuildRepository.saveRouteBookWayPointToDB(routeBookWayPoint, routeBookWrapper.routeBook) }
        )
        routeBookWrapperLiveData.postValue(routeBookWrapper)
    }

    private fun postBuildState(save: Boolean = true, build: Boolean = true) {
        routeBookWrapperLiveData.postValue(routeBookWrapper)
        routeBookSaveEnableLiveData.postValue(save)
        routeBookBuildEnableLiveData.postValue(build)
        // The full flag is true only when there are exactly 15 way points. Every path that adds or
        // removes points posts it again.
        routeBookWayPointSizeFullLiveData.postValue(routeBookWrapper.wayPoints.size == 15)
    }

    private fun saveToDB(start: RouteBookWayPoint, end: RouteBookWayPoint, routeBookPoints: List<RouteBookPoint>) {
        // Saves both end way points and then the track points on the IO dispatcher, tied to the
        // current route book.
        viewModelScope.launch(Dispatchers.IO) {
            routeBookBuildRepository.saveRouteBookWayPointToDB(start, routeBookWrapper.routeBook)
            routeBookBuildRepository.saveRouteBookWayPointToDB(end, routeBookWrapper.routeBook)
            routeBookBuildRepository.saveRouteBookPointsToDB(routeBookPoints, routeBookWrapper.routeBook)
        }
    }

    fun addWayPoint(
        routeBookWayPoint: RouteBookWayPoint,
    ): Job {
        // The returned Job lets callers wait until the point is stored and appended.
        return execute(
            block = {
                val point = routeBookBuildRepository.saveRouteBookWayPointToDB(
                    routeBookWayPoint.apply {
                        // A new point is tied to the current book and starts at distance 0. Its
                        // real cumulative distance is set only by the next
                        // calculateEachWaypointValue.
                        route_id = routeBookWrapper.routeBook.id
                        distance = 0.0
                    }, routeBookWrapper.routeBook
                )
                routeBookWrapper.wayPoints.add(point)
                setWayPointSelected(routeBookWrapper.wayPoints.size - 1, false)
                routeBookBuildEnableLiveData.postValue(true)
                routeBookSaveEnableLiveData.postValue(false)
                routeBookWayPointSizeFullLiveData.postValue(routeBookWrapper.wayPoints.size == 15)
                if (!routeBookWrapper.routeBook.draft && routeBookWrapper.wayPoints.size >= 2) {
                    // A book becomes a draft once it has at least two way points. removeWayPoint
                    // clears the flag again below two.
                    routeBookWrapper.updateRouteBook {
                        draft = true
                    }
                }
            }
        )
    }

    /**
     * Fills each way point's distance as a running total of direction leg distances and returns
     * whether the total fits the limit. Example: with leg distances 1200 and 3000, the distances
     * become 0, 1200 and 4200. With no direction, every leg counts as 0.
     */
    fun calculateEachWaypointValue(): Boolean {
        var allDistance = 0.0
        routeBookWrapper.wayPoints.forEachIndexed { index, routeBookWayPoint ->
            if (index == 0) {
                routeBookWayPoint.distance = 0.0
            } else {
                val distance = routeBookWrapper.direction?.getWayPointDistance(index) ?: 0.0
                allDistance += distance
                routeBookWayPoint.distance = allDistance
                // Titles the user saved are kept. Other points after the first take the
                // direction's title, or an empty string if there is none. The first point's title
                // is never touched here.
                if (!routeBookWayPoint.userSavedTitle) {
                    val title =
                        routeBookWrapper.direction?.getWayPointTitle(index) ?: ""
                    routeBookWayPoint.title = title
                }
            }
        }
        // The limit is 800000.0 in the same unit as the direction distances, and the toast shows
        // it as 800km. A total exactly at the limit still passes.
        val canBuild = allDistance <= 800000.0
        if (!canBuild) {
            ToastUtil.showShortText(
                BaseApplication.get().applicationContext,
                App.get().getString(
                    R.string.st_routebook_too_long,
                    if (AccountManager.getInstance().userProfile.measurement_pref == "m") "800km" else "497Mi"
                )
            )
        }
        return canBuild
    }

    fun getWayPoint(index: Int) = routeBookWrapper.getWayPoint(index)

    fun getWaypointTitle(index: Int): String {
        var result = ""
        // An index outside the list returns an empty string without touching the direction.
        if (index in 0..getWayPoints().lastIndex) {
            try {
                // Falls back in order: a non-empty stored title, then a non-empty direction title,
                // then titleOrLocationString. Any exception is printed and the result stays empty.
                result = getWayPoint(index).title?.takeUnless { it.isEmpty() }
                    ?: routeBookWrapper.direction?.getWayPointTitle(index)?.takeIf { it.isNotEmpty() }
                    ?: getWayPoint(index).titleOrLocationString
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    fun getCurrentSelectedIndex() = currentSelectedIndex

    fun getCurrentSelectedWayPoint() = currentSelectedWayPoint

    fun getDistance() = routeBookWrapper.distance

    fun getGooglePlaceSearchResult() = googlePlaceSearchResult

    fun getGson() = gson

    fun getLastWayPoint(): RouteBookWayPoint {
        // Throws if the wrapper has no way points, so call this only after at least one has been
        // added.
        return routeBookWrapper.getLastWayPoint()!!
    }

    fun getMoveToRouteBookBoundLiveData() = moveToRouteBookBoundLiveData

    fun getPoints(): List<RouteBookPoint>? {
        return routeBookWrapper.points
    }

    fun getRouteBookBuildEnableLiveData() = routeBookBuildEnableLiveData

    fun getRouteBookPreviewLiveData() = routeBookPreviewLiveData

    fun getRouteBookSaveEnableLiveData() = routeBookSaveEnableLiveData

    fun getRouteBookWayPointSizeFullLiveData() = routeBookWayPointSizeFullLiveData

    fun getRouteBookWrapperLiveData() = routeBookWrapperLiveData

    fun getTempRequestDirectionJob() = tempRequestDirectionJob

    fun getUpdateRouteBookResultLiveData() = updateRouteBookResultLiveData

    /**
     * Returns the wrapper's live list, so changes made by callers affect the editor state
     * directly.
     */
    fun getWayPoints() = routeBookWrapper.wayPoints

    fun getEvrolioGeoFeatures() = evrolioGeoFeatures

    fun getZoomToPointLiveData() = zoomToPointLiveData

    fun hasSelectedItem() = currentSelectedIndex != -1

    fun loadFromRouteBook(routeBookId: Long) {
        execute(
            block = {
                actionLiveData.postValue(ContextAction(ContextAction.ACTION_SHOW_LOADING))
                XossRoomManager.getInstance().getRouteBookById(routeBookId)?.let { book ->
                    routeBookWrapper.apply {
                        routeBook = book
                        // Restores the selection while copying the stored way points. If more than
                        // one is flagged selected, the last one wins.
                        wayPoints =
                            ArrayList(
                                XossRoomManager.getInstance().getRouteBookWaypointByRouteBookId(book.id)
                                    .mapIndexed { index, routeBookWayPoint ->
                                        if (routeBookWayPoint.selected) {
                                            setCurrentSelectedIndex(index)
                                            setCurrentSelectedWayPoint(routeBookWayPoint)
                                        }
                                        routeBookWayPoint
                                    })
                        // Track points are looked up with the route book id, not a way point id.
                        points = XossRoomManager.getInstance().getRouteBookPointFromRouteBookWayPointId(routeBookId)
                    }
                    actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                    // Saving needs at least two points and a total within the limit. Distances
                    // come from the direction still held by the wrapper until requestDirection
                    // below replaces it.
                    postBuildState(
                        save = calculateEachWaypointValue() && routeBookWrapper.wayPoints.size >= 2,
                        build = true
                    )
                    // The camera zooms to the restored selection, or fits the whole book when
                    // nothing was selected.
                    currentSelectedWayPoint?.let {
                        zoomToPointLiveData.postValue(GeoPoint.ofCommon(it.latitude, it.longitude))
                    } ?: run {
                        moveToRouteBookBoundLiveData.postValue(true)
                    }
                    requestDirection()
                } ?: run {
                    actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                }
            }
        )
    }

    fun loadNew() {
        execute(
            block = {
                routeBookWrapper.init { XossRoomManager.getInstance().clearDraftRouteBook(it) }
            }
        )
    }

    fun removeWayPoint(index: Int) {
        execute(
            block = {
                routeBookWrapper.wayPoints.firstOrNull { it.selected }?.let {
                    if (routeBookWrapper.hasPrevious(index)) {
                        setWayPointSelected(index - 1, false)
                    } else {
                        setWayPointSelected(-1, false)
                    }
                } ?: setWayPointSelected(-1, false)
                routeBookBuildRepository.deleteRouteBookWayPointFromDB(routeBookWrapper.getWayPoint(index))
                routeBookWrapper.wayPoints.removeAt(index)
                routeBookWrapper.wayPoints.forEachIndexed { originIndex, wayPoint ->
                    wayPoint.original_index = originIndex
                }
                if (routeBookWrapper.wayPoints.size < 2) {
                    routeBookWrapper.updateRouteBook {
                        draft = false
                    }
                }
                routeBookWrapperLiveData.postValue(routeBookWrapper)
                routeBookSaveEnableLiveData.postValue(routeBookWrapper.wayPoints.size >= 2)
                routeBookWayPointSizeFullLiveData.postValue(routeBookWrapper.wayPoints.size == 15)
                requestDirection()
            }
        )
    }

    fun requestDirection() {
        // At least two way points are needed for a route. With fewer, the old track is cleared and
        // saving is turned off.
        if (routeBookWrapper.wayPoints.size > 1) {
            requestRouteDirection(
                blockSuccess = { _, canBuild -> postBuildState(save = canBuild, build = true) },
                blockFailed = { postBuildState(save = false, build = true) }
            )
        } else {
            routeBookWrapper.points = emptyList()
            postBuildState(save = false, build = true)
        }
    }

    fun requestFeaturesFromAddress(address: String, latitude: Double, longitude: Double) {
        execute(
            block = {
                evrolioGeoFeatures.postValue(routeBookBuildRepository.requestGeoEvrolioByKey(latitude, longitude, address))
            }
        )
    }

    fun requestGooglePlacesFromAddress(address: String, latitude: Double, longitude: Double) {
        execute(
            block = { googlePlaceSearchResult.postValue(routeBookBuildRepository.requestGooglePlacesByKey(latitude, longitude, address)) }
        )
    }

    fun requestRouteBookPreview() {
        execute(
            block = {
                routeBookPreviewLiveData.postValue(routeBookBuildRepository.requestRouteBookPreview(routeBookWrapper.getOverViewPaths().filter { it.isNotEmpty() }))
            }
        )
    }

    fun setCurrentSelectedIndex(currentSelectedIndex: Int) {
        this.currentSelectedIndex = currentSelectedIndex
    }

    fun setCurrentSelectedWayPoint(currentSelectedWayPoint: RouteBookWayPoint?) {
        this.currentSelectedWayPoint = currentSelectedWayPoint
    }

    fun setTempRequestDirectionJob(tempRequestDirectionJob: Job?) {
        this.tempRequestDirectionJob = tempRequestDirectionJob
    }

    fun setWayPointSelected(index: Int, update: Boolean = true) {
        // An index of -1 clears the current selection, and does nothing if none exists. This early
        // return never posts the wrapper itself.
        if (index == -1) {
            currentSelectedWayPoint?.let {
                updateWayPoint(it) { selected = false }
                this.currentSelectedWayPoint = null
                currentSelectedIndex = -1
            }
            return
        }
        // Selection toggles. For example, with point 2 selected, calling with 4 deselects 2 and
        // selects 4. Calling with 4 again deselects it and resets the index to -1.
        if (!routeBookWrapper.getWayPoint(index).selected) {
            currentSelectedWayPoint?.let {
                updateWayPoint(it) { selected = false }
            }
            updateWayPoint(routeBookWrapper.getWayPoint(index)) { selected = true }
            currentSelectedIndex = index
            currentSelectedWayPoint = routeBookWrapper.getWayPoint(index)
        } else {
            updateWayPoint(routeBookWrapper.getWayPoint(index)) { selected = false }
            currentSelectedIndex = -1
            currentSelectedWayPoint = null
        }
        // Each updateWayPoint call above has already posted the wrapper. This extra post happens
        // only when update is true.
        if (update) {
            routeBookWrapperLiveData.postValue(routeBookWrapper)
        }
    }

    fun updateRouteBook(title: String, desc: String, isPublic: Boolean) {
        // The direction file has to exist before the upload. On failure the result flag is false
        // and a load_failed tip is shown.
        execute(
            block = {
                val routeBookDirection = routeBookWrapper.buildFinalRouteBookDirection()
                val directionJson = gson.toJson(routeBookDirection)
                val navFilePath = FileSyncUtils.makeDirs(*arrayOf(BaseApplication.get().getExternalFolderName(5) + File.separator + "directions" + File.separator)) + routeBookWrapper.routeBook.uuid + ".xs"
                FileUtils.writeToFile(directionJson, navFilePath)
                val navFile = File(navFilePath)
                val navFileRequest = navFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("is_public", isPublic.toString())
                    .addFormDataPart("uuid", routeBookWrapper.routeBook.uuid)
                    .addFormDataPart("sport_type", "${Sport.CYCLING.value}")
                    .addFormDataPart("title", title)
                    .addFormDataPart("desc", desc)
                    .addFormDataPart("distance", "${getDistance()}")
                    .addFormDataPart("waypoints", gson.toJson(routeBookWrapper.wayPoints))
                    .addFormDataPart("athlete", "${AccountManager.getInstance().userId}")
                    .addFormDataPart(
                        "encoded_points",
                        routeBookDirection?.getEncodePath() ?: ""
                    )
                    .addFormDataPart("nav_file", navFile.name, navFileRequest)
                    .build()
                if(!navFile.exists()){
                    updateRouteBookResultLiveData.postValue(false)
                    tipsMutableLiveData.postValue(TipAction(BaseApplication.get().getString(R.string.load_failed), false))
                }else{
                    val response = routeBookBuildRepository.updateRouteBook(requestBody)
                    if (response.isSuccess) {
                        // The response data is cast to RouteBook. If a local book with the same
                        // server id exists, the inserted copy keeps that server id and is no
                        // longer a draft.
                        val localRouteBook = XossRoomManager.getInstance().queryRouteBookByServerId((response.data as RouteBook).serverId)
                        XossRoomManager.getInstance().insertRouteBook((response.data as RouteBook).apply {
                            localRouteBook?.let {
                                serverId = it.serverId
                                draft = false
                            }
                        })
                        // Draft route books are cleared only after a successful upload. The result
                        // flag below reports success or failure either way.
                        XossRoomManager.getInstance().clearDraftRouteBook()
                    }
                    updateRouteBookResultLiveData.postValue(response.isSuccess)
                }
            }
        )
    }
}
