/*
 * Forwards device bind, unbind and bound-list requests to a Retrofit service as suspend calls.
 * Bind and unbind return the raw Retrofit Response, so callers can read the HTTP status. The list
 * comes wrapped in GenericResponse.
 */
package co.qualano.sprint.repository

import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.net.model.xpair.XPairDeviceBoundParam
import co.qualano.sprint.net.model.xpair.XossBoundedDevice
import co.qualano.sprint.net.retrofit.XossRetrofitApiClient
import co.qualano.sprint.net.retrofit.services.XPairService
import co.qualano.sprint.utils.kt.SingletonHolder
import retrofit2.Response

class XPairRepository {

    companion object : SingletonHolder<XPairRepository>(::XPairRepository)

    /**
     * Created lazily on the first call and then reused for every later request.
     */
    private val mService: XPairService by lazy {
        XossRetrofitApiClient.getInstance().create(XPairService::class.java)
    }

    suspend fun boundDevice(param: XPairDeviceBoundParam): Response<String> {
        return mService.boundDevice(param)
    }

    suspend fun boundedList(): GenericResponse<List<XossBoundedDevice>> {
        return mService.boundedList()
    }

    suspend fun unBoundDevice(param: XPairDeviceBoundParam): Response<String> {
        return mService.unboundDevice(param)
    }
}
