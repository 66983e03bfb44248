/*
 * Backs a notification screen by reading pages and the unread count from the local Room store,
 * marking notifications read both locally and through the messages repository, and saving fetched
 * notifications locally. Results reach observers through postValue on the LiveData fields.
 */
package co.qualano.sprint.viewmodel.messages

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.repository.MessagesRepository
import co.qualano.sprint.storage.room.XossRoomManager
import co.qualano.sprint.storage.room.entity.Notification
import co.qualano.sprint.viewmodel.BaseViewModel

class MessageViewModel(application: Application) :
    BaseViewModel(application) {
    val messagesRepository: MessagesRepository = MessagesRepository.getInstance()

    val notificationLiveData = MutableLiveData<List<Notification>?>()
    val notificationPageLiveData = MutableLiveData<Pair<Int, List<Notification>>>()
    val unreadNotificationNumber: LiveData<Int>
    val readAllNotificationLiveData = MutableLiveData<Boolean>()
    val readNotificationLiveData = MutableLiveData<Pair<Int, Boolean>>()

    init {
        // With no signed-in user id, the count is a fixed 0 instead of a Room query, and since it
        // is chosen once here, a later sign-in is not picked up.
        unreadNotificationNumber =
            AccountManager.getInstance().userId?.let {
                XossRoomManager.getInstance().countUnreadNotification(
                    it
                )
            } ?: MutableLiveData(0)
    }


    fun queryNotification(userId: Long, page: Int, limit: Int = 20) {
        executeIO {
            val limitData = XossRoomManager.getInstance().queryNotificationLimit(userId, page, limit)
            // A null page becomes an empty list, and the page number is sent with it so observers
            // know which page the list belongs to.
            notificationPageLiveData.postValue(Pair(page, limitData ?: emptyList()))
        }
    }

    fun readAllNotification(userId: Long) {
        execute({
            // Local rows are marked read before the server call, so they stay read even if the
            // request fails, while the LiveData carries only the server result.
            XossRoomManager.getInstance().readAllNotification(userId)
            val response = messagesRepository.readAllNotification()
            readAllNotificationLiveData.postValue(response.isSuccess)
        })
    }

    fun readNotification(position: Int, notification: Notification) {
        execute({
            (XossRoomManager.getInstance().readNotification(notification) != -1).let {
                val response = messagesRepository.readNotification(notification.nid)
                readNotificationLiveData.postValue(Pair(position, (it && response.isSuccess)))
            }
        }, showLoading = false)
    }

    fun requestNotification() {
        // Fetched notifications are only written to Room, not posted to any LiveData here.
        executeOnlyResult<List<Notification>>({
            @Suppress("UNCHECKED_CAST")
            messagesRepository.getNotifications() as GenericResponse<List<Notification>?>
        }, {
            // success runs on the main thread, where Room refuses queries
            executeIO { XossRoomManager.getInstance().insertNotifications(it!!) }
        })
    }
}
