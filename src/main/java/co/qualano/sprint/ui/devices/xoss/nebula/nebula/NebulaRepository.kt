/*
 * Fetches animation entries for a list of category ids through a lazily created Retrofit service,
 * sharing one repository through the companion's getInstance.
 */
package co.qualano.sprint.ui.devices.xoss.nebula.nebula

import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.net.retrofit.XossRetrofitApiClient
import co.qualano.sprint.utils.kt.SingletonHolder

class NebulaRepository {
    companion object : SingletonHolder<NebulaRepository>(::NebulaRepository)

    val service: NebulaService by lazy {
        XossRetrofitApiClient.getInstance().create(
            NebulaService::class.java
        )
    }

    suspend fun getAnimationPreviewImages(categoryId: List<Int>): List<NebulaAnimation> {
        // The response is cast to a generic wrapper of animation lists and only its data is
        // returned.
        return (service.getSportSetting(categoryId) as GenericResponse<List<NebulaAnimation>>).data
    }
}
