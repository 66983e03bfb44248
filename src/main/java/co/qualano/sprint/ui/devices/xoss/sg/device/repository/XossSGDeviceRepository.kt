/*
 * Wraps a Retrofit service from the shared XossRetrofitApiClient so callers can upload a multipart
 * crash log and receive the server's generic response.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.repository

import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.net.retrofit.XossRetrofitApiClient
import co.qualano.sprint.ui.devices.xoss.sg.device.repository.log.SGUploadLogResponse
import co.qualano.sprint.utils.kt.SingletonHolder
import okhttp3.MultipartBody

class XossSGDeviceRepository {

    /**
     * Created lazily on first use, so the Retrofit client builds the service only when an upload
     * first runs.
     */
    private val mService: SGSendCrashLogService by lazy {
        XossRetrofitApiClient.getInstance().create(SGSendCrashLogService::class.java)
    }

    companion object : SingletonHolder<XossSGDeviceRepository>(::XossSGDeviceRepository)

    suspend fun uploadCrashLog(body: MultipartBody): GenericResponse<SGUploadLogResponse> = mService.uploadCrashLog(body)

    fun getFile() {

    }
}
