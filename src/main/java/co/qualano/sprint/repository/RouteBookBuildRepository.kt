/*
 * Gives callers one shared entry point for building route books, covering both the server and the
 * local Room database. The suspend methods call a lazily created RouteBookService: GPX upload,
 * route update, Google and MapBox directions, place and geo searches, geocoding and preview. Most
 * of them return only the response's data, so the result is nullable. The plain methods reach the
 * Room DAOs through XossRoomDatabase.getInstance(BaseApplication.get()) and run on the caller's
 * thread. Saving points or a waypoint first stamps each entity with the route book's id and then
 * writes the new row id back onto the same objects.
 */
package co.qualano.sprint.repository

import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.net.model.routebook.GoogleSearchPlace
import co.qualano.sprint.net.model.routebook.MapBoxDirectionRequestBean
import co.qualano.sprint.net.model.routebook.MapBoxRouteBookDirection
import co.qualano.sprint.net.model.routebook.RouteBookDirection
import co.qualano.sprint.net.model.routebook.RouteBookGeoCode
import co.qualano.sprint.net.model.routebook.RouteBookPreview
import co.qualano.sprint.net.model.routebook.RouteBookPreviewParam
import co.qualano.sprint.net.model.routebook.EvrolioGeoFeatures
import co.qualano.sprint.net.retrofit.XossRetrofitApiClient
import co.qualano.sprint.net.retrofit.services.RouteBookService
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint
import co.qualano.sprint.utils.kt.SingletonHolder

import com.lorvodex.lib.common.BaseApplication

import java.util.Locale

import okhttp3.MultipartBody

class RouteBookBuildRepository {

    /**
     * Created on first use from the shared Retrofit client, then reused by every network call in
     * this class.
     */
    private val mService: RouteBookService by lazy {
        XossRetrofitApiClient.getInstance().create(RouteBookService::class.java)
    }

    suspend fun createFromGPX(part: MultipartBody): GenericResponse<RouteBook> {

        // Sends the fixed "xoss" value with the multipart body and returns the whole response, so
        // callers see the status and not just the RouteBook.
        return mService.createFromGPX("xoss", part)
    }

    /**
     * origin Latitude, Longitude
     * destination Latitude, Longitude
     * mode driving、walking BICYCLING
     * avoid tolls、highways、ferries，避免的东西
     */
    suspend fun getGoogleDirections(
        originLat: Double,
        originLng: Double,
        destLat: Double,
        destLng: Double,
        mode: String = "BICYCLING",
        avoid: String = "tolls|highways|ferries",
        language: String = Locale.getDefault().language
    ): RouteBookDirection? {
        // Each coordinate pair is joined as "lat,lng", so an origin of 31.2, 121.4 is sent as
        // "31.2,121.4". Only data is returned, so a response without a body gives null.
        return mService.requestGoogleDirections(
            "$originLat,$originLng",
            "$destLat,$destLng",
            mode,
            avoid,
            language
        ).data
    }


    suspend fun getMapBoxDirections(
        bean: MapBoxDirectionRequestBean
    ): MapBoxRouteBookDirection? {
        // The request bean is forwarded unchanged, and only the response data is returned.
        return mService.requestMapBoxDirections(bean).data
    }

    /**
     * @param lat latitude
     * @param lng longitude
     * @param radius search radius
     * @param key location name
     *
     */
    suspend fun requestGeoEvrolioByKey(
        lat: Double,
        lng: Double,
        key: String,
        requestCount: Int = 12,
        radius: Double = 0.1,
        lanaguage: String = Locale.getDefault().language
    ): EvrolioGeoFeatures {
        // The service takes the key first, then longitude before latitude, then the count and
        // radius; the features object is returned as is, not unwrapped.
        return mService.requestGeoEvrolioByKey(key, lng, lat, requestCount, radius)
    }

    suspend fun requestGooglePlacesByKey(
        lat: Double,
        lng: Double,
        key: String,
        radius: Int = 1000,
        language: String = Locale.getDefault().language
    ): GoogleSearchPlace? {

        // The radius is sent as text, so the default 1000 goes out as "1000".
        return mService.requestGooglePlacesByKey(
            "$lat,$lng",
            key,
            radius.toString(),
            language
        ).data
    }

