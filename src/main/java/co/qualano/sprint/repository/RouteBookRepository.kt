/*
 * Forwards route book queries to the lazily created RouteBookService and returns each server
 * response unchanged: own, liked, nearby and popular lists, detail, points, lookup by ids, liking
 * and deleting. Every call is a suspend function, and the paged lists pass page and pageSize
 * straight through. Callers get one shared instance through the SingletonHolder companion.
 */
package co.qualano.sprint.repository

import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.net.model.routebook.LikeRouteBookBean
import co.qualano.sprint.net.model.routebook.RouteBookListBean
import co.qualano.sprint.net.model.routebook.RouteBookPointsBean
import co.qualano.sprint.net.retrofit.XossRetrofitApiClient
import co.qualano.sprint.net.retrofit.services.RouteBookService
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.utils.kt.SingletonHolder

import retrofit2.Response

class RouteBookRepository {

    /**
     * Created on first use from the shared Retrofit client and kept for all later calls.
     */
    private val mService: RouteBookService by lazy {
        XossRetrofitApiClient.getInstance().create(RouteBookService::class.java)
    }

    suspend fun fetchByMeList(
        page: Int,
        pageSize: Int
    ): GenericResponse<RouteBookListBean> {

        return mService.fetchByMeRouteBookList(page, pageSize)
    }

    suspend fun fetchDetail(id: Long): GenericResponse<RouteBook> {

        return mService.fetchRouteBookDetail(id)
    }

    suspend fun fetchRouteBookPoints(id: Long): GenericResponse<RouteBookPointsBean> {

        return mService.fetchRouteBookPoints(id)
    }

    suspend fun fetchByIdsList(ids: List<Long>): GenericResponse<RouteBookListBean> {

        return mService.fetchByIdsRouteBookList(ids)
    }

    suspend fun fetchLikeList(
        page: Int,
        pageSize: Int
    ): GenericResponse<RouteBookListBean> {

        return mService.fetchLikeRouteBookList(page, pageSize)
    }

    suspend fun fetchNearbyList(
        lat: Double,
        lng: Double,
        page: Int,
        pageSize: Int,
    ): GenericResponse<RouteBookListBean> {

        // Position and paging values go to the service in the same order they are received.
        return mService.fetchNearByRouteBookList(lat, lng, page, pageSize)
    }

    suspend fun fetchPopularList(
        page: Int,
        pageSize: Int,
    ): GenericResponse<RouteBookListBean> {

        return mService.fetchPopularRouteBookList(page, pageSize)
    }

    suspend fun requestLikeRouteBook(
        routeId: Long,
    ): GenericResponse<LikeRouteBookBean> {

        return mService.requestLikeRouteBook(routeId)
    }

    suspend fun deleteRouteBook(routeId: Long): Response<Unit> {

        // Returns the raw Retrofit Response<Unit>, so callers judge success by its status code
        // because there is no body to read.
        return mService.deleteRouteBook(routeId)
    }


    /**
     * Same singleton pattern as the build repository, with one instance per process.
     */
    companion object : SingletonHolder<RouteBookRepository>(::RouteBookRepository)

}
