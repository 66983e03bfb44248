/*
 * Forwards message calls to a MessageService that is created lazily from the shared Retrofit
 * client. Each GenericResponse is returned unchanged, so callers inspect status and data
 * themselves. Advertisements come back paged, notifications come back as a list, and both read
 * calls return a raw JsonObject payload. A single instance is shared through the companion.
 */
package co.qualano.sprint.repository

import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.net.model.PagedResponse
import co.qualano.sprint.net.retrofit.XossRetrofitApiClient
import co.qualano.sprint.net.retrofit.services.MessageService
import co.qualano.sprint.storage.room.entity.Advertise
import co.qualano.sprint.storage.room.entity.Notification
import co.qualano.sprint.utils.kt.SingletonHolder
import com.google.gson.JsonObject

class MessagesRepository {

    private val mService by lazy {
        XossRetrofitApiClient.getInstance()
            .create(MessageService::class.java)
    }

    suspend fun getAdvertisements(): GenericResponse<PagedResponse<List<Advertise>>> {
        return mService.getAdvertisements()
    }

    suspend fun getNotifications(): GenericResponse<List<Notification>> {
        return mService.getNotifications()
    }

    suspend fun readAllNotification(): GenericResponse<JsonObject> {
        return mService.readAllNotification()
    }

    /**
     * The id is passed straight to the service without any local check.
     */
    suspend fun readNotification(id: Int): GenericResponse<JsonObject> {
        return mService.readNotification(id)
    }

    companion object : SingletonHolder<MessagesRepository>(::MessagesRepository)
}