    suspend fun requestGoogleReverseGeoCode(
        lat: Double,
        lng: Double,
        language: String = Locale.getDefault().language
    ): RouteBookGeoCode? {

        // Latitude and longitude travel as one "lat,lng" string.
        return mService.requestGoogleReverseGeoCode(
            "$lat,$lng",
            language
        ).data
    }

    suspend fun requestRouteBookPreview(points: List<String>): RouteBookPreview? {

        // Wraps the point strings in the request body the preview endpoint expects.
        val param = RouteBookPreviewParam(points)
        return mService.previewRouteBook(param).data
    }

    suspend fun requestGoogleGeoCode(
        address: String,
        language: String = Locale.getDefault().language
    ): GenericResponse<String> {

        // Returns the full response rather than its data, so callers handle an empty result
        // themselves.
        return mService.requestGoogleGeoCode(address, language)
    }

    suspend fun updateRouteBook(
        part: MultipartBody
    ): GenericResponse<RouteBook> {
        return mService.updateRouteBook(part)
    }


    fun saveRouteBookPointsToDB(
        routeBookPoints: List<RouteBookPoint>,
        routeBook: RouteBook,
    ): List<RouteBookPoint> {
        // Clears every stored point of this route first, so a save replaces the route's points
        // rather than adding to them; an empty list leaves the route with no points.
        XossRoomDatabase.getInstance(BaseApplication.get()).getRouteBookPointDao().deleteByParams(
            "route_id", "${routeBook.id}"
        )
        // The DAO returns one row id per inserted point, and each id goes to the point at the same
        // index. For example, ids [41, 42] set points[0].id = 41 and points[1].id = 42. The
        // returned list holds the caller's own objects, now updated.
        return XossRoomDatabase.getInstance(BaseApplication.get()).getRouteBookPointDao().insert(
            routeBookPoints.onEach { it.route_id = routeBook.id }
        ).mapIndexed { index, sportId ->
            routeBookPoints[index].also {
                it.id = sportId
                // route_id is set before the insert, so the rows are written with this route's id.
                it.route_id = routeBook.id
            }
        }
    }

    fun saveRouteBookWayPointToDB(
        routeBookWayPoint: RouteBookWayPoint,
        routeBook: RouteBook,
    ): RouteBookWayPoint {
        routeBookWayPoint.route_id = routeBook.id
        // The new row id is written back onto the caller's waypoint, and that same object is
        // returned.
        routeBookWayPoint.id =
            XossRoomDatabase.getInstance(BaseApplication.get()).getRouteBookWayPointDao().insert(
                routeBookWayPoint
            )
        // As with the points, route_id is assigned before the row is written.
        routeBookWayPoint.also { it.route_id = routeBook.id }
        return routeBookWayPoint
    }

    fun deleteRouteBook(
        routeBook: RouteBook,
    ) {
        // Runs synchronously on the calling thread, like every database method in this class.
        XossRoomDatabase.getInstance(BaseApplication.get()).getRouteBookDao().delete(
            routeBook
        )
    }

    fun deleteRouteBookPoints(
        routeBookPoints: List<RouteBookPoint>,
    ) {
        // Removes exactly the given rows, unlike the route-wide delete used when saving points.
        XossRoomDatabase.getInstance(BaseApplication.get()).getRouteBookPointDao().delete(
            routeBookPoints
        )
    }


    fun deleteRouteBookWayPointFromDB(
        routeBookWayPoint: RouteBookWayPoint,
    ) {
        XossRoomDatabase.getInstance(BaseApplication.get()).getRouteBookWayPointDao().delete(
            routeBookWayPoint
        )
    }

    /**
     * The shared instance comes from SingletonHolder, built with the no-argument constructor.
     */
    companion object : SingletonHolder<RouteBookBuildRepository>(::RouteBookBuildRepository)

}
