/*
 * Exposes firmware lookups through a singleton repository over FirmwareService. The service is
 * created from the shared Retrofit client on first use. Each lookup builds a JSON request body by
 * string templating from its arguments and sends it as application/json. It then unwraps the
 * response's data, and the V3 and normal variants also run convert() on it. The Sprint lookup
 * instead scans the returned version list and formats the highest entry.
 */
package co.qualano.sprint.repository

import co.qualano.sprint.model.firmware.FirmwareDetailEntity
import co.qualano.sprint.net.retrofit.XossRetrofitApiClient
import co.qualano.sprint.net.retrofit.services.FirmwareService
import co.qualano.sprint.utils.kt.SingletonHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class FirmwareRepository {

    /**
     * The service is created lazily on first access, so the client singleton is not touched until
     * a request is made.
     */
    private val mService by lazy {
        XossRetrofitApiClient.getInstance()
            .create(FirmwareService::class.java)
    }

    suspend fun requestFirmwareDFU(imei: String): FirmwareDetailEntity {
        // The request body carries only the dfu field, and data is returned as is, without the
        // convert() step that the V3 calls apply.
        return mService.requestFirmwareDFU(
            """{"dfu":"$imei"}""".toRequestBody("application/json".toMediaTypeOrNull())
        ).data
    }

    suspend fun requestFirmwareDFUV3(
        model: String,
        sn: String,
        manufacturer: String,
        fwRev: String,
        hwRev: String,
        imei: String
    ): FirmwareDetailEntity {
        return mService.requestFirmwareDFUV3(
            """{"dfu":"$imei","model":"$model","sn":"$sn","manufacturer":"$manufacturer","fw_rev":"$fwRev","hw_rev":"$hwRev"}""".toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        ).data.convert()
    }

    suspend fun requestFirmwareNormal(
        model: String,
        sn: String,
        manufacturer: String,
        fwRev: String,
        hwRev: String
    ): FirmwareDetailEntity {
        // This call sends the same fields as the V3 DFU request but without dfu, and it goes to
        // the normal V3 endpoint.
        return mService.requestFirmwareNormalV3(
            """{"model":"$model","sn":"$sn","manufacturer":"$manufacturer","fw_rev":"$fwRev","hw_rev":"$hwRev"}""".toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        ).data.convert()
    }

    // Returns the highest available Sprint firmware version as "V<main>.<sub>", or null without data
    suspend fun requestFirmwareSprint(): String? {
        // An empty list still returns "V0.0". Null is returned only when data itself is null.
        return mService.requestSprintFirmware().data?.let {
            var mainVersion = 0
            var subVersion = 0
            for (fw in it) {
                // An entry replaces the current best when its main version is higher, or when its
                // main version is equal and its sub version is not lower. For example, (1,5),
                // (2,0), (1,9) gives V2.0.
                if (fw.mainVersion > mainVersion || (fw.mainVersion >= mainVersion && fw.subVersion >= subVersion)) {
                    mainVersion = fw.mainVersion
                    subVersion = fw.subVersion
                }
            }
            "V${mainVersion}.${subVersion}"
        }
    }

    /**
     * The companion passes the constructor to SingletonHolder, which supplies getInstance().
     */
    companion object : SingletonHolder<FirmwareRepository>(::FirmwareRepository)
}
