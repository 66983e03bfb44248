/*
 * Forwards gear create and edit requests to a Retrofit service as suspend calls and returns the
 * server's GenericResponse unchanged. Any network or parsing exception propagates to the caller.
 */
package co.qualano.sprint.repository

import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.net.retrofit.XossRetrofitApiClient
import co.qualano.sprint.net.retrofit.services.device.SGSettingService
import co.qualano.sprint.utils.kt.SingletonHolder
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear

class SGSettingRepository {

    companion object : SingletonHolder<SGSettingRepository>(::SGSettingRepository)

    /**
     * Built on first use, so the shared Retrofit client is only asked for the service once a
     * request is made, and the instance is reused afterwards.
     */
    private val mService: SGSettingService by lazy {
        XossRetrofitApiClient.getInstance().create(SGSettingService::class.java)
    }

    suspend fun createGearBike(gear: Gear): GenericResponse<Gear> {
        return mService.createGearB(gear)
    }

    suspend fun editGearBike(id: Int, gear: Gear): GenericResponse<Gear> {
        return mService.editGearBike(id, gear)
    }
}
