/*
 * Stores advertisement records locally and picks which one to show for a given path. Advertises
 * come from a network fetch or from advertise-type notifications, and both routes go through
 * insertAdvertises, which sets the current user and the stored poped and closed flags before
 * saving. Path lookups keep only unpopped advertises whose time window contains the current time,
 * then pass the earliest-starting one to a callback on the IO dispatcher. The popup methods set
 * the poped flag, so that advertise drops out of later lookups.
 */
package co.qualano.sprint.kernel.advertise

import androidx.lifecycle.LifecycleOwner
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.repository.MessagesRepository
import co.qualano.sprint.storage.room.XossRoomManager
import co.qualano.sprint.storage.room.entity.Advertise
import co.qualano.sprint.storage.room.entity.Notification
import co.qualano.sprint.storage.room.entity.NotificationTargetType
import co.qualano.sprint.utils.kt.SingletonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdvertiseManager {
    companion object : SingletonHolder<AdvertiseManager>(::AdvertiseManager)

    suspend fun insertAdvertises(list: List<Advertise>) {
        list.forEach {
            // Uses user id 0 when AccountManager returns no user.
            it.user_id = AccountManager.getInstance().getUserId() ?: 0
            // The flags are taken from the storage lookups, so the insert writes those values
            // rather than whatever the incoming objects carried.
            it.poped = XossRoomManager.getInstance().isAdvertisedPoped(it)
            it.closed = XossRoomManager.getInstance().isAdvertisedClosed(it)
        }
        XossRoomManager.getInstance().insertAdvertises(list)
    }

    suspend fun insertAdvertisesFrom(notifications: List<Notification>) {
        // Notifications of other target types, or with a null advertise extra, are skipped; an
        // empty list is still passed on.
        insertAdvertises(notifications
                .filter { it.target_type == NotificationTargetType.ADVERTISE.targetType }
                .mapNotNull { it.extraInfoTypeAdvertise })
    }

    fun requestAdvertises() {
        val messagesRepository = MessagesRepository.getInstance()
        // The coroutine is not tied to any lifecycle. A null at any level of the response leaves
        // storage unchanged, and exceptions are only printed.
        GlobalScope.launch {
            try {
                messagesRepository.getAdvertisements()?.data?.results?.let {
                    insertAdvertises(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getAdvertiseByPath(path: String, userId: Long, block: (Advertise) -> Unit) {
        GlobalScope.launch {
            try {
                val advertises = XossRoomManager.getInstance().queryAdvertisesByPath(path, userId)
                advertises.filter {
                    // Time is in seconds, to compare with start_time and end_time, and both ends
                    // are inclusive. For example, a window of 100–200 keeps the advertise at time
                    // 150 and drops it at 201.
                    val time = System.currentTimeMillis() / 1000
                    it.start_time <= time && time <= it.end_time
                }
                        .filter { !it.poped }
                        .sortedBy { it.start_time }
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            // The callback runs only when a match exists, and it runs on the IO
                            // dispatcher, so UI work inside it must switch threads itself.
                            withContext(Dispatchers.IO) {
                                block(it[0])
                            }
                        }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getAdvertiseByPathLive(owner: LifecycleOwner, path: String, userId: Long, block: (Advertise?) -> Unit) {
        val advertises = XossRoomManager.getInstance().queryAdvertisesByPathLive(path, userId)
        // The filter runs again on each emission while the owner is active. The time is read at
        // emission, so an advertise whose window opens later appears only after the next data
        // change.
        advertises.observe(owner) { list ->
            val sorted = list!!.filter {
                val time = System.currentTimeMillis() / 1000
                it.start_time <= time && time <= it.end_time
            }
                    .filter { !it.poped }
                    .sortedBy { it.start_time }

            GlobalScope.launch(Dispatchers.IO) {
                // Unlike getAdvertiseByPath, this passes null when nothing matches.
                block(if (sorted.isEmpty()) null else sorted[0])
            }
        }
    }

    fun advertisePopup(advertise: Advertise) {
        GlobalScope.launch {
            try {
                XossRoomManager.getInstance().setAdvertisesPoped(advertise)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun advertisePopup(advertiseId: String) {
        GlobalScope.launch {
            try {
                // A non-numeric id throws in toLong, and the exception is caught and printed.
                XossRoomManager.getInstance().setAdvertisesPoped(advertiseId.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun advertiseClosed(advertise: Advertise) {
        GlobalScope.launch {
            try {
                XossRoomManager.getInstance().setAdvertisesClosed(advertise)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
