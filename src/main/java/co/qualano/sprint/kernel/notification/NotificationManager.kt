/*
 * Fetches notifications from MessagesRepository in a background coroutine, stores them through
 * XossRoomManager, then passes the same list to AdvertiseManager to add advertises from it.
 */
package co.qualano.sprint.kernel.notification

import co.qualano.sprint.kernel.advertise.AdvertiseManager
import co.qualano.sprint.repository.MessagesRepository
import co.qualano.sprint.storage.room.XossRoomManager
import co.qualano.sprint.utils.kt.SingletonHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationManager {
    companion object : SingletonHolder<NotificationManager>(::NotificationManager)

    fun requestNotifications() {
        val repository = MessagesRepository.getInstance()
        GlobalScope.launch {
            try {
                val response = repository.getNotifications()
                // Storage runs first, so if this insert throws, no advertises are added from this
                // response.
                XossRoomManager.getInstance().insertNotifications(response.data)
                AdvertiseManager.getInstance().insertAdvertisesFrom(response.data)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
