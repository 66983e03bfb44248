/*
 * Fetches the latest ephemeris record for one of two fixed source keys and hands back only the
 * first entry of the returned data.
 */
package co.qualano.sprint.repository

import co.qualano.sprint.net.model.device.GNSSInfoBean
import co.qualano.sprint.net.retrofit.XossRetrofitApiClient
import co.qualano.sprint.net.retrofit.services.device.XossDeviceSGService
import co.qualano.sprint.utils.kt.SingletonHolder

class XossDeviceRepository {

    companion object : SingletonHolder<XossDeviceRepository>(::XossDeviceRepository)

    private val mService: XossDeviceSGService by lazy {
        XossRetrofitApiClient.getInstance().create(XossDeviceSGService::class.java)
    }

    suspend fun getGNSSInfoStartCourse(): GNSSInfoBean? {
        // firstOrNull yields null when the data list is empty, so an absent record reaches callers
        // as null instead of an exception.
        return mService.getDeviceEphemerisLatestRecord("starcourse").data.firstOrNull()
    }

    suspend fun getGNSSInfoUbox(): GNSSInfoBean? {
        return mService.getDeviceEphemerisLatestRecord("ubox").data.firstOrNull()
    }
}
